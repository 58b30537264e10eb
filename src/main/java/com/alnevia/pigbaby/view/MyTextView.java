/*
 * A text view that can break its text into rows of seven characters. The setText override passes
 * text straight through, so only setTextView does the wrapping: it inserts newlines and then hands
 * the result to the normal setText.
 */
package com.alnevia.pigbaby.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 每7个字符换行显示的TextView
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    /**
     * Splits after the 7th and 14th characters and never adds a fourth row. A 10-character text
     * becomes characters 0–6, a newline, then characters 7–9. For a 25-character text, the third
     * row holds the remaining 11 characters. The text must be non-null because length() is called
     * on it. The four ranges cover every length exactly once, so exactly one branch appends.
     */
    public void setTextView(CharSequence text) {
        String text01;
        String text02;
        String text03;
        StringBuffer sBuffer = new StringBuffer();

        int lenght = text.length();
        if (lenght <= 7) {
            sBuffer.append(text);
        }
        if (lenght > 7 && lenght <= 14) {
            text01 = text.subSequence(0, 7).toString();
            sBuffer.append(text01);
            text02 = text.subSequence(7, text.length()).toString();
            sBuffer.append("\n" + text02);
        }
        if (lenght > 14 && lenght <= 21) {
            text01 = text.subSequence(0, 7).toString();
            sBuffer.append(text01);
            text02 = text.subSequence(7, 14).toString();
            sBuffer.append("\n" + text02);
            text03 = text.subSequence(14, text.length()).toString();
            sBuffer.append("\n" + text03);
        }
        if (lenght > 21) {
            text01 = text.subSequence(0, 7).toString();
            sBuffer.append(text01);
            text02 = text.subSequence(7, 14).toString();
            sBuffer.append("\n" + text02);
            text03 = text.subSequence(14, text.length()).toString();
            sBuffer.append("\n" + text03);
        }
        super.setText(sBuffer, TextView.BufferType.NORMAL);
    }

}

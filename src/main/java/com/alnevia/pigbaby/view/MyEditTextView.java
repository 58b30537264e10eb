package com.alnevia.pigbaby.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * Entry for a weight or a price: digits with at most one decimal point and two decimals.
 */
public class MyEditTextView extends AppCompatEditText {

	public MyEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		setFilters(new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
					int dstart, int dend) {
				// Judges the whole text as it would be after the edit, so paste and mid-text
				// inserts are checked too. "12.3" plus "4" is kept, "12.345" is refused and the
				// field stays as it was. "", "." and "12." pass.
				String result = dest.subSequence(0, dstart) + source.subSequence(start, end)
						.toString() + dest.subSequence(dend, dest.length());
				// "" keeps the edit, null accepts it as typed.
				return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
			}
		}});
	}
}

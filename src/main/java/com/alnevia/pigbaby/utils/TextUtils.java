/*
 * Builds SpannableStrings that join two or three strings and give one piece its own absolute text
 * size and foreground color; the class is an app-wide singleton bean. A size or color of 0 means
 * that attribute is left unset, so the fully transparent color 0x00000000 cannot be applied.
 */
package com.alnevia.pigbaby.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.androidannotations.annotations.EBean;

/**
 * 文字工具类
 */
@EBean(scope = EBean.Scope.Singleton)
public class TextUtils implements ITextUtils {

	/**
	 * Styles only the first piece. With str1 "12" and str2 "kg", both spans cover indices 0 to 2.
	 * AbsoluteSizeSpan(int) reads the size as pixels.
	 */
	@Override
	public SpannableString getSpanTextBefore(String str1, String str2,
			int str1Size, int str1Color) {
		SpannableString spanString = new SpannableString(str1 + str2);
		if (str1Size != 0) {
			spanString.setSpan(new AbsoluteSizeSpan(str1Size), 0,
					str1.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (str1Color != 0) {
			spanString.setSpan(new ForegroundColorSpan(str1Color), 0,
					str1.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanString;
	}

	/**
	 * Styles from the end of str1 to the end of the joined text, so an empty str2 gives an empty
	 * range.
	 */
	@Override
	public SpannableString getSpanTextAfter(String str1, String str2,
			int str2Size, int str2Color) {
		SpannableString spanString = new SpannableString(str1 + str2);
		if (str2Size != 0) {
			spanString.setSpan(
					new AbsoluteSizeSpan(str2Size), str1.length(),
					spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (str2Color != 0) {
			spanString.setSpan(
					new ForegroundColorSpan(str2Color), str1.length(),
					spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanString;
	}

	/**
	 * Styles only the middle piece. With "共", "5" and "头", the spans cover indices 1 to 2.
	 */
	@Override
	public SpannableString getSpanTextCenter(String str1, String str2,
			String str3, int str2Size, int str2Color) {
		SpannableString spanString = new SpannableString(str1 + str2 + str3);
		if (str2Size != 0) {
			
			spanString.setSpan(new AbsoluteSizeSpan(str2Size), str1.length(),
					(str1 + str2).length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (str2Color != 0) {
			
			spanString.setSpan(new ForegroundColorSpan(str2Color),
					str1.length(), (str1 + str2).length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanString;
	}

}

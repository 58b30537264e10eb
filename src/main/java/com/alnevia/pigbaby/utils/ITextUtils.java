/*
 * Declares three helpers that each return a SpannableString built from the given text with a span
 * colour and font size applied.
 */
package com.alnevia.pigbaby.utils;

import android.text.SpannableString;

public interface ITextUtils {
	/*
	 * 获取指定位置的文本
	 * */
	public SpannableString getSpanTextBefore(String allText, String replaceText,
			int spanColor, int fontSize);

	public SpannableString getSpanTextAfter(String allText, String replaceText,
			int spanColor, int fontSize);

	public SpannableString getSpanTextCenter(String allTextBefore, String allText,
			String allTextAfter, int spanColor, int fontSize);

}

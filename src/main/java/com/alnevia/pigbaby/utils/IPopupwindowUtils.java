package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Creates, shows, toggles and dismisses one PopupWindow; getPopView returns the view that was
 * inflated from layoutId.
 */
public interface IPopupwindowUtils {

	/**
	 * @Title: 创建popUpWindow
	 * @param context
	 * @param layoutId
	 * @return PopupWindow
	 */
	public PopupWindow onCreatePop(Context context, int layoutId);

	/**
	 * @Title: 显示/隐藏PopUpWindow
	 * @param v
	 *            void
	 */
	public void setPopShow(View v);

	/**
	 * @Title: 关闭PopupWindow
	 */
	public void setPopDissMiss();

	/**
	 * @return the popView
	 */
	public View getPopView();

}

/*
 * Singleton bean that builds one full-screen PopupWindow from a layout resource and keeps both the
 * popup and its inflated root view in fields. Later show, dismiss and getPopView calls act on the
 * most recently created popup, so onCreatePop must run first. Until then, setPopShow and
 * setPopDissMiss do nothing and getPopView returns null. Each onCreatePop call replaces both
 * fields.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.alnevia.pigbaby.R;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class PopupwindowUtils implements IPopupwindowUtils {
	private PopupWindow mPop;
	private View view;

	@Override
	public PopupWindow onCreatePop(Context activity, int res) {
		view = LayoutInflater.from(activity).inflate(res, null, false);
		mPop = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// The popup is given a background as well as focus, so the back key can close it.
		mPop.setBackgroundDrawable(new BitmapDrawable());
		mPop.setFocusable(true);
		mPop.setOutsideTouchable(false);
		mPop.setAnimationStyle(R.style.popwin_anim_style_left);
		return mPop;
	}

	@Override
	public void setPopDissMiss() {
		if (null != mPop && mPop.isShowing()) {
			mPop.dismiss();
		}
	}

	@Override
	public void setPopShow(View v) {
		// 显示PopupWindow
		if (null != mPop) {
			mPop.showAsDropDown(v, 0, 0);
		}
	}

	@Override
	public View getPopView() {
		return view;
	}

}

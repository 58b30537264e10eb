package com.alnevia.pigbaby.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal "please wait" box shown while a request runs; show(type) picks the wording. Touching
 * outside does not close it; the back key does.
 */
public class LoadingDialog extends Dialog {

	/** Wording for show(type): 0 loading, 1 fetching, 2 submitting, 3 processing, 4 please wait. */
	private static final String[] MESSAGES = {"加载中...", "正在获取数据...", "正在提交...",
			"正在处理...", "请稍候..."};

	private final TextView tvMsg;

	public LoadingDialog(Context context) {
		super(context);
		// Must come before setContentView; the window refuses features requested after content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Cancelable stays at its default, so the back key still closes the box.
		setCanceledOnTouchOutside(false);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		int pad = dp(20);
		box.setPadding(pad, pad, pad, pad);
		box.setMinimumWidth(dp(120));
		GradientDrawable bg = new GradientDrawable();
		// Black at alpha 0xCC, about 80% opaque.
		bg.setColor(0xCC000000);
		bg.setCornerRadius(dp(8));
		box.setBackground(bg);
		box.addView(new ProgressBar(context));
		tvMsg = new TextView(context);
		tvMsg.setTextColor(Color.WHITE);
		tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tvMsg.setPadding(0, dp(10), 0, 0);
		box.addView(tvMsg);
		setContentView(box);
		if (getWindow() != null) {
			// A transparent window shows only the rounded box, not the dialog frame.
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	/**
	 * Converts dp to pixels and truncates, e.g. dp(20) at density 2.0 is 40 px.
	 */
	private int dp(int v) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
				getContext().getResources().getDisplayMetrics());
	}

	@Override
	public void show() {
		show(0);
	}

	/** Shows the box with the wording of type (see MESSAGES); an unknown type uses 0's. */
	public void show(int type) {
		// A type out of range, e.g. -1 or 5, uses index 0 instead of throwing.
		tvMsg.setText(MESSAGES[type >= 0 && type < MESSAGES.length ? type : 0]);
		Context c = getContext();
		// Unwraps wrappers such as a theme wrapper to reach the Activity, if there is one.
		while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
			c = ((android.content.ContextWrapper) c).getBaseContext();
		}
		// Showing over a finishing or destroyed Activity would fail, so such calls do nothing.
		if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) {
			return;
		}
		// If it is already showing, only the text changes.
		if (!isShowing()) {
			super.show();
		}
	}

	/** Safe to call when not showing or after the window has gone. */
	@Override
	public void dismiss() {
		if (isShowing()) {
			try {
				super.dismiss();
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}
		}
	}
}

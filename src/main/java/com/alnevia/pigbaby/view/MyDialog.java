/*
 * A two-button message dialog whose layout is built at construction; its buttons pass taps to a
 * listener and do not close the dialog themselves. The show flag sets whether Yes is visible, and
 * the title and message replace the layout's text only when non-empty. show, dismiss and cancel
 * are overridden, so showing an open dialog closes it first, and closing one that isn't showing
 * does nothing.
 */
package com.alnevia.pigbaby.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;

@SuppressLint("InflateParams")
public class MyDialog  extends Dialog {
	private TextView tvTitle, tvMsg;
	private Button btYes, btNo;
	private View mView;

	private String title, msg;
	private boolean show;
	private myDialogButtonOnclickLinstener linstener;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the themed window background with an empty BitmapDrawable, so only the inflated
		// layout is drawn.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
	}

	public MyDialog(Context context, String title, String msg, boolean show,
			boolean canCelable, myDialogButtonOnclickLinstener linstener) {
		super(context, R.style.dialog);
		setCancelable(canCelable);
		this.title = title;
		this.msg = msg;
		this.show = show;
		this.linstener = linstener;
		this.context = context;
		showViewForDialog();
	}

	/**
	 * This form leaves the listener null, so taps on either button are ignored.
	 */
	public MyDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		showViewForDialog();
	}

	private void showViewForDialog() {
		mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my,
				(ViewGroup) findViewById(R.id.dialog_my), false);
		tvTitle = (TextView) mView.findViewById(R.id.tv_title);
		tvMsg = (TextView) mView.findViewById(R.id.tv_msg);

		btYes = (Button) mView.findViewById(R.id.bt_yes);
		btNo = (Button) mView.findViewById(R.id.bt_no);

		if (!show) {
			viewGone();
		} else {
			viewVisble();
		}
		if (!TextUtils.isEmpty(msg)) {
			tvMsg.setText(msg);
		}
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}

		btYes.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Yes reaches the listener only while Constant.HASINTENTNET is true; otherwise the
				// tap has no effect.
				if(Constant.HASINTENTNET && linstener != null){
					linstener.myDialogYes();				
				};
			}
		});
		btNo.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (linstener != null) {
					linstener.myDialogNo();
				}
			}
		});

		super.setContentView(mView);
	}

	private void viewGone() {

		btYes.setVisibility(View.GONE);
	}

	private void viewVisble() {

		btYes.setVisibility(View.VISIBLE);
	}

	public interface myDialogButtonOnclickLinstener {
		public void myDialogYes();

		public void myDialogNo();
	}

	public void setMyDialogYes(String Yes) {
		btYes.setText(Yes);
	}

	public void setMyDialogNo(String No) {
		btNo.setText(No);
	}

	public String getMyDialogYes() {
		return btYes.getText().toString();
	}

	public String getMyDialogNo() {
		return btNo.getText().toString();
	}
	
	public void setMsg(String msg){
		tvMsg.setText(msg);
	}
	
	/**
	 * These take String, so they overload Dialog.setTitle(CharSequence) rather than override it: a
	 * String argument fills the layout's title view, not the window title.
	 */
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	/**
	 * Dismiss and cancel act only while the dialog is showing.
	 */
	@Override
    public void dismiss() {
        if (context != null) {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }
	@Override
    public void cancel() {
        if (context != null) {
            if (isShowing()) {
                super.cancel();
            }
        }
    }
	/**
	 * Only the dismiss step depends on context being non-null; super.show() runs either way.
	 */
	@Override
	public void show() {
		if (context != null) {
            if (isShowing()) {
                dismiss();
            }
        }
		super.show();
	}
}

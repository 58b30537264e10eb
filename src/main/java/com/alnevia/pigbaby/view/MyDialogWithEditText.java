/*
 * A two-button input dialog whose layout is built at construction. Yes passes the field's current
 * text to a listener and No only notifies it. Neither button closes the dialog, so the listener
 * decides when it goes. The show flag hides or shows Yes, and msg becomes the field's hint.
 */
package com.alnevia.pigbaby.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevia.pigbaby.R;

@SuppressLint("InflateParams")
public class MyDialogWithEditText extends Dialog {
	private TextView tvTitle;
	private Button btYes, btNo;
	private EditText etMsg;
	private View mView;

	private String title, msg;
	private boolean show;
	private myDialogEditTextButtonOnclickLinstener linstener;

	public MyDialogWithEditText(Context context, String title, String msg,
			boolean show, boolean canCelable,
			myDialogEditTextButtonOnclickLinstener linstener) {
		super(context, R.style.dialog);
		setCancelable(canCelable);
		this.title = title;
		this.msg = msg;
		this.show = show;
		this.linstener = linstener;
		showViewForDialog();
	}

	/**
	 * This form leaves the listener null, so the buttons do nothing when tapped.
	 */
	public MyDialogWithEditText(Context context) {
		super(context, R.style.dialog);
		showViewForDialog();
	}

	@SuppressLint("InflateParams")
	private void showViewForDialog() {
		mView = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_my_edit,
				(ViewGroup) findViewById(R.id.dialog_my_edit), false);
		tvTitle = (TextView) mView.findViewById(R.id.tv_title);

		etMsg = (EditText) mView.findViewById(R.id.et_msg);
		

		btYes = (Button) mView.findViewById(R.id.bt_yes);
		btNo = (Button) mView.findViewById(R.id.bt_no);

		if (!show) {
			viewGone();
		} else {
			viewVisble();
		}
		if (!TextUtils.isEmpty(msg)) {
			// msg is shown only as a hint, so it is never part of the text passed to myDialogYes.
			etMsg.setHint(msg);
		}
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}

		btYes.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (linstener != null) {
					// The text is passed as typed, possibly empty; nothing here trims or checks
					// it.
					linstener.myDialogYes(etMsg.getText().toString());
				}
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

	public interface myDialogEditTextButtonOnclickLinstener {
		public void myDialogYes(String text);

		public void myDialogNo();
	}

	public void setMyDialogYes(String Yes) {
		btYes.setText(Yes);
	}

	public void setMyDialogNo(String No) {
		btNo.setText(No);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void cancel() {
		super.cancel();
	}
	
	/**
	 * Empties the field so a dialog shown again does not keep the previous entry.
	 */
	public void clearEdit(){
		etMsg.setText("");
	}
	
	/**
	 * Despite the name, this limits the field to num characters, not lines, and replaces any
	 * filters set on it before.
	 */
	public void setEditTextMaxLines(int num){
		etMsg.setFilters(new InputFilter[] { new InputFilter.LengthFilter(num) });
	}

}

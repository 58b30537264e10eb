/*
 * A multiple-choice AlertDialog wrapper, built and given its Context by AndroidAnnotations, that
 * records which items are checked and passes that array to a listener on Yes or No. setMultiDialog
 * must run before setMultiShow, which shows the last dialog built.
 */
package com.alnevia.pigbaby.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.alnevia.pigbaby.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 
 * @多选输入框，自生成对象，需要使用@Bean注解一下
 * 
 */

@EBean
public class MyDialogMulti {
	@RootContext
	Context context;
	private AlertDialog alertDialog;
	private AlertDialog.Builder builder;
	private setMultiDialog onClick;
	private int check;
	private boolean[] type;

	public void setMultiDialog(int icon, String title, String[] data,
			String yes, String no) {
		// One flag per item, all false to match the null initial checks; each call starts a fresh
		// array.
		type = new boolean[data.length];
		builder = new AlertDialog.Builder(context);
		// An icon of 0 selects the default R.mipmap.icon.
		if (icon == 0) {
			builder.setIcon(R.mipmap.icon);
		} else {
			builder.setIcon(icon);
		}
		builder.setTitle(title);
		builder.setMultiChoiceItems(data, null,
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {
						type[which] = isChecked;
					}
				});
		builder.setNegativeButton(no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// No dismisses before it reports, while Yes relies on AlertDialog's
						// default dismissal after a button click.
						dialog.dismiss();
						if (onClick != null) {
							onClick.setMultiDialogNo(dialog,type);
						}
					}
				});
		builder.setPositiveButton(yes,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (onClick != null) {
							// The listener gets the live array, which the dialog keeps updating if
							// it is shown again.
							onClick.setMultiDialogYes(dialog,type);
						}
					}
				});
		alertDialog = builder.create();
	}
	public void setMultiShow(){
		alertDialog.show();
	}
	
	public interface setMultiDialog {
		public void setMultiDialogYes(DialogInterface dialog,boolean[] select);

		public void setMultiDialogNo(DialogInterface dialog, boolean[] select);
	}

	public void setMultiDialogLinstener(setMultiDialog onClick) {
		this.onClick = onClick;
	}

}

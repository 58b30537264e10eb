/*
 * A single-choice AlertDialog wrapper, built and given its Context by AndroidAnnotations, that
 * tracks the selected index and reports it to a listener on Yes or No. setSingleDialog must run
 * before setSingleShow.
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
 * @单选输入框，自生成对象，需要使用@Bean注解一下
 * 
 */

@EBean
public class MyDialogSingle {
	@RootContext
	Context context;
	private AlertDialog alertDialog;
	private AlertDialog.Builder builder;
	private setSingleDialog onClick;
	private int check;

	public void setSingleDialog(int icon, String title, String[] data,
			String yes, String no) {
		builder = new AlertDialog.Builder(context);
		// Reset to 0 to match the item preselected below, so confirming without touching the list
		// reports index 0.
		check = 0;
		if (icon == 0) {
			builder.setIcon(R.mipmap.icon);
		} else {
			builder.setIcon(icon);
		}
		builder.setTitle(title);
		builder.setSingleChoiceItems(data, 0,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {						
						// Picking an item only records it; the index is reported when a button is
						// pressed.
						check=which;
					}
				});
		builder.setNegativeButton(no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (onClick != null) {
							onClick.setSingleDialogNo(dialog,check);
						}
					}
				});
		builder.setPositiveButton(yes,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (onClick != null) {
							// Yes relies on AlertDialog's own dismissal after a button click,
							// unlike No, which dismisses explicitly.
							onClick.setSingleDialogYes(dialog,check);
						}
					}
				});
		alertDialog = builder.create();
	}
	public void setSingleShow(){
		alertDialog.show();
	}
	
	public interface setSingleDialog {
		public void setSingleDialogYes(DialogInterface dialog,int check);

		public void setSingleDialogNo(DialogInterface dialog, int check);
	}

	public void setSingeleDialogLinstener(setSingleDialog onClick) {
		this.onClick = onClick;
	}

}

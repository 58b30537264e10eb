package com.alnevia.pigbaby.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.alnevia.pigbaby.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Message dialog with a yes and a no button (or only yes); injected with @Bean. Call
 * setSimpleDialog (or setSimpleDialogNoCancel) before setSimpleShow; the listener may be set
 * before or after showing, and applies to the dialog last set up (each dialog keeps its own).
 */
@EBean
public class MyDialogSimple {
	@RootContext
	Context context;
	private AlertDialog alertDialog;
	/**
	 * A one-element slot shared by one dialog's button listeners. Setting it later still reaches
	 * buttons already built.
	 */
	private setSimpleDialog[] onClick;

	/** An icon of 0 picks the app's own icon. */
	public void setSimpleDialog(int icon, String title, String msg, String yes, String no) {
		AlertDialog.Builder builder = builder(icon, title, msg, yes);
		// This is read after builder(), which replaced this.onClick, so "no" uses the same slot as
		// "yes".
		final setSimpleDialog[] onClick = this.onClick;
		builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With no listener, the button only closes the dialog.
				if (onClick[0] != null) {
					onClick[0].setSimpleDialogNo(dialog, which);
				}
			}
		});
		alertDialog = builder.create();
	}

	/** Only the yes button; back and touching outside don't close it. */
	public void setSimpleDialogNoCancel(int icon, String title, String msg, String yes) {
		AlertDialog.Builder builder = builder(icon, title, msg, yes);
		// There is no "no" button, so setSimpleDialogNo is never called for this dialog.
		builder.setCancelable(false);
		alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);
	}

	private AlertDialog.Builder builder(int icon, String title, String msg, String yes) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Each dialog gets a new slot, so a listener set later never changes an earlier dialog's
		// buttons.
		final setSimpleDialog[] onClick = this.onClick = new setSimpleDialog[1];
		builder.setIcon(icon == 0 ? R.mipmap.icon : icon);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onClick[0] != null) {
					onClick[0].setSimpleDialogYes(dialog, which);
				}
			}
		});
		return builder;
	}

	/** Replaces the message of the dialog last set up. */
	public void setMessage(String msg) {
		// Needs setSimpleDialog or setSimpleDialogNoCancel first; until then there is no dialog.
		alertDialog.setMessage(msg);
	}

	public void setSimpleShow() {
		alertDialog.show();
	}

	public interface setSimpleDialog {
		public void setSimpleDialogYes(DialogInterface dialog, int which);

		public void setSimpleDialogNo(DialogInterface dialog, int which);
	}

	public void setSimpleDialogLinstener(setSimpleDialog onClick) {
		// Needs a setup call first; before that the slot array does not exist.
		this.onClick[0] = onClick;
	}
}

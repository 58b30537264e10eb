package com.alnevia.pigbaby.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A reusable toast: ToastUtil makes one per position and changes its text for each new message,
 * so only the latest message is on screen.
 */
public class ToastView {

	private final Toast toast;

	private ToastView(Toast toast) {
		this.toast = toast;
	}

	/** duration in seconds: up to 2 is a short toast, more is a long one. */
	public static ToastView makeText(Context context, String text, int duration) {
		// The application context keeps the toast from holding an Activity. A duration of 3 or
		// more is long, while 2, 0 or negative is short.
		return new ToastView(Toast.makeText(context.getApplicationContext(), text,
				duration > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
	}

	/** Shows at the gravity (Gravity.NO_GRAVITY keeps the system's place). */
	public void show(int gravity) {
		if (gravity != Gravity.NO_GRAVITY) {
			// BOTTOM is lifted 100 px off the edge; other gravities get no offset.
			toast.setGravity(gravity, 0, gravity == Gravity.BOTTOM ? 100 : 0);
		}
		toast.show();
	}

	/** Replaces the text and shows it again. */
	public void setTextShow(String text, int gravity) {
		// Reusing the same Toast replaces the text on screen instead of queueing another toast.
		toast.setText(text);
		show(gravity);
	}
}

/*
 * A Button subclass that adds no behaviour. The constructors pass their arguments to Button, and
 * createView, called only from the two-argument constructor, has an empty body.
 */
package com.alnevia.pigbaby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MyScreenView extends Button {

	public MyScreenView(Context context) {
		super(context);
	}

	public MyScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createView();
	}

	public MyScreenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void createView() {
	}

}

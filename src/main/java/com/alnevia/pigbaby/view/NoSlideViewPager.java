package com.alnevia.pigbaby.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for the main tabs: swiping does not change the page, only setCurrentItem (the tab
 * buttons) does.
 */
public class NoSlideViewPager extends ViewPager {

	public NoSlideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never intercepting lets child views still receive their touches.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consuming nothing means a swipe never moves the page.
		return false;
	}

	/** Jumps to the page without the sliding animation. */
	@Override
	public void setCurrentItem(int item) {
		// Only this overload is forced; setCurrentItem(item, true) still animates.
		super.setCurrentItem(item, false);
	}
}

package com.alnevia.pigbaby.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager: when rollable it moves to the next page every few seconds (back to the first
 * after the last), pausing while a finger is on it.
 */
public class BaseViewPager extends ViewPager {

	private static final long INTERVAL = 4000;
	private boolean rollable;
	private boolean touching;

	private final Runnable roll = new Runnable() {
		@Override
		public void run() {
			// A tick that is skipped (finger down, or fewer than two pages) still reschedules, so
			// rolling resumes by itself.
			if (rollable && !touching && getAdapter() != null && getAdapter().getCount() > 1) {
				// The modulo wraps the last page to the first, e.g. with 3 pages 2 becomes 0.
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
			}
			schedule();
		}
	};

	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts or stops the automatic rolling. */
	public void setRollable(boolean rollable) {
		this.rollable = rollable;
		schedule();
	}

	private void schedule() {
		// Removing first keeps at most one roll pending, so repeated calls never speed up rolling.
		removeCallbacks(roll);
		// When not attached, onAttachedToWindow starts the timer later.
		if (rollable && isAttachedToWindow()) {
			postDelayed(roll, INTERVAL);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// UP or CANCEL clears touching and restarts the full interval, so the page doesn't jump
		// right after the finger lifts.
		touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
		if (!touching) {
			schedule();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		schedule();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(roll);
		super.onDetachedFromWindow();
	}
}

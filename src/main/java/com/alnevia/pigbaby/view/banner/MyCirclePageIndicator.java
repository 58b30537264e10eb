/*
 * Draws one dot per page of an attached ViewPager and fills the dot of the current page.
 * setViewPager registers the indicator as the pager's page-change listener, so a page selection
 * updates current and triggers a redraw, and each pager event is also passed on to the listener
 * set through setOnPageChangeListener. The view's size follows the page count of the pager's
 * adapter, and nothing is drawn for fewer than two pages.
 */
package com.alnevia.pigbaby.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under the banner, one per page, the current page's dot filled.
 */
public class MyCirclePageIndicator extends View implements PageIndicator {

	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int current;

	public MyCirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Dot radius of 3 dp in pixels, e.g. 6 px at density 2.
		radius = 3 * getResources().getDisplayMetrics().density;
		fill.setColor(Color.WHITE);
		empty.setColor(0x80FFFFFF);
	}

	/**
	 * Zero when no pager or adapter is attached, so measuring and drawing also work before
	 * setViewPager.
	 */
	private int count() {
		return viewPager == null || viewPager.getAdapter() == null ? 0
				: viewPager.getAdapter().getCount();
	}

	@Override
	public void setViewPager(ViewPager view) {
		// Re-attaching the same pager skips the listener swap, so the indicator is never
		// registered twice.
		if (viewPager != view) {
			if (viewPager != null) {
				viewPager.removeOnPageChangeListener(this);
			}
			viewPager = view;
			viewPager.addOnPageChangeListener(this);
		}
		current = view.getCurrentItem();
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager != null) {
			viewPager.setCurrentItem(item);
		}
		current = item;
		invalidate();
	}

	@Override
	public void notifyDataSetChanged() {
		// The width depends on the page count, so a count change needs a new layout, not only a
		// redraw.
		requestLayout();
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot takes a cell four radii wide. With 5 pages and a 6 px radius the content is 120
		// px wide and 13 px tall (two radii plus one), before padding.
		int w = (int) (count() * radius * 4 + getPaddingLeft() + getPaddingRight());
		int h = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = count();
		if (n < 2) {
			return;
		}
		float step = radius * 4;
		// Centers the row of cells and moves to the middle of the first one. Width 200, 5 pages
		// and radius 6 give 40 + 12, so the dots sit at 52, 76, 100, 124 and 148.
		float left = (getWidth() - step * n) / 2f + radius * 2;
		float cy = getHeight() / 2f;
		for (int i = 0; i < n; i++) {
			canvas.drawCircle(left + i * step, cy, radius, i == current ? fill : empty);
		}
	}
}

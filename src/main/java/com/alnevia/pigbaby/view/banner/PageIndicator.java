package com.alnevia.pigbaby.view.banner;

import android.support.v4.view.ViewPager;

/**
 * Indicator kept in step with a ViewPager; it also receives that pager's page-change events.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener{

    /**
     * Bind the indicator to a ViewPager.
     */
    public void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     */
    public void setViewPager(ViewPager view, int initialPosition);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     */
    public void setCurrentItem(int item);

    /**
     * Call after the pager's page data changes so the indicator redraws.
     */
    public void notifyDataSetChanged();

    /**
     * <p>Set a page change listener which will receive forwarded events.</p>
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}

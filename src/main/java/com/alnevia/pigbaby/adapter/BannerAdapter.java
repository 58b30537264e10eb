package com.alnevia.pigbaby.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图: one page per banner image view.
 */
public class BannerAdapter extends PagerAdapter {

    /**
     * The same View objects are handed out on every call. isViewFromObject therefore compares
     * identity, and a view can sit in only one parent.
     */
    private final List<View> views = new ArrayList<>();

    /**
     * Appends to the pages already there; nothing is cleared.
     */
    public void addAll(List<View> list) {
        views.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view still held by the pager it was first shown in is moved to this one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view itself is the key object returned to the pager.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

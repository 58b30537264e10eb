/*
 * Pages a fixed list of fragments given at construction; page i is fragments.get(i), and a null
 * list shows no pages.
 */
package com.alnevia.pigbaby.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主界面的标签页: one page per fragment, in list order.
 */
public class BuildPermissionAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public BuildPermissionAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}

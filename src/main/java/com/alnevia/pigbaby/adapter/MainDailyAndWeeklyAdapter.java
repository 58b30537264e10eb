/*
 * Pages through one fragment per offset from -num to num. Each fragment is created new in getItem
 * with the shared "type" string and its own offset passed in as arguments.
 */
package com.alnevia.pigbaby.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alnevia.pigbaby.fragment.MainDailyAndWeeklyFragment_;

import java.util.ArrayList;
import java.util.List;

public class MainDailyAndWeeklyAdapter extends FragmentStatePagerAdapter {
    private String type;
    private List<Integer> mList;

    public MainDailyAndWeeklyAdapter(FragmentManager fm, String type, int num) {
        super(fm);
        this.type = type;
        pageList(num);
    }

    @Override
    public Fragment getItem(int position) {
        MainDailyAndWeeklyFragment_ mFragment = new MainDailyAndWeeklyFragment_();
        Bundle mBundle = new Bundle();
        mBundle.putString("type", type);
        mBundle.putInt("page", mList.get(position));
        mFragment.setArguments(mBundle);
        mFragment.setRetainInstance(false);
        return mFragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    private void pageList(int page) {
        mList = new ArrayList<>();
        // A num of 2 gives the offsets -2, -1, 0, 1 and 2. That is five pages, and position 0 gets
        // "page" -2.
        for (int i = -page; i <= page; i++) {
            mList.add(i);
        }
    }
}

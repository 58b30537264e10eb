/*
 * Shows one page of daily or weekly plans in a grid, fetched off the UI thread using the "type"
 * and "page" arguments. Two broadcast receivers are registered on the activity in afterInject. The
 * "request" broadcast makes the matching page answer with the start date of its middle item, and
 * the "reflash" broadcast reloads the data. onDestroy unregisters both receivers and cancels
 * background tasks with id "1".
 */
package com.alnevia.pigbaby.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.MainDailyAndWeeklyListAdpater;
import com.alnevia.pigbaby.constant.FarmConstant;
import com.alnevia.pigbaby.net.model.WeekPlanInfo;
import com.alnevia.pigbaby.net.result.WeekPlanResult;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;

@EFragment(R.layout.fragment_daily_and_weekly)
public class MainDailyAndWeeklyFragment extends BaseFragment {
    @Bean
    FarmConstant mFarmConstant;
    @ViewById
    MyRecycleView myList;
    private MainDailyAndWeeklyListAdpater bAdapter;
    private int page;
    private String typeStr;
    private WeekPlanResult weekResult;

    @AfterInject
    void afterInject() {
        IntentFilter filters = new IntentFilter(
                "main_daily_weekly_change_data_request");
        // Registered on the activity, not on the fragment, so both receivers must be unregistered
        // in onDestroy.
        getActivity().registerReceiver(mBrod, filters);
        IntentFilter filter = new IntentFilter(
                "main_daily_weekly_change_data_reflash");
        getActivity().registerReceiver(mBrodReflash, filter);
    }

    BroadcastReceiver mBrod = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("main_daily_weekly_change_data_request")) {
                // A missing extra reads as 0. Only the fragment whose own page equals the sent
                // page answers, for example page 2 when the broadcast carries page 2.
                int pages = intent.getIntExtra("page", 0);
                if (page == pages) {
                    changeMainData();
                }
            }
        }
    };

    BroadcastReceiver mBrodReflash = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("main_daily_weekly_change_data_reflash")) {
                // Reloads with the type and page stored by afterViews.
                getDailyAndWeekly(typeStr, page);
            }
        }
    };

    @Override
    void afterViews() {
        myList.canNotLoad();
        myList.setNotShowViewBg(true);
        // Resetting the adapter makes the next getDate build a new adapter and grid layout for a
        // newly created view.
        bAdapter = null;
        Bundle mBundle = this.getArguments();
        // Both values come from the arguments bundle given when the fragment was created.
        typeStr = mBundle.getString("type");
        page = mBundle.getInt("page");
        getDailyAndWeekly(typeStr, page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The id "1" lets onDestroy cancel this fetch.
     */
    @Background(id = "1")
    void getDailyAndWeekly(String dwflg, int page) {
        // The result is kept in weekResult because getDate and changeMainData read it later.
        weekResult = netHandler.postDailyAndWeekly(dwflg, page);
        setNet(weekResult, 0, null, null);
    }

    @Override
    void getDate(int num) {
        // The first call sets the column count from the type, 7 for "D" and 3 otherwise, and then
        // attaches the adapter. Later calls only swap in the new list.
        if (bAdapter == null) {
            bAdapter = new MainDailyAndWeeklyListAdpater(getActivity(), weekResult.getBody(), R.layout.item_main_daily, typeStr);
            if ("D".equals(typeStr))
                myList.setAdapterGridViewVertical(7);
            else
                myList.setAdapterGridViewVertical(3);
            myList.setAdapter(bAdapter);
        } else {
            bAdapter.setList(weekResult.getBody());
        }
    }

    private void changeMainData() {
        if (weekResult != null && getActivity() != null && weekResult.getBody().size() > 0) {
            Intent mIntent = new Intent();
            // Sends the start date of the middle item. For example, with 7 items the index is 7/2
            // = 3. An empty body sends nothing.
            mIntent.putExtra("data", ((WeekPlanInfo) weekResult.getBody().get(weekResult.getBody().size() / 2)).getStarDate());
            mIntent.setAction("main_daily_weekly_change_data");
            getActivity().sendBroadcast(mIntent);
        }
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mBrod);
        getActivity().unregisterReceiver(mBrodReflash);
        // Passing true also interrupts a fetch already running, so it does not keep working after
        // the fragment is gone.
        BackgroundExecutor.cancelAll("1", true);
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Runs a daily and weekly report screen. A radio-button tab strip switches between a daily pager
 * and a weekly pager, and the weekly pager is shared by two tabs. A list below shows records for
 * the chosen range. Every load goes through postListData, which fetches on a background thread and
 * passes the result, loading dialog and list to the base class's setNet. getDate builds or
 * refreshes the list adapter from the last listResult. A receiver registered in afterInject and
 * unregistered in onDestroy keeps the year and month labels in step with a broadcast date.
 */
package com.alnevia.pigbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.DailyAndWeeklyListAdapter;
import com.alnevia.pigbaby.adapter.MainDailyAndWeeklyAdapter;
import com.alnevia.pigbaby.net.result.DailyAndWeeklyListResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 日报周报Activity
 */
@EActivity(R.layout.activity_dailyandweekly)
public class DailyAndWeeklyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Public so other code can store the last chosen range; rbClick reloads only when these are
     * non-empty, so until they are set a tab switch moves the pager without fetching.
     */
    public String dailyDate, weekStart, weekEnd;
    /**
     * Start pages for the two pagers, also handed to each MainDailyAndWeeklyAdapter; the week
     * report tab opens at page 25 and the week plan tab one page later, at 26.
     */
    private int DAILY_NUM = 100, WEEKLY_NUM = 25;
    @ViewById
    RadioButton rbDataReport, rbWeekPlan, rbWeekReport;
    @ViewById
    MyRecycleView mvTodayWork;
    @ViewById
    TextView tvYear, tvMonth;
    @ViewById
    ViewPager vpDaily, vpWeekly;
    private LoadingDialog ld;

    private MainDailyAndWeeklyAdapter mDailyAdapter, mWeeklyAdapter;
    private DailyAndWeeklyListAdapter bAdapter;
    private DailyAndWeeklyListResult listResult;


    /**
     * Current mode, "D" for daily or "W" for weekly; onPageSelected restyles tabs only in "W"
     * mode, and rbClick passes this value to postListData.
     */
    private String dwFlg = "D";

    @Override
    @AfterInject
    void afterInject() {
        // onReceive checks this same action string, and onDestroy unregisters the receiver, so the
        // string and the register/unregister pair must stay in step.
        IntentFilter intentFilter = new IntentFilter("main_daily_weekly_change_data");
        registerReceiver(mDataChange, intentFilter);
    }

    /**
     * 广播改变日期
     */
    BroadcastReceiver mDataChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("main_daily_weekly_change_data")) {
                String d = intent.getStringExtra("data");
                // The "data" extra is read as yyyy-MM-dd and split into a four-digit year and a
                // two-digit month for the two labels.
                String y = utils.getDateChange(d, "yyyy-MM-dd", "yyyy");
                String m = utils.getDateChange(d, "yyyy-MM-dd", "MM");
                tvMonth.setText(m);
                tvYear.setText(y);
            }
        }
    };

    @Override
    void afterViews() {
        setTitle("日报周报");
        mvTodayWork.canNotLoad();
        ld = new LoadingDialog(this);
        // addView selects the daily tab before any dailyDate is stored, so that click skips its
        // own reload; the first fetch is this explicit one for today, and in "D" mode the empty
        // end date is ignored.
        addView();
        ld.show();
        postListData("D", utils.DateNow("yyyy-MM-dd"), "");
    }

    /**
     * 按钮切换
     */
    public void addView() {
        rbClick(rbDataReport);
        addDataShow();
    }

    /**
     * 加载列表数据
     */
    @Background
    public void postListData(String typeStr, String startDate, String endDate) {
        // In "D" mode the end date is replaced by the start date, so exactly one day is requested;
        // in any other mode both dates are sent as given.
        listResult = netHandler.postDailyAndWeeklyList(typeStr, startDate, "D".equals(typeStr) ? startDate : endDate);
        setNet(listResult, 1, ld, mvTodayWork);
    }

    @Override
    void getDate(int type) {
        // The first result creates the adapter and sets vertical dividers once; later results only
        // swap the data, so the list keeps its adapter.
        if (bAdapter == null) {
            bAdapter = new DailyAndWeeklyListAdapter(this
                    , listResult.getBody(), R.layout.item_dailyandweekly_list);
            mvTodayWork.setLineVertical();
            mvTodayWork.setAdapter(bAdapter);
        } else {
            bAdapter.setList(listResult.getBody());
        }
    }

    /**
     * 按钮点击
     *
     * @param v
     */
    @Click({R.id.rb_data_report, R.id.rb_week_report, R.id.rb_week_plan})
    void rbClick(View v) {
        if (v == rbDataReport) {
            setViewPagerShow(vpDaily);
            dwFlg = "D";
            cleanRBViewBg();
            rbDataReport.setBackgroundResource(R.drawable.icon_left_half_check);
            rbDataReport.setTextColor(getResources().getColor(R.color.white));
            // The pager is built the first time its tab is chosen; after that it is only moved
            // back to its start page.
            if (mDailyAdapter == null) {
                addDaily();
            } else {
                vpDaily.setCurrentItem(DAILY_NUM);
            }
            if (!utils.isNull(dailyDate)) {
                ld.show();
                postListData(dwFlg, dailyDate, dailyDate);
            }
        } else if (v == rbWeekReport) {
            setViewPagerShow(vpWeekly);
            dwFlg = "W";
            cleanRBViewBg();
            rbWeekReport.setBackgroundResource(R.drawable.icon_right_half_check);
            rbWeekReport.setTextColor(getResources().getColor(R.color.white));
            if (mWeeklyAdapter == null) {
                addWeekly(0);
            } else {
                vpWeekly.setCurrentItem(WEEKLY_NUM);
            }
            if (!utils.isNull(weekStart) && !utils.isNull(weekEnd)) {
                ld.show();
                postListData(dwFlg, weekStart, weekEnd);
            }
        } else if (v == rbWeekPlan) {
            setViewPagerShow(vpWeekly);
            dwFlg = "W";
            cleanRBViewBg();
            rbWeekPlan.setBackgroundResource(R.drawable.icon_right_half_check);
            rbWeekPlan.setTextColor(getResources().getColor(R.color.white));
            // Week plan shares vpWeekly with week report and differs only by starting one page
            // later; unlike the other two tabs it does not reload the list.
            if (mWeeklyAdapter == null) {
                addWeekly(1);
            } else {
                vpWeekly.setCurrentItem(WEEKLY_NUM + 1);
            }
        }
    }

    /**
     * 加载年月
     */
    private void addDataShow() {
        String y = utils.DateNow("yyyy");
        String m = utils.DateNow("MM");
        tvMonth.setText(m);
        tvYear.setText(y);
    }

    /**
     * 加载日报
     */
    private void addDaily() {
        setViewPagerShow(vpDaily);
        dwFlg = "D";
        mDailyAdapter = new MainDailyAndWeeklyAdapter(getSupportFragmentManager(), dwFlg, DAILY_NUM);
        vpDaily.setAdapter(mDailyAdapter);
        vpDaily.setCurrentItem(DAILY_NUM);
        vpDaily.addOnPageChangeListener(this);
    }

    /**
     * 加载周报
     */
    private void addWeekly(int flg) {
        setViewPagerShow(vpWeekly);
        dwFlg = "W";
        mWeeklyAdapter = new MainDailyAndWeeklyAdapter(getSupportFragmentManager(), dwFlg, WEEKLY_NUM);
        vpWeekly.setAdapter(mWeeklyAdapter);
        vpWeekly.setCurrentItem(WEEKLY_NUM + flg);
        vpWeekly.addOnPageChangeListener(this);
    }

    /**
     * 设置ViewPager显示隐藏
     *
     * @param v
     */
    void setViewPagerShow(ViewPager v) {
        // Both pagers are hidden first so that exactly one, v, ends up visible.
        vpDaily.setVisibility(View.GONE);
        vpWeekly.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);

    }

    /**
     * 清除选中
     */
    private void cleanRBViewBg() {
        rbDataReport.setBackgroundResource(R.drawable.icon_left_half_numal);
        rbWeekReport.setBackgroundResource(R.drawable.icon_right_half_numal);
        rbDataReport.setTextColor(getResources().getColor(R.color.gray_a0a));
        rbWeekReport.setTextColor(getResources().getColor(R.color.gray_a0a));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if ("W".equals(dwFlg)) {
            // Both week tabs share vpWeekly, so pages past WEEKLY_NUM restyle the week plan tab
            // and other pages restyle the week report tab; neither moves the pager.
            if (position > WEEKLY_NUM) {
                cleanRBViewBg();
                rbWeekPlan.setBackgroundResource(R.drawable.icon_right_half_check);
                rbWeekPlan.setTextColor(getResources().getColor(R.color.white));
            } else {
                cleanRBViewBg();
                rbWeekReport.setBackgroundResource(R.drawable.icon_right_half_check);
                rbWeekReport.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration made in afterInject.
        unregisterReceiver(mDataChange);
        super.onDestroy();

    }

    /**
     * 列表单项点击
     *
     * @param flg
     * @param dataStart
     * @param dataEnd
     */
    public void onItemClick(String flg, String dataStart, String dataEnd) {
        // Entry point for list items: shows the dialog and reloads for the given flag and range,
        // which postListData narrows to a single day when flg is "D".
        ld.show();
        postListData(flg, dataStart, dataEnd);
    }
}

/*
 * Maps a numeric main-screen item id to a target Activity and starts it, recording an event first
 * for items 3, 5 and 7. AndroidAnnotations injects the event helper and the general Utils helper
 * that mainActivityIntent relies on. A click-interval check runs before any of this, so rapid
 * repeat taps are ignored. IntentActivity does the actual start and is public, so other callers
 * can open any Activity class through it.
 */
package com.alnevia.pigbaby.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alnevia.pigbaby.activity.BornListActivity_;
import com.alnevia.pigbaby.activity.ChangeColumnActivity_;
import com.alnevia.pigbaby.activity.DeathPigListActivity_;
import com.alnevia.pigbaby.activity.MattingActivity_;
import com.alnevia.pigbaby.activity.MissNullReturnBabyActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionMainActivity_;
import com.alnevia.pigbaby.activity.PregnacyListActivity_;
import com.alnevia.pigbaby.activity.SearchRutActivity_;
import com.alnevia.pigbaby.activity.WeaningListActivity_;
import com.alnevia.pigbaby.entity.ResultCode;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Intent控制类
 */

@EBean
public class IntentUtils {

    /**
     * Injects UmentEventUtils behind its interface; the injected field must be in place before
     * mainActivityIntent runs.
     */
    @Bean(UmentEventUtils.class)
    IUmentEventUtils iUmengUtils;
    @Bean(Utils.class)
    IUtils iUtils;
    @Bean
    ResultCode code;

    /**
     * 主页面点击跳转
     */
    public void mainActivityIntent(Activity activity, int item_name) {
        // When isVeryShortClick returns true, the whole switch is skipped, so neither the event
        // nor the navigation happens.
        if (!iUtils.isVeryShortClick()) {
            // Cases cover ids 2 to 10, and any other id reaches default and does nothing; for
            // example, item 5 records the pregnancy event and then opens PregnacyListActivity_.
            switch (item_name) {
                case 3:
                    iUmengUtils.setPzUserTime(activity);
                    IntentActivity(activity, MattingActivity_.class);
                    break;
                case 2:
                    IntentActivity(activity, SearchRutActivity_.class);
                    break;
                case 4:
                    IntentActivity(activity, BornListActivity_.class);
                    break;
                case 5:
                    iUmengUtils.setPergnacyUserTime(activity);
                    IntentActivity(activity, PregnacyListActivity_.class);
                    break;
                case 6:
                    IntentActivity(activity, WeaningListActivity_.class);
                    break;
                case 10:
                    IntentActivity(activity, ChangeColumnActivity_.class);
                    break;
                case 7:
                    iUmengUtils.setLkfUserTime(activity);
                    IntentActivity(activity, MissNullReturnBabyActivity_.class);
                    break;
                case 8:
                    IntentActivity(activity, PlaguePreventionMainActivity_.class);
                    break;
                case 9:// 死淘
                    IntentActivity(activity, DeathPigListActivity_.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts cla from the given activity with no extras or flags.
     */
    public void IntentActivity(Activity activity, Class<?> cla) {
        Intent intent = new Intent(activity, cla);
        activity.startActivity(intent);
        // startActivity returns before the new screen appears, so this timestamp marks when the
        // request was sent, not when the screen was shown.
        Log.d("AAAA跳转结束", System.currentTimeMillis() + "");
    }

}

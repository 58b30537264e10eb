/*
 * Activity showing the day-age layout; it only sets its title, and getDate does nothing.
 */
package com.alnevia.pigbaby.activity;

import com.alnevia.pigbaby.R;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_day_age)
public class PublicDayOfAgeActivity extends BaseActivity {
    @Override
    void getDate(int tag) {

    }

    @Override
    void afterViews() {
        setTitle("选择");
    }
}

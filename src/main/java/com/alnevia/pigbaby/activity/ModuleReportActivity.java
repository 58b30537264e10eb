/*
 * Shows the report screen by placing a ReportFragment_ into the fl_fl frame once views are bound;
 * it sends no requests itself, so getDate does nothing.
 */
package com.alnevia.pigbaby.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.fragment.ReportFragment_;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_module_report)
public class ModuleReportActivity extends BaseActivity {

    @ViewById
    FrameLayout flFl;
    private ReportFragment_ reportFragment;

    @Override
    void afterViews() {
        setTitle("报表");
        reportFragment = new ReportFragment_();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved, instead of throwing.
        fragmentTransaction.replace(R.id.fl_fl, reportFragment).commitAllowingStateLoss();
    }

    @Override
    void getDate(int type) {

    }
}

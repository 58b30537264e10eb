/*
 * Shows a hub screen titled "生产参数", in which each entry opens another screen. afterViews sets the
 * title and then shows or hides entries by the user's role and the farm type.
 */
package com.alnevia.pigbaby.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_product_param)
public class ProductParamActivity extends BaseActivity
{
    @ViewById
    LinearLayout llParam, llDate;
    @ViewById
    TextView tvSetting, tvBoar, tvAbnormal, tvBuild, tvEar, tvBatch;

    @Override
    void afterViews()
    {
        setTitle("生产参数");
        setShow();
    }

    /**
     * llParam is visible only when isadmin is "1". tvBuild additionally requires farm type "1", so
     * non-admins and other farm types never see it.
     */
    private void setShow()
    {
        if ("1".equals(mainApp.getIsadmin()))
        {
            llParam.setVisibility(View.VISIBLE);
        } else
        {
            llParam.setVisibility(View.GONE);
        }
        if ("1".equals(mainApp.getFarmtype()) && "1".equals(mainApp.getIsadmin()))
        {
            tvBuild.setVisibility(View.VISIBLE);
        } else
        {
            tvBuild.setVisibility(View.GONE);
        }

    }

    @Override
    void getDate(int type)
    {

    }

    @Click
    void tvSetting()
    {
        FarmSetModifyActivity_.intent(this).start();
    }

    @Click
    void tvBoar()
    {
        // The same reminder screen serves two entries and is told apart by its flag: "TT" here and
        // "YC" from tvAbnormal.
        BoarEliminateRemindActivity_.intent(this).flag("TT").start();
    }

    @Click
    void tvAbnormal()
    {
        BoarEliminateRemindActivity_.intent(this).flag("YC").start();
    }

    @Click
    void tvBuild()
    {
        iUmengUtils.setBuildUserTime(this);
        BuildListActivity_.intent(this).start();
    }

    @Click
    void tvEar()
    {
        iUmengUtils.setEartagsnEntryUserTime(this);
        EarTagEntryActivity_.intent(this).start();
    }

    @Click
    void tvBatch()
    {
        InitStockActivity_.intent(this).start();
    }
}

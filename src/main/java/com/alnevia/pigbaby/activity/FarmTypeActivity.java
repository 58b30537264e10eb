/*
 * Shows read-only farm and account details taken from the user preferences (uSP), the application
 * object and static Constant values; no network request is made, so getDate stays empty.
 */
package com.alnevia.pigbaby.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 场区信息
 */
@EActivity(R.layout.activity_farm_type)
public class FarmTypeActivity extends BaseActivity {

    @ViewById
    TextView tvFarmName;
    @ViewById
    TextView tvUserName;
    @ViewById
    TextView tvFarmId;
    @ViewById
    TextView tvPower;
    @ViewById
    TextView tvIp;
    @ViewById
    TextView tvPigPower;
    @ViewById
    TextView tvFarmPower;
    @ViewById
    TextView tvFz;
    @ViewById
    TextView tvFmWeight;
    @ViewById
    TextView tvWeaningWeight;
    @ViewById
    LinearLayout activityFarmType;

    @Override
    void afterViews() {
        setTitle("猪场信息");
        tvFarmName.setText(uSP.farmname().get());
        tvUserName.setText(uSP.realname().get());
        tvFarmId.setText(uSP.farmid().get() + "");
        // The stored flags are strings, so only the exact value "1" selects the first label; any
        // other value, or null, selects the second.
        tvPower.setText("1".equals(uSP.isadmin().get()) ? "管理员" : "普通员工");
        tvPigPower.setText("1".equals(uSP.farmType().get()) ? "正常模式" : "简易模式");
        // This test is inverted: false from getFarmMannager shows normal rights and true shows
        // simple rights.
        tvFarmPower.setText(!mainApp.getFarmMannager() ? "正常权限" : "简易权限");
        tvFz.setText(Constant.pigMana ? "是" : "否");
        tvIp.setText(Constant.URL);
        tvFmWeight.setText(Constant.birthWeight ? "是" : "否");
        tvWeaningWeight.setText(Constant.weaningWeight ? "是" : "否");
    }

    @Override
    void getDate(int type) {

    }
}

/*
 * City picker. On open it shows stored search history as a four-column grid, marks the entry equal
 * to Constant.city, and starts the shared location service, whose listener writes the located city
 * into tvCity. Tapping the located city or a history entry stores the name in Constant.city, sends
 * a local "build_list" broadcast and closes the screen. The search field and the choose row open
 * other screens for result. When either of those returns result code 1045, this screen broadcasts
 * "build_list" with a "city" extra and closes.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChooseCityAdapter;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.baiduLocation.LocationService;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.AddressInfo;
import com.alnevia.pigbaby.sp.SearchHistorySp_;
import com.mellalor.camera.utils.IPermissionUtils;
import com.mellalor.camera.utils.PermissionUtils;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_choose_city)
public class ChooseCityActivity extends BaseActivity implements ChooseCityAdapter.OnAdressClickLinstener {

    @ViewById
    LinearLayout llChoose, llHistory;
    @ViewById
    TextView tvLocation, tvCity;
    @Pref
    SearchHistorySp_ searchHistorySP;
    @ViewById
    EditText etSearch;
    @ViewById
    MyRecycleView myList;
    private List<AddressInfo> searchList;

    private LocationService locationService;
    @Bean(PermissionUtils.class)
    IPermissionUtils iPermissionUtils;

    @Override
    void afterViews() {
        myList.canNotLoad();
        // Without focus, a tap on the field runs the etSearch click handler instead of starting
        // text entry.
        etSearch.setFocusable(false);
        getSearchHistory();
        // The location service belongs to MainApp, so this screen only adds its listener to it and
        // removes that listener again in onStop.
        locationService = ((MainApp) getApplication()).locationService;
        locationService.registerListener(cListener);
        locationService.start();// 定位SDK
    }

    @Override
    void getDate(int disposeType) {

    }

    @Click
    void tvLocation() {
        // The listener stops the service after each fix, so this restarts it for a new reading.
        locationService.start();// 定位SDK

    }


    @Click
    void etSearch() {

        // The search screen opens only when iPermissionUtils.Storage() returns false.
        if (!iPermissionUtils.Storage()) {
            ChooseCitySearchActivity_.intent(this).startForResult(1045);

        }

    }

    @Click
    void llChoose() {
        if (!iPermissionUtils.Storage()) {

            AdressAddActivity_.intent(this).startForResult(1045);

        }

    }

    @Click
    void tvCity() {
        // An empty label does nothing, and the failure text restarts location; any other text is
        // taken as the chosen city.
        if (!utils.isNull(tvCity.getText().toString()) && !"定位失败,请点击重试".equals(tvCity.getText().toString())) {
            Constant.city = tvCity.getText().toString();
            Intent intent = new Intent();
            intent.setAction("build_list");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            finish();


        } else if ("定位失败,请点击重试".equals(tvCity.getText().toString())) {
            locationService.start();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests resultCode, not requestCode, so either child screen finishing with 1045
        // triggers the broadcast and close.
        if (resultCode == 1045) {
            Intent intent = new Intent();
            intent.putExtra("city", 1);
            intent.setAction("build_list");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            finish();
        }
    }

    //------------------------------------历史搜索-------------------------------------------------


    void getSearchHistory() {
        // History is stored in preferences as one serialized string; if decoding gives null, an
        // empty list is used so the size check below works.
        searchList = (List<AddressInfo>) lSheft.String2SceneList(searchHistorySP.chooseCitySearchList().get());
        if (utils.isNull(searchList)) {
            searchList = new ArrayList<>();
        }

        if (searchList.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchList.size(); i++) {
                // Marks the history entry matching the current city so the adapter can show it as
                // checked.
                if (searchList.get(i).getName().equals(Constant.city)) {
                    searchList.get(i).setCheck(true);
                }
            }

            ChooseCityAdapter adapter = new ChooseCityAdapter(context, searchList, R.layout.item_choose_city);
            myList.setAdapterGridViewVertical(4);
            // The grid height is set from the entry count, four per row and the dp47 row size,
            // because the list does not measure itself.
            myList.setRecycleHeight(searchList.size(), 4, (int) context.getResources().getDimension(R.dimen.dp47));
            myList.setAdapter(adapter);
            adapter.setOnAdressClick(this);

        } else {
            llHistory.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        locationService.registerListener(cListener);
    }

    @Override
    protected void onStop() {
        // Unregisters the listener in onStop. onRestart registers it again, so location
        // updates come back if the activity is resumed after stopping.
        locationService.unregisterListener(cListener);
        locationService.stop();
        super.onStop();
    }

    @Override
    public void onTextViewAdressClick(AddressInfo addressInfo, int position) {

        Constant.city = addressInfo.getName();
        Intent intent = new Intent();
        intent.setAction("build_list");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        finish();
    }

    //------------------------------------定位-------------------------------------------------

    private BDLocationListener cListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null location or type 167 is ignored; the label keeps its text and the service
            // keeps running.
            if (location == null || location.getLocType() == 167)
                return;

            if (!utils.isNull(location.getCity())) {
                tvCity.setTextColor(getResources().getColor(R.color.gray_3a));
                tvCity.setText(location.getCity());
            } else {
                tvCity.setTextColor(getResources().getColor(R.color.red_c32));
                tvCity.setText("定位失败,请点击重试");
            }
            // Stops after one usable result, whether or not a city name came back.
            locationService.stop();

        }

    };

}

/*
 * Shows a list of boars filtered by a flag and an optional search text, and returns the boar the
 * user picks to the calling screen. Each tab click sets pigFlag, restyles the three tabs and
 * reloads the list. getListData fetches on a background thread with the current pigFlag and
 * searchName, then hands the result to setNet with type 1, the type getDate answers by rebuilding
 * the adapter. The add button opens BoarSemenAddActivity_ for the current flag, and a 1001 result
 * from that screen reloads the list.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BoarSemenListAdapter;
import com.alnevia.pigbaby.net.result.ManEarListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_boar_semen_list)
public class BoarSemenListActivity extends BaseActivity implements BoarSemenListAdapter.getItemClick {
    @ViewById
    RadioButton rbZygz;
    @ViewById
    RadioButton rbWcgz;
    @ViewById
    RadioButton rbWgjy;
    @ViewById
    EditText etSearch;
    @ViewById
    MyRecycleView myList;
    @ViewById
    TextView tvName;
    @ViewById
    Button btCommit;
    @ViewById
    View vZygz;
    @ViewById
    View vWcgz;
    @ViewById
    View vWgjy;

    /**
     * Written by the background fetch and read by getDate, so getDate must only run after a fetch
     * has stored a result here.
     */
    private ManEarListResult listResult;
    private BoarSemenListAdapter bAdapter;
    private LoadingDialog lDialog;

    /**
     * Starts at "ZC", the same value rbZygz sets, so the first load in afterViews queries the
     * first tab's flag.
     */
    private String pigFlag = "ZC";
    /**
     * Stays null until the first search, so earlier loads send no search text.
     */
    private String searchName;

    @Override
    void afterViews() {

        setTitle("公猪选择");

        myList.canNotLoad();

        lDialog = new LoadingDialog(this);
        lDialog.show();
        getListData();

    }

    @Background
    void getListData() {

        // Each reload sends both the current flag and the last search text, so a tab switch keeps
        // any search filter already entered.
        listResult = netHandler.postManearLists(pigFlag, searchName);
        setNet(listResult, 1, lDialog, myList);

    }

    @Override
    void getDate(int type) {
        // A new adapter is built on every load instead of updating the old one, and it registers
        // this activity for item clicks each time.
        bAdapter = new BoarSemenListAdapter(this, listResult.getBody(), R.layout.item_boarsemen_list);
        bAdapter.setItemClickListener(this);
        myList.setAdapter(bAdapter);
        myList.setLineVertical();
    }

    @Click
    void rbZygz() {
        rbZygz.setTextColor(getResources().getColor(R.color.blue_0ae));
        vZygz.setVisibility(View.VISIBLE);
        rbWcgz.setTextColor(getResources().getColor(R.color.gray_a0a));
        vWcgz.setVisibility(View.INVISIBLE);
        rbWgjy.setTextColor(getResources().getColor(R.color.gray_a0a));
        vWgjy.setVisibility(View.INVISIBLE);

        // The first tab hides the name label and the add button, so btCommit can only be pressed
        // while pigFlag is "WC" or "JY".
        tvName.setVisibility(View.GONE);
        btCommit.setVisibility(View.GONE);

        pigFlag = "ZC";
        lDialog.show();
        getListData();
    }

    @Click
    void rbWcgz() {
        rbWcgz.setTextColor(getResources().getColor(R.color.blue_0ae));
        vWcgz.setVisibility(View.VISIBLE);
        rbZygz.setTextColor(getResources().getColor(R.color.gray_a0a));
        vZygz.setVisibility(View.INVISIBLE);
        rbWgjy.setTextColor(getResources().getColor(R.color.gray_a0a));
        vWgjy.setVisibility(View.INVISIBLE);

        tvName.setVisibility(View.VISIBLE);
        btCommit.setVisibility(View.VISIBLE);
        btCommit.setText("增加外厂公猪");

        pigFlag = "WC";
        lDialog.show();
        getListData();
    }

    @Click
    void rbWgjy() {
        rbWgjy.setTextColor(getResources().getColor(R.color.blue_0ae));
        vWgjy.setVisibility(View.VISIBLE);
        rbZygz.setTextColor(getResources().getColor(R.color.gray_a0a));
        vZygz.setVisibility(View.INVISIBLE);
        rbWcgz.setTextColor(getResources().getColor(R.color.gray_a0a));
        vWcgz.setVisibility(View.INVISIBLE);

        tvName.setVisibility(View.VISIBLE);
        btCommit.setVisibility(View.VISIBLE);
        btCommit.setText("增加外购精液");

        pigFlag = "JY";
        lDialog.show();
        getListData();

    }

    @Click
    void btCommit() {

        Intent intent = new Intent();
        intent.setClass(this, BoarSemenAddActivity_.class);
        // The add screen receives the current tab's flag, so it knows which kind of record to
        // create.
        intent.putExtra("pigFlag", pigFlag);
        startActivityForResult(intent, 1018);

    }

    @Click
    void ibtSearch() {
        // searchName is stored before the empty check, so clearing the box does not reload now but
        // drops the filter on the next tab switch or reload.
        searchName = etSearch.getText().toString();
        if (utils.isNull(searchName)) {
            ToastUtil.ToastCenter(this, "请输入编号");
        } else {
            lDialog.show();
            getListData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent date) {
        super.onActivityResult(requestCode, resultCode, date);
        // Only a 1001 result from the add screen (request 1018) triggers a reload; cancelling
        // leaves the list as it is.
        if (requestCode == 1018 && resultCode == 1001) {

            lDialog.show();
            getListData();

        }
    }

    @Override
    public void setItemClickListener(String eartagId, String eartag, String earbreed) {
        Intent intent = new Intent();
        intent.putExtra("eartagId", eartagId);
        intent.putExtra("eartag", eartag);
        intent.putExtra("earbreed", earbreed);
        // Sends back the chosen boar's id, tag and breed with result code 1001 and closes, so the
        // caller has to check for 1001 to read them.
        setResult(1001, intent);
        finish();
    }
}

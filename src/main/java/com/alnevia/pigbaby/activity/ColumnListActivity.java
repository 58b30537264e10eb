/*
 * Shows the columns of one building unit, loaded in the background by building and unit id, with a
 * count and a menu for adding or modifying columns. isFromBuild decides where the ids come from: a
 * serialized BuildListsInfo extra, or separate name and id extras. getInitData must set them
 * before the first request. Adding and modifying happen in other screens started for a result.
 * When either screen reports 1001, the list is reloaded and 1001 is passed on to this screen's own
 * caller.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ColumnListAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_build_list)
public class ColumnListActivity extends BaseActivity {

    @ViewById
    MyRecycleView myList;

    @ViewById
    TextView tvName, tvBuildnum, tvUserAddress;
    @ViewById
    View vPop;

    @Extra
    String info;
    private BuildListsInfo buildInfo;
    private ColumnListResult columnResult;
    private ColumnListAdapter bAdapter;
    private LoadingDialog lDialog;
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;

    @Extra
    String buildName, buildId, unitName, unitId;
    /**
     * These ids are the ones actually sent with requests and to the add and modify screens.
     * getInitData fills them from whichever extras apply.
     */
    private String buildid, unitid, unitdes;

    private PopupWindow morePop;
    private View mPop, vLeft, vBottom;
    private TextView tvAdd;
    @Extra
    boolean isFromBuild;

    @Override
    void afterViews() {
        setTitle("栏位列表");
        // This also builds the popup menu. The menu must exist before tvUserAddress is tapped,
        // since that handler sets the tvAdd label and toggles morePop.
        setTitleRight();
        myList.canNotLoad();
        // getInitData runs before getColumnListData because the request reads the buildid and
        // unitid it sets.
        getInitData();
        lDialog = new LoadingDialog(this);
        lDialog.show(1);
        getColumnListData();
    }

    private void setTitleRight() {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_more_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvUserAddress.setCompoundDrawables(drawable, null, null, null);
        setPopWindow();
    }

    void setPopWindow() {
        morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
        mPop = popUtils.getPopView();
        morePop.setAnimationStyle(R.anim.push_top_in);
        nFindViewById(mPop);
        // The listener only dismisses again if the window still reports showing; it does no other
        // work on dismiss.
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (morePop.isShowing()) {
                    morePop.dismiss();
                }

            }
        });

    }

    void nFindViewById(View view) {
        tvAdd = (TextView) view.findViewById(R.id.tv_add);
        vLeft = view.findViewById(R.id.v_left);
        vBottom = view.findViewById(R.id.v_bottom);
        // vLeft and vBottom share this listener, so tapping them only closes the menu. Only tvAdd
        // opens the add screen.
        tvAdd.setOnClickListener(onTvClick);
        vLeft.setOnClickListener(onTvClick);
        vBottom.setOnClickListener(onTvClick);
    }

    View.OnClickListener onTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == tvAdd) {

                Intent i = new Intent(ColumnListActivity.this, UnitOrColumnAddActivity_.class);
                i.putExtra("status", 2);//栏位
                i.putExtra("buildName", tvName.getText().toString());
                i.putExtra("buildId", buildid);
                i.putExtra("unitId", unitid);
                // Request code 1009 is matched in onActivityResult to reload the list after an
                // add. The label passed on is whatever tvName shows, which is either the building
                // alone or "building/unit".
                startActivityForResult(i, 1009);

            }
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        }
    };


    void getInitData() {
        setTextView(tvName, R.drawable.icon_column_tag);
        //如果是从栋舍列表的item跳转过来的话，获取到的是栋舍列表的单个信息对象（BuildListsInfo）
        //否则获取到的是栋舍和单元的ID和NAME
        if (isFromBuild) {
            // When isFromBuild is true, info must hold a serialized BuildListsInfo, and the label
            // shows the building description alone.
            buildInfo = (BuildListsInfo) serializeUtils.deSerialization(info);
            tvName.setText(buildInfo.getBuilddes());
            //去拿单元和栏位的请求参数
            buildid = buildInfo.getBuildid();
            unitid = buildInfo.getUnitid();
        } else {
            // Here the label joins both names; for example, buildName "A" and unitName "2" give
            // "A/2".
            tvName.setText(buildName + "/" + unitName);
            buildid = buildId;
            unitid = unitId;
        }
    }


    void setTextView(TextView textView, int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Runs off the UI thread, handing setNet type 1 together with the loading dialog and the list.
     */
    @Background
    void getColumnListData() {
        columnResult = netHandler.postColumnList(buildid, unitid);
        setNet(columnResult, 1, lDialog, myList);
    }

    @Override
    void getDate(int type) {
        // The header counts the returned body, so 12 columns display as （共12栏）. The body must be
        // non-null when this runs.
        tvBuildnum.setText("（共" + columnResult.getBody().size() + "栏）");

        if (myList != null) {
            if (bAdapter == null) {
                bAdapter = new ColumnListAdapter(this, columnResult.getBody(), R.layout.item_build_list);
                myList.setAdapter(bAdapter);
            } else {
                bAdapter.setList(columnResult.getBody());
            }
        }

    }

    @Click
    void tvUserAddress() {
        // Each tap resets the add entry's label and then toggles the menu below vPop.
        tvAdd.setText("新增栏位");
        if (!morePop.isShowing()) {
            morePop.showAsDropDown(vPop, 0, 0);
        } else {
            morePop.dismiss();
        }
    }

    @Click
    void btModify() {

        // There is nothing to edit until a non-empty response has arrived, so until then the
        // button does nothing.
        if (columnResult == null || columnResult.getBody() == null || columnResult.getBody().size() == 0) {
            return;
        }
        //传入本页的数据
        Intent i = new Intent(ColumnListActivity.this, UnitOrColumnModifyActivity_.class);
        i.putExtra("status", 2);
        // The whole current list is passed on as one string, and request code 1008 is matched in
        // onActivityResult.
        i.putExtra("columnListStr", lSheft.SceneList2String(columnResult.getBody()));
        i.putExtra("buildName", tvName.getText().toString());
        i.putExtra("unitid", unitid);
        startActivityForResult(i, 1008);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an add, the list is fetched again and 1001 is set so this screen's caller also
        // learns of the change.
        if (requestCode == 1009 && resultCode == 1001) {
            lDialog.show(1);
            getColumnListData();
            setResult(1001);
            return;
        }
        if (requestCode == 1008) {
            if (resultCode == 1001) {
                // After a modify, the adapter is emptied first so the old rows are not shown while
                // the reload runs.
                bAdapter.setList(new ArrayList<>());
                lDialog.show(1);
                getColumnListData();
                setResult(1001);
            }
        }
    }


}

/*
 * Shows the farm's buildings and keeps the app-wide current building in step with the server's
 * list. On start, two background requests load the building list and, 200 ms later, the building
 * attribute list; getDate handles each by its type code. Type 1 fills the adapter, saves the list
 * to preferences and broadcasts "build_list". Type 2 stores the attributes that the add and edit
 * screens need. A popup opened from the title bar starts BuildAddActivity. Tapping a building
 * routes by its status to the unit list, the column list or the unit/column entry screen. Any
 * child returning 1001 triggers a reload.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BuildListAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.FarmAttribBuildInfo;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.FarmAttribBuildResult;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.sp.TourGuideSp_;
import com.alnevia.pigbaby.utils.BuildListGetUtils;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_build_list)
public class BuildListActivity extends BaseActivity implements BuildListAdapter.getItemClick {
    @ViewById
    MyRecycleView myList;
    @ViewById
    TextView tvBuildnum, tvUserAddress;
    @ViewById
    View vPop;
    @Pref
    BuildSP_ buildSp;
    @Pref
    TourGuideSp_ tourGuideSp;
    @Bean
    BuildListGetUtils bUtils;
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;

    private TextView tvAdd;
    private View vLeft, vBottom;
    private BuildListAdapter bAdapter;
    private BuildListResult buildResult;
    private FarmAttribBuildResult buildProResult;
    private List<FarmAttribBuildInfo> buildProList;
    /**
     * IDs of buildings deleted in BuildModifyActivity, taken from its "buildList" extra. They are
     * compared with the current building in synchronizationBuildList.
     */
    private List<String> mList;
    private LoadingDialog lDialog;
    private int tag = 0;
    private View mPop;
    private PopupWindow morePop;

    @Override
    void afterViews() {
        setTitle("栋舍列表");
        // Builds the popup here, in afterViews, so tvAdd and morePop exist before tvUserAddress
        // can be clicked.
        setTitleRight();
        mList = new ArrayList<>();
        myList.canNotLoad();
        lDialog = new LoadingDialog(this);
        lDialog.show();
        getBuildListData();
        getBuildPropList();
    }

    private void setTitleRight() {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_more_white);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvUserAddress.setCompoundDrawables(drawable, null, null, null);
        //初始化弹窗
        setPopWindow();
    }

    void setPopWindow() {
        morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
        mPop = popUtils.getPopView();
        // The animation and the click listeners are attached once; tvUserAddress only shows or
        // hides this same popup.
        morePop.setAnimationStyle(R.anim.push_top_in);
        nFindViewById(mPop);
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (morePop.isShowing()) {
                    morePop.dismiss();
                }
            }
        });
    }

    /*查找控件*/
    void nFindViewById(View mPop) {
        tvAdd = (TextView) mPop.findViewById(R.id.tv_add);
        vLeft = mPop.findViewById(R.id.v_left);
        vBottom = mPop.findViewById(R.id.v_bottom);
        // All three views share one listener. tvAdd opens the add screen, and any of the three
        // also dismisses the popup.
        tvAdd.setOnClickListener(onTvClick);
        vLeft.setOnClickListener(onTvClick);
        vBottom.setOnClickListener(onTvClick);
    }

    @Background
    void getBuildListData() {
        // The empty argument is passed as is. Type 1 and myList are handed to setNet, and the list
        // is filled later in getDate.
        buildResult = netHandler.postBuildList("");
        setNet(buildResult, 1, lDialog, myList);
    }

    /**
     * The delay starts the attribute request 200 ms after the list request. buildProList stays
     * null until this type 2 result is handled.
     */
    @Background(delay = 200)
    void getBuildPropList() {
        buildProResult = netHandler.postBuildPropList();
        setNet(buildProResult, 2, lDialog, null, 1);
    }

    @Override
    public void getDate(int type) {
        if (type == 1 && myList != null) {
            // The count label is rebuilt on every reload, e.g. a body of 3 entries gives "（共3栋）".
            tvBuildnum.setText("（共" + buildResult.getBody().size() + "栋）");
            // The adapter is created once with the item click listener. Later reloads only swap
            // its list.
            if (bAdapter == null) {
                bAdapter = new BuildListAdapter(this, buildResult.getBody(), R.layout.item_build_list);
                myList.setAdapter(bAdapter);
                bAdapter.setItemClick(this);
            } else {
                bAdapter.setList(buildResult.getBody());
            }
            synchronizationBuildList();
        } else if (type == 2) {
            buildProList = buildProResult.getBody();
        }
    }

    /**
     * Saves the list and decides the current building. If the current build id is among the
     * deleted IDs in mList, or exactly one building remains, the first entry becomes current. An
     * empty list clears the id, description, unit and column. In every case a "build_list"
     * broadcast is sent. Example: mList ["B7"], current "B7", 3 buildings returned gives
     * needReflash true, so the first of the 3 becomes current.
     */
    void synchronizationBuildList() {
        boolean needReflash = false;
        // The whole list is stored in the build preferences on each reload, whether or not the
        // current building changes.
        buildSp.buildList().put(lSheft.SceneList2String(buildResult.getBody()));
        if (mList.size() > 0) {
            for (String str : mList) {
                if (str.equals(mainApp.getBuildId())) {
                    needReflash = true;
                }
            }
        }
        // The size > 0 check stops get(0) on an empty body when needReflash is true.
        if ((needReflash || buildResult.getBody().size() == 1) && buildResult.getBody().size() > 0) {//需要刷新本地数据，如果有多栋下标改为0下标
            mainApp.setBuildId(buildResult.getBody().get(0).getBuildid());
            mainApp.setBuildDes(buildResult.getBody().get(0).getBuilddes());
            mainApp.setUnitId(buildResult.getBody().get(0).getUnitid());
            mainApp.setColumnId(buildResult.getBody().get(0).getColumnid());
            Intent intent = new Intent();
            intent.setAction("build_list");
            sendBroadcast(intent);
        }else{
            if(buildResult.getBody().size()<1){
                mainApp.setBuildId("");
                mainApp.setBuildDes("");
                mainApp.setUnitId("");
                mainApp.setColumnId("");
                Intent intent = new Intent();
                intent.setAction("build_list");
                sendBroadcast(intent);
            }else if(buildResult.getBody().size()>1){
                Intent intent = new Intent();
                intent.setAction("build_list");
                sendBroadcast(intent);
            }

        }
    }

    @Click
    void btModify() {
        // Editing needs at least one loaded building. The serialized list and attributes go to
        // BuildModifyActivity under request 1008.
        if (buildResult == null||buildResult.getBody()==null||buildResult.getBody().size() == 0) {
            return;
        }
        Intent intent = new Intent(this, BuildModifyActivity_.class);
        intent.putExtra("listStr", lSheft.SceneList2String(buildResult.getBody()));
        intent.putExtra("buildProStr", lSheft.SceneList2String(buildProList));
        startActivityForResult(intent, 1008);
    }

    @Click
    void tvUserAddress() {
        // The popup text is set on each open. The same tap closes the popup if it is already
        // showing.
        tvAdd.setText("新增栋舍");
        if (!morePop.isShowing()) {
            morePop.showAsDropDown(vPop, 0, 0);
        } else {
            morePop.dismiss();
        }
    }

    View.OnClickListener onTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The add screen gets the attribute list and isColumnMana "Y", so a building without
            // units continues to column entry there.
            if (view == tvAdd) {
                Intent intent = new Intent(BuildListActivity.this, BuildAddActivity_.class);
                intent.putExtra("buildProStr", lSheft.SceneList2String(buildProList));
                intent.putExtra("isColumnMana","Y");
                startActivityForResult(intent, 1009);
            }
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        }
    };

    /**
     * Status 0 opens the unit list. Status 1 opens the column list. Status 2 opens unit entry
     * (status 1, at least 2 units). Status 3 opens column entry (status 2) for the building's
     * unit. Any other status does nothing.
     */
    @Override
    public void setItemClickListener(BuildListsInfo mList) {
        Intent intent = new Intent();
        if (mList.getStatus() == 0) {
            intent.setClass(this, UnitListActivity_.class);
            intent.putExtra("info", serializeUtils.serialize(mList));
            intent.putExtra("isColumnMana", "Y");
            startActivityForResult(intent, 1010);
        } else if (mList.getStatus() == 1) {
            intent.setClass(this, ColumnListActivity_.class);
            intent.putExtra("isFromBuild", true);
            intent.putExtra("info", serializeUtils.serialize(mList));
            startActivityForResult(intent, 1011);
        } else if (mList.getStatus() == 2) {
            intent.setClass(this, UnitOrColumnAddActivity_.class);
            intent.putExtra("status", 1);
            intent.putExtra("buildName", mList.getBuilddes());
            intent.putExtra("buildId", mList.getBuildid());
            intent.putExtra("minNum", 2);
            startActivityForResult(intent, 1009);
        } else if (mList.getStatus() == 3) {
            intent.setClass(this, UnitOrColumnAddActivity_.class);
            intent.putExtra("status", 2);
            intent.putExtra("buildName", mList.getBuilddes());
            intent.putExtra("buildId", mList.getBuildid());
            intent.putExtra("unitId", mList.getUnitid());
            startActivityForResult(intent, 1009);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of the four request codes with result 1001 reloads the list; other results are
        // ignored.
        if (requestCode == 1009
                ||requestCode==1008
                ||requestCode==1010
                ||requestCode==1011) {
            if (resultCode == 1001) {
                // Only BuildModifyActivity returns "buildList". mList is replaced only when that
                // extra is present and not empty, so ids from an earlier edit stay otherwise.
                if (data != null && !utils.isNull(data.getStringExtra("buildList"))) {
                    mList = (List<String>) lSheft.String2SceneList(data.getStringExtra("buildList"));
                }
                lDialog.show();
                getBuildListData();
            }
        }
    }
}

/*
 * Hosts the archive-card list for sows or for boars in one content frame, with a sort popup, a
 * filter popup, a sow/boar selector and a search screen opened from ivSearch. The filter and sort
 * values live in this activity's fields and are passed in full to the visible fragment's refresh
 * call whenever a popup or a search result changes them. Switching between sow and boar resets
 * these values through setNull. With showType 1 the screen shows only sows, takes its ear-id group
 * from ListStr and hides the selector and the filter. In afterViews the popups are built before
 * addFragments and changeFragment(0) run, and those two must run in that order.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.fragment.FileCardBoarFragment_;
import com.alnevia.pigbaby.fragment.FileCardSowFragment_;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.SxListUtils;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewSxPopuWindow;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 档案卡
 *
 */
@EActivity(R.layout.activity_file_card)
public class FileCardActivity extends BaseActivity implements MyBuildTextViewNew.OnBuildClickLinstener,
        MyBuildTextViewPxPopuWindow.setPxClickListener {


    @ViewById
    MyBuildTextViewPxPopuWindow tvPx;//排序弹窗
    @ViewById
    MyBuildTextViewNew tvBuild;
    @ViewById
    MyBuildTextViewSxPopuWindow tvSx;
    @ViewById
    FrameLayout flContent;//fragment
    @ViewById
    View vPx;
    @ViewById
    ImageView ivSearch;
    @ViewById
    LinearLayout llSa;
    @Extra
    String ListStr;
    @Extra
    String showTypeTitle;
    @Extra
    int showType;
    /**
     * Holds one slot per available pig kind, sow at 0 and boar at 1. addFragments fills the slots
     * with null so the show methods can later set() the created fragment into place.
     */
    private List<Fragment> fragments = new ArrayList<>();//公猪母猪
    private FileCardSowFragment_ fileCardSowFragment;//母猪
    private FileCardBoarFragment_ fileCardBoarFragment;//公猪
    /**
     * True while the boar fragment is shown; it decides which fragment the popups and search
     * results refresh.
     */
    private boolean isBoardShow;
    /**
     * Filter state handed to the sow or boar refresh calls. setNull clears these fields to empty
     * strings. search is not part of that reset and stays null until a search result arrives.
     */
    public String earnumberstart = "";
    public String earnumberend = "";
    public String buildid = "";
    public String pigstatusid = "";
    public String isused = "";
    public String search;
    public String earidgroup = "";
    public String pigflag = "";
    public String isadopt = "";
    private ColumnDetailPigSearchListInfo info;
    /**
     * Set from the search result; it keeps its previous value when a result comes back without
     * data.
     */
    private int tag;
    /**
     * The sort id, sent as text in every refresh call.
     */
    private int sort;
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;

    @Pref
    BuildSP_ bSp;

    @Override
    void afterViews() {
        if (showType == 1) {
            setTitle(showTypeTitle);
            earidgroup = ListStr;
            tvBuild.setVisibility(View.GONE);
            tvSx.setVisibility(View.GONE);
        } else {
            setTitle("档案卡");
            ivSearch.setVisibility(View.VISIBLE);
        }
        setPxCreateAnListener();
        setSxCreateAnListener();
        addFragments();
        changeFragment(0);
        // setBuild runs last and labels the selector with its first entry, 母猪, which matches the
        // fragment just shown.
        setBuild();
    }

    @Override
    void getDate(int type) {

    }

    //排序创建PopupWindow
    void setPxCreateAnListener() {
        tvPx.createPopupWindow(null);
        tvPx.setPxClickListener(this);
        tvPx.setAdapter(PxListUtils.setPxFileCard(mainApp));
        // A farm type of "1" gets sort 1 and any other type gets 3; setNull restores the same
        // default.
        if ("1".equals(mainApp.getFarmtype()))
            sort = 1;
        else
            sort = 3;
    }

    //公猪母猪
    public void setBuild() {
        List<BuildListsInfo> list = new ArrayList<>();
        BuildListsInfo buildListInfo = new BuildListsInfo();
        buildListInfo.setBuilddes("母猪");
        list.add(buildListInfo);
        // Boar is offered only outside showType 1, so in that mode the selector holds sows alone.
        if (showType != 1) {
            buildListInfo = new BuildListsInfo();
            buildListInfo.setBuilddes("公猪");
            list.add(buildListInfo);
        }
        tvBuild.createPopupWindow(list);
        tvBuild.setOnBuildClickLinstener(this);
        tvBuild.setText(list.get(0).getBuilddes());
    }

    @Click
    void ivSearch() {
        Intent intent = new Intent(this, ColumnDetailPigSearchActivity_.class);
        intent.putExtra("type", 1);
        // onActivityResult checks for this request code, 1031.
        startActivityForResult(intent, 1031);
    }

    void setTextView(TextView tv, int res) {
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws with the bounds already on the drawable, so the bounds are
        // first set to its minimum size; the drawable is placed on the right side.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    private void changeFragment(int pos) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (pos == 0) {
            showSowFragment(pos, transaction);
            // The filter popup's left list is swapped to the options for the kind being shown.
            tvSx.setLeftAdapte(SxListUtils.setSxSowList(bSp,lSheft));
        } else if (pos == 1) {
            showBoardFragment(pos, transaction);
            tvSx.setLeftAdapte(SxListUtils.setSxBoarList());
        }

    }

    private void showSowFragment(int pos, FragmentTransaction transaction) {
        isBoardShow = false;
        if (fileCardSowFragment == null) {
            fileCardSowFragment = new FileCardSowFragment_();
            // The fragment is created once and then reused; set() needs the slot that addFragments
            // added.
            fragments.set(pos, fileCardSowFragment);
        }
        // A new argument bundle carries the current search text each time the fragment is shown.
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        fileCardSowFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap go through even after the activity state was
        // saved, but then the change is not part of that saved state.
        transaction.replace(R.id.fl_content, fileCardSowFragment).commitAllowingStateLoss();
    }

    private void showBoardFragment(int pos, FragmentTransaction transaction) {
        isBoardShow = true;
        if (fileCardBoarFragment == null) {
            fileCardBoarFragment = new FileCardBoarFragment_();
            fragments.set(pos, fileCardBoarFragment);
        }
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        fileCardBoarFragment.setArguments(bundle);
        transaction.replace(R.id.fl_content, fileCardBoarFragment).commitAllowingStateLoss();
    }

    //添加项
    private void addFragments() {
        fragments.add(fileCardSowFragment);
        if (showType != 1)
            fragments.add(fileCardBoarFragment);
    }

    //切换Fragment
    @Override
    public void onClickLinstener(BuildListsInfo mBuild) {
        tvBuild.setText(mBuild.getBuilddes());
        // Any label other than 母猪 counts as boar. Picking the kind already shown does nothing,
        // while a real switch first clears the filters.
        if ("母猪".equals(mBuild.getBuilddes())) {
            if (isBoardShow) {
                setNull();
                changeFragment(0);
            }
        } else {
            if (!isBoardShow) {
                setNull();
                changeFragment(1);
            }
        }
    }

    public void setNull() {
        earnumberstart = "";
        earnumberend = "";
        buildid = "";
        pigstatusid = "";
        isused = "";
        pigflag = "";
        earidgroup = "";
        isadopt = "";
        // The sort goes back to its default and the sort popup's adapter is rebuilt.
        if ("1".equals(mainApp.getFarmtype()))
            sort = 1;
        else
            sort = 3;
        tvPx.setAdapter(PxListUtils.setPxFileCard(mainApp));
    }

    //筛选
    private void setSxCreateAnListener() {

        tvSx.createPopupWindow(SxListUtils.setSxSowList(bSp,lSheft));
        tvSx.setOnSureListener(new MyBuildTextViewSxPopuWindow.OnSureClickListener() {

            @Override
            public void OnSureClickIdListListener(List<String> Idlist) {
                // The id positions differ by kind. For boars, 0 is isused and 1 is pigflag. For
                // sows, 0 is the status id, 1 the building, 2 isused and 3 isadopt.
                if (Idlist != null) {
                    if (isBoardShow) {
                        pigflag = Idlist.get(1);
                        isused = Idlist.get(0);
                        fileCardBoarFragment.refresh(pigflag, isused, sort + "", "", "");
                    } else {
                        buildid = Idlist.get(1);
                        // A status id is wrapped in single quotes, so 3 becomes '3'; an empty id
                        // stays empty.
                        pigstatusid = utils.isNull(Idlist.get(0)) ? "" : "'" + Idlist.get(0) + "'";
                        isused = Idlist.get(2);
                        isadopt = Idlist.get(3);
                        fileCardSowFragment.refresh(earnumberstart, earnumberend, buildid, pigstatusid, isused, sort + "", "", "", isadopt);
                    }
                }
            }

        });
    }

    @Override
    public void setPxClickListener(int position, String id) {
        // The id from the sort popup must be numeric text; the visible fragment is then refreshed
        // with the new sort and the current filters.
        sort = Integer.parseInt(id);
        if (isBoardShow) {
            fileCardBoarFragment.refresh(pigflag, isused, sort + "", "", "");
        } else {
            fileCardSowFragment.refresh(earnumberstart, earnumberend, buildid, pigstatusid, isused, sort + "", "", "", isadopt);
        }
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the search screen opened with 1031 and returned with code 1001 are
        // handled here.
        if (requestCode == 1031 && resultCode == 1001) {
            if (data != null) {
                tag = data.getIntExtra("tag", 0);
                info = jacksonUtil.readValue(data.getStringExtra("info"), ColumnDetailPigSearchListInfo.class);
                search = info.getName();
            } else
                search = null;
            // When tag is 1, a global broadcast with the action build_list is sent.
            if (tag == 1) {
                Intent intent = new Intent();
                intent.setAction("build_list");
                sendBroadcast(intent);
            }
            if (data != null) {
                // A result whose pig-kind text contains 公猪 goes to the boar list; anything else,
                // including a null info or kind, goes to the sow list. If that list is already
                // shown it is refreshed with the search text. Otherwise the filters are reset and
                // the fragment switch passes the search text through its arguments.
                if (!utils.isNull(info) && !utils.isNull(info.getPigmatdes()) && info.getPigmatdes().contains("公猪")) {
                    tvBuild.setText("公猪");
                    if (isBoardShow) {
                        fileCardBoarFragment.refresh(pigflag, isused, sort + "", "", search);
                    } else {
                        setNull();
                        changeFragment(1);
                    }
                } else {
                    tvBuild.setText("母猪");
                    if (!isBoardShow) {
                        fileCardSowFragment.refresh(earnumberstart, earnumberend, buildid, pigstatusid, isused, sort + "", "", search, isadopt);
                    } else {
                        setNull();
                        changeFragment(0);
                    }
                }
            }
        }
    }
}

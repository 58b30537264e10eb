/*
 * Shows a pig's file card with a swipeable detail page and a five-column grid of operation buttons
 * underneath, and starts the matching action when a button is tapped. The ear tag number and id
 * come from the launching intent and go to the product fragment; setRefreshParam later supplies
 * the pig's location, phase and operation list, which setBottomList turns into the grid.
 * Operations either open another screen for a result, and onActivityResult then refreshes the
 * fragment, or run a @Background save whose success is handled by getDate. nowstatus,
 * pregnencytime, operatId and isPre carry state from the choice dialogs to those saves, and a
 * successful change sets result 1041 for the caller.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.FileCardBottomAdapter;
import com.alnevia.pigbaby.adapter.FragmentAdapter;
import com.alnevia.pigbaby.fragment.FileCardDetailsProductFragment_;
import com.alnevia.pigbaby.model.PigSaveHaveEarInfo;
import com.alnevia.pigbaby.model.RequestPregnacySaveInfo;
import com.alnevia.pigbaby.net.model.BreedingPlanlistInfo;
import com.alnevia.pigbaby.net.model.DeathPigReasonRequest;
import com.alnevia.pigbaby.net.model.FileCardBottomInfo;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.sp.GuidSp_;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.GuidShowImageview;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.alnevia.pigbaby.view.MyDialogSingle;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_file_card_details)
public class FileCardDetailsActivity extends BaseActivity implements FileCardBottomAdapter.onClickItemListener {

    @Pref
    GuidSp_ guidSp;
    @ViewById
    TextView tvUserAddress;
    @ViewById
    RadioButton rbLeft;
    @ViewById
    RadioGroup rgRg;
    @ViewById
    ViewPager pager;
    /**
     * Pages shown by the pager; addFragments puts only the product fragment here.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @ViewById
    View lineLeft;
    @ViewById
    Toolbar toolbar;

    private PopupWindow morePop;
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;

    private View mPop;
    private TextView tvAdd, tvModify, tvJl, tvEarModify, tvEarDel;
    /**
     * Whether the product fragment is in edit mode; btEdit flips it and it is passed back to the
     * fragment on every refresh.
     */
    public boolean isShowEidt;
    @ViewById
    View viewView;
    @ViewById
    MyRecycleView myList;
    private FileCardDetailsProductFragment_ fileCardDetailsProductFragment;
    /**
     * list holds every operation from setRefreshParam, padded by setBottomList; listLittle is the
     * collapsed row; listNew is whatever the adapter is currently showing.
     */
    private List<FileCardBottomInfo> list, listNew, listLittle;
    private String eartagsn;
    private String pigearid;
    private String pigMatDes;
    private MyDialog mDialog;
    private BaseResult baseResult;
    private List<RequestPregnacySaveInfo> pregnacyList;
    /**
     * Phase code chosen in a result dialog and sent by both pregnancy-check and saveObjectData
     * requests.
     */
    private String nowstatus = "";
    /**
     * Stays empty for the direct "ZRS" save; otherwise it is filled from tvDate once a date is
     * picked.
     */
    private String pregnencytime = "";
    private String columndes = "";
    /**
     * Operate id of the last grid item tapped, copied into the pregnancy-check request by
     * setDialog.
     */
    private String operatId = "";
    private String type, virtualcolumnid, buildid, unitid, columnid, pigphasestatid;
    private int tag;
    private View vLeft, vBottom;
    private DateTimePickDialogView dDialog, dDialogMissNull;
    /**
     * Picks the save path when tvDate changes: true sends the pregnancy-check batch, false sends
     * saveObjectData.
     */
    private boolean isPre;
    @ViewById
    TextView tvDate;
    @Bean
    MyDialogSingle myDialogSingle, myDialogSingleMissNull;
    @Bean
    MyDialogSimple mDialogSimple;
    private LoadingDialog ld;

    @Override
    void afterViews() {
        // The guide overlay appears only while the isShowDetails preference is empty.
        if (utils.isNull(guidSp.isShowDetails().get())) {
            GuidShowImageview view = new GuidShowImageview();
            view.setGuidImage(this, R.id.fl_fl, R.drawable.icon_guid_details, guidSp, true);
        }

        iUmengUtils.setFileCardUserTime(this);
        ld = new LoadingDialog(this);
        setTitle("档案卡");
        setTitleRight();
        // Check the left tab before its change listener is attached, so this first check does not
        // restyle or move the pager.
        rgRg.check(R.id.rb_left);
        // Both ids must be read before addFragments, which copies them into the fragment's
        // arguments.
        eartagsn = getIntent().getStringExtra("eartagsn");
        pigearid = getIntent().getStringExtra("pigearid");
        addFragments();
        setButtonChange();
        setPageChange();
        setDialogTip();
        myList.canNotLoad();
        createDialog();
        // Option indexes matter: setDialog treats index 0 as "ZRS" and any other as "ZKH".
        myDialogSingle.setSingleDialog(0, "请选择孕检结果", new String[]{"妊娠", "空怀"}, "确定选择", "放弃选择");
        // setDialogMissNull maps these indexes 0, 1, 2 to "ZLCKH", "ZKH" and "ZFQKH".
        myDialogSingleMissNull.setSingleDialog(0, "请选择孕检结果", new String[]{"流产", "空怀", "返情"}, "确定选择", "放弃选择");

        setDateListener();
        pregnacyList = new ArrayList<>();
    }

    private void setTitleRight() {
        Drawable left = getResources().getDrawable(R.drawable.icon_more_white);
        // setCompoundDrawables draws nothing without bounds, so they are set to the icon's own
        // size first.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tvUserAddress.setCompoundDrawables(left, null, null, null);
        setPopWindow();
    }

    void setPopWindow() {
        morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
        mPop = popUtils.getPopView();
        morePop.setAnimationStyle(R.anim.push_top_in);
        // Binds the menu views inside the popup's layout, so it must run after the popup view
        // exists.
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


    /**
     * Shows the four optional menu entries and sends every entry, plus the vLeft and vBottom
     * areas, to onTvClick.
     */
    void nFindViewById(View mPop) {
        tvAdd = (TextView) mPop.findViewById(R.id.tv_add);
        tvJl = (TextView) mPop.findViewById(R.id.tv_jl);
        tvModify = (TextView) mPop.findViewById(R.id.tv_modify);
        tvEarModify = (TextView) mPop.findViewById(R.id.tv_ear_modify);
        tvEarDel = (TextView) mPop.findViewById(R.id.tv_ear_del);
        vLeft = (View) mPop.findViewById(R.id.v_left);
        vBottom = (View) mPop.findViewById(R.id.v_bottom);
        tvJl.setVisibility(View.VISIBLE);
        tvModify.setVisibility(View.VISIBLE);
        tvEarModify.setVisibility(View.VISIBLE);
        tvEarDel.setVisibility(View.VISIBLE);
        tvAdd.setOnClickListener(onTvClick);
        tvJl.setOnClickListener(onTvClick);
        tvModify.setOnClickListener(onTvClick);
        vLeft.setOnClickListener(onTvClick);
        vBottom.setOnClickListener(onTvClick);
        tvEarModify.setOnClickListener(onTvClick);
        tvEarDel.setOnClickListener(onTvClick);
    }


    /**
     * Handles every popup entry and always closes the popup at the end; a tap on vLeft or vBottom
     * matches no branch and only closes it.
     */
    View.OnClickListener onTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvAdd) {
                // Leave edit mode before opening another screen, so the fragment is not left in
                // edit state when it refreshes on return.
                if (isShowEidt) {
                    btEdit();
                }
                FileCardAddBabyActivity_.IntentBuilder_ builder = FileCardAddBabyActivity_.intent(context)
                        .eartagsn(eartagsn);
                // Result 1013 with request 1012 refreshes the card in onActivityResult.
                builder.startForResult(1012);
            } else if (v == tvJl) {
                if (isShowEidt) {
                    btEdit();
                }
                Intent intent = new Intent();
                intent.setClass(FileCardDetailsActivity.this, OperationListActivity_.class);
                intent.putExtra("earId", pigearid);
                intent.putExtra("earTagsn", eartagsn);
                intent.putExtra("pigMatDes", pigMatDes);
                // Shares request code 1042 with ear tag editing; both refresh only when result
                // 1041 comes back.
                startActivityForResult(intent, 1042);
            }
            if (v == tvModify) {
                btEdit();
            }
            if (v == tvEarModify) {
                EarTagModitfyActivity_.IntentBuilder_ builder = EarTagModitfyActivity_.intent(context)
                        .pigearid(pigearid).eartagsn(eartagsn);
                builder.startForResult(1042);
            }
            if (v == tvEarDel) {
                // Only shows the confirmation; the delete request is sent from simpleDialog's
                // "yes" handler.
                mDialogSimple.setSimpleShow();
            }
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        }
    };

    void setDialogTip() {
        mDialogSimple.setSimpleDialog(0, "耳标号删除提示", "确定删除耳标号吗？", "是", "否");
        mDialogSimple.setSimpleDialogLinstener(simpleDialog);
    }

    MyDialogSimple.setSimpleDialog simpleDialog = new MyDialogSimple.setSimpleDialog() {
        @Override
        public void setSimpleDialogYes(DialogInterface dialog, int which) {
            dialog.dismiss();
            ld.show(4);
            // Runs off the UI thread; the type code 2 passed to setNet matches the getDate branch
            // that closes this screen.
            setDelEar();
        }

        @Override
        public void setSimpleDialogNo(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    @Background
    void setDelEar() {
        // Each background method sends one request and passes its result to setNet with a type
        // code from 2 to 6, matching the getDate branches.
        baseResult = netHandler.postDelPigEarTag(pigearid);
        setNet(baseResult, 2, ld, null);
    }

    @Background
    void getConfirmrut() {
        BaseResult bResult = netHandler.postGetConfirmRut(pigearid);
        setNet(bResult, 3, ld, null, 1);
    }

    @Background
    void savePregnaacyBatch() {
        // Sends pregnacyList, which setDialog filled with this pig's single entry, as JSON
        // together with the chosen phase and date.
        baseResult = netHandler.postPregnaacyBatchSave(jacksonUtil.toListJson(pregnacyList), nowstatus, pregnencytime);
        setNet(baseResult, 4, ld, null);
    }

    @Background
    void saveHaveEarDate(List<PigSaveHaveEarInfo> mEarList) {
        // The two empty strings are sent as given; the target column is already inside each entry.
        BaseResult mResult = netHandler.postChangeColumnPigEarSave(mEarList, "", "");
        setNet(mResult, 5, ld, null);
    }

    @Background
    void saveObjectData() {
        // Single-pig save used by the "ZLKF" flow, with the status and date chosen there.
        baseResult = netHandler.postPregnancySave(pigearid, nowstatus, pregnencytime);
        setNet(baseResult, 6, ld, null);
    }

    @Override
    void getDate(int type) {
        // Delete success closes the screen with 1041 at once, since the ear tag no longer exists.
        if (type == 2) {
            ToastUtil.ToastCenter(context, "删除成功");
            setResult(1041);
            finish();
        } else if (type == 3) {
            //确认发情
            ToastUtil.ToastCenter(context, "发情成功");
            viewView.setVisibility(View.GONE);
            // Every other success keeps the screen open, hides viewView and reloads the fragment
            // in its current edit mode.
            fileCardDetailsProductFragment.setRefreshProduct(isShowEidt);
            setResult(1041);
        } else if (type == 4) {
            //孕检
            ToastUtil.ToastCenter(context, "孕检成功");
            viewView.setVisibility(View.GONE);
            fileCardDetailsProductFragment.setRefreshProduct(isShowEidt);
            setResult(1041);
        } else if (type == 5) {
            //转栏
            ToastUtil.ToastCenter(context, "转栏成功");
            viewView.setVisibility(View.GONE);
            fileCardDetailsProductFragment.setRefreshProduct(isShowEidt);
            setResult(1041);
        } else if (type == 6) {
            //流空返
            ToastUtil.ToastCenter(context, "流空返成功");
            viewView.setVisibility(View.GONE);
            fileCardDetailsProductFragment.setRefreshProduct(isShowEidt);
            setResult(1041);
        }
    }

    private void setPageChange() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step with swipes; page 0 highlights the left tab in
                // green.
                if (position == 0) {
                    setButtonRight(true, false, getResources().getColor(R.color.green_049), getResources().getColor(R.color.gray_3a),
                            R.color.green_049, R.color.gray_a0a);
                } else if (position == 1) {
                    setButtonRight(false, true, getResources().getColor(R.color.gray_3a), getResources().getColor(R.color.green_049),
                            R.color.gray_a0a, R.color.green_049);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setButtonChange() {
        rgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the left tab is handled; it restyles the tab and moves the pager back to
                // page 0.
                switch (checkedId) {
                    case R.id.rb_left:
                        setButtonRight(true, false, getResources().getColor(R.color.green_049), getResources().getColor(R.color.gray_3a),
                                R.color.green_049, R.color.gray_a0a);
                        pager.setCurrentItem(0);
                        break;
                }
            }
        });
    }

    /**
     * Applies only the first tab's checked state, text color and underline color resource.
     */
    private void setButtonRight(boolean aChecked, boolean bChecked, int aColor, int bColor, int aLineColor, int bLineColor) {
        rbLeft.setChecked(aChecked);
        rbLeft.setTextColor(aColor);
        lineLeft.setBackgroundResource(aLineColor);
    }

    private void addFragments() {
        // The fragment gets the ear tag number and id as arguments before it is handed to the
        // adapter.
        fileCardDetailsProductFragment = new FileCardDetailsProductFragment_();
        fragments.add(fileCardDetailsProductFragment);
        Bundle args = new Bundle();
        args.putString("eartagsn", eartagsn);
        args.putString("pigearid", pigearid);
        fileCardDetailsProductFragment.setArguments(args);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(fragmentAdapter);

    }

    @Click
    void tvUserAddress() {
        // Resets the first menu entry's text each time the menu is opened.
        tvAdd.setText("新增胎次");
        if (!morePop.isShowing()) {
            // Tapping the toolbar icon toggles the menu, which drops down below the toolbar.
            morePop.showAsDropDown(toolbar, 0, 0);
        } else {
            morePop.dismiss();
        }
    }

    /**
     * 编辑
     */
    void btEdit() {
        // Flips the mode, swaps the menu label and tells the fragment to use layout 1 for editing
        // or 0 for viewing.
        if (isShowEidt) {
            isShowEidt = false;
            tvModify.setText("修改");
            fileCardDetailsProductFragment.setAdapter(0);

        } else {
            isShowEidt = true;
            tvModify.setText("取消修改");
            fileCardDetailsProductFragment.setAdapter(1);

        }
    }

    /**
     * Stores the pig's tag, location, phase and type used by later operations, then rebuilds the
     * grid from the given list, which setBottomList changes in place.
     */
    public void setRefreshParam(String eartagsn, String pigearid, String pigMatDes, String buildid, String unitid, String columnid,
                                String virtualcolumnid, int tag, String columndes, String pigphasestatid, String type, List<FileCardBottomInfo> list) {
        this.eartagsn = eartagsn;
        this.pigearid = pigearid;
        this.pigMatDes = pigMatDes;
        this.list = list;
        this.buildid = buildid;
        this.unitid = unitid;
        this.columnid = columnid;
        this.virtualcolumnid = virtualcolumnid;
        this.tag = tag;
        this.columndes = columndes;
        this.pigphasestatid = pigphasestatid;
        this.type = type;
        setBottomList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks its request code, and some also the result code, before refreshing
        // the fragment and setting 1041 for the caller.
        if (requestCode == 1012 && resultCode == 1013) {
            viewView.setVisibility(View.GONE);
            fileCardDetailsProductFragment.setRefreshProduct(isShowEidt);
            setResult(1041);
        } else if (requestCode == 1042 && resultCode == 1041) {
            viewView.setVisibility(View.GONE);
            fileCardDetailsProductFragment.setRefreshProduct(isShowEidt);
            setResult(1041);
        } else if (requestCode == 1052) {
            viewView.setVisibility(View.GONE);
            fileCardDetailsProductFragment.setRefreshProduct(isShowEidt);
            setResult(1041);
        } else if (requestCode == 1053 && data != null && !utils.isNull(data.getStringExtra("columnId"))) {
            saveEarDate(data.getStringExtra("columnId"));
        }
    }

    /**
     * Builds one plan-free transfer entry moving this pig from its current column (columnid from
     * setRefreshParam) to the chosen columnId.
     */
    void saveEarDate(String columnId) {
        List<PigSaveHaveEarInfo> mEarList = new ArrayList<>();
        PigSaveHaveEarInfo mInfo = new PigSaveHaveEarInfo();
        mInfo.setEarid(pigearid);
        mInfo.setPlanid("");
        mInfo.setHasplan(0);
        mInfo.setTofarmcolumnid(columnId);
        mInfo.setFarmcolumnid(columnid);
        mInfo.setExtype("一般转栏");
        mEarList.add(mInfo);
        ld.show(2);
        saveHaveEarDate(mEarList);
    }

    void createDialog() {
        // Confirmation for the "ZCQ" operation; "yes" shows the loader and sends getConfirmrut.
        mDialog = new MyDialog(context, "提示", "是否确认发情?", true, true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                mDialog.dismiss();
                ld.show(2);
                getConfirmrut();
            }

            @Override
            public void myDialogNo() {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the request list each time so it holds only this pig, tagged with the operate id of
     * the tapped item.
     */
    private void setDialog() {
        pregnacyList.clear();
        RequestPregnacySaveInfo info = new RequestPregnacySaveInfo();
        info.setEarId(pigearid);
        info.setOperateId(operatId);
        pregnacyList.add(info);
        myDialogSingle.setSingeleDialogLinstener(new MyDialogSingle.setSingleDialog() {
            @Override
            public void setSingleDialogYes(DialogInterface dialog, int which) {
                // Option 0 saves straight away with an empty date; the other option sets "ZKH" and
                // waits for a date, which setDateListener turns into the save.
                if (which == 0) {
                    nowstatus = "ZRS";
                    pregnencytime = "";
                    ld.show(2);
                    savePregnaacyBatch();
                } else {
                    nowstatus = "ZKH";
                    setTimeDialog("孕检时间 ");
                }
            }

            @Override
            public void setSingleDialogNo(DialogInterface dialog, int which) {

            }
        });
        myDialogSingle.setSingleShow();
    }

    private void setDialogMissNull() {
        myDialogSingleMissNull.setSingeleDialogLinstener(new MyDialogSingle.setSingleDialog() {
            @Override
            public void setSingleDialogYes(DialogInterface dialog, int which) {
                // Every choice needs a date, so the save always waits for the date picker.
                if (which == 0) {
                    nowstatus = "ZLCKH";
                } else if (which == 1) {
                    nowstatus = "ZKH";
                } else {
                    nowstatus = "ZFQKH";
                }
                setTimeDialog("流空返时间 ");
            }

            @Override
            public void setSingleDialogNo(DialogInterface dialog, int which) {
            }
        });
        myDialogSingleMissNull.setSingleShow();
    }

    public void setTimeDialog(String tipStr) {
        // The picker writes the chosen date into tvDate, and that text change starts the save in
        // setDateListener.
        dDialog = new DateTimePickDialogView(this, "", tipStr);
        dDialog.dateTimePicKDialog(tvDate);
    }

    public void setDateListener() {
        tvDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any change to tvDate's text starts a save, so isPre and nowstatus must already be
            // set by the dialog that opened the picker.
            @Override
            public void afterTextChanged(Editable s) {
                if (isPre) {
                    pregnencytime = tvDate.getText().toString();
                    // Only the pregnancy-check path reports the chosen status to the analytics
                    // helper before saving.
                    iUmengUtils.setPergnacyMassion((Activity) context, nowstatus);
                    ld.show(2);
                    savePregnaacyBatch();
                } else {
                    pregnencytime = tvDate.getText().toString();
                    ld.show(2);
                    saveObjectData();
                }

            }
        });
    }

    void setBottomList() {
        listNew = new ArrayList<>();
        listLittle = new ArrayList<>();
        /**
         * 因为最后一个为更多item所以size要大于5才展示
         */
        if (list.size() > 5) {
            FileCardBottomInfo info = new FileCardBottomInfo();
            info.setOptions("-1");
            info.setShowMore(true);
            // With more than five operations, the collapsed row shows the first four and a "more"
            // cell ("-1", showMore true).
            listLittle.addAll(list.subList(0, 4));
            listLittle.add(info);

            //补齐空数据
            if (list.size() < 9) {
                int size = list.size();
                for (int i = 0; i < 9 - size; i++) {
                    FileCardBottomInfo info1 = new FileCardBottomInfo();
                    info1.setOperateId("");
                    info1.setOptions("");
                    list.add(info1);
                }
            }
            // The collapse cell ("-1", showMore false) goes last in the full list, so it shows
            // only after expanding.
            info = new FileCardBottomInfo();
            info.setOptions("-1");
            info.setShowMore(false);
            list.add(info);
            listNew.addAll(listLittle);
        } else {
            // Five or fewer operations fit in one row and are shown in full, with no "more" cell.
            listNew.addAll(list);
        }
        // Uses list rather than listNew, so the grid hides only when the pig has no operations.
        if (list.size() > 0) {
            myList.setVisibility(View.VISIBLE);
        } else {
            myList.setVisibility(View.GONE);
        }
        setAdapter();

    }

    /**
     * Recreates the adapter from listNew on each call; height comes from the item count, 5 per
     * row, and the dp61 row height.
     */
    private void setAdapter() {
        if (myList != null) {
            FileCardBottomAdapter adapter = new FileCardBottomAdapter(context, listNew, R.layout.item_file_card_bottom);
            myList.setAdapterGridViewVertical(5);
            myList.setRecycleHeight(listNew.size(), 5, (int) getResources().getDimension(R.dimen.dp61));
            myList.setAdapter(adapter);
            adapter.setOnClickIetmListener(this);
            // Tapping viewView collapses the grid, but only when the list was long enough to
            // expand.
            viewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() > 5) {
                        setCommDiss();
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(int position, FileCardBottomInfo item) {
        // Saved for every tap, though only the pregnancy-check flow reads it.
        operatId = item.getOperateId();
        if ("ZCQ".equals(item.getOptions())) {
            mDialog.show();
        } else if ("ZPZ".equals(item.getOptions())) {
            // Pigs of type "0" or "4" whose phase is in these listed codes go to mating settings
            // in mode 2 with a column-detail entry; all others go in mode 1 with a plan entry.
            if (("0".equals(type) && ("ZDN".equals(pigphasestatid) || "ZLCKH".equals(pigphasestatid) || "ZKH".equals(pigphasestatid)))
                    || ("4".equals(type) && ("ZINT".equals(pigphasestatid) || "ZYCFQ".equals(pigphasestatid)))) {
                List<SowAndBoarColumnDetailInfo> breedList = new ArrayList<>();
                SowAndBoarColumnDetailInfo info = new SowAndBoarColumnDetailInfo();
                info.setEartagsn(eartagsn);
                info.setPigearid(pigearid);
                info.setColumndes(columndes);
                breedList.add(info);
                MattingSettingActivity_.IntentBuilder_ builder = MattingSettingActivity_.intent(context).type(2)
                        .mattingPigStr(lSheft.SceneList2String(breedList));
                builder.startForResult(1052);
            } else {
                List<BreedingPlanlistInfo> mattingList = new ArrayList<>();
                BreedingPlanlistInfo planInfo = new BreedingPlanlistInfo();
                planInfo.setEartagsn(eartagsn);
                // The plan entry's planid holds the pig's ear id.
                planInfo.setPlanid(pigearid);
                planInfo.setColumndes(columndes);
                mattingList.add(planInfo);
                MattingSettingActivity_.IntentBuilder_ builder = MattingSettingActivity_.intent(context).type(1)
                        .mattingPigStr(lSheft.SceneList2String(mattingList));
                builder.startForResult(1052);

            }
        } else if ("ZFM".equals(item.getOptions())) {
            // Uses the virtual column id and the unit tag from setRefreshParam, not columnid.
            BornDetailsActivity_.IntentBuilder_ builder = BornDetailsActivity_.intent(context).columnid(virtualcolumnid).eartagsn(eartagsn)
                    .pigearid(pigearid).pigbrddes(pigMatDes).unitTag(tag);
            builder.startForResult(1052);
        } else if ("ZDN".equals(item.getOptions())) {
            WeaningListActivity_.IntentBuilder_ builder = WeaningListActivity_.intent(context).search(eartagsn);
            builder.startForResult(1052);
        } else if ("ZST".equals(item.getOptions())) {
            List<DeathPigReasonRequest> requstList = new ArrayList<>();
            DeathPigReasonRequest request = new DeathPigReasonRequest();
            request.setBuildid(buildid);
            request.setUnitid(unitid);
            request.setColumnid(columnid);
            request.setPigquantity("1");
            request.setEarflag("Y");
            request.setPigearid(pigearid);
            requstList.add(request);
            DeathPigReasonActivity_.IntentBuilder_ builder = DeathPigReasonActivity_.intent(context)
                    .pigtype("0").listStr(lSheft.SceneList2String(requstList));
            builder.startForResult(1052);
        } else if ("ZZL".equals(item.getOptions())) {
            // Request 1053 brings back the chosen column, and onActivityResult then starts the
            // transfer save.
            PublicBuildChooseNewsActivity_.IntentBuilder_ builder = PublicBuildChooseNewsActivity_.intent(this)
                    .isShowPc(false).typeid("");
            builder.startForResult(1053);
        } else if ("ZYJ".equals(item.getOptions())) {
            isPre = true;
            setDialog();
        } else if ("ZLKF".equals(item.getOptions())) {
            isPre = false;
            setDialogMissNull();
        } else if ("-1".equals(item.getOptions())) {
            // The "-1" cells expand to the full padded list or collapse back to listLittle.
            if (item.isShowMore()) {
                setCommShow(View.VISIBLE, list);
            } else {
                setCommDiss();
            }
        }
    }

    /**
     * Sets viewView's visibility to match the expanded state and rebuilds the grid from the given
     * list.
     */
    private void setCommShow(int i, List<FileCardBottomInfo> list) {
        viewView.setVisibility(i);
        listNew.clear();
        listNew.addAll(list);
        setAdapter();
    }

    private void setCommDiss() {
        setCommShow(View.GONE, listLittle);
    }
}

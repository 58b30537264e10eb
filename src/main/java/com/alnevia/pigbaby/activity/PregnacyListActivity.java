/*
 * Shows the current building's pigs that are due for a pregnancy check. The user ticks rows and
 * submits one result for the whole batch: pregnant, or empty with a check date. The list is then
 * reloaded. afterViews builds the sort list, the "more" drop-down and the day-filter popup, and
 * each of them leads to refresh(). refresh() resets paging, status, selection and the edit-button
 * count, then starts the background load. The fields sort, day and search act as filters that
 * every list request reads. getDate reacts to each finished request by the type code that was
 * passed to setNet.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PregnancyListAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.model.PregnancyListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.PregnancyListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSingle;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 孕检
 */
@EActivity(R.layout.activity_pregnacy_list)
public class PregnacyListActivity extends BaseActivity implements PregnancyListAdapter.onClickItemListener, View.OnClickListener, MyBuildTextViewPxPopuWindow.setPxClickListener
{
    @ViewById
    TextView tvDate;
    @ViewById
    TextView tvAll;
    @ViewById
    MyRecycleView myList;
    @ViewById
    Button btEdit;
    @ViewById
    ImageView ivSearch;
    @ViewById
    LinearLayout llSa;
    @ViewById
    View vPop;
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;
    @Bean
    MyDialogSingle myDialogSingle;
    @ViewById
    TextView tvUserAddress;

    @ViewById
    MyBuildTextViewPxPopuWindow tvPx;
    @ViewById
    View vPx;

    private PopupWindow morePop;
    private View vLeft, vBottom;
    private TextView tvPre, tvHelp;

    private boolean isCheckAll;
    private LoadingDialog ld;

    private BaseResult baseResult;
    private PregnancyListResult pregnancyListResult;

    private PregnancyListAdapter bAdapter;

    private List<PregnancyListInfo> pregnancyListInfos;

    private DateTimePickDialogView dDialog;

    private String search;
    private String nowstatus = "", pregnencytime = "";

    private PopupWindow mainPop;
    private View viewBg;
    private Button btCancel, btSure;
    private EditText etType;

    private String day = "";
    private int sort;

    /**
     * The order matters here. ld must exist before setLwPxShow, because setLwPxShow triggers the
     * first refresh(), and getPregnancyList hands ld to setNet. Both popups must also be built
     * before any click can show them.
     */
    @Override
    void afterViews()
    {
        setTitle("孕检");
        myDialogSingle.setSingleDialog(0, "请选择孕检结果", new String[]{"妊娠", "空怀"}, "确定选择", "放弃选择");

        // setCompoundDrawables draws nothing unless the drawable's bounds are set, so the icon is
        // bounded to its own minimum size first.
        Drawable iconTime = getResources().getDrawable(R.drawable.icon_more_white);
        iconTime.setBounds(0, 0, iconTime.getMinimumWidth(), iconTime.getMinimumHeight());
        tvUserAddress.setCompoundDrawables(iconTime, null, null, null);
        ivSearch.setVisibility(View.VISIBLE);

        setMorePopWindow();
        setMainPopuWindow();

        myList.canNotLoad();
        setPxCreateAnListener();
        ld = new LoadingDialog(this);
        setLwPxShow();
        setDateListener();
    }

    /**
     * Builds the sort list from PxListUtils. Picking an entry calls back setPxClickListener on
     * this activity, which stores the sort id and reloads.
     */
    void setPxCreateAnListener()
    {
        tvPx.createPopupWindow(null);
        tvPx.setPxClickListener(this);
        tvPx.setAdapter(PxListUtils.setPxMatting(mainApp));
    }

    /**
     * 根据养殖场类型设置默认排序
     */
    void setLwPxShow()
    {
        // Farm type "1" starts with sort id "1" and every other farm type with "3". The call goes
        // through setPxClickListener, so it also performs the first list load.
        if ("1".equals(mainApp.getFarmtype()))
        {
            setPxClickListener(0, "1");
        } else
        {
            setPxClickListener(0, "3");
        }
    }

    @Click
    void tvUserAddress()
    {
        // Toggles the "more" drop-down under vPop, so a second tap closes it.
        if (!morePop.isShowing())
        {
            morePop.showAsDropDown(vPop, 0, 0);
        } else
        {
            morePop.dismiss();
        }
    }

    void setMorePopWindow()
    {
        morePop = popUtils.onCreatePop(this, R.layout.pop_pregnacy_more);
        View mPop = popUtils.getPopView();
        morePop.setAnimationStyle(R.anim.push_top_in);
        mFindViewById(mPop);
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                if (morePop.isShowing())
                {
                    morePop.dismiss();
                }
            }
        });
    }

    /**
     * vLeft and vBottom have no action of their own. They share onTvClick only so that tapping
     * them closes the drop-down.
     */
    void mFindViewById(View mPop)
    {
        tvPre = (TextView) mPop.findViewById(R.id.tv_pre);
        tvHelp = (TextView) mPop.findViewById(R.id.tv_help);
        tvHelp.setVisibility(View.VISIBLE);
        vLeft = mPop.findViewById(R.id.v_left);
        vBottom = mPop.findViewById(R.id.v_bottom);

        vLeft.setOnClickListener(onTvClick);
        vBottom.setOnClickListener(onTvClick);
        tvPre.setOnClickListener(onTvClick);
        tvHelp.setOnClickListener(onTvClick);
    }

    @Background
    void getPregnancyList()
    {
        // sort is sent as text. day stays "" until the day popup is confirmed. search is non-null
        // only for the one load that follows a search result.
        pregnancyListResult = netHandler.postPregnancyList(mainApp.getBuildId(), sort + "", day, search);
        setNet(pregnancyListResult, 1, ld, myList);
    }

    @Background
    void savePregnaacyBatch()
    {
        // Sends the ids of the checked rows as a JSON list, together with nowstatus and
        // pregnencytime. pregnencytime is "" when the result is pregnant.
        baseResult = netHandler.postPregnaacyBatchSave(jacksonUtil.toListJson(bAdapter.getCheckListId()), nowstatus, pregnencytime);
        setNet(baseResult, 2, ld, null);
    }

    @Override
    void getDate(int type)
    {
        // ecount is 1 for farm type "1" and 0 otherwise. It only reaches the adapter when the
        // adapter is first created, so later loads keep the first value.
        int ecount = "1".equals(mainApp.getFarmtype()) ? 1 : 0;
        if (type == 1)
        {
            // The search name is cleared once a list arrives, so the next refresh loads the
            // unfiltered list.
            search = null;
            // The list is kept here so tvAll can test for rows and refresh() can clear this same
            // list object before reloading.
            pregnancyListInfos = pregnancyListResult.getBody();
            if (bAdapter == null)
            {
                bAdapter = new PregnancyListAdapter(context, pregnancyListInfos, R.layout.item_pregnancy_list_new, ecount);
                bAdapter.setOnClickIetmListener(this);
                myList.setAdapter(bAdapter);
            } else
            {
                bAdapter.setList(pregnancyListInfos);
            }
        } else if (type == 2)
        {
            ToastUtil.ToastCenter(context, "保存成功");
            refresh();
        } else if (type == 3)
        {
            mainPop.dismiss();
            ToastUtil.ToastCenter(context, "生成成功");
            refresh();
        }

    }

    /**
     * day, sort and search are not reset here, so those filters carry over. refresh() does not
     * show the loading dialog itself; callers such as the day popup's confirm button show it
     * first.
     */
    public void refresh()
    {
        myList.setPager(1);
        nowstatus = "";
        if (pregnancyListInfos != null)
        {
            pregnancyListInfos.clear();
        }
        setEditButtonText(0);
        setAllButtonChange(false, R.drawable.iv_uncheck);
        getPregnancyList();
    }

    @Override
    public void onItemClick(int position, PregnancyListInfo t)
    {
        //选中与不选中的逻辑
        bAdapter.setCheck(position);
        // The edit button shows how many rows are checked after the toggle, for example "开始孕检(3)".
        setEditButtonText(bAdapter.getCheckList().size());
    }

    @Override
    public void onEarTagClick(int position, PregnancyListInfo t)
    {
        //点击耳标
        FileCardDetailsActivity_.intent(this).extra("eartagsn", t.getEartagsn()).extra("pigearid", t.getPigearid()).
                startForResult(1042);
    }

    @Override
    public void onRemarkClick(String eartagsn, String earId)
    {
        RemarkListActivity_.intent(context).pigEarId(earId).EartagsnOrBatch(eartagsn).startForResult(1042);
    }

    @Click
    void ivSearch()
    {
        //搜索跳入猪搜索页面
        Intent intent = new Intent(this, ColumnDetailPigSearchActivity_.class);
        // The search screen is opened with type 1 and activity 5. Its result comes back on request
        // code 1031 and is read in onActivityResult.
        intent.putExtra("type", 1);
        intent.putExtra("activity", 5);
        startActivityForResult(intent, 1031);

    }

    @Click
    void tvAll()
    {
        //全选,再次点击取消全选
        if (!utils.isNull(pregnancyListInfos) && pregnancyListInfos.size() > 0)
        {
            if (isCheckAll)
            {
                isCheckAll = false;
                bAdapter.setCheckAll(1);
                setAllButtonChange(false, R.drawable.iv_uncheck);
            } else
            {
                isCheckAll = true;
                bAdapter.setCheckAll(0);
                setAllButtonChange(true, R.drawable.iv_check);
            }
            setEditButtonText(bAdapter.getCheckList().size());
        }
    }

    @Click
    void btEdit()
    {
        //弹出孕检结果选择框
        if (bAdapter != null)
        {
            // The check uses getCheckListId because those ids are what the save request sends. An
            // empty selection only shows a toast.
            if (bAdapter.getCheckListId().size() > 0)
            {
                setDialog();
            } else
            {
                ToastUtil.ToastCenter(context, "请选择猪只");
            }
        }
    }

    /**
     * Choice 0 (pregnant) sets status "ZRS", clears the time and saves at once. Any other choice
     * (empty) sets "ZKH" and opens the date picker. The save then happens only when a date is
     * written into tvDate and the watcher from setDateListener fires.
     */
    private void setDialog()
    {
        myDialogSingle.setSingleShow();
        myDialogSingle.setSingeleDialogLinstener(new MyDialogSingle.setSingleDialog()
        {
            @Override
            public void setSingleDialogYes(DialogInterface dialog, int which)
            {
                if (which == 0)
                {//妊娠
                    nowstatus = "ZRS";
                    pregnencytime = "";
                    iUmengUtils.setPergnacyMassion((Activity) context, nowstatus);
                    ld.show(2);
                    savePregnaacyBatch();
                } else
                {//空怀
                    nowstatus = "ZKH";
                    setTimeDialog();
                }
            }

            @Override
            public void setSingleDialogNo(DialogInterface dialog, int which)
            {

            }
        });
    }

    public void setTimeDialog()
    {
        // The picker writes its result into tvDate, and that text change is what triggers the
        // save.
        dDialog = new DateTimePickDialogView(this, "", "孕检时间 ");
        dDialog.dateTimePicKDialog(tvDate);
    }

    public void setDateListener()
    {
        // Any change to tvDate's text is taken as the check time and submits the batch with the
        // current nowstatus. It is set up once in afterViews, so it serves every later date pick.
        tvDate.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                pregnencytime = tvDate.getText().toString();
                iUmengUtils.setPergnacyMassion((Activity) context, nowstatus);
                ld.show(2);
                savePregnaacyBatch();
            }
        });
    }

    /**
     * isCheckAll is updated here as well, so the next tap on tvAll toggles from the right state
     * after refresh() or a manual change.
     */
    private void setAllButtonChange(boolean ischeck, int res)
    {
        this.isCheckAll = ischeck;
        Drawable iconTime = getResources().getDrawable(res);
        iconTime.setBounds(0, 0, iconTime.getMinimumWidth(), iconTime.getMinimumHeight());
        tvAll.setCompoundDrawables(iconTime, null, null, null);
    }

    private void setEditButtonText(int num)
    {
        btEdit.setText(textUtils.getSpanTextAfter("开始孕检", "(" + num + ")", 10, 0));
    }

    /**
     * tvPre opens the day-filter popup and tvHelp opens the help page. After any click, including
     * vLeft and vBottom, the "more" drop-down is dismissed.
     */
    View.OnClickListener onTvClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v == tvPre)
            {
                mainPop.showAsDropDown(vPop, 0, 0);
            } else if (v == tvHelp)
            {//帮助
                PublicWebViewActivity_.intent(PregnacyListActivity.this).title("帮助文档").url(Constant.URL + "docAction!showDocList_doc?functionId=cyj").start();
            }
            if (morePop.isShowing())
            {
                morePop.dismiss();
            }
        }
    };

    /**
     * The day-filter popup fills the screen. setCommonPopu with type 0 styles it and also wires
     * its input and buttons.
     */
    public void setMainPopuWindow()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_sa_pregnacy_list, null, false);
        mainPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setCommonPopu(0, view, mainPop);
    }

    private void setCommonPopu(int type, View view, final PopupWindow pop)
    {
        // A background drawable is set on the popup, and it is made focusable so the EditText
        // inside can take keyboard input. Outside touches are not used to close it; the
        // full-screen viewBg handles closing through onClick instead.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.anim.push_top_in);
        // Only type 0 binds the day popup's views. Any other type gets just the shared styling and
        // dismiss handling.
        if (type == 0)
        {
            findViewMain(view);
        }
        pop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                if (pop.isShowing())
                {
                    pop.dismiss();
                }
            }
        });
    }

    void findViewMain(View vPop)
    {
        etType = (EditText) vPop.findViewById(R.id.et_type);
        btCancel = (Button) vPop.findViewById(R.id.bt_cancel);
        btSure = (Button) vPop.findViewById(R.id.bt_sure);
        viewBg = vPop.findViewById(R.id.view_bg);

        viewBg.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        btSure.setOnClickListener(this);
        setEditTextListener();
    }

    @Override
    public void onClick(View view)
    {
        // The confirm button refuses an empty field. Otherwise it stores the entered number as
        // day, shows the loading dialog and reloads with that filter.
        if (view == btCancel)
        {//取消
            mainPop.dismiss();
        } else if (view == btSure)
        {//确定
            if (utils.isNull(etType.getText().toString()))
            {
                ToastUtil.ToastCenter(context, "请输入天数");
            } else
            {
                mainPop.dismiss();
                day = etType.getText().toString();
                ld.show(2);
                refresh();
            }
        } else if (view == viewBg)
        {//关闭弹窗
            if (mainPop.isShowing())
            {
                mainPop.dismiss();
            }
        }
    }

    public void setEditTextListener()
    {
        etType.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Values above 10 are capped. For example, typing "15" parses to 15, which is
                // greater than 10, so the text becomes "10". That change re-enters this watcher
                // with 10, which is not above the limit, so it stops there.
                if (!utils.isNull(editable.toString()))
                {
                    if (!"".equals(editable))
                    {
                        if (Integer.parseInt(editable.toString()) > 10)
                        {
                            etType.setText("10");
                            ToastUtil.ToastCenter(context, "最大只能输入10");
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns from the ear-tag or remark screens reload the list directly, not through
        // refresh(). Paging, status and the edit-button count are left as they are.
        if (requestCode == 1042 && (resultCode == 1041 || resultCode == 1051))
        {
            ld.show();
            getPregnancyList();
            return;
        }
        if (requestCode == 1031 && resultCode == 1001)
        {
            if (data != null)
            {
                // The search screen returns its pick as JSON under "info". Its name becomes the
                // search filter for the next load only, because getDate clears it after the list
                // arrives.
                ColumnDetailPigSearchListInfo columnDetailPigSearchListInfos = jacksonUtil.readValue(data.getStringExtra("info"), ColumnDetailPigSearchListInfo.class);
                search = columnDetailPigSearchListInfos.getName();
            } else
            {
                search = null;
            }
            if (data != null)
            {
                // A tag of 1 sends a "build_list" broadcast before the reload.
                if (data.getIntExtra("tag", 0) == 1)
                {
                    Intent intent = new Intent();
                    intent.setAction("build_list");
                    sendBroadcast(intent);
                }
            }

            ld.show();
            getPregnancyList();
        }
    }

    @Override
    public void setPxClickListener(int postion, String id)
    {
        // The id is parsed into sort, so "3" gives sort 3, and the list is reloaded with the new
        // order. This path does not show the loading dialog.
        sort = Integer.parseInt(id);
        refresh();
    }
}

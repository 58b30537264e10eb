/*
 * Shows one record card of a sow and lets the user edit its dates or delete it. afterViews
 * deserializes two intent extras: a SowCardInfo that fills the header, and a FileCardDetailsInfo
 * that fills the parity, weaning, farrowing and mating sections and supplies the ids and dates
 * kept in fields. Each section is shown only when its date is present, and the date TextViews
 * double as inputs through picker dialogs. Saving reads those TextViews, while deleting asks for
 * confirmation first. Both post in the background, and getDate handles their outcome by toasting,
 * setting result 1007 and finishing.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FileCardDetailsInfo;
import com.alnevia.pigbaby.net.model.SowCardInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 档案卡详情修改界面
 */
@EActivity(R.layout.activity_file_card_details_edit)
public class FileCardDetailsEditActivity extends BaseActivity {

    @ViewById
    TextView tvEar;
    @ViewById
    TextView tvOld;
    @ViewById
    TextView tvDate;
    @ViewById
    TextView tvPigbrddes;
    @ViewById
    TextView tvColum;
    @ViewById
    TextView tvRemark;
    @ViewById
    TextView tvLc;
    @ViewById
    TextView lcDate;
    @ViewById
    TextView tvTc;
    @ViewById
    TextView dlDate;
    @ViewById
    TextView dlNumber;
    @ViewById
    TextView dlWeight;
    @ViewById
    TextView flDate;
    @ViewById
    TextView fmAllNumber;
    @ViewById
    TextView fmJiznumber;
    @ViewById
    TextView fmMznumber;
    @ViewById
    TextView fmJznumber;
    @ViewById
    TextView fmRznumber;
    @ViewById
    TextView fmSznumber;
    @ViewById
    TextView fmHznumber;
    @ViewById
    TextView fmAllWeight;
    @ViewById
    TextView pzDate;
    @ViewById
    TextView tvAllJz;
    @ViewById
    TextView tvAllNum;
    @ViewById
    TextView tvNull;
    @ViewById
    TextView tvBoardOne;
    @ViewById
    TextView tvBoardTwo;
    @ViewById
    TextView tvBoardThree;
    @ViewById
    LinearLayout llBuild;
    @ViewById
    LinearLayout llDl;
    @ViewById
    RelativeLayout llDlText;
    @ViewById
    LinearLayout llFm;
    @ViewById
    RelativeLayout llFmText;
    @ViewById
    LinearLayout llPz;
    @ViewById
    LinearLayout llPzText;
    @ViewById
    LinearLayout llLc;
    @ViewById
    View viewLc;
    @ViewById
    TextView tvTai;
    @ViewById
    View viewView;
    @ViewById
    TextView ivLc;

    /**
     * Loading dialog shared by save and delete; it is shown before each background call and passed
     * to setNet with the result.
     */
    private LoadingDialog ld;
    private DateTimePickDialogView dDialog;
    private FileCardDetailsInfo fileCardDetailsInfo;
    private String fileCardDetailsInfoStr;
    /**
     * "1" or "0", set by setTacNumText from whether abnormaldate is present, and sent unchanged by
     * UpdateGravida; editing lcDate does not change it.
     */
    private String isnormal = "1";
    /**
     * The four date fields are first copied from the loaded record in setContent, then overwritten
     * from the date TextViews in btSave just before UpdateGravida sends them.
     */
    private String dndate;
    private String fmdate;
    private String abnormal_date;
    private String pzdates;
    private BaseResult updateResult;
    private BaseResult deleteResult;
    private MyDialog dialog;
    /**
     * Ids copied in setContent; they stay null when the record extra is missing, which btSave and
     * btDetele catch through their pigcardid check.
     */
    private String pigearid;
    private String pigcardid;
    private String nowcardid;

    @Override
    void afterViews() {
        ld = new LoadingDialog(FileCardDetailsEditActivity.this);
        setTitle("档案卡");
        Intent intent = getIntent();
        // The header card arrives as a serialized string extra; when it decodes to nothing,
        // setHeadContent is skipped and the header views keep their layout content.
        SowCardInfo sowCardInfo = (SowCardInfo) serializeUtils.deSerialization(intent.getStringExtra("fileCardInfo"));
        if (!utils.isNull(sowCardInfo)) {
            setHeadContent(sowCardInfo);
        }
        // Removes any compound drawable around the remark text.
        tvRemark.setCompoundDrawables(null, null, null, null);
        fileCardDetailsInfoStr = intent.getStringExtra("fileCardDetailsInfo");
        // The raw string is kept in fileCardDetailsInfoStr as well as the decoded object;
        // setContent does nothing when decoding yields null.
        fileCardDetailsInfo = (FileCardDetailsInfo) serializeUtils.deSerialization(fileCardDetailsInfoStr);
        setContent();
    }

    public void setHeadContent(SowCardInfo sowCardInfo) {
        tvEar.setText(sowCardInfo.getEartagsns());
        setSpanTextSize(sowCardInfo.getPigphasestatdes(), sowCardInfo.getDay() + "", "天", tvOld);
        // Statuses ZRS, ZSP, ZEP and ZSANP show the due date, ZPR shows the expected weaning date,
        // and any other or empty status hides tvDate.
        if (!utils.isNull(sowCardInfo.getPigphasestatid()) && ("ZRS".equals(sowCardInfo.getPigphasestatid()) || "ZSP".equals(sowCardInfo.getPigphasestatid()) || "ZEP".equals(sowCardInfo.getPigphasestatid())||"ZSANP".equals(sowCardInfo.getPigphasestatid()))) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText("预产期" + sowCardInfo.getDuedate());
        } else if (!utils.isNull(sowCardInfo.getPigphasestatid()) && "ZPR".equals(sowCardInfo.getPigphasestatid())) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText("预计断奶" + sowCardInfo.getExpectDnDate());
        } else {
            tvDate.setVisibility(View.GONE);
        }
        tvPigbrddes.setText(sowCardInfo.getPigmatdes());
        tvColum.setText(sowCardInfo.getColumndes());
        tvRemark.setText("备注：" + (utils.isNull(sowCardInfo.getEartagRemark()) ? "暂无" : sowCardInfo.getEartagRemark()));
        tvAllJz.setText(sowCardInfo.getAvgjznum());
        tvAllNum.setText(sowCardInfo.getNomarlcount());
        tvNull.setText(sowCardInfo.getLkfcount() + "");
        // tvTai is visible only when pigflag is BRL.
        if (!utils.isNull(sowCardInfo.getPigflag()) && "BRL".equals(sowCardInfo.getPigflag())) {
            tvTai.setVisibility(View.VISIBLE);
        } else {
            tvTai.setVisibility(View.GONE);
        }
    }

    /**
     * Only the number part is enlarged, to the sp30 dimension. For str "AB", number "45" and text
     * "天", the span runs from index 2 to 4 and covers "45".
     */
    public void setSpanTextSize(String str, String number, String text, TextView textView) {
        SpannableString spanString = new SpannableString(str + number + text);
        spanString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp30)), str.length(), (str + number).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }


    /**
     * 上面部分数据显示
     */
    public void setContent() {
        // Each section setter reads fileCardDetailsInfo directly, so they run only inside this
        // null check; the ids and dates are copied afterwards for save and delete.
        if (!utils.isNull(fileCardDetailsInfo)) {
            setTacNumText();//设置胎次

            setDlText();//设置断奶、

            setFmText();//设置分娩信息

            setPzText();//设置配种信息
            nowcardid = fileCardDetailsInfo.getNowcardid();
            pigearid = fileCardDetailsInfo.getPigearid();
            pigcardid = fileCardDetailsInfo.getPigcardid();
            pzdates = fileCardDetailsInfo.getPzdate();
            fmdate = fileCardDetailsInfo.getFmdate();
            dndate = fileCardDetailsInfo.getDndate();
            abnormal_date = fileCardDetailsInfo.getAbnormaldate();
        }
    }

    private void setTacNumText() {

        // A present abnormaldate switches the card to the abnormal layout: the lc row with status
        // text and date replaces the "第N胎" parity label, and isnormal becomes "0".
        if (!utils.isNull(fileCardDetailsInfo.getAbnormaldate())) {
            isnormal = "0";
            ivLc.setVisibility(View.VISIBLE);
            llLc.setVisibility(View.VISIBLE);
            viewLc.setVisibility(View.VISIBLE);
            tvTc.setVisibility(View.GONE);
            tvLc.setText(fileCardDetailsInfo.getPigphasestatdes());
            lcDate.setText(fileCardDetailsInfo.getAbnormaldate());
        } else {
            isnormal = "1";
            ivLc.setVisibility(View.GONE);
            llLc.setVisibility(View.GONE);
            viewLc.setVisibility(View.GONE);
            tvTc.setVisibility(View.VISIBLE);
            tvTc.setText("第" + fileCardDetailsInfo.getTcnum() + "胎");
        }
    }

    private void setDlText() {
        // The weaning section shows count and weight only when dndate is set; otherwise both of
        // its rows are hidden and their previous text stays in the views.
        if (!utils.isNull(fileCardDetailsInfo.getDndate())) {
            llDl.setVisibility(View.VISIBLE);
            llDlText.setVisibility(View.VISIBLE);
            dlDate.setText(fileCardDetailsInfo.getDndate());
            dlNumber.setText(textUtils.getSpanTextCenter("断奶 ", fileCardDetailsInfo.getDnnum(), " 头", 0, context.getResources().getColor(R.color.green_049)));

            dlWeight.setVisibility(View.VISIBLE);
            dlWeight.setText(textUtils.getSpanTextCenter("断奶重 ", fileCardDetailsInfo.getDnweight(), " 公斤", 0, context.getResources().getColor(R.color.green_049)));

        } else {
            llDl.setVisibility(View.GONE);
            llDlText.setVisibility(View.GONE);
        }
    }

    private void setFmText() {
        if (!utils.isNull(fileCardDetailsInfo.getFmdate())) {
            llFm.setVisibility(View.VISIBLE);
            llFmText.setVisibility(View.VISIBLE);
            flDate.setText(fileCardDetailsInfo.getFmdate());
            fmAllNumber.setText(textUtils.getSpanTextAfter("总产仔 ", fileCardDetailsInfo.getTotalnum(), 0, context.getResources().getColor(R.color.green_049)));
            fmJznumber.setText(textUtils.getSpanTextAfter("健 ", fileCardDetailsInfo.getJznum(), 0, context.getResources().getColor(R.color.green_049)));
            fmRznumber.setText(textUtils.getSpanTextAfter("弱 ", fileCardDetailsInfo.getRznum(), 0, context.getResources().getColor(R.color.green_049)));
            fmSznumber.setText(textUtils.getSpanTextAfter("死 ", fileCardDetailsInfo.getStnum(), 0, context.getResources().getColor(R.color.green_049)));
            fmAllWeight.setVisibility(View.VISIBLE);
            fmAllWeight.setText(textUtils.getSpanTextCenter("均重 ", fileCardDetailsInfo.getWeight(), " 公斤", 0, context.getResources().getColor(R.color.green_049)));

            // The live count is jznum plus rznum, each treated as 0 when empty, so "10" and "2"
            // give "12". Integer.parseInt throws NumberFormatException if either holds a
            // non-numeric string.
            fmHznumber.setText(textUtils.getSpanTextAfter("活仔     ", Integer.parseInt(utils.isNull(fileCardDetailsInfo.getJznum()) ? "0" : fileCardDetailsInfo.getJznum()) + Integer.parseInt(utils.isNull(fileCardDetailsInfo.getRznum()) ? "0" : fileCardDetailsInfo.getRznum()) + "", 0, context.getResources().getColor(R.color.green_049)));
            fmMznumber.setText(textUtils.getSpanTextAfter("木 ", fileCardDetailsInfo.getMnynum(), 0, context.getResources().getColor(R.color.green_049)));
            fmJiznumber.setText(textUtils.getSpanTextAfter("畸 ", fileCardDetailsInfo.getJxnum(), 0, context.getResources().getColor(R.color.green_049)));
        } else {
            llFm.setVisibility(View.GONE);
            llFmText.setVisibility(View.GONE);
        }

    }

    private void setPzText() {
        if (!utils.isNull(fileCardDetailsInfo.getPzdate())) {
            llPz.setVisibility(View.VISIBLE);
            llPzText.setVisibility(View.VISIBLE);
            pzDate.setText(fileCardDetailsInfo.getPzdate());
            setEartIsShow();
        } else {
            llPz.setVisibility(View.GONE);
            llPzText.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three boar ear fields has its own TextView, shown only when that value is
     * present; this runs only from setPzText, when a mating date exists.
     */
    private void setEartIsShow() {
        if (!utils.isNull(fileCardDetailsInfo.getSpearsn())) {
            tvBoardOne.setVisibility(View.VISIBLE);
            tvBoardOne.setText(fileCardDetailsInfo.getSpearsn());
        } else {
            tvBoardOne.setVisibility(View.GONE);
        }
        if (!utils.isNull(fileCardDetailsInfo.getEpearsn())) {
            tvBoardTwo.setVisibility(View.VISIBLE);
            tvBoardTwo.setText(fileCardDetailsInfo.getEpearsn());
        } else {
            tvBoardTwo.setVisibility(View.GONE);
        }
        if (!utils.isNull(fileCardDetailsInfo.getSanpearsn())) {
            tvBoardThree.setVisibility(View.VISIBLE);
            tvBoardThree.setText(fileCardDetailsInfo.getSanpearsn());
        } else {
            tvBoardThree.setVisibility(View.GONE);
        }
    }

    @Override
    void getDate(int postion) {
        // Branches match the type codes passed to setNet: 1 from UpdateGravida and 2 from
        // DeleteGravida. Both set result code 1007 for the activity that started this one before
        // finishing; any other value does nothing.
        if (postion == 1) {
            ToastUtil.ToastCenter(context, "胎次保存成功");
            setResult(1007);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        } else if (postion == 2) {
            ToastUtil.ToastCenter(context, "胎次删除成功！");
            setResult(1007);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    /**
     * 点击事件
     */
    @Click
    void dlDate() {
        // Opens a picker seeded with the current text, or with empty when there is none, and hands
        // it the TextView. btSave later reads that TextView, so the shown date is what gets saved.
        // flDate, lcDate and pzDate follow the same pattern.
        dDialog = new DateTimePickDialogView(FileCardDetailsEditActivity.this, utils.isNull(dlDate.getText().toString()) ? "" : dlDate.getText().toString());
        dDialog.dateTimePicKDialog(dlDate);
    }

    @Click
    void flDate() {
        dDialog = new DateTimePickDialogView(FileCardDetailsEditActivity.this, utils.isNull(flDate.getText().toString()) ? "" : flDate.getText().toString());
        dDialog.dateTimePicKDialog(flDate);
    }

    @Click
    void lcDate() {
        dDialog = new DateTimePickDialogView(FileCardDetailsEditActivity.this, utils.isNull(lcDate.getText().toString()) ? "" : lcDate.getText().toString());
        dDialog.dateTimePicKDialog(lcDate);
    }

    @Click
    void pzDate() {
        dDialog = new DateTimePickDialogView(FileCardDetailsEditActivity.this, utils.isNull(pzDate.getText().toString()) ? "" : pzDate.getText().toString());
        dDialog.dateTimePicKDialog(pzDate);
    }

    @Click
    void btDetele() {
        // pigcardid is null when no record was loaded. A card whose id equals nowcardid is
        // refused, so the current parity cannot be deleted, and only other cards reach the
        // confirmation dialog.
        if (utils.isNull(pigcardid)) {
            ToastUtil.ToastCenter(context, "数据有误，请重新选择");
            return;
        }
        if (!utils.isNull(nowcardid) && nowcardid.equals(pigcardid)) {
            ToastUtil.ToastCenter(context, "当前胎次档案卡不允许删除!");
            return;
        }
        setDialogShow();
    }

    private void setDialogShow() {

        dialog = new MyDialog(context, "删除提示", "确定要删除胎次吗？", true, true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                dialog.dismiss();

                // Confirming dismisses the prompt, shows the loading dialog and starts
                // DeleteGravida off the UI thread; cancelling only dismisses.
                ld.show(4);
                DeleteGravida();
            }

            @Override
            public void myDialogNo() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Click
    void btSave() {
        if (utils.isNull(pigcardid)) {
            ToastUtil.ToastCenter(context, "数据有误，请重新选择");
            return;
        }
        iUmengUtils.setFileCardModify(FileCardDetailsEditActivity.this);
        // Dates are taken from the TextViews, so values chosen through the pickers replace those
        // copied in setContent; hidden sections still contribute whatever their TextView holds.
        dndate = dlDate.getText().toString();
        fmdate = flDate.getText().toString();
        abnormal_date = lcDate.getText().toString();
        pzdates = pzDate.getText().toString();

        ld.show(3);
        UpdateGravida();
    }


    @Background
    void UpdateGravida() {
        // Runs on a background thread through @Background; the result is kept in updateResult and
        // passed to setNet with type 1 and the loading dialog.
        updateResult = netHandler.postUpdateGravida(pigearid, pigcardid, isnormal, pzdates, fmdate, dndate, abnormal_date);
        setNet(updateResult, 1, ld, null);
    }

    @Background
    void DeleteGravida() {
        // Deletes by pigearid and pigcardid; type 2 routes the outcome to the delete branch of
        // getDate.
        deleteResult = netHandler.postDeleteGravida(pigearid, pigcardid);
        setNet(deleteResult, 2, ld, null);
    }
}

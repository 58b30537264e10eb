/*
 * Lets the user pick one death or culling reason and a date for a batch of selected pigs, then
 * posts the batch to the server. afterViews builds a two-row list with fixed categories, starts
 * two background fetches of reason lists for the pig type, and totals the pigs passed in through
 * listStr. Tapping a row opens a single-choice dialog over the matching fetched list. Confirming
 * stores one reasonId. Saving stamps every request with that id and the date, sends them as one
 * JSON list, and finishes the screen with result 1027.
 */
package com.alnevia.pigbaby.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.DeathPigReasonAdapter;
import com.alnevia.pigbaby.net.model.DeathPigReasonRequest;
import com.alnevia.pigbaby.net.model.DieOutResonList;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.DieOutReasonResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSingle;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 死淘猪原因
 */
@EActivity(R.layout.activity_death_reason)
public class DeathPigReasonActivity extends BaseActivity implements DeathPigReasonAdapter.onClickItemListener {

    /**
     * Pig type code: "0", "1" and "2" pick distinct tip labels, and any other value falls to the
     * last label; it is also sent with both reason fetches.
     */
    @Extra
    String pigtype;
    /**
     * Serialized list of save requests from the caller, parsed in setTip into saveRequestList.
     */
    @Extra
    String listStr;
    @Bean
    MyDialogSingle myDialogSingle;
    @ViewById
    MyRecycleView myList;
    @ViewById
    TextView tvDate, tvTip;

    private DateTimePickDialogView dDialog;
    private LoadingDialog ld;
    /**
     * Stay null until their fetch succeeds; onItemClick checks for null or empty before building a
     * dialog.
     */
    private List<DieOutResonList> dieResonList;
    private List<DieOutResonList> outResonList;
    private BaseResult baseResult;
    private DeathPigReasonAdapter bAdapter;
    private List<DieOutResonList> dieOutResonLists;
    private DieOutReasonResult dieReasonResult, outReasonResult;
    /**
     * One id shared by both categories, so confirming a cull reason replaces an earlier death
     * reason; an empty value blocks saving.
     */
    private String reasonId;
    private List<DeathPigReasonRequest> saveRequestList;

    @Override
    void afterViews() {
        setTitle("死淘原因");
        myList.canNotLoad();
        ld = new LoadingDialog(this);
        ld.show();
        // The adapter must exist before a reason fetch returns, since the lists it feeds are read
        // only when a row is tapped.
        setAdapter();
        getDieReason(pigtype);
        getOutReason(pigtype);
        setTip();
        tvDate.setText(utils.DateNow("yyyy-MM-dd"));
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // Row ids "1" and "2" are what onItemClick and the dialog listener compare against to
        // choose the death or cull list.
        dieOutResonLists = new ArrayList<>();
        DieOutResonList reson = new DieOutResonList();
        reson.setId("1");
        reson.setName("死亡");
        dieOutResonLists.add(reson);
        DieOutResonList reson1 = new DieOutResonList();
        reson1.setId("2");
        reson1.setName("淘汰");
        dieOutResonLists.add(reson1);
        bAdapter = new DeathPigReasonAdapter(context, dieOutResonLists, R.layout.item_death_out_reason);
        bAdapter.setOnClickIetmListener(this);
        myList.setLineVertical();
        myList.setAdapter(bAdapter);
    }

    /**
     * 设置Toptip
     */
    private void setTip() {
        // Parses the requests once here; saveRequest later edits these same objects in place.
        saveRequestList = (List<DeathPigReasonRequest>) lSheft.String2SceneList(listStr);
        int num = 0;
        for (int i = 0; i < saveRequestList.size(); i++) {
            // A null or empty quantity counts as zero, so quantities "3", "" and "5" give a total
            // of 8.
            int aa = Integer.parseInt(utils.isNull(saveRequestList.get(i).getPigquantity()) ? "0" : saveRequestList.get(i).getPigquantity());
            num = num + aa;
        }
        if ("0".equals(pigtype)) {
            tvTip.setText("共选择猪只：母猪 " + num + " 头");
        } else if ("1".equals(pigtype)) {
            tvTip.setText("共选择猪只：公猪 " + num + " 头");
        } else if ("2".equals(pigtype)) {
            tvTip.setText("共选择猪只: 商品猪 " + num + " 头");
        } else {
            tvTip.setText("共选择猪只: 后备猪 " + num + " 头");
        }
    }

    /**
     * 保存数据
     */
    @Click
    void btSave() {
        // Checks run in order, so a missing date is reported before a missing reason.
        if (utils.isNull(tvDate.getText().toString())) {
            ToastUtil.ToastCenter(context, "请选择死淘日期");
        } else if (utils.isNull(reasonId)) {
            ToastUtil.ToastCenter(context, "请选择具体原因");
        } else {
            ld.show(2);
            saveRequest();
        }
    }

    /**
     * 保存的数据处理
     */
    private void saveRequest() {
        // Every request gets the same reason id and date.
        for (int i = 0; i < saveRequestList.size(); i++) {
            saveRequestList.get(i).setInspectid(reasonId);
            saveRequestList.get(i).setDieouttime(tvDate.getText().toString());
        }
        getDieOutSave(jacksonUtil.toListJson(saveRequestList));
    }

    /**
     * 网络请求 死亡原因列表
     */
    @Background
    void getDieReason(String pigtype) {
        // "S" and "T" are the only difference between this fetch and getOutReason.
        dieReasonResult = netHandler.postDieOutReason(pigtype, "S");
        // The number 1 here matches the branch in getDate that stores this body; 2 and 3 below do
        // the same for the other requests.
        setNet(dieReasonResult, 1, ld, null, 1);
    }

    /**
     * 网络请求 淘汰原因列表
     */
    @Background
    void getOutReason(String pigtype) {
        outReasonResult = netHandler.postDieOutReason(pigtype, "T");
        setNet(outReasonResult, 2, ld, null, 1);
    }


    /**
     * 网络请求 死淘保存
     */
    @Background
    void getDieOutSave(String dieOutInfoList) {
        baseResult = netHandler.postDieOutInfoSave(dieOutInfoList);
        setNet(baseResult, 3, ld, null);
    }

    /**
     * 请求结果处理
     *
     * @param type 请求标识号
     */
    @Override
    void getDate(int type) {
        // On type 1 or 2 the body is only stored. No dialog opens until the user taps a row.
        if (type == 1) {
            dieResonList = dieReasonResult.getBody();
        } else if (type == 2) {
            outResonList = outReasonResult.getBody();
        } else if (type == 3) {
            ToastUtil.ToastCenter(context, "死淘保存成功");
            // 1027 is the result code handed back to the calling screen after a successful save.
            setResult(1027);
            finish();
        }
    }

    @Override
    public void onItemClick(final int position, final DieOutResonList item) {
        // Clears the chosen name and check mark on both rows. Only the row confirmed next shows a
        // selection, while reasonId keeps its value until a confirm or cancel.
        for (int i = 0; i < dieOutResonLists.size(); i++) {
            dieOutResonLists.get(i).setChooseName("");
            dieOutResonLists.get(i).setCheck(false);
        }
        if ("1".equals(item.getId())) {
            if (utils.isNull(dieResonList) || dieResonList.size() <= 0) {
                ToastUtil.ToastCenter(context, "暂无死亡原因");
            } else {
                // Dialog names are built in list order, so the chosen index maps straight back to
                // the same entry in dieResonList.
                final String[] items = new String[dieResonList.size()];
                for (int i = 0; i < dieResonList.size(); i++) {
                    items[i] = dieResonList.get(i).getName();
                }
                setResonDialog(position, item, items);
            }
        } else if ("2".equals(item.getId())) {
            if (utils.isNull(outResonList) || outResonList.size() <= 0) {
                ToastUtil.ToastCenter(context, "暂无淘汰原因");
            } else {
                final String[] items = new String[outResonList.size()];
                for (int i = 0; i < outResonList.size(); i++) {
                    items[i] = outResonList.get(i).getName();
                }
                setResonDialog(position, item, items);
            }
        }
    }

    /**
     * 弹出Dialog
     */
    private void setResonDialog(final int position, final DieOutResonList item, final String[] items) {
        // The title is the row name followed by the reason suffix. The first argument, 0, is
        // passed through to setSingleDialog.
        myDialogSingle.setSingleDialog(0, item.getName() + "原因", items, "确定", "取消");
        myDialogSingle.setSingleShow();
        myDialogSingle.setSingeleDialogLinstener(new MyDialogSingle.setSingleDialog() {
            @Override
            public void setSingleDialogYes(DialogInterface dialog, int which) {
                if ("1".equals(item.getId())) {
                    // which indexes the list the names came from; for example, choosing the third
                    // name takes the id of dieResonList entry 2.
                    reasonId = dieResonList.get(which).getId();
                    dieOutResonLists.get(position).setChooseName(items[which]);
                    dieOutResonLists.get(position).setCheck(true);
                    bAdapter.notifyDataSetChanged();
                } else if ("2".equals(item.getId())) {
                    reasonId = outResonList.get(which).getId();
                    dieOutResonLists.get(position).setChooseName(items[which]);
                    dieOutResonLists.get(position).setCheck(true);
                    bAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void setSingleDialogNo(DialogInterface dialog, int which) {
                // Cancelling clears the reason id, so btSave will ask for a reason again even if
                // an earlier one was confirmed.
                reasonId = "";
                bAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 弹出日期选择
     */
    @Click
    void tvDate() {
        // Seeds the picker with the date already shown (today by default) and passes tvDate as the
        // view it works on.
        dDialog = new DateTimePickDialogView(DeathPigReasonActivity.this, utils.isNull(tvDate.getText().toString()) ? "" : tvDate.getText().toString());
        dDialog.dateTimePicKDialog(tvDate);
    }
}

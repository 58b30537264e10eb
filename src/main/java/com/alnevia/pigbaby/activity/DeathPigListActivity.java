/*
 * Turns the column detail pig list into a batch death/culling screen: rows can be checked one by
 * one or all at once, and the save button shows how many are checked. The adapter in use depends
 * on pigtype ("0", "1", "2"/"3", "4"), and every handler branches on it the same way. Saving turns
 * the checked rows into DeathPigReasonRequest objects carrying the building and unit ids. These
 * are serialized into one string and sent to DeathPigReasonActivity_ with request code 1026. A
 * result of 1027 triggers reflash, which reloads the list and resets the count and the select-all
 * state.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.DeathPigReasonRequest;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailInfo;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.alnevia.pigbaby.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 批量死淘列表
 */
@EActivity(R.layout.activity_column_detail_pig)
public class DeathPigListActivity extends ColumnDetailPigNewActivity {

    /**
     * Select-all state; within this class it is set only through setAllButtonChange, which also
     * swaps the tvAll icon to match.
     */
    public boolean isCheckAll;

    @Override
    void afterViews() {
        super.afterViews();
        setTitle("死淘");
        // activity is inherited; 1 marks death mode, and isShowDeath shows the bottom action bar
        // only for that value.
        activity = 1;//设置死淘
        isShowDeath(activity);
    }

    @Click
    void btEdit() {
        // Each branch fills this list from the matching adapter's checked rows, then opens the
        // reason screen or shows a toast when nothing was added; a pigtype outside "0" to "4" does
        // nothing.
        List<DeathPigReasonRequest> requstList = new ArrayList<>();
        if ("0".equals(pigtype)) {
            setSowRequest(requstList);
        } else if ("1".equals(pigtype)) {
            setBornRequest(requstList);
        } else if ("2".equals(pigtype) || "3".equals(pigtype)) {
            setProRequest(requstList);
        } else if ("4".equals(pigtype)) {
            setHbebRequest(requstList);
        }
    }

    @Click
    void tvAll() {
        if ("0".equals(pigtype)) {
            // With no adapter or no rows there is nothing to select, so only the count is reset to
            // 0 and isCheckAll keeps its old value.
            if (sowAdapter == null || utils.isNull(sowAdapter.getList()) || sowAdapter.getList().size() <= 0) {
                setEditButtonText("0");//初始化显示
                return;
            }
            // The state is flipped first and the adapter then follows the new state: turning it on
            // calls setCheckAll(0) and shows the checked count, turning it off calls
            // setCheckAll(1) and shows 0. The same pattern repeats for each pig type below.
            if (isCheckAll) {
                setAllButtonChange(false, R.drawable.iv_uncheck);
            } else {
                setAllButtonChange(true, R.drawable.iv_check);
            }
            if (isCheckAll) {
                sowAdapter.setCheckAll(0);
                setEditButtonText("" + sowAdapter.getCheckList().size());
            } else {
                sowAdapter.setCheckAll(1);
                setEditButtonText("0");
            }
        } else if ("1".equals(pigtype)) {
            if (boarAdapter == null || utils.isNull(boarAdapter.getList()) || boarAdapter.getList().size() <= 0) {
                setEditButtonText("0");//初始化显示
                return;
            }
            if (isCheckAll) {
                setAllButtonChange(false, R.drawable.iv_uncheck);
            } else {
                setAllButtonChange(true, R.drawable.iv_check);
            }
            if (isCheckAll) {
                boarAdapter.setCheckAll(0);
                setEditButtonText("" + boarAdapter.getCheckList().size());
            } else {
                boarAdapter.setCheckAll(1);
                setEditButtonText("0");
            }
        } else if ("2".equals(pigtype) || "3".equals(pigtype)) {
            if (cAdapter == null || utils.isNull(cAdapter.getList()) || cAdapter.getList().size() <= 0) {
                setEditButtonText("0");//初始化显示
                return;
            }
            if (isCheckAll) {
                setAllButtonChange(false, R.drawable.iv_uncheck);
            } else {
                setAllButtonChange(true, R.drawable.iv_check);
            }
            if (isCheckAll) {
                cAdapter.setCheckAll(0);
                setEditButtonText("" + cAdapter.getCheckList().size());
            } else {
                cAdapter.setCheckAll(1);
                setEditButtonText("0");
            }
        } else if ("4".equals(pigtype)) {
            if (hbEbAdapter == null || utils.isNull(hbEbAdapter.getList()) || hbEbAdapter.getList().size() <= 0) {
                setEditButtonText("0");//初始化显示
                return;
            }
            if (isCheckAll) {
                setAllButtonChange(false, R.drawable.iv_uncheck);
            } else {
                setAllButtonChange(true, R.drawable.iv_check);
            }
            if (isCheckAll) {
                hbEbAdapter.setCheckAll(0);
                setEditButtonText("" + hbEbAdapter.getCheckList().size());
            } else {
                hbEbAdapter.setCheckAll(1);
                setEditButtonText("0");
            }
        }
    }

    public void isShowDeath(int activity) {
        if (activity == 1) {
            llBotttom.setVisibility(View.VISIBLE);
        } else {
            llBotttom.setVisibility(View.GONE);
        }
    }

    /**
     * 列表栏位点击
     * @param position
     * @param t
     */
    @Override
    public void onItemClick(int position, SowAndBoarColumnDetailInfo t) {
        // The parent handles the click first; then setCheck is applied to that row on the adapter
        // for the current type and the count is refreshed. Types "2" and "3" are not handled here
        // because their rows come through onPigProBackItemClick.
        super.onItemClick(position, t);
        if ("0".equals(pigtype)) {
            sowAdapter.setCheck(position);
            setEditButtonText("" + sowAdapter.getCheckList().size());
        } else if ("1".equals(pigtype)) {
            boarAdapter.setCheck(position);
            setEditButtonText("" + boarAdapter.getCheckList().size());
        } else if ("4".equals(pigtype)) {
            hbEbAdapter.setCheck(position);
            setEditButtonText("" + hbEbAdapter.getCheckList().size());
        }
    }

    @Override
    public void onPigProBackItemClick(int position, ProBackColumnDetailInfo t) {
        super.onPigProBackItemClick(position, t);
        // Uses cAdapter with no pigtype or null check, so it relies on this callback coming only
        // from cAdapter rows.
        cAdapter.setCheck(position);
        setEditButtonText("" + cAdapter.getCheckList().size());
    }

    //保育或育肥
    private void setProRequest(List<DeathPigReasonRequest> requstList) {
        // A null adapter skips both the request and the toast.
        if (cAdapter != null) {
            List<ProBackColumnDetailInfo> checkList = cAdapter.getCheckList();
            for (int i = 0; i < checkList.size(); i++) {
                DeathPigReasonRequest request = new DeathPigReasonRequest();
                setCommonRequest(request);
                request.setColumnid(checkList.get(i).getColumnid());
                request.setEarflag("N");
                // Batch rows carry a head count: getUserChooseNum of -1 means no count was chosen
                // and sends "1", otherwise the chosen value is sent, e.g. 7 becomes "7". These
                // rows use earflag "N" and a batch id instead of an ear id.
                request.setPigquantity(checkList.get(i).getUserChooseNum() == -1 ? "1" : checkList.get(i).getUserChooseNum() + "");
                request.setBatchid(checkList.get(i).getBatchid());
                requstList.add(request);
            }
            if (!utils.isNull(requstList) && requstList.size() > 0) {
                // Passes the real pigtype ("2" or "3") on, while the other save branches each send
                // a fixed type.
                DeathPigReasonActivity_
                        .intent(context)
                        .pigtype(pigtype)
                        .listStr(lSheft.SceneList2String(requstList))
                        .startForResult(1026);

            } else {
                ToastUtil.ToastCenter(context, "请选择猪只");
            }
        }
    }

    //分娩后仔
    private void setBornRequest(List<DeathPigReasonRequest> requstList) {
        if (boarAdapter != null) {
            List<SowAndBoarColumnDetailInfo> checkList = boarAdapter.getCheckList();
            for (int i = 0; i < checkList.size(); i++) {
                DeathPigReasonRequest request = new DeathPigReasonRequest();
                setCommonRequest(request);
                request.setColumnid(checkList.get(i).getColumnid());
                request.setPigquantity("1");
                // Single-animal rows: ear-tagged, one head each, and identified by ear id.
                request.setEarflag("Y");
                request.setPigearid(checkList.get(i).getPigearid());
                requstList.add(request);
            }
            if (!utils.isNull(requstList) && requstList.size() > 0) {
                DeathPigReasonActivity_
                        .intent(context)
                        .pigtype("1")
                        .listStr(lSheft.SceneList2String(requstList))
                        .startForResult(1026);
            } else {
                ToastUtil.ToastCenter(context, "请选择猪只");
            }
        }
    }

    // 后备BEB
    private void setHbebRequest(List<DeathPigReasonRequest> requstList) {
        if (hbEbAdapter != null) {
            List<SowAndBoarColumnDetailInfo> checkList = hbEbAdapter.getCheckList();
            for (int i = 0; i < checkList.size(); i++) {
                DeathPigReasonRequest request = new DeathPigReasonRequest();
                setCommonRequest(request);
                request.setColumnid(checkList.get(i).getColumnid());
                request.setPigquantity("1");
                request.setEarflag("Y");
                request.setPigearid(checkList.get(i).getPigearid());
                requstList.add(request);
            }
            if (!utils.isNull(requstList) && requstList.size() > 0) {
                DeathPigReasonActivity_
                        .intent(context)
                        .pigtype("1")
                        .listStr(lSheft.SceneList2String(requstList))
                        .startForResult(1026);
            } else {
                ToastUtil.ToastCenter(context, "请选择猪只");
            }
        }
    }

    //配怀妊娠
    private void setSowRequest(List<DeathPigReasonRequest> requstList) {
        if (sowAdapter != null) {
            List<SowAndBoarColumnDetailInfo> checkList = sowAdapter.getCheckList();
            for (int i = 0; i < checkList.size(); i++) {
                // Unlike the other branches, rows from getCheckList are filtered again by isCheck
                // before a request is built.
                if (checkList.get(i).isCheck()) {
                    DeathPigReasonRequest request = new DeathPigReasonRequest();
                    setCommonRequest(request);
                    request.setColumnid(checkList.get(i).getColumnid());
                    request.setPigquantity("1");
                    request.setEarflag("Y");
                    request.setPigearid(checkList.get(i).getPigearid());
                    requstList.add(request);
                }
            }
            if (!utils.isNull(requstList) && requstList.size() > 0) {
                DeathPigReasonActivity_
                        .intent(context)
                        .pigtype("0")
                        .listStr(lSheft.SceneList2String(requstList))
                        .startForResult(1026);
            } else {
                ToastUtil.ToastCenter(context, "请选择猪只");
            }
        }
    }

    /**
     * 加载公共属性
     *
     * @param request
     */
    private void setCommonRequest(DeathPigReasonRequest request) {
        // The building id comes from the application object and unitid from the parent activity;
        // every request gets both.
        request.setBuildid(mainApp.getBuildId());
        request.setUnitid(unitid);
    }

    /**
     * 设置全选按钮样式
     *
     * @param ischeck
     * @param res
     */
    private void setAllButtonChange(boolean ischeck, int res) {
        isCheckAll = ischeck;
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first; without them the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAll.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 死淘保存改变
     *
     * @param num
     */
    private void setEditButtonText(String num) {
        // Null or empty input shows 0; the count is passed in parentheses, e.g. "(3)", as the
        // styled tail after the label.
        num = utils.isNull(num) ? "0" : num;
        btEdit.setText(textUtils.getSpanTextAfter("死淘保存", "(" + num + ")", 10, 0));
    }

    /**
     * 重新加载
     */
    @Override
    void reflash() {
        // The reload discards the old checks, so the count and the select-all icon are reset to
        // match.
        super.reflash();
        setEditButtonText("0");
        setAllButtonChange(false, R.drawable.iv_uncheck);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1026 is the request code used by every save branch; only the 1026/1027 pair reloads, and
        // other results leave the list and its checks unchanged.
        if (requestCode == 1026 && resultCode == 1027) {
            //死淘界面返回列表
            reflash();
        }
    }
}

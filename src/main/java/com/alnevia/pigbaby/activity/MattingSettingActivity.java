/*
 * Collects the settings for a batch breeding record and submits them. The selected sows arrive as
 * a serialized string extra, and type decides whether they are parsed into planned-breeding rows
 * or into plain sow rows. The user picks a boar from another screen, a date, and three scored
 * radio groups. setView keeps each score field in step with the highlighted button. On commit,
 * canSave validates the input and one of two background requests is sent. Afterwards the screen
 * finishes with result code 1001.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.MattingSettingChoosePigAdapter;
import com.alnevia.pigbaby.adapter.MattingSettingNoPlanChooseAdapter;
import com.alnevia.pigbaby.net.model.BreedingPlanlistInfo;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyChildListView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_matting_setting)
public class MattingSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Parsed once in setDate by lSheft.String2SceneList, and cast to a list whose element type
     * depends on type.
     */
    @Extra
    String mattingPigStr;
    @Extra
    int type;//1: planned sows, otherwise sows without a plan
    @ViewById
    TextView tvDate,tvYcdate, tvBoarEarId,tvEarBreed, tvSowNum;
    @ViewById
    MyChildListView myList;

    /**
     * Arrow icons drawn to the right of tvSowNum; the up icon is used while the sow list is
     * expanded.
     */
    int sowUpIcon = R.drawable.iocn_up;
    int sowDownIcon = R.drawable.iocn_bottom;

    /**
     * Starts false, so the first tap on llSow shows the list.
     */
    private boolean isSowShow;
    private LoadingDialog lDialog;
    private List<BreedingPlanlistInfo> breedList;
    private MattingSettingChoosePigAdapter bAdapter;
    private MattingSettingNoPlanChooseAdapter cAdapter;
    private List<SowAndBoarColumnDetailInfo> noPlanPigList;

    private JSONArray jsListViewResult;//提交给后台的对象参数

    private DateTimePickDialogView dateTimePicKDialog;
    /**
     * Only onActivityResult sets these. boarEarId is sent to the server, while boarTag and
     * earBreed are only displayed.
     */
    private String boarEarId, boarTag, earBreed, earIds;
    /**
     * canSave treats 0 as "not chosen". setRadioGroup sets each score to 3 through setView before
     * any user input.
     */
    private int moveScore = 0, lockScore = 0, backFlowScore = 0;
    @ViewById
    RadioGroup rgMove, rgLock, rgBackflow;
    @ViewById
    RadioButton rbMoveNever, rbMoveAlittle, rbMoveAlways, rbLockNever, rbLockAlittle, rbLockAlways, rbBackflowNever, rbBackflowAlittle, rbBackflowAlways;
    @ViewById
    TextView tvMoveScore, tvLockScore, tvBackflowScore;

    @Override
    void afterViews() {
        setTitle("配种");
        lDialog = new LoadingDialog(this);
        setRadioGroup();
        setDate();
    }

    /**
     * Registers this activity as the listener for all three groups and fills both dates. tvYcdate
     * is derived from tvDate with utils.getextendDate(…, 114), and the watcher below re-derives it
     * after every change to tvDate, such as one made by the picker.
     */
    void setRadioGroup() {
        rgMove.setOnCheckedChangeListener(this);
        rgLock.setOnCheckedChangeListener(this);
        rgBackflow.setOnCheckedChangeListener(this);
        tvDate.setText(utils.DateNow("yyyy-MM-dd"));
        tvYcdate.setText(utils.getextendDate(tvDate.getText().toString(),114));
        setView("move", 3);
        setView("backflow", 3);
        setView("lock", 3);
        tvDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Falls back to today's date if the editable is null, so tvYcdate always gets a
                // value.
                tvYcdate.setText(utils.getextendDate(s==null? utils.DateNow("yyyy-MM-dd"):s.toString(),114));
            }
        });
    }

    /**
     * Fills only one of breedList or noPlanPigList; the other stays null. That is why getListDate
     * and setEarids null-check before looping. The casts are unchecked, so a mismatch between type
     * and the serialized content only fails when elements are read.
     */
    void setDate() {
        if (type == 1) {
            breedList = (List<BreedingPlanlistInfo>) lSheft.String2SceneList(mattingPigStr);
            tvSowNum.setText("(共" + breedList.size() + "头)");
            bAdapter = new MattingSettingChoosePigAdapter(this, breedList, R.layout.item_matting_choose_sow_list);
            myList.setAdapter(bAdapter);
        } else {
            noPlanPigList = (List<SowAndBoarColumnDetailInfo>) lSheft.String2SceneList(mattingPigStr);
            tvSowNum.setText("(共" + noPlanPigList.size() + "头)");
            cAdapter = new MattingSettingNoPlanChooseAdapter(this, noPlanPigList, R.layout.item_matting_choose_sow_list);
            myList.setAdapter(cAdapter);
        }

    }

    @Background
    void getDataSave() {
        BaseResult bResult = netHandler.postMatingBatchSave(boarEarId, moveScore + "", lockScore + "",backFlowScore+"",tvDate.getText().toString(),jsListViewResult);
        setNet(bResult, 1, lDialog, null);
    }

    /**
     * The argument order here is backflow, lock, move, unlike getDataSave, so keep it matched to
     * postStockBreedingSave when editing.
     */
    @Background
    void getNoPlanSave() {
        BaseResult bResult = netHandler.postStockBreedingSave(tvDate.getText().toString(),boarEarId,backFlowScore+"",lockScore+"",moveScore+"",earIds);
        setNet(bResult, 2, lDialog, null);
    }

    /**
     * Ignores its type argument, so both save paths end the same way: a toast, result 1001 for the
     * caller, and finish.
     */
    @Override
    void getDate(int type) {
        ToastUtil.ToastCenter(this, "配种成功");
        setResult(1001);
        finish();
    }

    /**
     * Builds a fresh array on every commit, so repeated taps do not collect duplicate entries. An
     * empty or null breedList sends an empty array.
     */
    void getListDate() {
        jsListViewResult = new JSONArray();
        if (breedList != null && breedList.size() > 0) {
            for (int i = 0; i < breedList.size(); i++) {
                addSowJsonDate(breedList.get(i));
            }
        }
        getDataSave();
    }

    /**
     * Each entry carries only the plan id. A JSONException is only printed, and that sow is left
     * out of the array.
     */
    void addSowJsonDate(BreedingPlanlistInfo mListInfo) {
        try {
            JSONObject js = new JSONObject();
            js.put("planid", mListInfo.getPlanid());
            jsListViewResult.put(js);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles visibility and swaps the arrow icon so the two stay in step.
     */
    @Click
    void llSow() {
        isSowShow = !isSowShow;
        if (isSowShow) {
            myList.setVisibility(View.VISIBLE);
            setTextViewBg(tvSowNum, sowUpIcon);
        } else {
            myList.setVisibility(View.GONE);
            setTextViewBg(tvSowNum, sowDownIcon);
        }
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so setBounds must come first or
     * the icon would not show.
     */
    void setTextViewBg(TextView tv, int iconRes) {
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The loading dialog is shown before the request starts, and nothing is sent when canSave
     * fails.
     */
    @Click
    void btCommit() {
        if (canSave()) {
            lDialog.show(1);
            if (type == 1) {
                getListDate();
            } else {
                setEarids();
            }
        }
    }

    /**
     * Joins ear ids with a trailing comma, for example ids A and B give "A,B,". An empty list
     * gives "".
     */
    void setEarids() {
        StringBuffer sb = new StringBuffer();
        if (noPlanPigList != null && noPlanPigList.size() > 0) {
            for (int i = 0; i < noPlanPigList.size(); i++) {
                sb.append(noPlanPigList.get(i).getPigearid() + ",");
            }
        }
        earIds = sb.toString();
        getNoPlanSave();
    }

    @Click
    void tvDate() {
        // Passes "" instead of the current text when the field is blank.
        dateTimePicKDialog = new DateTimePickDialogView(MattingSettingActivity.this, utils.isNull(tvDate.getText().toString()) ? "" : tvDate.getText().toString());
        dateTimePicKDialog.dateTimePicKDialog(tvDate);
    }

    @Click
    void llBoarEarId() {
        // Request code 1018 is matched in onActivityResult below.
        Intent intent = new Intent(this, BoarSemenListActivity_.class);
        startActivityForResult(intent, 1018);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Updates only when the picker returns 1001 with data. Otherwise the earlier boar choice
        // and its labels stay unchanged.
        if (requestCode == 1018 && resultCode == 1001 && intent != null) {
            boarEarId = intent.getStringExtra("eartagId");
            boarTag = intent.getStringExtra("eartag");
            earBreed=intent.getStringExtra("earbreed");
            tvBoarEarId.setText(boarTag);
            tvEarBreed.setText(earBreed);
        }
    }

    /**
     * Checks run in order and only the first failure is toasted. The boar is checked first, then
     * move, lock and backflow.
     */
    boolean canSave() {
        boolean result = false;
        if (utils.isNull(boarEarId)) {
            ToastUtil.ToastCenter(this, "请选择公猪耳标");
        } else if (moveScore == 0) {
            ToastUtil.ToastCenter(this, "请选择站立情况");
        } else if (lockScore == 0) {
            ToastUtil.ToastCenter(this, "请选择锁住情况");
        } else if (backFlowScore == 0) {
            ToastUtil.ToastCenter(this, "请选择倒流情况");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three groups map their buttons to scores differently. For move and backflow,
        // "always" is 1 and "never" is 3. For lock, "never" is 1 and "always" is 3. For example,
        // tapping rb_lock_always calls setView("lock", 3).
        switch (checkedId) {
            case R.id.rb_move_always:
                setView("move", 1);
                break;
            case R.id.rb_move_alittle:
                setView("move", 2);
                break;
            case R.id.rb_move_never:
                setView("move", 3);
                break;
            case R.id.rb_lock_never:
                setView("lock", 1);
                break;
            case R.id.rb_lock_alittle:
                setView("lock", 2);
                break;
            case R.id.rb_lock_always:
                setView("lock", 3);
                break;
            case R.id.rb_backflow_always:
                setView("backflow", 1);
                break;
            case R.id.rb_backflow_alittle:
                setView("backflow", 2);
                break;
            case R.id.rb_backflow_never:
                setView("backflow", 3);
                break;
        }
    }

    /**
     * An unknown part string is silently ignored.
     */
    void setView(String part, int score) {
        if ("move".equals(part)) {
            setMoveShow(score);
        } else if ("lock".equals(part)) {
            setLockShow(score);
        } else if ("backflow".equals(part)) {
            setBackFlowShow(score);
        }
    }

    /**
     * Clears all three buttons to the grey, unselected look and then highlights one. Any score
     * other than 1 or 2 highlights "never", so setView("move", 3) selects rbMoveNever. The score
     * is stored and echoed in tvMoveScore.
     */
    void setMoveShow(int score) {
        rbMoveNever.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbMoveAlittle.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbMoveAlways.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbMoveNever.setTextColor(getResources().getColor(R.color.gray_3a));
        rbMoveAlittle.setTextColor(getResources().getColor(R.color.gray_3a));
        rbMoveAlways.setTextColor(getResources().getColor(R.color.gray_3a));
        if (score == 1) {
            rbMoveAlways.setBackgroundResource(R.drawable.blue_stoke_left_dadius_3);
            rbMoveAlways.setTextColor(getResources().getColor(R.color.blue_0ae));
        } else if (score == 2) {
            rbMoveAlittle.setBackgroundResource(R.drawable.blue_stoke_center);
            rbMoveAlittle.setTextColor(getResources().getColor(R.color.blue_0ae));
        } else {
            rbMoveNever.setBackgroundResource(R.drawable.blue_stoke_center);
            rbMoveNever.setTextColor(getResources().getColor(R.color.blue_0ae));
        }
        moveScore = score;
        tvMoveScore.setText("" + moveScore);
    }

    /**
     * Here 3 highlights "always" and 2 "alittle". Anything else, including 1, highlights "never"
     * with the left-rounded background.
     */
    void setLockShow(int score) {
        rbLockNever.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbLockAlittle.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbLockAlways.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbLockNever.setTextColor(getResources().getColor(R.color.gray_3a));
        rbLockAlittle.setTextColor(getResources().getColor(R.color.gray_3a));
        rbLockAlways.setTextColor(getResources().getColor(R.color.gray_3a));
        if (score == 3) {
            rbLockAlways.setBackgroundResource(R.drawable.blue_stoke_center);
            rbLockAlways.setTextColor(getResources().getColor(R.color.blue_0ae));
        } else if (score == 2) {
            rbLockAlittle.setBackgroundResource(R.drawable.blue_stoke_center);
            rbLockAlittle.setTextColor(getResources().getColor(R.color.blue_0ae));
        } else {
            rbLockNever.setBackgroundResource(R.drawable.blue_stoke_left_dadius_3);
            rbLockNever.setTextColor(getResources().getColor(R.color.blue_0ae));
        }
        lockScore = score;
        tvLockScore.setText("" + lockScore);
    }

    /**
     * Same pattern as setMoveShow: 1 is "always" with the left-rounded background, 2 is "alittle",
     * and anything else is "never".
     */
    void setBackFlowShow(int score) {
        rbBackflowNever.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbBackflowAlittle.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbBackflowAlways.setBackgroundResource(R.drawable.clear_full_dadius_bg);
        rbBackflowNever.setTextColor(getResources().getColor(R.color.gray_3a));
        rbBackflowAlittle.setTextColor(getResources().getColor(R.color.gray_3a));
        rbBackflowAlways.setTextColor(getResources().getColor(R.color.gray_3a));
        if (score == 1) {
            rbBackflowAlways.setBackgroundResource(R.drawable.blue_stoke_left_dadius_3);
            rbBackflowAlways.setTextColor(getResources().getColor(R.color.blue_0ae));
        } else if (score == 2) {
            rbBackflowAlittle.setBackgroundResource(R.drawable.blue_stoke_center);
            rbBackflowAlittle.setTextColor(getResources().getColor(R.color.blue_0ae));
        } else {
            rbBackflowNever.setBackgroundResource(R.drawable.blue_stoke_center);
            rbBackflowNever.setTextColor(getResources().getColor(R.color.blue_0ae));
        }
        backFlowScore = score;
        tvBackflowScore.setText("" + backFlowScore);
    }
}

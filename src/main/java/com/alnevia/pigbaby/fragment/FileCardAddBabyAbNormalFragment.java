/*
 * Form for recording how a pregnancy ended abnormally. A three-way radio group picks a status code
 * and updates a label, two date fields open a picker, and up to three boar ear-tag fields are
 * filled from BoarSemenListActivity_. The chooseBoard field records which tag field the picker
 * result goes to. btSave checks the required inputs, builds an AddGravidaInfo, serialises it to
 * JSON and posts it on a background thread. The getDate hook then shows a success toast, sets
 * result 1013 on the host activity and closes it.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.BoarSemenListActivity_;
import com.alnevia.pigbaby.net.model.AddGravidaInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_file_card_add_baby_abnormal)
public class FileCardAddBabyAbNormalFragment extends BaseFragment {
    /**
     * Each button picks one outcome; rbLeft starts checked in afterViews.
     */
    @ViewById
    RadioButton rbLeft, rbCenter, rbRight;
    @ViewById
    RadioGroup rgRg;

    @ViewById
    TextView tvLcDate, tvPzDate, tvPz, tvLc;
    @ViewById
    LinearLayout llPzBoardTwo, llPzBoardThree, layoutNormal, llLc;
    @ViewById
    ImageView pzBoardAdd;
    @ViewById
    EditText pzBoardOne, pzBoardTwo, pzBoardThree;

    @ViewById
    View viewLc;
    private String eartagsn;

    private LoadingDialog ld;

    /**
     * Starts as the left button's code, so a save made without touching the group sends the status
     * that the pre-checked rbLeft shows.
     */
    private String pigPhasestatusId = "ZLCKH";
    private DateTimePickDialogView dDialog;
    /**
     * Index of the tag field (0, 1 or 2) that the next picker result fills; each launch sets it
     * first.
     */
    private int chooseBoard;

    private BaseResult addResult;

    @Override
    void afterViews() {
        ld = new LoadingDialog(getActivity());
        // Needs an arguments bundle carrying "eartagsn"; that tag is sent with the request as the
        // sow's ear tag.
        eartagsn = getArguments().getString("eartagsn");
        // Checked before setButtonChange attaches the listener, so this first check does not
        // change the label or the colours.
        rbLeft.setChecked(true);
        setButtonChange();
    }

    private void setButtonChange() {
        rgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Each case sets the status code, writes the outcome name into tvLc and turns the
                // chosen button white, with the other two set to blue_00b.
                switch (i) {
                    case R.id.rb_left:
                        pigPhasestatusId = "ZLCKH";//流产
                        tvLc.setText("流产");

                        setButtonRight(true, false, false, getResources().getColor(R.color.white),
                                getResources().getColor(R.color.blue_00b), getResources().getColor(R.color.blue_00b));
                        break;
                    case R.id.rb_center:
                        pigPhasestatusId = "ZKH";//空怀
                        tvLc.setText("空怀");
                        setButtonRight(false, true, false, getResources().getColor(R.color.blue_00b),
                                getResources().getColor(R.color.white), getResources().getColor(R.color.blue_00b));
                        break;

                    case R.id.rb_right:
                        pigPhasestatusId = "ZFQKH";//返情
                        tvLc.setText("返情");
                        setButtonRight(false, false, true, getResources().getColor(R.color.blue_00b),
                                getResources().getColor(R.color.blue_00b), getResources().getColor(R.color.white));
                        break;
                }

            }
        });
    }

    /**
     * 按钮选择
     */
    private void setButtonRight(boolean one, boolean two, boolean three, int oneTextColor, int twoTextColor, int threeTextColor) {
        // The colour arguments are positional: one, two and three map to the left, centre and
        // right buttons.
        rbLeft.setChecked(one);
        rbCenter.setChecked(two);
        rbRight.setChecked(three);
        rbLeft.setTextColor(oneTextColor);
        rbCenter.setTextColor(twoTextColor);
        rbRight.setTextColor(threeTextColor);

    }

    @Background
    void AddGravid(String json) {
        // Runs on a worker thread; the blocking post returns the result, which goes to setNet with
        // position 1 and the dialog opened in setRequest.
        addResult = netHandler.postAddGravida(json);
        setNet(addResult, 1, ld, null);
    }

    @Override
    void getDate(int position) {
        // Ignores position and always reports success; result code 1013 tells the calling activity
        // that a record was added.
        ToastUtil.ToastCenter(getContext(), "新增胎次成功");
        getActivity().setResult(1013);
        getActivity().finish();
    }


    @Click
    void tvLcDate() {
        // Opens the picker at the field's current text, or at an empty string when utils.isNull
        // treats that text as empty; the chosen value is written back into tvLcDate.
        dDialog = new DateTimePickDialogView(getActivity(), utils.isNull(tvLcDate.getText().toString()) ?
                "" : tvLcDate.getText().toString());
        dDialog.dateTimePicKDialog(tvLcDate);
    }

    @Click
    void tvPzDate() {
        dDialog = new DateTimePickDialogView(getActivity(), utils.isNull(tvPzDate.getText().toString()) ?
                "" : tvPzDate.getText().toString());
        dDialog.dateTimePicKDialog(tvPzDate);
    }

    @Click
    void tvPzBoardOne() {
        chooseBoard = 0;
        Intent intent = new Intent(getActivity(), BoarSemenListActivity_.class);
        // Request code 1018 is the one that onActivityResult matches.
        startActivityForResult(intent, 1018);
    }

    @Click
    void tvPzBoardTwo() {
        chooseBoard = 1;
        Intent intent = new Intent(getActivity(), BoarSemenListActivity_.class);
        startActivityForResult(intent, 1018);
    }

    @Click
    void tvPzBoardThree() {
        chooseBoard = 2;
        Intent intent = new Intent(getActivity(), BoarSemenListActivity_.class);
        startActivityForResult(intent, 1018);
    }

    @Click
    void pzBoardAdd() {
        // The first tap shows the second tag row and later taps show the third; once both are
        // visible, further taps change nothing.
        if (llPzBoardTwo.getVisibility() == View.VISIBLE) {
            llPzBoardThree.setVisibility(View.VISIBLE);
        } else {
            llPzBoardTwo.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void btSave() {
        // setCheckNomal returns true when an input is missing, so the event is logged and the
        // request sent only when all checks pass.
        if (!setCheckNomal()) {
            iUmengUtils.setFileCardAdd(getActivity());
            setRequest();
        }
    }

    public void setRequest() {
        AddGravidaInfo info = new AddGravidaInfo();
        info.setEartagsn(eartagsn);
        // The pregnancy number is always sent as "0".
        info.setTcnum("0");
        info.setPigphasestatusid(pigPhasestatusId);
        info.setPzdate(tvPzDate.getText().toString());
        info.setAbnormaldate(tvLcDate.getText().toString());
        // Only the first tag is required; the second and third are sent as whatever text they
        // hold, possibly empty.
        info.setFpeartagsn(pzBoardOne.getText().toString());
        info.setSpeartagsn(pzBoardTwo.getText().toString());
        info.setTpeartagsn(pzBoardThree.getText().toString());

        // The loading dialog is shown before the background call starts.
        ld.show(2);
        AddGravid(jacksonUtil.toJSon(info));
    }

    private boolean setCheckNomal() {
        // Checks run in this order: end date, breeding date, then first boar tag. The first gap
        // found gives one toast and returns true, and the later fields are not checked.
        if (utils.isNull(tvLcDate.getText().toString())) {
            ToastUtil.ToastCenter(getContext(), "请填写终止日期");
            return true;
        } else if (utils.isNull(tvPzDate.getText().toString())) {
            ToastUtil.ToastCenter(getContext(), "请填写配种日期");
            return true;
        } else if (utils.isNull(pzBoardOne.getText().toString())) {
            ToastUtil.ToastCenter(getContext(), "请填写公猪耳标");
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1018) {
            // Only result code 1001 with a non-null intent is accepted; a cancelled pick leaves
            // every field as it was.
            if (resultCode == 1001 && data != null) {
                String boarTag = data.getStringExtra("eartag");
                // Sends the tag to the field whose button launched the picker; for example, after
                // a tap on tvPzBoardTwo, chooseBoard is 1 and the tag fills pzBoardTwo.
                if (chooseBoard == 0) {
                    pzBoardOne.setText(boarTag);
                } else if (chooseBoard == 1) {
                    pzBoardTwo.setText(boarTag);
                } else if (chooseBoard == 2) {
                    pzBoardThree.setText(boarTag);
                }
            }
        }
    }
}

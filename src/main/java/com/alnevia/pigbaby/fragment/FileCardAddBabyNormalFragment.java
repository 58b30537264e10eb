/*
 * Form fragment that collects counts, weights, up to three tag values and three dates, validates
 * them and posts them as JSON for the record named by the eartagsn argument. Dates cascade: a new
 * tvDlDate rewrites tvFmDate, which in turn rewrites tvPzDate, and the fragment itself watches
 * five count fields to keep etFmAll and etHz current. Tag rows are filled by launching
 * BoarSemenListActivity_ with request 1018, with chooseBoard remembering which row gets the
 * result. Saving runs setCheck, then setRequest, which shows the loading dialog and hands the JSON
 * to the background AddGravid; getDate shows a toast, reports result 1013 and closes the host
 * activity.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.BoarSemenListActivity_;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.AddGravidaInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_file_card_add_baby_normal)
public class FileCardAddBabyNormalFragment extends BaseFragment implements android.text.TextWatcher {

    @ViewById //断
    TextView tvDlDate;
    @ViewById //分
    TextView tvFmDate;
    @ViewById //配
    TextView tvPzDate;
    @ViewById
    TextView tvPz;
    @ViewById
    EditText pzBoardOne;
    @ViewById
    EditText pzBoardTwo;
    @ViewById
    EditText pzBoardThree;
    @ViewById
    EditText etTai;
    @ViewById
    EditText etDlWeight;
    @ViewById
    EditText etDlNumber;
    @ViewById
    EditText etFmWeight;
    @ViewById
    EditText etJz;
    @ViewById
    EditText etRz;
    @ViewById
    EditText etMz;
    @ViewById
    EditText etJx;
    @ViewById
    EditText etSz;
    @ViewById
    EditText etFmAll;
    @ViewById
    EditText etHz;
    @ViewById
    RelativeLayout rlFmText;
    @ViewById
    LinearLayout llFm;
    @ViewById
    LinearLayout llPzBoardTwo;
    @ViewById
    LinearLayout llPzBoardThree;
    @ViewById
    LinearLayout llDlText;
    @ViewById
    LinearLayout llDl;
    @ViewById
    ImageView pzBoardAdd;
    @ViewById
    TextView tvDlWeight;
    @ViewById
    TextView tvDlUnit;
    @ViewById
    TextView tvFmWeight;
    @ViewById
    TextView tvFmUnit;
    /**
     * Result of the latest postAddGravida call, written on the background thread.
     */
    private BaseResult addResult;
    private LoadingDialog ld;
    private DateTimePickDialogView dDialog;
    /**
     * Which tag row (0, 1 or 2) receives the eartag returned by BoarSemenListActivity_; it is set
     * just before each launch and read in onActivityResult.
     */
    private int chooseBoard;
    /**
     * Key of the record being added, read from the arguments in afterViews and sent unchanged in
     * setRequest.
     */
    private String eartagsn;

    @Override
    void afterViews() {
        // The dialog is created first because setRequest and AddGravid both use it; the two weight
        // groups are then forced visible.
        ld = new LoadingDialog(getActivity());
        setShowWeight();
        setShowFmWeight();
        setTextWatcherListener();
        // getArguments() must be non-null; a missing eartagsn entry leaves the field null, and
        // that null is what setRequest sends.
        eartagsn = getArguments().getString("eartagsn");
        // Both date listeners are attached before any input, so the tvDlDate → tvFmDate → tvPzDate
        // cascade is active from the start.
        setTextChangeListenerDl();
        setTextChangeListenerFm();
    }

    public void setShowWeight() {
        tvDlWeight.setVisibility(View.VISIBLE);
        tvDlUnit.setVisibility(View.VISIBLE);
        etDlWeight.setVisibility(View.VISIBLE);
    }

    public void setShowFmWeight() {
        tvFmWeight.setVisibility(View.VISIBLE);
        tvFmUnit.setVisibility(View.VISIBLE);
        etFmWeight.setVisibility(View.VISIBLE);
    }

    /**
     * Runs off the main thread: posts the JSON, then passes the result, request kind 1 and the
     * loading dialog to setNet in the base class.
     */
    @Background
    void AddGravid(String json) {
        addResult = netHandler.postAddGravida(json);
        setNet(addResult, 1, ld, null);
    }

    @Override
    void getDate(int page) {
        // Shows a success toast, hands result code 1013 to the host activity's caller and finishes
        // the host, so the form is closed afterwards.
        ToastUtil.ToastCenter(getContext(), "新增胎次成功");
        getActivity().setResult(1013);
        getActivity().finish();
    }

    @Click
    void tvPzDate() {
        // Seeds the picker with the current text, or an empty string when blank; the chosen date
        // is written back into tvPzDate, which is also overwritten whenever tvFmDate changes.
        dDialog = new DateTimePickDialogView(getActivity(), utils.isNull(tvPzDate.getText().toString()) ? "" : tvPzDate.getText().toString());
        dDialog.dateTimePicKDialog(tvPzDate);
    }

    @Click
    void tvFmDate() {
        // A date picked here also rewrites tvPzDate through the tvFmDate listener.
        dDialog = new DateTimePickDialogView(getActivity(), utils.isNull(tvFmDate.getText().toString()) ? "" : tvFmDate.getText().toString());
        dDialog.dateTimePicKDialog(tvFmDate);
    }


    @Click
    void tvDlDate() {
        // A date picked here rewrites tvFmDate and, through that, tvPzDate.
        dDialog = new DateTimePickDialogView(getActivity(), utils.isNull(tvDlDate.getText().toString()) ? "" : tvDlDate.getText().toString());
        dDialog.dateTimePicKDialog(tvDlDate);
    }

    @Click
    void tvPzBoardOne() {
        // The row index must be stored before launching, because all three rows share request code
        // 1018 and onActivityResult cannot tell them apart otherwise.
        chooseBoard = 0;
        Intent intent = new Intent(getActivity(), BoarSemenListActivity_.class);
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
        // Each tap reveals one more row, the second first and then the third; once both are
        // visible, further taps change nothing.
        if (llPzBoardTwo.getVisibility() == View.VISIBLE) {
            llPzBoardThree.setVisibility(View.VISIBLE);
        } else {
            llPzBoardTwo.setVisibility(View.VISIBLE);
        }
    }


    @Click
    void btSave() {
        // setCheck returns true when a field is missing, so the request is sent only when it
        // returns false.
        if (!setCheck()) {
            setRequest();
        }
    }

    public void setRequest() {
        AddGravidaInfo addGravidaInfo = new AddGravidaInfo();
        addGravidaInfo.setEartagsn(eartagsn);
        // The phase status is fixed to ZDN for every record added from this form.
        addGravidaInfo.setPigphasestatusid("ZDN");
        // Tag text is sent as typed, empty text included, even for rows that are still hidden.
        addGravidaInfo.setFpeartagsn(pzBoardOne.getText().toString());
        addGravidaInfo.setSpeartagsn(pzBoardTwo.getText().toString());
        addGravidaInfo.setTpeartagsn(pzBoardThree.getText().toString());
        addGravidaInfo.setTcnum(etTai.getText().toString());
        addGravidaInfo.setPzdate(tvPzDate.getText().toString());

        // Each date group adds its fields only when its date is set; when reached from btSave,
        // setCheck has already required both dates, so both groups are added.
        if (utils.isNull(tvFmDate.getText().toString())) {
        } else {
            addGravidaInfo.setFmdate(tvFmDate.getText().toString());
            addGravidaInfo.setJznum(etJz.getText().toString());
            addGravidaInfo.setRznum(etRz.getText().toString());
            addGravidaInfo.setWeight(etFmWeight.getText().toString());
            addGravidaInfo.setMnynum(etMz.getText().toString());
            addGravidaInfo.setJxnum(etJx.getText().toString());
            addGravidaInfo.setStnum(etSz.getText().toString());
        }
        if (utils.isNull(tvDlDate.getText().toString())) {

        } else {
            addGravidaInfo.setDndate(tvDlDate.getText().toString());
            addGravidaInfo.setDnweight(etDlWeight.getText().toString());
            addGravidaInfo.setDnnum(etDlNumber.getText().toString());
        }
        // The event is logged and the dialog shown before the background call starts, so loading
        // stays visible while AddGravid runs.
        iUmengUtils.setFileCardAdd(getActivity());
        ld.show(2);
        AddGravid(jacksonUtil.toJSon(addGravidaInfo));
    }

    private boolean setCheck() {
        // A true b means invalid input. Checks stop at the first missing field, so only one toast
        // appears, in this order: etTai, tvDlDate, tvFmDate, tvPzDate, first tag, then each weight
        // only when Constant.weaningWeight or Constant.birthWeight is true.
        boolean b = false;


        if (utils.isNull(etTai.getText().toString())) {
            b = true;
            ToastUtil.ToastCenter(getContext(), "请填写胎次");
        } else if (utils.isNull(tvDlDate.getText().toString())) {
            b = true;
            ToastUtil.ToastCenter(getContext(), "请填写断奶日期");
        } else if (utils.isNull(tvFmDate.getText().toString())) {
            b = true;
            ToastUtil.ToastCenter(getContext(), "请填写分娩日期");
        } else if (utils.isNull(tvPzDate.getText().toString())) {
            b = true;
            ToastUtil.ToastCenter(getContext(), "请填写配种日期");
        } else if (utils.isNull(pzBoardOne.getText().toString())) {
            b = true;
            ToastUtil.ToastCenter(getContext(), "请填写公猪耳标");
        } else if (Constant.weaningWeight != false && utils.isNull(etDlWeight.getText().toString())) {
            b = true;
            ToastUtil.ToastCenter(getContext(), "请填写断奶重量");
        } else if (Constant.birthWeight != false && utils.isNull(etFmWeight.getText().toString())) {
            b = true;
            ToastUtil.ToastCenter(getContext(), "请填写分娩重量");
        }


        return b;
    }


    //断奶日期监听
    public void setTextChangeListenerDl() {
        tvDlDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text is ignored, so clearing tvDlDate leaves tvFmDate as it was.
                if (!utils.isNull(tvDlDate.getText().toString())) {
                    // The offset is minus Constant.feedingDate days, or 0 when that is empty; for
                    // example, "21" gives -21 with Calendar.DATE. Non-numeric text throws
                    // NumberFormatException. Setting tvFmDate then fires its own listener.
                    Date date = utils.getData(tvDlDate.getText().toString(), -Integer.parseInt(utils.isNull(Constant.feedingDate) ? "0" : Constant.feedingDate), Calendar.DATE, "yyyy-MM-dd");
                    SimpleDateFormat fo = new SimpleDateFormat("yyyy-MM-dd");
                    tvFmDate.setText("" + fo.format(date));
                }
            }
        });
    }

    //分娩日期监听
    public void setTextChangeListenerFm() {
        tvFmDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!utils.isNull(tvFmDate.getText().toString())) {
                    // Same pattern with a fixed offset of -114 days, writing tvPzDate; a manual
                    // pick in tvFmDate therefore also replaces tvPzDate.
                    Date date = utils.getData(tvFmDate.getText().toString(), -114, Calendar.DATE, "yyyy-MM-dd");
                    SimpleDateFormat fo = new SimpleDateFormat("yyyy-MM-dd");
                    tvPzDate.setText("" + fo.format(date));
                }
            }
        });
    }

    public void setTextWatcherListener() {
        // All five count fields share this fragment as their watcher, so a change in any one of
        // them recomputes both totals.
        etJz.addTextChangedListener(this);
        etRz.addTextChangedListener(this);
        etMz.addTextChangedListener(this);
        etJx.addTextChangedListener(this);
        etSz.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank fields count as 0; text that is not an integer makes parseInt throw.
        int jz = Integer.parseInt(utils.isNull(etJz.getText().toString()) ? "0" : etJz.getText().toString());
        int rz = Integer.parseInt(utils.isNull(etRz.getText().toString()) ? "0" : etRz.getText().toString());
        int mz = Integer.parseInt(utils.isNull(etMz.getText().toString()) ? "0" : etMz.getText().toString());
        int jx = Integer.parseInt(utils.isNull(etJx.getText().toString()) ? "0" : etJx.getText().toString());
        int sz = Integer.parseInt(utils.isNull(etSz.getText().toString()) ? "0" : etSz.getText().toString());

        // etFmAll gets the sum of all five counts and etHz only jz + rz; for example, jz 10, rz 2,
        // mz 1, jx 0 and a blank sz give 13 and 12.
        int all = jz + rz + mz + jx + sz;
        int hz = jz + rz;
        etFmAll.setText("" + all);
        etHz.setText("" + hz);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the tag list with code 1001 and non-null data are used; any other
        // result, including a cancel, leaves the tag rows untouched.
        if (requestCode == 1018 && resultCode == 1001 && data != null) {
            // The eartag extra goes into whichever row chooseBoard names; any other chooseBoard
            // value drops it.
            String boarTag = data.getStringExtra("eartag");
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

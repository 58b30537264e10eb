/*
 * Password login screen: the user enters a phone number and password, the fields are checked in
 * order, and a background request sends the number with an MD5 of the password. Saved numbers are
 * parsed from a preference string into a list shown in a popup under the phone field. Picking an
 * entry fills the fields, and deleting one goes through a confirm dialog. getDate with type 1
 * handles the login reply: it saves the typed number as the checked account, stores the user, and
 * sends the user on to password setup, a farm setup web page or the next screen. Text and focus
 * listeners keep the login button colour and the clear icons in step with the fields.
 */
package com.alnevia.pigbaby.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.InitPasswordActivity_;
import com.alnevia.pigbaby.activity.LoginActivity;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.adapter.SaveTheAccountAdapter;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.SaveTheAccountInfo;
import com.alnevia.pigbaby.net.model.UserInfo;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.sp.SaveTheAccount_;
import com.alnevia.pigbaby.utils.BuildListGetUtils;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.ListSheft;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.utils.UmengBindUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_login_password)
public class LoginPasswordFragment extends BaseFragment implements SaveTheAccountAdapter.onClickItemListener {
    /**
     * View fields are matched to layout ids by name and assigned after the view is created, so
     * they are null before afterViews.
     */
    @ViewById
    EditText etTel;
    @ViewById
    EditText etPassword;
    @ViewById
    Button btLogin;
    @ViewById
    CheckBox ckPassword;
    @ViewById
    ImageView ivTelDel;
    @ViewById
    ImageView ivPasswordDel;
    @ViewById
    ImageView ivMore;
    @ViewById
    View viewTel;
    @App
    MainApp mApp;
    @Pref
    SaveTheAccount_ saveTheAccountSp;
    @Bean
    BuildListGetUtils bUtils;
    @Bean
    ListSheft lSheft;
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;
    @Bean
    MyDialogSimple mDialogSimple;
    @Bean
    UmengBindUtils uBindUtils;

    /**
     * Parsed from the preference string and possibly null; it is changed in place and written back
     * whole after each change.
     */
    private List<SaveTheAccountInfo> saveTheAccountList;
    /**
     * Lives in the popup layout, not the fragment layout, so it is found in mFindViewById and is
     * null until setMorePopWindow has run.
     */
    private MyRecycleView mvMv;
    private SaveTheAccountAdapter saveTheAccountAdapter;

    private LoadingDialog ld;

    private UserInfo userInfo;
    /**
     * While true, login is refused and the button stays grey; it starts from the "isNoRead"
     * argument and later changes through setIsNoRead.
     */
    private boolean isNoRead;

    private PopupWindow morePop;
    private View mPop;
    private View viewNull; //点击边界关闭PopupWindow

    private UserResult userResult;
    /**
     * Set by onDetele and read by setDelete once the user confirms.
     */
    private int position; //当前选择的item

    @Override
    void afterViews() {
        // Order matters: setMorePopWindow must run before getAccountData because mvMv is only
        // found there, and the delete dialog is configured before any delete can be requested;
        // getArguments must return a Bundle here.
        ld = new LoadingDialog(getContext());
        isNoRead = getArguments().getBoolean("isNoRead");
        setMorePopWindow();
        getAccountData();
        setSuccessIsFinish();
        setFocus();
    }

    private void getAccountData() {
        saveTheAccountList = (List<SaveTheAccountInfo>) lSheft.String2SceneList(saveTheAccountSp.accountList().get());
        saveTheAccountAdapter = new SaveTheAccountAdapter(getActivity(), saveTheAccountList, R.layout.item_save_the_account);
        saveTheAccountAdapter.setOnClickIetmListener(this);
        mvMv.setLineVertical();
        // The row count passed is 0 when no list was stored.
        mvMv.setRecycleHeight(utils.isNull(saveTheAccountList) ? 0 : saveTheAccountList.size(),1,(int)getResources().getDimension(R.dimen.dp50));
        mvMv.setAdapter(saveTheAccountAdapter);
        // The drop-down icon appears only when at least one saved account exists.
        if (!utils.isNull(saveTheAccountList) && saveTheAccountList.size() > 0) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
    }

    private void setAccount() {
        if (utils.isNull(saveTheAccountList)) {
            saveTheAccountList = new ArrayList<>();
        } else {
            // Without a break the last matching entry wins if a number was saved twice.
            int choosenum = -1;
            for (int i = 0; i < saveTheAccountList.size(); i++) {
                if (saveTheAccountList.get(i).getTel().equals(etTel.getText().toString())) {
                    choosenum = i;
                }
            }
            // Example: with the saved list [A, B] and B typed, B becomes the only checked entry
            // and nothing is added. With C typed, every entry is unchecked and C is inserted
            // checked at index 0, giving [C, A, B].
            if (choosenum != -1) {
                for (int i = 0; i < saveTheAccountList.size(); i++) {
                    saveTheAccountList.get(i).setCheck(false);
                }
                saveTheAccountList.get(choosenum).setCheck(true);
                saveTheAccountSp.accountList().put(lSheft.SceneList2String(saveTheAccountList));
                return;
            }
        }
        for (int i = 0; i < saveTheAccountList.size(); i++) {
            saveTheAccountList.get(i).setCheck(false);
        }
        SaveTheAccountInfo info = new SaveTheAccountInfo();
        info.setTel(etTel.getText().toString());
        // Passwords are saved as empty strings, so choosing a saved account later clears the
        // password field.
        info.setPassword("");
        info.setCheck(true);
        saveTheAccountList.add(0, info);
        saveTheAccountSp.accountList().put(lSheft.SceneList2String(saveTheAccountList));
    }

    private void setDelete() {
        // Removes the index kept by onDetele, then hands the same list to the adapter again.
        saveTheAccountList.remove(position);
        saveTheAccountSp.accountList().put(lSheft.SceneList2String(saveTheAccountList));
        saveTheAccountAdapter.setList(saveTheAccountList);
        if (!utils.isNull(saveTheAccountList) && saveTheAccountList.size() > 0) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
    }

    void setMorePopWindow() {
        morePop = popUtils.onCreatePop(getActivity(), R.layout.pop_account_choose);
        mPop = popUtils.getPopView();
        morePop.setAnimationStyle(R.anim.push_top_in);
        mFindViewById(mPop);
        // Every dismissal, whether by outside touch or by code, resets the arrow icon; setDismiss
        // checks isShowing first, so calling it from here does not dismiss twice.
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDismiss();
            }
        });
    }

    private void setDismiss() {
        if (morePop.isShowing()) {
            morePop.dismiss();
        }
        ivMore.setImageResource(R.drawable.iocn_bottom);
    }

    void mFindViewById(View mPop) {
        mvMv = (MyRecycleView) mPop.findViewById(R.id.mv_mv);
        viewNull = mPop.findViewById(R.id.view_null);
        // The empty area around the list closes the popup when tapped.
        viewNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDismiss();
            }
        });
        mvMv.canNotLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start: a number held in LoginActivity.tel wins. Otherwise the checked
        // saved account is used (the last one if several are checked), with the first entry as the
        // fallback.
        if (!utils.isNull(LoginActivity.tel)) {
            etTel.setText(LoginActivity.tel);
        } else {
            if (!utils.isNull(saveTheAccountList) && saveTheAccountList.size() > 0) {
                for (int i = 0; i < saveTheAccountList.size(); i++) {
                    if (saveTheAccountList.get(i).isCheck()) {
                        etTel.setText(saveTheAccountList.get(i).getTel());
                    }
                }
                if (utils.isNull(etTel.getText().toString())) {
                    etTel.setText(saveTheAccountList.get(0).getTel());
                }
                // Puts the cursor after the filled-in number.
                etTel.setSelection(etTel.getText().length());
            }
        }
    }

    @Background
    void setLogin() {
        // Only the MD5 of the password is sent; the reply is kept in a field so getDate can read
        // it after setNet.
        userResult = netHandler.postLogin(etTel.getText().toString(), utils.setMd5(etPassword.getText().toString()),
                "0", "", "", "");
        setNet(userResult,1,ld, null,-1);
    }

    @Override
    void getDate(int type) {
        // Example: after a successful login, haspwd 0 opens password setup. haspwd 1 with
        // hasFarmSet 0 opens the farm web page for a result, and both 1 calls
        // setIntentWhere(true).
        if (type==1){
            // setAccount runs before the body is read, so the typed number is saved as the current
            // account even when a setup screen follows.
            setAccount();
            userInfo = userResult.getBody();
            mApp.setUserSp(userInfo);
            uBindUtils.setUMengBind();
            //判断是否初始化过登录密码 0 是第一次登录  1 不是第一次登录
            if(userResult.getBody().getHaspwd() == 0){
                InitPasswordActivity_.intent(getActivity()).start();
            }else {//判断是否设置过猪场信息  0 是未设置  1 不是未设置
                if(userResult.getBody().getHasFarmSet() == 0){
                    Intent intent = new Intent(getContext(), PublicWebViewActivity_.class);
                    intent.putExtra("title","猪场设置");
                    // The page is given the farm and user ids from the reply as query parameters.
                    intent.putExtra("url",Constant.URL + "pigFarmSet.jsp?farmId="
                            + userInfo.getFarmid() + "&userId=" + userInfo.getUserid());
                    //1049: 猪场设置页面的请求码
                    startActivityForResult(intent,1049);
                }else {
                    bUtils.setIntentWhere(true);
                }
            }
        }
    }

    @Click
    void btLogin() {
        // isFastClick filters repeated taps so one press starts at most one request.
        if (!utils.isFastClick()) {
            checkText();
        }
    }

    /**
     * Checks run in a fixed order: agreement read, phone present, phone format, password present,
     * then length 6 to 20 inclusive. The first failure shows a toast and stops, so a 5-character
     * password gets the length message; when every check passes, the loading dialog shows and the
     * request starts.
     */
    void checkText() {
        if (isNoRead) {
            ToastUtil.ToastCenter(getContext(), "请阅读并同意猪之宝拍卖协议书");
        } else {
            if (utils.isNull(etTel.getText().toString())) {
                ToastUtil.ToastCenter(getContext(), "请输入手机号");
            } else {
                if (!utils.checkPhoneNum(etTel.getText().toString())) {
                    ToastUtil.ToastCenter(getContext(), "请正确输入手机号");
                } else {
                    if (utils.isNull(etPassword.getText().toString())) {
                        ToastUtil.ToastCenter(getContext(), "请输入密码");
                    } else {
                        if (etPassword.getText().toString().length() < 6 || etPassword.getText().toString().length() > 20) {
                            ToastUtil.ToastCenter(getContext(), "请输入6-20位数的密码");
                        } else {
                            ld.show(2);
                            iUmengUtils.setLoginEvent(getActivity());
                            setLogin();
                        }
                    }
                }
            }
        }
    }

    @Click
    void ckPassword() {
        if (ckPassword.isChecked()) {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end.
        etPassword.setSelection(etPassword.getText().length());
    }

    @Click
    void ivMore() {
        if (!morePop.isShowing()) {
            // Opens under viewTel with no offset and flips the icon to an up arrow; setDismiss
            // flips it back.
            morePop.showAsDropDown(viewTel, 0, 0);
            ivMore.setImageResource(R.drawable.iocn_up);
        }
    }

    @Click
    void ivTelDel() {
        // Clearing triggers the text watcher, which updates the button colour and hides this icon.
        etTel.setText("");
    }

    @Click
    void ivPasswordDel() {
        etPassword.setText("");
    }

    @TextChange
    void etTel() {
        setLoginButton();
        setivTelDelIsShow();
    }

    @TextChange
    void etPassword() {
        setLoginButton();
        setivPasswordDelIsShow();
    }

    private void setLoginButton() {
        // The button turns blue once the phone is non-empty, the password has at least 6
        // characters and the agreement is read; the phone format and the 20-character limit are
        // only checked in checkText.
        if (utils.isNull(etTel.getText().toString()) || etPassword.getText().length() < 6 || isNoRead) {
            btLogin.setBackgroundResource(R.color.gray_cc);
        } else {
            btLogin.setBackgroundResource(R.color.blue_009);
        }
    }

    private void setivTelDelIsShow() {
        if (!utils.isNull(etTel.getText().toString())) {
            ivTelDel.setVisibility(View.VISIBLE);
        } else {
            ivTelDel.setVisibility(View.GONE);
        }
    }

    private void setivPasswordDelIsShow() {
        if (!utils.isNull(etPassword.getText().toString())) {
            ivPasswordDel.setVisibility(View.VISIBLE);
        } else {
            ivPasswordDel.setVisibility(View.GONE);
        }
    }

    public void setIsNoRead(boolean isNoRead) {
        this.isNoRead = isNoRead;
        // Calling etTel refreshes the button colour at once for the new agreement state.
        etTel();
    }

    @LongClick(R.id.bt_login)
    void bt_login() {

    }

    public String getEtTelText() {
        return etTel.getText().toString() == null ? "" : etTel.getText().toString();
    }

    public void setEtTelText(String tel) {
        // Null or empty input clears the field.
        etTel.setText(utils.isNull(tel) ? "" : tel);
    }

    @Override
    public void onItemClick(int position, SaveTheAccountInfo t) {
        etTel.setText(t.getTel());
        // Fills in the saved password, which setAccount stores as empty.
        etPassword.setText(t.getPassword());
        setDismiss();
    }

    @Override
    public void onDetele(int position, SaveTheAccountInfo t) {
        this.position = position;
        // Only records the index and opens the confirm dialog; the removal happens in
        // simpleDialog.
        mDialogSimple.setSimpleShow();
    }

    void setSuccessIsFinish() {
        // Configured once in afterViews; the simpleDialog field is already initialised by then
        // because field initialisers run at construction.
        mDialogSimple.setSimpleDialog(0, "删除帐号", "你确认删除当前账号", "是", "否");
        mDialogSimple.setSimpleDialogLinstener(simpleDialog);
    }

    MyDialogSimple.setSimpleDialog simpleDialog = new MyDialogSimple.setSimpleDialog() {
        @Override
        public void setSimpleDialogYes(DialogInterface dialog, int which) {
            // The popup stays open on confirm, so the user sees the list update.
            setDelete();
        }

        @Override
        public void setSimpleDialogNo(DialogInterface dialog, int which) {
            dialog.dismiss();
            setDismiss();
        }
    };

    public void setFocus() {
        // Only the focused field's clear icon can be visible; focusing one hides the other's icon.
        etTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivPasswordDel.setVisibility(View.GONE);
                    setivTelDelIsShow();
                }
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivTelDel.setVisibility(View.GONE);
                    setivPasswordDelIsShow();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //猪场设置页面返回 1001 时重新登录
        if (requestCode == 1049) {
            if (resultCode == 1001) {
                ld.show(2);
                setLogin();
            }
        }
    }
}

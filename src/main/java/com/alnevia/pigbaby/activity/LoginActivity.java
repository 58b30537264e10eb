/*
 * Runs a login screen that swaps one of three forms into the fl_fl container: password (0), SMS
 * code (1, shown first) or demo (2). The current form index lives in fragmentNum, and the user's
 * agreement flag lives in isNoRead. Each time a form is shown, that flag is passed to it as an
 * argument, and when the flag changes it is pushed to whichever form is visible. A WeChat login
 * request is sent from here, and user data arriving later on a local "wx_login" broadcast is
 * stored and bound. The typed phone number is kept in the static tel while switching or pausing,
 * and cleared when the activity is destroyed.
 */
package com.alnevia.pigbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.fragment.LoginDemoFragment_;
import com.alnevia.pigbaby.fragment.LoginMessageFragment_;
import com.alnevia.pigbaby.fragment.LoginPasswordFragment_;
import com.alnevia.pigbaby.net.model.UserInfo;
import com.alnevia.pigbaby.utils.BuildListGetUtils;
import com.alnevia.pigbaby.utils.UmengBindUtils;
import com.mellalor.camera.utils.IPermissionUtils;
import com.mellalor.camera.utils.PermissionUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_logins)
public class LoginActivity extends BaseActivity {

    @ViewById
    TextView tvRegister;
    @ViewById
    FrameLayout flFl;
    @ViewById
    TextView tvTip;
    @ViewById
    TextView tvInstruction;
    @ViewById
    TextView tvRead;
    @ViewById
    TextView tvWeixin;
    @ViewById
    TextView tvDemo;

    private LoginPasswordFragment_ loginPasswordFragment;
    private LoginMessageFragment_ loginMessageFragment;
    private LoginDemoFragment_ loginDemoFragment;
    /**
     * Indexed by form position 0..2, so it must hold three slots before any show method calls
     * set(pos, ...).
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 1, so the SMS form is the first one displayed.
     */
    private int fragmentNum = 1;
    public boolean isNoRead;
    public static String tel;

    @Bean
    BuildListGetUtils bUtils;
    @Bean
    UmengBindUtils uMBindUtils;

    @Bean(PermissionUtils.class)
    IPermissionUtils iPermissionUtils;

    @AfterInject
    void afterIntects(){
        // The receiver is registered here and unregistered in onDestroy, so it stays active for
        // the activity's whole lifetime.
        IntentFilter filters = new IntentFilter("wx_login");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxLogin, filters);
    }

    @Override
    void afterViews() {

        // 检查存储权限
        if(!iPermissionUtils.Storage()){
        }

        // Must run before changeFragment: at this point the three fields are still null, so this
        // fills the list with three null slots, and set(1, ...) would otherwise throw
        // IndexOutOfBoundsException.
        addFragments();
        changeFragment(fragmentNum);
        tvInstruction.setText(setLine("《猪之宝使用协议》"));
    }

    @Click
    void tvRegister() {
        startActivityForResult(new Intent(this, RegisterFirstActivity_.class), 1050);
    }

    /**
     * 根据点击切换相应的Fragment
     *
     * @param pos 位置
     **/
    private void changeFragment(int pos) {
        // A pos outside 0..2 matches no branch, so this transaction is never committed and the
        // screen stays unchanged.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (pos == 0) {

            showPassFragment(pos, transaction);

        } else if (pos == 1) {

            showMessageFragment(pos, transaction);

        } else if (pos == 2) {

            showDemoFragment(pos, transaction);

        }
    }

    /**
     * 展示演示用的Fragment
     */
    private void showDemoFragment(int pos, FragmentTransaction transaction) {
        // The fragment is created once and reused on later switches, and its slot in the list is
        // overwritten from null.
        if (loginDemoFragment == null) {

            loginDemoFragment = new LoginDemoFragment_();
            fragments.set(pos, loginDemoFragment);

        }

        // A fresh Bundle on every switch means the newly shown form always receives the current
        // isNoRead value.
        Bundle args = new Bundle();
        //传值到Fragment中
        args.putBoolean("isNoRead", isNoRead);
        loginDemoFragment.setArguments(args);

        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        // commitAllowingStateLoss does not throw if the state has already been saved, but the
        // change may then be lost after a restore.
        transaction.replace(R.id.fl_fl, loginDemoFragment).commitAllowingStateLoss();
    }

    /***
     * 手机短信登录的Fragment
     */
    private void showMessageFragment(int pos, FragmentTransaction transaction) {

        if (loginMessageFragment == null) {

            loginMessageFragment = new LoginMessageFragment_();
            fragments.set(pos, loginMessageFragment);

        }
        Bundle args = new Bundle();
        //传值到Fragment中
        args.putBoolean("isNoRead", isNoRead);
        loginMessageFragment.setArguments(args);

        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);

        transaction.replace(R.id.fl_fl, loginMessageFragment).commitAllowingStateLoss();

    }

    /***
     * 密码登录的Fragment
     */
    private void showPassFragment(int pos, FragmentTransaction transaction) {
        if (loginPasswordFragment == null) {

            loginPasswordFragment = new LoginPasswordFragment_();
            fragments.set(pos, loginPasswordFragment);

        }
        Bundle args = new Bundle();
        //传值到Fragment中
        args.putBoolean("isNoRead", isNoRead);
        loginPasswordFragment.setArguments(args);

        // Password uses the opposite slide direction from the SMS and demo forms.
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
        transaction.replace(R.id.fl_fl, loginPasswordFragment).commitAllowingStateLoss();

    }

    /**
     * 给fragment集合添加集合元素
     */
    private void addFragments() {
        fragments.add(loginPasswordFragment);
        fragments.add(loginMessageFragment);
        fragments.add(loginDemoFragment);
    }



    /**
     * 选择演示
     */
    @Click
    void tvDemo() {
        if (!utils.isFastClick()) {
            fragmentNum = 2;
            changeFragment(fragmentNum);
            // The demo link stays hidden until tvTip switches back to a login form.
            tvDemo.setVisibility(View.GONE);
        }

    }

    /**
     * 切换登录方式
     */
    @Click
    void tvTip() {
        if (!utils.isFastClick()) {
            // Toggles between password and SMS, and the label names the other method. From the
            // demo (2), the else branch runs: fragmentNum becomes 0 and the password form is
            // shown, labelled "SMS code login". The phone number is read from the form being left
            // before the switch happens.
            if (fragmentNum == 0) {
                tvTip.setText("账号和密码登录");
                fragmentNum = 1;
                if (loginPasswordFragment != null) {
                    tel = loginPasswordFragment.getEtTelText();
                }
            } else {
                tvTip.setText("短信验证码登录");
                fragmentNum = 0;
                if (loginMessageFragment != null) {
                    tel = loginMessageFragment.getEtTelText();
                }
            }
            changeFragment(fragmentNum);
            tvDemo.setVisibility(View.VISIBLE);
        }

    }

    /***
     * 设置是否已阅读协议
     */
    @Click
    void tvRead() {
        // isNoRead true shows the unchecked icon, so a tap from true gives false plus the checked
        // icon. Only a visible form gets setIsNoRead; a hidden one gets the new value from its
        // arguments the next time it is shown.
        if (isNoRead) {
            isNoRead = false;
            setTextView(tvRead, R.drawable.icon_login_check);
        } else {
            isNoRead = true;
            setTextView(tvRead, R.drawable.icon_login_no_check);
        }
        if (loginPasswordFragment != null && loginPasswordFragment.isVisible()) {

            loginPasswordFragment.setIsNoRead(isNoRead);

        }
        if (loginMessageFragment != null && loginMessageFragment.isVisible()) {

            loginMessageFragment.setIsNoRead(isNoRead);

        }
        if (loginDemoFragment != null && loginDemoFragment.isVisible()) {

            loginDemoFragment.setIsNoRead(isNoRead);
            
        }
    }

    /**
     * 设置textview的左侧图片
     */
     void setTextView(TextView textView, int drawable) {
        Drawable drawable2 = getResources().getDrawable(drawable);
        // setCompoundDrawables draws using the drawable's own bounds, so without this call the
        // icon would have zero size and not appear.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        textView.setCompoundDrawables(drawable2, null, null, null);
    }

    /**
     * 设置文字带下划线
     */
    public SpannableString setLine(String str) {
        SpannableString contentSpannable = new SpannableString(str);
        // Underlines the whole string, 0..length. INCLUSIVE_INCLUSIVE extends the span to text
        // inserted at either edge.
        contentSpannable.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return contentSpannable;
    }

    @Override
    void getDate(int type) {

    }

    /**
     * 点击微信登录
     */
    @Click
    void tvWeixin(){
        ibWeixin();
    }

    void ibWeixin(){
        SendAuth.Req req = new SendAuth.Req();
        // Per the WeChat SDK, the state string is echoed back in the auth response, and this scope
        // asks for user profile access.
        req.scope = "snsapi_userinfo";
        req.state = "pigbaby_wx_login";
        MainApp.WXapi.sendReq(req);
    }

    private BroadcastReceiver wxLogin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            // Only "wx_login" is registered, so this check passes for every delivered intent. The
            // user data is stored before the Umeng binding and before bUtils is called.
            if (intent.getAction().equals("wx_login")) {

                UserInfo body = (UserInfo) intent.getSerializableExtra("userDate");
                mainApp.setUserSp(body);
                uMBindUtils.setUMengBind();



                bUtils.setIntentWhere(true);

            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the number from the visible password or SMS form. The demo form (2) has no number
        // to save, so tel is left as it is.
        if (fragmentNum == 0) {
            if (loginPasswordFragment != null) {
                tel = loginPasswordFragment.getEtTelText();
            }
        } else if (fragmentNum == 1) {
            if (loginMessageFragment != null) {
                tel = loginMessageFragment.getEtTelText();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared number, so a later instance of this screen does not inherit it.
        tel = "";
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxLogin);
        super.onDestroy();
    }

    @Click
    void tvInstruction(){
        PublicWebViewActivity_.intent(this).title("用户协议").url(Constant.URL +"protocol/protocol.jsp").start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1050 is the request code used by tvRegister. When registration returns result 1001 while
        // the password form is showing, the screen moves to the SMS form and updates the label to
        // match; in every other case nothing changes.
        if (requestCode == 1050 && resultCode == 1001){
            if (fragmentNum == 0){
                fragmentNum = 1;
                changeFragment(fragmentNum);
                tvTip.setText("账号和密码登录");
            }
        }
    }
}

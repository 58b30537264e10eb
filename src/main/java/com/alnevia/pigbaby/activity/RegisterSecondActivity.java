/*
 * Second registration step: collects farm name, contact name, sow count and a located address,
 * requires the agreement toggle to be accepted, and posts the data as JSON. Location comes from
 * the application's shared LocationService; cListener is registered in afterViews and onRestart,
 * unregistered in onStop, and each tap on ivLocation starts a fix that it writes into bdLocation
 * and tvAddress. On commit the fields and any stored fix fill the RequestRegisterFarmInfo, a
 * background call serialises and sends it, and getDate finishes with result 1001.
 */
package com.alnevia.pigbaby.activity;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.baiduLocation.LocationService;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.RequestRegisterFarmInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.JacksonUtil;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.camera.utils.IPermissionUtils;
import com.mellalor.camera.utils.PermissionUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_register_second)
public class RegisterSecondActivity extends BaseActivity {

    @ViewById
    EditText etFarmname,etPeople,etNum;

    @ViewById
    ImageView ivLocation;

    @ViewById
    TextView tvAddress,tvInstruction,tvRead;


    @ViewById
    Button btCommit;

    /**
     * The phone number verified in the first step, put into the intent extras by
     * RegisterFirstActivity.
     */
    @Extra
    String mobie;

    /**
     * Starts false, so the agreement counts as accepted until the user taps tvRead; each tap
     * toggles it.
     */
    public boolean isNoRead;

    private LocationService locationService;

    /**
     * Set only by a fix that has a city; commit copies coordinates and region from it only when it
     * is non-null.
     */
    private BDLocation bdLocation;

    @Bean
    JacksonUtil jacksonUtil;

    private LoadingDialog ld;

    private RequestRegisterFarmInfo request;

    @Override
    @AfterInject
    void afterInject() {
        // Created once and reused for every commit attempt; each commit overwrites the text
        // fields.
        request = new RequestRegisterFarmInfo();
    }

    @Override
    void afterViews() {
        setTitle("猪场注册");
        tvInstruction.setText(setLine("《猪之宝使用协议》"));
        ld = new LoadingDialog(this);
        // Asks for location permission before the listener is registered and any fix is started.
        iPermissionUtils.Location();
        locationService = ((MainApp) getApplication()).locationService;
        locationService.registerListener(cListener);
    }

    public SpannableString setLine(String str){
        SpannableString spannableString = new SpannableString(str);
        // Underlines the whole string, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Click
    void ivLocation(){
        ToastUtil.ToastCenter(this, "开始定位");
        // The listener dismisses this dialog when a fix arrives that is not a server error.
        ld.show();
        locationService.start();
    }

    @Background
    void setRegisterFarm(){
        // Serialises the filled request to JSON; setNet with type 1 leads to getDate on success.
        BaseResult bResult = netHandler.postRegisterFarmUser(jacksonUtil.toJSon(request));
        setNet(bResult,1,ld,null);
    }


    @Override
    void getDate(int type) {
        // Only one request type is sent from here, so type is not checked; 1001 makes
        // RegisterFirstActivity finish as well.
        ToastUtil.ToastCenter(this, "注册成功");
        setResult(1001);
        finish();
    }



    @Click
    void tvRead(){
        if(isNoRead){
             isNoRead = false;
            setTextView(tvRead,R.drawable.icon_login_check);
        }else{
             isNoRead = true;
            setTextView(tvRead,R.drawable.icon_login_no_check);
        }
    }

    @Click
    void tvInstruction(){
        PublicWebViewActivity_.intent(this).title("用户协议").url(Constant.URL+"protocol/protocol.jsp").start();
    }

    void setTextView(TextView tv,int res){
        Drawable nav_up = getResources().getDrawable(res);
        // setCompoundDrawables draws with the drawable's bounds as given, so they are set to its
        // minimum size first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tv.setCompoundDrawables(nav_up, null, null, null);
    }

    @Click
    void btCommit(){
        // isNull returns true after showing the toast for the first missing or invalid field.
        if(!isNull()){
            if(isNoRead){
                ToastUtil.ToastCenter(this,"请阅读并同意猪之宝拍卖协议书");
            }else{
                request.setPigfarmdes(etFarmname.getText().toString());
                request.setContacts(etPeople.getText().toString());
                request.setPhone(mobie);
                request.setAddress(tvAddress.getText().toString());
                request.setSownum(etNum.getText().toString());
                // Without a stored fix, the coordinate and region fields of the request are not
                // set here.
                if(bdLocation!=null){
                    request.setLatitude(bdLocation.getLatitude());
                    request.setLongitude(bdLocation.getLongitude());
                    request.setProvince(bdLocation.getProvince());
                    request.setCity(bdLocation.getCity());
                    request.setCounty(bdLocation.getDistrict());
                    request.setStreet(bdLocation.getStreet());
                }
                ld.show();
                setRegisterFarm();
            }
        }
    }


    /**
     * Checks in order: farm name present then valid, contact present then valid, address present
     * and not the failure text set by cListener, then sow count.
     */
    boolean isNull(){
        if(utils.isNull(etFarmname.getText().toString())){
            ToastUtil.ToastCenter(this,"请填写猪场名称");
            return true;
        }else if(!utils.checkName(etFarmname.getText().toString())){
            ToastUtil.ToastCenter(this,"请填写正确的猪场名称");
            return true;
        }else  if(utils.isNull(etPeople.getText().toString())){
            ToastUtil.ToastCenter(this,"请填写联系人名称");
            return true;
        }else if(!utils.checkName(etPeople.getText().toString())){
            ToastUtil.ToastCenter(this,"请填写正确的联系人名称");
            return true;
        }else if(utils.isNull(tvAddress.getText().toString()) || "定位失败,请点击重试".equals(tvAddress.getText().toString())){
            ToastUtil.ToastCenter(this,"请定位猪场地址");
            return true;
        }else  if(utils.isNull(etNum.getText().toString())){
            ToastUtil.ToastCenter(this,"请填写母猪规模");
            return true;
        }
        return false;
    }

    private BDLocationListener cListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            if(location == null){
                return;
            }

            // Server-error fixes are ignored: the dialog stays and the service keeps running.
            if (location.getLocType() == BDLocation.TypeServerError) {

            } else {
                ld.dismiss();
                // The presence of a city is the test for a usable fix; otherwise the red failure
                // text is shown.
                if(!utils.isNull(location.getCity())){
                    bdLocation = location;
                    tvAddress.setTextColor(getResources().getColor(R.color.gray_3a));
                    tvAddress.setText(location.getAddrStr());
                }else{
                    tvAddress.setTextColor(getResources().getColor(R.color.red_c32));
                    tvAddress.setText("定位失败,请点击重试");
                }
                // Stops after one non-error fix, so each tap on ivLocation yields one fix.
                locationService.stop();
            }
        }

    };


    /**
     * Injected as PermissionUtils behind the IPermissionUtils interface.
     */
    @Bean(PermissionUtils.class)
    IPermissionUtils iPermissionUtils;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers again because onStop removed the listener.
        locationService.registerListener(cListener);
    }

    @Override
    protected void onStop() {
        // The listener is unregistered in onStop and registered again in onRestart when
        // returning to this screen.
        locationService.unregisterListener(cListener);
        // Also stops any fix still in progress while the screen is hidden.
        locationService.stop();
        super.onStop();
    }
}

/*
 * Hosts the app's four main tabs in a non-swiping pager and drives a bottom radio bar in step with
 * it. On startup it shows a loading dialog and builds the tab fragments. It then starts two
 * background requests, one for the app version and one for farm settings, and their results come
 * back through getDate under type codes 3 and 2. Farm settings are copied into static Constant
 * fields, and the home and commission tabs are then asked to reload. A local "build_list"
 * broadcast also triggers that reload; the receiver is registered after injection and unregistered
 * in onDestroy.
 */
package com.alnevia.pigbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weltetec.apkdownload.VersionUpdateManager;
import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BuildPermissionAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.fragment.CommissionFragment_;
import com.alnevia.pigbaby.fragment.MainNewFragment_;
import com.alnevia.pigbaby.fragment.MineNewFragment_;
import com.alnevia.pigbaby.fragment.ProduceFragment_;
import com.alnevia.pigbaby.net.model.CommonFarSetInfo;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.CommmonFarmSetResult;
import com.alnevia.pigbaby.net.result.StringBaseResult;
import com.alnevia.pigbaby.net.result.VersionUpdateResult;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.sp.GuidSp_;
import com.alnevia.pigbaby.sp.TourGuideSp_;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.GuidShowImageview;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.alnevia.pigbaby.view.NoSlideViewPager;
import com.mellalor.camera.utils.IPermissionUtils;
import com.mellalor.camera.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, VersionUpdateManager.isDownloadSuccess {
    @ViewById
    RadioGroup rgRg;
    @ViewById
    RadioButton rbMain, rbProduce, rbCommission, rbMine;
    @ViewById
    NoSlideViewPager vpVp;
    private List<Fragment> mainFragments = new ArrayList<>();
    private MainNewFragment_ mainNewFragment;
    private ProduceFragment_ produceFragment;
    private CommissionFragment_ commissionFragment;
    private MineNewFragment_ mineNewFragment;
    private BuildPermissionAdapter bAdapter;
    private LoadingDialog ld;
    /**
     * Set to true just before opening the barn list from the create-barn dialog.
     */
    public boolean canReflashProduce = false;
    private MyDialog mDialog;
    private VersionUpdateResult vResult;
    @Pref
    GuidSp_ guidSp;
    @Pref
    BuildSP_ bSp;
    @Pref
    TourGuideSp_ tourGuideSp;
    @Extra
    boolean buildIsNull;
    private CommonFarSetInfo farSetInfo;
    private CommmonFarmSetResult commmonFarmSetResult;
    private StringBaseResult sResult;
    private BuildListResult bResult;
    /**
     * Time of the last back press that showed the exit toast; 0 means no press yet.
     */
    private long mExitTime = 0;
    @Bean
    MyDialogSimple mDialogs;
    @Bean(PermissionUtils.class)
    IPermissionUtils iPermissionUtils;

    @AfterInject
    void aferInject() {
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // reach the receiver.
        IntentFilter filters = new IntentFilter("build_list");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filters);
    }

    @Override
    void afterViews() {
        if (!iPermissionUtils.Storage()) {
        }
        ld = new LoadingDialog(context);

        // A limit of 5 covers all four tabs, so the pager never destroys a tab fragment. The
        // fields holding them therefore keep pointing at live instances.
        vpVp.setOffscreenPageLimit(5);
        // The update dialog must exist before checkVersion runs, because getDate(3) calls mDialog
        // directly.
        createDialog();
        ld.show();
        addFragments();
        checkVersion();
        getCommonFarmSet();
        buildCreateShow();
    }

    /**
     * Runs only when the launching intent says there are no barns. Admins ("1") get an offer to
     * create one, and everyone else is told to ask an admin.
     */
    void buildCreateShow() {
        if (buildIsNull && !"1".equals(mainApp.getIsadmin())) {
            createDilaog();
            mDialogs.setSimpleShow();
        } else if (buildIsNull && "1".equals(mainApp.getIsadmin())) {
            createBuildDilaog();
            mDialogs.setSimpleShow();
        }

    }

    //提示
    void showTipContent() {
        mDialogs.setSimpleDialog(0, "提示","为了您能及时收到猪之宝的各项资讯，请您把猪之宝app加入到内存清理的白名单。", "知道", "稍后再次提示");
        // Confirming stores tipShow as true, which stops getDate(3) from showing this tip again.
        // Dismissing leaves the flag unchanged, so the tip returns on a later launch.
        mDialogs.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {
            @Override
            public void setSimpleDialogYes(DialogInterface dialog, int which) {
                guidSp.tipShow().put(true);
            }

            @Override
            public void setSimpleDialogNo(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mDialogs.setSimpleShow();
    }

    void createBuildDilaog() {
        mDialogs.setSimpleDialog(0, "提示", "您还没有栋舍,是否立即创建", "立即创建", "稍后再说");
        mDialogs.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {
            @Override
            public void setSimpleDialogYes(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Marks the produce tab for refreshing after the user comes back from the barn
                // list.
                canReflashProduce = true;
                BuildListActivity_.intent(context).start();
            }

            @Override
            public void setSimpleDialogNo(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    void createDilaog() {
        mDialogs.setSimpleDialog(0, "提示", "您还没有栋舍，请联系管理员创建", "确定", "取消");
        mDialogs.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {
            @Override
            public void setSimpleDialogYes(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            @Override
            public void setSimpleDialogNo(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    void getDate(int type) {
        if (type == 2) {
            farSetInfo = commmonFarmSetResult.getBody();
            // If the body is null, the Constant fields keep their old values and the tabs are not
            // asked to reload.
            if (!utils.isNull(farSetInfo)) {
                Constant.pigMana = farSetInfo.isPigMana();
                Constant.birthWeight = farSetInfo.isBirthWeight();
                Constant.weaningWeight = farSetInfo.isWeaningWeight();
                Constant.feedingDate = farSetInfo.getFeedingDate();
                Constant.city = farSetInfo.getCity();
                if (mainNewFragment != null) {
                    mainNewFragment.getBannerAnMessageRequest();
                }
                if (commissionFragment != null) {
                    commissionFragment.getSalexIndexRequest();
                }
            }
        } else if (type == 3) {
            if (vResult != null && vResult.getBody() != null && vResult.getBody().getVersionStatus() != null) {
                // Status "0" shows no update dialog and may show the whitelist tip instead. Any
                // other non-null status opens the update dialog. Status "2" also renames the title
                // and turns the negative button into an exit button.
                if ("0".equals(vResult.getBody().getVersionStatus())) {
                    //用来提示是否后台加入清理白名单
                    if (!guidSp.tipShow().get()) {
                        showTipContent();
                    }
                } else {//升级 or 强制更新
                    if ("2".equals(vResult.getBody().getVersionStatus())) {
                        mDialog.setTitle("版本升级(强制更新)");
                        mDialog.setMyDialogNo("退出App");
                    }
                    // Each '@' in the server text becomes a line break, so "a@b" shows as two
                    // lines.
                    mDialog.setMsg(vResult.getBody().getVersionContent().replace("@", "\n"));
                    mDialog.show();
                }
            }
        }
    }

    @Background
    void checkVersion() {
        // Runs off the UI thread, and its result reaches getDate(3) through setNet. Both requests
        // share ld.
        vResult = netHandler.postversionUpdate();
        setNet(vResult, 3, ld, null);
    }

    @Background
    void getCommonFarmSet() {
        commmonFarmSetResult = netHandler.postFarmSetInfo();
        setNet(commmonFarmSetResult, 2, ld, null);
    }

    /**
     * Counts clicks that come in too fast one after another. The warning toast first appears on
     * the fifth one, when the count reaches 5, and any normal-paced click resets the count to 0.
     */
    int shortClickCount = 0;

    @Click({R.id.rb_main, R.id.rb_produce, R.id.rb_commission, R.id.rb_mine, R.id.rb_business})
    public void setOnRbClick(View v) {
        if (utils.isVeryShortClick()) {
            shortClickCount++;
            if (shortClickCount > 4) {
                ToastUtil.ToastCenter(this, "您点慢点,太快了猪宝宝受不了的");
            }
            // A click that is too fast is dropped without switching tabs.
            return;
        } else {
            shortClickCount = 0;
        }
        if (v == rbMain) {
            // Passing false switches tabs without the scrolling animation.
            vpVp.setCurrentItem(0, false);
        } else if (v == rbProduce) {
            //引导显示生产
            if (utils.isNull(guidSp.isShowProduce().get())) {
                GuidShowImageview view = new GuidShowImageview();
                view.setGuidImage(this, R.id.fl_fl, R.drawable.icon_guid_produce, guidSp);
            }
            vpVp.setCurrentItem(1, false);
        } else if (v == rbCommission) {
            vpVp.setCurrentItem(2, false);
        } else if (v == rbMine) {
            iUmengUtils.setSettingCount(this);
            vpVp.setCurrentItem(3, false);
        }
    }

    private void addFragments() {
        mainNewFragment = new MainNewFragment_();
        produceFragment = new ProduceFragment_();
        commissionFragment = new CommissionFragment_();
        mineNewFragment = new MineNewFragment_();
        mainFragments.add(mainNewFragment);
        mainFragments.add(produceFragment);
        mainFragments.add(commissionFragment);
        mainFragments.add(mineNewFragment);
        bAdapter = new BuildPermissionAdapter(getSupportFragmentManager(), mainFragments);
        vpVp.setAdapter(bAdapter);
        // This runs before the page listener is added at the end of this method. The first
        // selection therefore does not go through onPageSelected.
        vpVp.setCurrentItem(0, false);
        if (utils.isNull(guidSp.isShowGuid().get())) {
            GuidShowImageview view = new GuidShowImageview();
            view.setGuidImage(this, R.id.fl_fl, R.drawable.icon_guid_01, R.drawable.icon_guid_02, R.drawable.icon_guid_03, guidSp);
        }
        vpVp.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        setOnClickView(position);
    }

    /**
     * First resets all four buttons to their normal icon and grey text, then highlights only the
     * button for the given position. Positions outside 0–3 leave every button unhighlighted.
     */
    public void setOnClickView(int position) {
        setView(rbMain, R.drawable.rb_main_normal, R.color.gray_a0a);
        setView(rbProduce, R.drawable.rb_produce_normal, R.color.gray_a0a);
        setView(rbCommission, R.drawable.rb_commission_normal, R.color.gray_a0a);
        setView(rbMine, R.drawable.rb_mine_normal, R.color.gray_a0a);
        if (position == 0) {
            // Sent with Context.sendBroadcast, a system-wide broadcast, unlike the local receiver
            // this class registers.
            sendBroadcast(new Intent().setAction("main_daily_weekly_change_data_reflash"));
            setView(rbMain, R.drawable.rb_main_checkable, R.color.blue_0ae);
        } else if (position == 1) {
            // The produce tab reloads only when a barn id is set.
            if (produceFragment != null && !utils.isNull(mainApp.getBuildId())) {
                produceFragment.reflash();
            }
            setView(rbProduce, R.drawable.rb_produce_checkable, R.color.blue_0ae);
        } else if (position == 2) {
            setView(rbCommission, R.drawable.rb_commission_checkable, R.color.blue_0ae);
        } else if (position == 3) {
            setView(rbMine, R.drawable.rb_mine_checkable, R.color.blue_0ae);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    private void setView(RadioButton rb, int resId, int color) {
        Drawable mDrable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set
        // here from the drawable's minimum size.
        mDrable.setBounds(0, 0, mDrable.getMinimumWidth(), mDrable.getMinimumHeight());
        // Puts the icon above the button text, using the top slot.
        rb.setCompoundDrawables(null, mDrable, null, null);
        rb.setTextColor(getResources().getColor(color));
    }

    public void changeItem(int position) {
        // Unlike tab clicks, this uses the pager's default animated switch. It still updates the
        // buttons through onPageSelected.
        vpVp.setCurrentItem(position);
    }

    private void createDialog() {
        mDialog = new MyDialog(this, "版本升级", "您有新的版本需要更新", true, false, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                mDialog.dismiss();
                if (!utils.isFastClickLongTime()) {
                    // The dialog closes first. The download starts only if the fast-click check
                    // passes, which keeps repeated taps from starting several downloads.
                    setAPKDownLoad(vResult.getBody().getUrl());
                }
            }

            @Override
            public void myDialogNo() {
                // For a forced update ("2"), this button exits the app instead of just closing the
                // dialog.
                if ("2".equals(vResult.getBody().getVersionStatus())) {
                    closeAllActivity();
                } else {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.setMyDialogNo("放弃更新");
        mDialog.setMyDialogYes("立即更新");
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mainNewFragment != null) {
                mainNewFragment.getBannerAnMessageRequest();
            }
            if (commissionFragment != null) {
                commissionFragment.getSalexIndexRequest();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms close the app. For example, with presses at 10000 ms
            // and 11500 ms, the first press shows the toast because 10000 − 0 > 2000, and the
            // second closes the app because 1500 ≤ 2000.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.ToastCenter(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                closeAllActivity();
            }
            // Back is always consumed here, so the default back handling never runs for this
            // activity.
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    void setAPKDownLoad(String url) {
        // This activity is registered as the callback, so the manager reports back through
        // setDownloadDown.
        VersionUpdateManager manager = new VersionUpdateManager(this, "猪之宝", "发现新的版本请及时更新", "/pigbaby/download/", url);
        manager.setDownLoadDown(this);
        manager.DownloadStart();
    }

    @Override
    public void setDownloadDown() {
        // After the download callback, the app closes only when the update is forced.
        if ("2".equals(vResult.getBody().getVersionStatus())) {
            closeAllActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }
}

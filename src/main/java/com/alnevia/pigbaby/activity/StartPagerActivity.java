/*
 * Splash screen that fades its image in and then routes the user either to the main flow or to the
 * login screen. afterViews registers the activity, calls the storage permission check and the
 * network type check, then starts a two-second alpha animation. When the animation ends, isLogin
 * reads the stored user id, token and farm flag. If all three qualify, it binds the Umeng device
 * record and hands navigation to the build-list helper. Otherwise it clears the app's login state
 * and opens LoginActivity_ with a "start" extra, finishing itself.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.setvices.LoaderImageForSlpashServer_;
import com.alnevia.pigbaby.sp.LodingPageSp_;
import com.alnevia.pigbaby.utils.BuildListGetUtils;
import com.alnevia.pigbaby.utils.UmengBindUtils;
import com.alnevia.pigbaby.utils.VersionUtil;
import com.mellalor.camera.utils.IPermissionUtils;
import com.mellalor.camera.utils.PermissionUtils;

import java.io.File;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@Fullscreen
@EActivity(R.layout.activity_start_pager)
public class StartPagerActivity extends BaseActivity {

	@Bean(PermissionUtils.class)
	IPermissionUtils iPermissionUtils;
	@Bean
	UmengBindUtils uBindUtils;
	@ViewById(R.id.iv_start)
	ImageView ivStart;
	@Pref
	LodingPageSp_ loadingPageSp;
	@Bean
	BuildListGetUtils bUtils;

	@Override
	@AfterInject
	void afterInject() {
		// Runs in the after-injection hook, so the navigation bar is already hidden when the
		// layout appears; @Fullscreen on the class covers the status bar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

	@Override
	void getDate(int what) {

	}

	@Override
	void afterViews() {
		aManager.addActivity(StartPagerActivity.this);
		/* 授权使用权限 */
		if (!iPermissionUtils.Storage()) {
		}
		/* 判断现在的网络状态 */
		VersionUtil.getAPNType(this);
		/* 渐渐显示 */
		startAnimation();
	}

	/** 设置开机图片 */
	void setStartImage() {
		// A saved local image is preferred and shown if it decodes. If the file exists but
		// decodeFile returns null, the bundled start_pager drawable is used. With no file, the
		// bundled drawable is set only when the stored server URL value is "0"; otherwise the
		// layout's own image stays. In every case the splash image download service is started
		// afterwards.
		File file = new File(iContant.LOADING_IMAGE_PATH);
		if (file.exists()) {
			Bitmap bm = BitmapFactory.decodeFile(iContant.LOADING_IMAGE_PATH);
			if (bm != null) {
				ivStart.setImageBitmap(bm);
			} else {
				ivStart.setImageResource(R.drawable.start_pager);
			}
		} else {
			String URL = loadingPageSp.serverUrlDate().get();
			if ("0".equals(URL)) {
				ivStart.setImageResource(R.drawable.start_pager);
			}
		}
		// 开启网路请求图片
		LoaderImageForSlpashServer_.intent(this).start();
	}

	/** 开始动画 */
	void startAnimation() {
		// Fades from 60% to full opacity over 2000 ms. The listener can be attached after
		// startAnimation because the end callback fires on a later frame of the same UI thread.
		AlphaAnimation aa = new AlphaAnimation(0.6f, 1.0f);
		aa.setDuration(2000);
		ivStart.startAnimation(aa);
		aa.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				isLogin();
			}
		});
	}

	/** 判断是否需要登录 */
	private void isLogin() {
		String userId = uSP.userid().get();
		String token = uSP.token().get();
		String fram = uSP.hasFarmSet().get();
		// All three must hold: for example, a user with a valid id and token but hasFarmSet not
		// "1" is still sent to login.
		if (!utils.isNull(userId) && !utils.isNull(token) && "1".equals(fram)) {
			redirectToMain();
		} else {
			redirectToLogin();
		}
	}

	/* 跳转到主页面 */
	void redirectToMain() {
		// 绑定Umeng设配记录
		uBindUtils.setUMengBind();
		// The helper is left to choose and start the next screen; this method does not finish the
		// splash itself.
		bUtils.setIntentWhere(true);
	}

	/* 跳转到登录页面 */
	void redirectToLogin() {
		mainApp.setLogin(false);
		Intent startIntent = new Intent(this, LoginActivity_.class);
		startIntent.putExtra("login", "start");
		startActivity(startIntent);
		// Finishing removes the splash from the back stack, so Back from login does not return to
		// it.
		finish();
	}
}

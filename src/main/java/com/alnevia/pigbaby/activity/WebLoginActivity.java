/*
 * Scans a login QR code and opens the web login confirmation page for the current farm and user.
 * The scanner's reply is accepted only when it is an http or https address on the same host as the
 * app's server.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.net.Uri;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.mellalor.camera.utils.IPermissionUtils;
import com.mellalor.camera.utils.PermissionUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_web_login)
public class WebLoginActivity extends BaseActivity {
	@Bean(PermissionUtils.class)
	IPermissionUtils iPermissionUtils;

	@Override
	void afterViews() {
		setTitle("登录网页端");
	}

	@Override
	void getDate(int type) {

	}

	@Click
	void llZxing() {

		// The scanner opens only when Camer() returns false.
		if (!iPermissionUtils.Camer()) {
			Intent intent = new Intent(this, CaptureActivity_.class);
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches on result code 1 alone, not on the request code.
		if (resultCode == 1 && data != null) {
			String url = data.getStringExtra("result");
			if (!isServerUrl(url)) {
				ToastUtil.ToastCenter(context, "无效的登录二维码");
				return;
			}
			// The farm id and user id are appended straight onto the scanned text.
			String loginUrl = url + "head.farmid=" + mainApp.getFarmid() + "&head.userid=" + mainApp.getUserid();
			PublicWebViewActivity_.intent(this).title("扫描登录确认").url(loginUrl).start();
		}
	}

	/**
	 * Compares hosts ignoring case; an address on any other host, or with a scheme other than http
	 * or https, is rejected.
	 */
	private boolean isServerUrl(String url) {
		if (url == null) {
			return false;
		}
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		String host = uri.getHost();
		String serverHost = Uri.parse(Constant.URL).getHost();
		return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
				&& host != null && host.equalsIgnoreCase(serverHost);
	}
}

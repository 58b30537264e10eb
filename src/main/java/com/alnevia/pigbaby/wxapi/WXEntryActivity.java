/*
 * Receives the result of a WeChat authorization and exchanges its code for an app login. The
 * WeChat API object passes the launching intent to onResp. A successful login response stores the
 * auth code and starts a background POST, whose parsed UserResult is posted to mHandler. On the
 * activity's thread, the handler then opens the bind screen, broadcasts the user data locally, or
 * shows the server's message. Failed or non-login responses just finish the activity.
 */
package com.alnevia.pigbaby.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnevia.pigbaby.activity.WeiXinBandActivity_;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.stackmanager.AppStackManager;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Compared with resp.getType() to recognise an authorization response.
	 */
	private static final int RETURN_MSG_TYPE_LOGIN = 1;

	private UserResult mResult;

	private MainApp_ mApp = new MainApp_();

	private AppStackManager aManager = new AppStackManager();

	/**
	 * Set in onResp before the worker thread is started, so the worker reads this response's code.
	 */
	private String code;

	/**
	 * The no-argument constructor binds the handler to the looper of the thread creating the
	 * activity. Message 0 means mResult was filled, and 1 means the request threw.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// The outcome depends on mResult's code. One outcome opens the bind activity with
			// openid, headimg and nickname, another broadcasts the body as "userDate" under action
			// "wx_login", and any other shows the describe text without finishing.
			case 0:
				if ("".equals(mResult.getCode())) {
					startActivity(new Intent(WXEntryActivity.this,
							WeiXinBandActivity_.class).putExtra("openid",
							mResult.getBody().getOpenid()).putExtra("headimg",
							mResult.getBody().getHeadimg()).putExtra(
							"nickname", mResult.getBody().getNickname()));
					finish();
				} else if ("".equals(mResult.getCode())) {
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("userDate", mResult.getBody());
					LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(new Intent().setAction("wx_login").putExtras(
							mBundle));
					finish();
				} else {
					ToastUtil.ToastCenter(WXEntryActivity.this,
							mResult.getDescribe());
				}
				break;
			// The request failed, so a toast is shown and the activity closes.
			case 1:
				ToastUtil
						.ToastCenter(
								WXEntryActivity.this,
								"");
				finish();
				break;
			}
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handleIntent reads the intent WeChat launched this activity with and calls back onReq or
		// onResp on this object.
		MainApp.WXapi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Only ERR_OK combined with the login type goes on to the network step. Every other code
		// or type finishes at once.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			int type = resp.getType();
			switch (type) {
			case RETURN_MSG_TYPE_LOGIN:
				// 拿到了微信返回的code,立马再去请求access_token
				code = ((SendAuth.Resp) resp).code;
				// The request runs off the activity's thread, and results come back only through
				// mHandler.
				new Thread(new getAccessTokenThread()).start();
				break;
			default:
				finish();
			}
			break;
		default:
			finish();
		}
	}

	private class getAccessTokenThread implements Runnable {

		@Override
		public void run() {

			String url = Constant.URL + "";
			try {
				URL mUrl = new URL(url);
				HttpURLConnection con = (HttpURLConnection) mUrl
						.openConnection();
				con.setRequestMethod("POST");
				// Reads time out after 5 seconds and connecting after 30 seconds. Either timeout
				// throws, which posts message 1.
				con.setReadTimeout(5 * 1000);
				con.setConnectTimeout(30 * 1000);
				con.setDoOutput(true);
				OutputStream out = con.getOutputStream();

				JSONObject jsHead = new JSONObject();
				JSONObject jsHead2 = new JSONObject();
				jsHead2.put("mobiletype", "ANDROID");
				jsHead.put("head", jsHead2);

				JSONObject jsBody = new JSONObject();
				jsBody.put("flag", 2);
				jsBody.put("code", code);
				jsBody.put("modulecode", "");
				jsHead.put("body", jsBody);

				// The body is "requestData=" followed by the JSON text, with a head holding
				// mobiletype ANDROID and a body holding flag 2, the auth code and modulecode.
				String sendDate = "requestData=" + jsHead;

				byte[] b = sendDate.getBytes();
				out.write(b);
				out.flush();
				out.close();
				// Statuses other than 200 post no message, so the activity stays open.
				if (con.getResponseCode() == 200) {
					InputStream is = con.getInputStream();
					ObjectMapper objectMapper = new ObjectMapper();
					mResult = objectMapper.readValue(is, UserResult.class);
					mHandler.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				// Any exception, including a Jackson parse failure, ends up here.
				mHandler.sendEmptyMessage(1);
			}

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers this activity with the stack manager on each resume. onDestroy hands it back
		// through finishActivity.
		aManager.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		aManager.finishActivity(this);
	}
}

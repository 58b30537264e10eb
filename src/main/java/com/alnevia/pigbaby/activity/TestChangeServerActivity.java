/*
 * Test screen that switches which backend the app talks to. Each click handler writes a base URL
 * into the static Constant.URL for the running process. It also stores that URL and a display
 * label in the ServerChangeSP_ preferences, shows a toast and closes. afterViews shows the stored
 * label, or a local-server message when none is saved.
 */
package com.alnevia.pigbaby.activity;

import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.sp.ServerChangeSP_;
import com.alnevia.pigbaby.utils.ToastUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 测试修改服务器
 */
@EActivity(R.layout.activity_test_change_server)
public class TestChangeServerActivity extends BaseActivity {
	@ViewById Button bt_huibo;
	@ViewById Button bt_caishuangxi;
	@ViewById Button btChenyaofeng;
	@ViewById Button bt_liliang;
	@ViewById Button bt_kaifa;
	@ViewById Button btCeshi;
	@ViewById Button bt_yanshi_yun_test;
	@ViewById Button bt_ceshi_yun_test;
	@ViewById Button bt_yangyang;
	@Pref ServerChangeSP_ serverChangeSp;
	@ViewById TextView tvNow;
	@Override
	void afterViews() {
		setTitle("测试专用 误进请退出");

		// An empty stored name means no server has been chosen on this screen, so the local
		// default is reported.
		if (serverChangeSp.serverName().get().isEmpty()) {
			tvNow.setText("您现在选择的是本地服务器");
		}else {
			tvNow.setText(serverChangeSp.serverName().get());
		}

		
	}

	@Override
	void getDate(int what) {

	}


	@Click
	void btChenyaofeng() {
		// Assigning Constant.URL affects the current process at once; serverName and serverIP keep
		// the choice in preferences beyond this screen.
		Constant.URL = "https://zs.prod-server.example:8002/pigtreasure/";
		serverChangeSp.serverName().put("您现在选择的是正式服务器");
		serverChangeSp.serverIP().put(Constant.URL);
		tvNow.setText(serverChangeSp.serverName().get());
		ToastUtil.ToastCenter(this, "选择正式服务器成功");
		finish();
	}

	@Click
	void bt_caishuangxi() {
		Constant.URL = "http://192.168.100.102:9668/pigtreasure/";
		serverChangeSp.serverName().put("您现在选择的是李华有线服务器");
		serverChangeSp.serverIP().put(Constant.URL);
		tvNow.setText(serverChangeSp.serverName().get());
		ToastUtil.ToastCenter(this, "选择李华有线成功");
		finish();
	}

	@Click
	void bt_liliang() {
		// This handler does not refresh tvNow, which has no visible effect because the screen
		// finishes right away.
		Constant.URL = "http://cs.test-server.example:9668/pigtreasure/";
		serverChangeSp.serverName().put("您现在选择的是胖猫服务器");
		serverChangeSp.serverIP().put(Constant.URL);
		ToastUtil.ToastCenter(this, "选择胖猫服务器成功");
		finish();
	}

	@Click
	void bt_yangyang() {
		Constant.URL = "http://192.168.1.67:9668/pigtreasure/";
		serverChangeSp.serverName().put("您现在选择的是李华无线服务器");
		serverChangeSp.serverIP().put(Constant.URL);
		ToastUtil.ToastCenter(this, "选择李华无线成功");
		finish();
	}

	/** 云端链接 */
	@Click
	void bt_ceshi_yun_test() {
		// Same pattern as the other handlers: set the URL, store the label and URL, refresh the
		// label, toast, then close.
		Constant.URL = "https://cs.test-server.example:7003/pigtreasure/";
		serverChangeSp.serverName().put("您现在选择的是云端测试");
		serverChangeSp.serverIP().put(Constant.URL);
		tvNow.setText(serverChangeSp.serverName().get());
		ToastUtil.ToastCenter(this, "选择云端测试成功");
		finish();
	}

	
}

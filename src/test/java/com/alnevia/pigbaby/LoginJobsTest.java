/*
 * Drives the login screens end to end under Robolectric, using the `server`, `net`, `app` and
 * screen helpers inherited from AppTest. Each test opens an activity, types into its fields, taps
 * buttons, reads the last toast and follows the activity it started, then checks the app's stored
 * user or asks the server through `net`. Taps go through `tap`, which moves the clock forward
 * before each click. Dialogs are pressed by title through `answer`, and `waitForStart` waits for
 * an activity that the WeChat entry screen starts off the main thread. The static
 * `LoginActivity.tel` is cleared before each test, and the fixed device location is removed after
 * it.
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alnevia.pigbaby.activity.InitPasswordActivity_;
import com.alnevia.pigbaby.activity.LoginActivity;
import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.activity.RegisterFirstActivity_;
import com.alnevia.pigbaby.activity.RegisterSecondActivity_;
import com.alnevia.pigbaby.activity.TestChangeServerActivity_;
import com.alnevia.pigbaby.activity.WeiXinBandActivity_;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.sp.ServerChangeSP_;
import com.alnevia.pigbaby.wxapi.WXEntryActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-5 and 53 of shared/jobs.md: logging in, the first password, WeChat, registering, the server switch. */
public class LoginJobsTest extends AppTest {

	@Before
	public void setUpLogin() {
		// The field is static, so a value set in one test would still be there in the next;
		// clearing it gives every test an empty phone.
		LoginActivity.tel = "";
	}

	@After
	public void noDevice() {
		// Clears the fixed location that job05 installs, so later tests get no location from the
		// stubbed client.
		LocationClient.setDeviceLocation(null);
	}

	@Test
	public void job01_smsCodeLoginAndDemoAccount() throws Exception {
		signIn("13800000011");
		LoginActivity_ login = open(LoginActivity_.class);
		// The checks come in order: an empty phone is refused first, then a ten-digit number, and
		// only an eleven-digit one gets a code sent.
		tap(login, R.id.bt_verificat);
		assertEquals("请输入手机号", toast());
		type(login, R.id.et_tel, "1380000001");
		tap(login, R.id.bt_verificat);
		assertEquals("请正确输入手机号", toast());
		type(login, R.id.et_tel, "13800000011");
		tap(login, R.id.bt_verificat);
		assertEquals("发送成功！", toast());
		// Real time passes and then queued work runs, so the countdown that starts after a
		// successful send can relabel the button before it is read.
		Thread.sleep(200);
		flush();
		assertTrue(text(login, R.id.bt_verificat).startsWith("倒计时"));
		tap(login, R.id.bt_login);
		assertEquals("请输入验证码", toast());
		// The code is read back from the server for this phone, because the login only accepts the
		// code that was actually sent.
		type(login, R.id.et_verificat, server.smsCode("13800000011"));
		tap(login, R.id.bt_login);
		assertEquals(MainActivity_.class, follow().getClass());
		assertEquals("测试猪场", app.getFarmname());
		// A successful login leaves a device token, and the server stores that same token against
		// the phone.
		assertFalse(Constant.device_token.isEmpty());
		assertEquals(Constant.device_token, server.deviceToken("13800000011"));

		// a farm not set up yet: its page saved, the login goes on with the same code
		registerFarm("13800000013", "王五", "新兴猪场", "50");
		// A code login followed by a password change gives this new account a password, so the
		// screen login below leads to the farm page rather than to the first-password screen that
		// job03 reaches.
		smsLogin("13800000013");
		assertOk(net.postUpdatePassWord("", md5("abc123")));
		LoginActivity_ unset = open(LoginActivity_.class);
		type(unset, R.id.et_tel, "13800000013");
		tap(unset, R.id.bt_verificat);
		type(unset, R.id.et_verificat, server.smsCode("13800000013"));
		tap(unset, R.id.bt_login);
		saveFarmPage(unset);
		assertEquals(MainActivity_.class, follow().getClass());
		assertEquals("新兴猪场", app.getFarmname());

		LoginActivity_ demo = open(LoginActivity_.class);
		// `tv_demo` switches the screen to the demo account; the login then reports the demo farm
		// and an `IsDemoUser` of "1".
		tap(demo, R.id.tv_demo);
		type(demo, R.id.et_tel, "13900000012");
		tap(demo, R.id.bt_verificat);
		assertEquals("发送成功！", toast());
		type(demo, R.id.et_verificat, server.smsCode("13900000012"));
		tap(demo, R.id.bt_login);
		assertEquals(MainActivity_.class, follow().getClass());
		assertEquals("演示猪场", app.getFarmname());
		assertEquals("1", app.getIsDemoUser());
	}

	@Test
	public void job02_passwordLogin() throws Exception {
		signIn("13800000021");
		LoginActivity_ login = open(LoginActivity_.class);
		// `tv_tip` switches to password login. The password is then checked in order: missing,
		// five characters (under the minimum of 6), wrong, right.
		tap(login, R.id.tv_tip);
		type(login, R.id.et_tel, "13800000021");
		tap(login, R.id.bt_login);
		assertEquals("请输入密码", toast());
		type(login, R.id.et_password, "abc12");
		tap(login, R.id.bt_login);
		assertEquals("请输入6-20位数的密码", toast());
		type(login, R.id.et_password, "abc999");
		tap(login, R.id.bt_login);
		assertEquals("手机号或密码错误", toast());
		type(login, R.id.et_password, "abc123");
		tap(login, R.id.bt_login);
		assertEquals(MainActivity_.class, follow().getClass());
		assertEquals("张三", app.getRealname());
	}

	@Test
	public void job03_initialPassword() throws Exception {
		// The farm is registered with no password, so the code login goes to the first-password
		// screen instead of Main.
		registerFarm("13800000031", "王五", "测试猪场", "50");
		LoginActivity_ login = open(LoginActivity_.class);
		type(login, R.id.et_tel, "13800000031");
		tap(login, R.id.bt_verificat);
		type(login, R.id.et_verificat, server.smsCode("13800000031"));
		tap(login, R.id.bt_login);
		Activity init = follow();
		assertEquals(InitPasswordActivity_.class, init.getClass());
		// "abc12" is too short and "abcdefg" has no digit; "abc456" mixes letters and digits and
		// is accepted.
		type(init, R.id.et_now_password, "abc12");
		tap(init, R.id.bt_save);
		assertEquals("请输入6-20位数的新密码", toast());
		type(init, R.id.et_now_password, "abcdefg");
		tap(init, R.id.bt_save);
		assertEquals("新密码为数字字母组合", toast());
		type(init, R.id.et_now_password, "abc456");
		tap(init, R.id.bt_save);
		assertEquals("设置成功,请重新登录", toast());
		assertEquals(LoginActivity_.class, follow().getClass());
		// Setting the password logs the user out, which empties the stored user id. The new
		// password then works for a network login.
		assertEquals("", app.getUserid());
		assertOk(net.postLogin("13800000031", md5("abc456"), "0", "", "", ""));
	}

	@Test
	public void job04_weChatLoginBindsPhone() throws Exception {
		signIn("13800000041");
		assertOk(net.postVerficationCode("13800000041", 1));
		// An earlier login with the WeChat id "wx-old" binds this phone to that id, which is why
		// the rebind dialog appears later.
		assertOk(net.postLogin("13800000041", "", "00", server.smsCode("13800000041"), "wx-old", ""));
		LoginActivity_ login = open(LoginActivity_.class);
		SendAuth.Resp denied = new SendAuth.Resp();
		// -2 is the WeChat SDK's user-cancelled code; the entry screen closes without going on.
		denied.errCode = -2;
		// Sets the response that the next authorization request gets back.
		WXAPIFactory.setResponse(denied);
		tap(login, R.id.tv_weixin);
		assertTrue("a cancelled authorization closes the WeChat screen", follow().isFinishing());
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "auth41";
		WXAPIFactory.setResponse(resp);
		tap(login, R.id.tv_weixin);
		assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.getLastRequest()).scope);
		Activity wx = follow();
		assertEquals(WXEntryActivity.class, wx.getClass());
		// The entry screen trades the code and starts the bind screen from a plain thread, so the
		// start has to be polled for.
		waitForStart();
		Activity band = follow();
		assertEquals(WeiXinBandActivity_.class, band.getClass());
		assertEquals("微信用户", text(band, R.id.tv_nick_name));
		type(band, R.id.et_tel, "13800000041");
		tap(band, R.id.bt_verificat);
		assertEquals("发送成功！", toast());
		tap(band, R.id.bt_bang);
		// Confirming the bind without a code gets the missing-code toast instead of a bind.
		answer("绑定提示", DialogInterface.BUTTON_POSITIVE);
		assertEquals("请输入验证码", toast());
		type(band, R.id.et_verificat, server.smsCode("13800000041"));
		tap(band, R.id.bt_bang);
		answer("绑定提示", DialogInterface.BUTTON_POSITIVE);
		// the phone is bound to another WeChat account already (c1033)
		answer("重新绑定提示", DialogInterface.BUTTON_POSITIVE);
		assertEquals("绑定成功！", toast());
		assertEquals(MainActivity_.class, follow().getClass());
		assertOk(net.postVerficationCode("13800000041", 1));
		// After the rebind, the old WeChat id gets c1033 for this phone, the code the rebind
		// dialog answered.
		assertEquals("c1033", net.postLogin("13800000041", "", "00", server.smsCode("13800000041"), "wx-old", "").getCode());
	}

	@Test
	public void job05_registerFarm() throws Exception {
		LoginActivity_ login = open(LoginActivity_.class);
		tap(login, R.id.tv_register);
		Activity first = follow();
		type(first, R.id.et_tel, "13800000051");
		tap(first, R.id.bt_verificat);
		assertEquals("发送成功！", toast());
		// Picks a code that is sure to be wrong: "111111" if the real code happens to be "000000",
		// otherwise "000000".
		type(first, R.id.et_verificat, "000000".equals(server.smsCode("13800000051")) ? "111111" : "000000");
		tap(first, R.id.bt_commit);
		assertEquals("验证码错误", toast());
		type(first, R.id.et_verificat, server.smsCode("13800000051"));
		tap(first, R.id.bt_commit);
		Activity second = follow();
		assertEquals(RegisterSecondActivity_.class, second.getClass());
		tap(second, R.id.bt_commit);
		assertEquals("请填写猪场名称", toast());
		type(second, R.id.et_farmname, "新兴猪场");
		type(second, R.id.et_people, "李四");
		tap(second, R.id.bt_commit);
		assertEquals("请定位猪场地址", toast());
		// `iv_location` reads this fixed location from the stubbed client and shows its address
		// string.
		BDLocation here = new BDLocation();
		here.setLatitude(30.5);
		here.setLongitude(114.3);
		here.setProvince("湖北省");
		here.setCity("武汉市");
		here.setDistrict("洪山区");
		here.setStreet("珞喻路");
		here.setAddrStr("湖北省武汉市洪山区珞喻路");
		LocationClient.setDeviceLocation(here);
		tap(second, R.id.iv_location);
		assertEquals("湖北省武汉市洪山区珞喻路", text(second, R.id.tv_address));
		tap(second, R.id.bt_commit);
		assertEquals("请填写母猪规模", toast());
		type(second, R.id.et_num, "300");
		tap(second, R.id.bt_commit);
		assertEquals("注册成功", toast());
		// Robolectric does not pass results back on its own. Result 1001 is handed to the first
		// screen, which finishes and passes 1001 on, and then to login, which resets its code
		// button.
		assertEquals(1001, shadowOf(second).getResultCode());
		shadowOf(first).receiveResult(new Intent(first, RegisterSecondActivity_.class), 1001, null);
		assertTrue(first.isFinishing());
		assertEquals(1001, shadowOf(first).getResultCode());
		shadowOf(login).receiveResult(new Intent(login, RegisterFirstActivity_.class), 1001, null);
		assertEquals("获取验证码", text(login, R.id.bt_verificat));

		// Checks on the server that the new account exists: a code login returns the farm and
		// contact typed in, and the farm settings keep the located city.
		assertOk(net.postVerficationCode("13800000051", 0));
		UserResult r = net.postLogin("13800000051", "", "1", server.smsCode("13800000051"), "", "");
		assertOk(r);
		assertEquals("新兴猪场", r.getBody().getFarmname());
		assertEquals("李四", r.getBody().getRealname());
		app.setUserSp(r.getBody());
		assertEquals("武汉市", net.postFarmSetInfo().getBody().getCity());
	}

	@Test
	public void job53_switchServer() {
		LoginActivity_ login = open(LoginActivity_.class);
		// A long press on the login button opens the server switch screen.
		login.findViewById(R.id.bt_login).performLongClick();
		flush();
		Activity change = follow();
		assertEquals(TestChangeServerActivity_.class, change.getClass());
		assertEquals("您现在选择的是本地服务器", text(change, R.id.tv_now));
		assertEquals("开发服务器", text(change, R.id.bt_kaifa));
		assertEquals("演示云端测试", text(change, R.id.bt_yanshi_yun_test));
		// Switching writes the global `Constant.URL`, so the local value is saved here and put
		// back at the end for later tests.
		String local = Constant.URL;
		change.findViewById(R.id.bt_ceshi_yun_test).performClick();
		assertEquals("选择云端测试成功", toast());
		assertTrue(change.isFinishing());
		ServerChangeSP_ sp = new ServerChangeSP_(app);
		// The chosen address is stored in the server preferences and copied into `Constant.URL`.
		assertEquals("https://cs.test-server.example:7003/pigtreasure/", sp.serverIP().get());
		assertEquals(sp.serverIP().get(), Constant.URL);
		assertEquals("您现在选择的是云端测试", sp.serverName().get());
		Constant.URL = local;
	}

	/** A user with a password whose farm is not set up is sent to the farm page, then to Main. */
	@Test
	public void passwordLoginRoutesUnsetFarmToFarmPage() throws Exception {
		registerFarm("13800000061", "王五", "测试猪场", "50");
		smsLogin("13800000061");
		assertOk(net.postUpdatePassWord("", md5("abc123")));
		LoginActivity_ login = open(LoginActivity_.class);
		tap(login, R.id.tv_tip);
		type(login, R.id.et_tel, "13800000061");
		type(login, R.id.et_password, "abc123");
		tap(login, R.id.bt_login);
		saveFarmPage(login);
		assertEquals(MainActivity_.class, follow().getClass());
		// Saving the farm page marks the farm as set in the app's stored user.
		assertEquals("1", app.getHasFarmSet());
	}

	/** A call whose head is no longer valid (logged in elsewhere) logs the user out. */
	@Test
	public void staleLoginIsLoggedOut() throws Exception {
		signIn("13800000071");
		// A fresh network login for the same phone replaces the session the app holds, so the
		// app's next call carries an old head.
		assertOk(net.postLogin("13800000071", md5("abc123"), "0", "", "", ""));
		Activity init = open(InitPasswordActivity_.class);
		type(init, R.id.et_now_password, "abc456");
		tap(init, R.id.bt_save);
		assertEquals("登录已失效,请重新登录", toast());
		assertEquals(LoginActivity_.class, follow().getClass());
		assertEquals("", app.getUserid());
		assertEquals("", app.getToken());
	}

	/** A click a second after the last one (the app ignores faster ones). */
	private void tap(Activity a, int id) {
		later(1000);
		click(a, id);
	}

	/** Presses a button of the shown dialog with this title. */
	private void answer(String title, int button) {
		// Walks the shown dialogs from newest to oldest and skips dismissed ones, so the most
		// recent open dialog with this title is pressed.
		for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
			Dialog d = ShadowDialog.getShownDialogs().get(i);
			if (d instanceof AlertDialog && d.isShowing()
					&& title.equals(((TextView) d.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString())) {
				((AlertDialog) d).getButton(button).performClick();
				// Runs the work the button click posted, such as a follow-up dialog or a network
				// reply.
				flush();
				return;
			}
		}
		throw new AssertionError("no dialog " + title);
	}

	/** Waits for an activity started from a plain thread's result (WXEntryActivity). */
	private void waitForStart() throws InterruptedException {
		// Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each time so
		// posts from the worker thread run.
		for (int i = 0; i < 250 && shadowOf(app).peekNextStartedActivity() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		flush();
		assertNotNull("nothing started", shadowOf(app).peekNextStartedActivity());
	}
}

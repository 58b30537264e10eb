/*
 * Robolectric tests that drive the home screen, city choice, QR web login, report and reminder
 * screens, message pages and push handling from a signed-in user's point of view. Each test seeds
 * pigs with sows(), opens the main activity, taps views by id or by shown text, then checks the
 * next started activity through next() or follow() and the served HTML through page(). The build
 * and column fields are the only state the helpers share, and JUnit 4 makes a fresh instance per
 * test, so each test starts with no building. Location is cleared before each test and stopped
 * after it.
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnevia.pigbaby.activity.AbnormalDieOutActivity_;
import com.alnevia.pigbaby.activity.AdressAddActivity_;
import com.alnevia.pigbaby.activity.BaseActivity;
import com.alnevia.pigbaby.activity.CaptureActivity_;
import com.alnevia.pigbaby.activity.ChooseCityActivity_;
import com.alnevia.pigbaby.activity.ChooseCitySearchActivity_;
import com.alnevia.pigbaby.activity.DailyAndWeeklyActivity_;
import com.alnevia.pigbaby.activity.FileCardActivity_;
import com.alnevia.pigbaby.activity.InitStockActivity_;
import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.activity.ModuleReportActivity_;
import com.alnevia.pigbaby.activity.OrderListActivity_;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.fragment.MainNewFragment_;
import com.alnevia.pigbaby.fragment.MineNewFragment_;
import com.alnevia.pigbaby.net.model.BuildAddResInfo;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Jobs 6-8 (home, city, QR login), 40-42 (reports, reminders), 51-52 (web pages, pushes). */
public class HomeJobsTest extends AppTest {
	/**
	 * Both stay null until the first sows() call of a test, which creates the building and its
	 * column; every later sows() call in the same test reuses that column.
	 */
	private String build, column;

	@Before
	public void setUpUser() throws Exception {
		// Clears any device fix so a test sees only a location it sets itself; job06 sets its own
		// fix after this runs.
		LocationClient.setDeviceLocation(null);
		// Every later URL check reads app.getFarmid() and app.getUserid() from the session this
		// sign-in creates.
		signIn("13800000006");
	}

	/** The location service runs past a test that started it; the next test's fix is its own. */
	@After
	public void stopLocation() {
		app.locationService.stop();
	}

	/** A building with one column and sows entered there: tag, status, days in it, parity. */
	private void sows(Object... tagStatusDaysParity) throws Exception {
		// A test that never calls sows() has no building. sows() with no arguments only creates
		// the building, as the silent-push test relies on.
		if (column == null) {
			BuildAddResInfo b = addBuilding("一号舍", "1栏");
			build = b.getBuildid();
			column = columnIds(b).get(0);
		}
		// Arguments are taken in groups of four, and k + 3 < length drops a trailing incomplete
		// group: with 12 arguments k runs 0, 4, 8, and with 10 it runs only 0, 4.
		for (int k = 0; k + 3 < tagStatusDaysParity.length; k += 4) {
			// The days entry must be an Integer or the cast fails, and parity is sent as a string,
			// so 2 becomes "2".
			enterPig(column, "ZJCMZ", new JSONObject().put("eartagsn", tagStatusDaysParity[k])
					.put("pigstatusid", tagStatusDaysParity[k + 1]).put("updatestatustime", daysAgo((Integer) tagStatusDaysParity[k + 2]))
					.put("tccount", "" + tagStatusDaysParity[k + 3]), new JSONObject());
		}
	}

	/**
	 * The home tab is the MainNewFragment_ inside the main activity; its view is the root that
	 * most home lookups search.
	 */
	private View home(MainActivity_ main) {
		return fragment(main, MainNewFragment_.class).getView();
	}

	/** Whether a row or label with this text is shown under root. */
	private boolean shows(View root, String text) {
		// Pending work runs and the tree is laid out before the search, so rows an adapter binds
		// after a load are present when the text is looked up.
		later(50);
		layOut(root);
		return viewWithText(root, text) != null;
	}

	/** Taps the row or label with this text (the nearest view under it that takes taps). */
	private void tap(View root, String text) {
		later(50);
		layOut(root);
		View v = viewWithText(root, text);
		assertNotNull("no " + text, v);
		// Labels often sit inside a clickable row, so the walk climbs parents until one has a
		// click listener. It needs some ancestor to have one.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
		// Runs work the click posted, such as starting the next screen, before the caller checks
		// results.
		flush();
	}

	private Intent next(Class<?> cls) {
		// Each call pops one intent from Robolectric's queue of started activities, so tests call
		// next() in the same order the screens were started.
		Intent i = shadowOf(app).getNextStartedActivity();
		assertNotNull("nothing started", i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return i;
	}

	private static String loaded(Activity web) {
		// Robolectric's WebView shadow records the URL most recently passed to the page view
		// wv_url.
		return shadowOf((WebView) web.findViewById(R.id.wv_url)).getLastLoadedUrl();
	}

	@Test
	public void job06_homeDashboardFollowsLocatedCity() throws Exception {
		// Three sows go into one column, and the home screen is later expected to count 3 pending
		// events.
		sows("S01", "ZDN", 30, 2, "S02", "ZDN", 2, 2, "S03", "ZINT", 1, 0);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		BDLocation fix = new BDLocation();
		fix.setCity("广州市");
		// The fix carries only a city. The farm has none yet, so the home screen asks whether to
		// switch to it.
		LocationClient.setDeviceLocation(fix);
		MainActivity_ main = openMain();
		View home = home(main);
		// the farm has no city yet: nothing loads until the located city is taken
		assertEquals("", text(home, R.id.tv_product));
		// Answering the switch dialog is what fills the city, the pending-event line and the
		// market title.
		yes("是否切换到当前城市？");
		assertEquals("广州市", text(home, R.id.tv_city));
		assertEquals("待处理事件3项", text(home, R.id.tv_product));
		assertFalse(text(home, R.id.tv_today).isEmpty());
		assertEquals("广州市生猪行情", text(home, R.id.tv_title));
		ViewPager banners = home.findViewById(R.id.vp_vp);
		// There are two banners. After moving to item 1 and laying out, the last child is taken as
		// the second banner, whose link ends in id=2.
		assertEquals(2, banners.getAdapter().getCount());
		banners.setCurrentItem(1);
		layOut(banners);
		View banner = banners.getChildAt(banners.getChildCount() - 1);
		banner.performClick();
		assertTrue(next(PublicWebViewActivity_.class).getStringExtra("url").endsWith("docAction!banner?id=" + 2));
		// Images load on other work, so shownImage polls for them.
		assertNotNull(shownImage((ImageView) banner));
		assertNotNull(shownImage(home.findViewById(R.id.iv_img)));
		home.findViewById(R.id.ll_product).performClick();
		next(AbnormalDieOutActivity_.class);
	}

	@Test
	public void job07_changeCityByProvinceAndCity() throws Exception {
		MainActivity_ main = openMain();
		View home = home(main);
		home.findViewById(R.id.tv_city).performClick();
		ChooseCityActivity_ choose = (ChooseCityActivity_) follow();
		// The history block stays hidden while no city has been chosen yet.
		assertEquals(View.GONE, choose.findViewById(R.id.ll_history).getVisibility());
		click(choose, R.id.ll_choose);
		// The province picker is started for a result. The test opens it itself with that intent,
		// because Robolectric does not launch started activities.
		ShadowActivity.IntentForResult asked = shadowOf(choose).getNextStartedActivityForResult();
		AdressAddActivity_ add = open(AdressAddActivity_.class, asked.intent);
		click(add, R.id.bt_sure);
		// Sure with nothing chosen and then with only a province gives two different toasts; only
		// a city choice lets the picker finish.
		assertEquals("请选择省市", toast());
		tap(add.findViewById(R.id.mv_province), "广东省");
		assertEquals(View.VISIBLE, add.findViewById(R.id.mv_city).getVisibility());
		click(add, R.id.bt_sure);
		assertEquals("请选择到市级别", toast());
		tap(add.findViewById(R.id.mv_city), "广州市");
		click(add, R.id.bt_sure);
		assertTrue(add.isFinishing());
		assertEquals(1045, shadowOf(add).getResultCode());
		// Robolectric does not hand a finished activity's result back, so the same result code
		// 1045 is delivered to the chooser by hand.
		shadowOf(choose).receiveResult(asked.intent, 1045, null);
		flush();
		assertTrue(choose.isFinishing());
		assertEquals("广州市", text(home, R.id.tv_city));
		assertEquals("广州市生猪行情", text(home, R.id.tv_title));
	}

	@Test
	public void job07_searchedCityIsKeptInHistory() throws Exception {
		ChooseCitySearchActivity_ search = open(ChooseCitySearchActivity_.class);
		// The query matches several cities, and rows are checked by exact shown text.
		type(search, R.id.et_search, "州");
		click(search, R.id.tv_search);
		View list = search.findViewById(R.id.my_list);
		// city names only: no district, county or prefecture ("...州") names
		assertTrue(shows(list, "广州市"));
		assertTrue(shows(list, "杭州市"));
		assertFalse(shows(list, "广州"));
		type(search, R.id.et_search, "北京");
		click(search, R.id.tv_search);
		tap(list, "北京市");
		assertEquals("北京市", Constant.city);
		assertEquals(1045, shadowOf(search).getResultCode());
		// Clearing the shared city lets the later check prove that tapping the history row sets it
		// again.
		Constant.city = "";
		ChooseCityActivity_ choose = open(ChooseCityActivity_.class);
		assertEquals(View.VISIBLE, choose.findViewById(R.id.ll_history).getVisibility());
		tap(choose.findViewById(R.id.my_list), "北京市");
		assertEquals("北京市", Constant.city);
		assertTrue(choose.isFinishing());
	}

	@Test
	public void job08_scanQrToLogInOnWebConsole() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		MainActivity_ main = openMain();
		View home = home(main);
		home.findViewById(R.id.tv_zxing).performClick();
		next(CaptureActivity_.class);
		ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(scan.intent, 1, new Intent().putExtra("result", "http://example.com/login?"));
		flush();
		assertEquals("无法识别的二维码", toast());
		assertNull(shadowOf(app).getNextStartedActivity());

		home.findViewById(R.id.tv_zxing).performClick();
		next(CaptureActivity_.class);
		scan = shadowOf(main).getNextStartedActivityForResult();
		String code = Constant.URL + "webLoginAction!scan?uuid=7f3a&";
		shadowOf(main).receiveResult(scan.intent, 1, new Intent().putExtra("result", code));
		flush();
		Activity web = follow();
		assertEquals(PublicWebViewActivity_.class, web.getClass());
		assertEquals("扫描登录确认", text(web, R.id.tv_title));
		assertEquals(code + "head.farmid=" + app.getFarmid() + "&head.userid=" + app.getUserid(), loaded(web));
		assertTrue(page(loaded(web)).contains("确认登录"));
		// Fetching the page with confirm=1 changes server state, so reloading the same URL then
		// shows the confirmed text.
		page(loaded(web) + "&confirm=1");
		assertTrue(page(loaded(web)).contains("张三,网页端登录 测试猪场 已确认"));
	}

	@Test
	public void job40_openReportModules() throws Exception {
		sows("S01", "ZDN", 30, 2);
		MainActivity_ main = openMain();
		tap(home(main), "报表分析");
		Activity reports = follow();
		assertEquals(ModuleReportActivity_.class, reports.getClass());
		// Report names are searched under the whole screen's root.
		View list = root(reports);
		assertTrue(shows(list, "全场存栏报表"));
		assertTrue(shows(list, "生产操作记录报表"));
		tap(list, "配怀报表");
		Activity web = follow();
		assertEquals("配怀报表", text(web, R.id.tv_title));
		assertTrue(loaded(web).contains("head.farmid=" + app.getFarmid() + "&head.userid=" + app.getUserid()));
		assertFalse(page(loaded(web)).contains("S01"));
		tap(list, "全场存栏报表");
		assertTrue(page(loaded(follow())).contains("<td>经产母猪</td><td>1</td>"));
		tap(list, "生产操作记录报表");
		assertTrue(page(loaded(follow())).contains("<td>S01</td><td>建档</td>"));
		tap(list, "死淘分析报表");
		web = follow();
		// The death-analysis report is expected to switch the web screen to landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
		tap(list, "商品猪批次管理");
		next(InitStockActivity_.class);
		tap(list, "异常生产提醒");
		// The int extra "activity" picks the reminder screen's tab: 0 for one entry and 1 for the
		// other. The -1 default would expose a missing extra.
		assertEquals(0, next(AbnormalDieOutActivity_.class).getIntExtra("activity", -1));
		tap(list, "种猪淘汰提醒");
		assertEquals(1, next(AbnormalDieOutActivity_.class).getIntExtra("activity", -1));
	}

	@Test
	public void job41_readDailyAndWeeklyReports() throws Exception {
		sows("S01", "ZDN", 30, 2);
		MainActivity_ main = openMain();
		tap(home(main), "日报周报");
		Activity dw = follow();
		assertEquals(DailyAndWeeklyActivity_.class, dw.getClass());
		// Same pattern as the starttime and endtime parameters the report URLs carry.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar day = Calendar.getInstance();
		String today = f.format(day.getTime());
		View list = dw.findViewById(R.id.mv_today_work);
		assertTrue(shows(list, "配种报表"));
		tap(list, "分娩报表");
		String url = next(PublicWebViewActivity_.class).getStringExtra("url");
		assertTrue(url, url.startsWith(Constant.URL + "deliveryReportAction!fm_report?head.farmid=" + app.getFarmid()));
		// The daily report defaults to today, with start and end both set to the same day.
		assertTrue(url, url.endsWith("&starttime=" + today + "&endtime=" + today));
		assertFalse(page(url).contains("S01"));
		tap(list, "存栏变动");
		assertTrue(page(next(PublicWebViewActivity_.class).getStringExtra("url")).contains("S01"));
		// another day of this week, then this week in the week report
		day.add(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -1 : 1);
		String other = f.format(day.getTime());
		// Characters 8 and 9 of yyyy-MM-dd are the day of month, which the date strip shows:
		// "yyyy-MM-07" gives "07".
		tap(dw.findViewById(R.id.vp_daily), other.substring(8));
		tap(list, "分娩报表");
		assertTrue(next(PublicWebViewActivity_.class).getStringExtra("url").endsWith("&starttime=" + other + "&endtime=" + other));
		tap(list, "存栏变动");
		// On the other day the stock-change page no longer lists the sow.
		assertFalse(page(next(PublicWebViewActivity_.class).getStringExtra("url")).contains("S01"));
		click(dw, R.id.rb_week_report);
		assertEquals(View.VISIBLE, dw.findViewById(R.id.vp_weekly).getVisibility());
		assertTrue(shows(dw.findViewById(R.id.vp_weekly), "本周"));
		// (DAY_OF_WEEK + 5) % 7 is the number of days since Monday: Sunday (1) gives 6, Monday (2)
		// gives 0, Saturday (7) gives 5. Subtracting it lands on Monday.
		day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		String monday = f.format(day.getTime());
		// Monday plus 6 is that week's Sunday, the expected endtime.
		day.add(Calendar.DAY_OF_MONTH, 6);
		tap(list, "分娩报表");
		url = next(PublicWebViewActivity_.class).getStringExtra("url");
		assertTrue(url, url.endsWith("&starttime=" + monday + "&endtime=" + f.format(day.getTime())));
		ViewPager weeks = dw.findViewById(R.id.vp_weekly);
		int thisWeek = weeks.getCurrentItem();
		click(dw, R.id.rb_week_plan);
		// The week-plan button moves the week pager one page ahead of this week.
		assertEquals(thisWeek + 1, weeks.getCurrentItem());
	}

	@Test
	public void job42_productionRemindersListGroupsOfPigs() throws Exception {
		// Weaned sows at 30 and 20 days pass the 7-day limit and the one at 2 days does not, so
		// the count is 2. Of the parities 9 and 8, only 9 passes the limit of 8.
		sows("S01", "ZDN", 30, 2, "S02", "ZDN", 20, 3, "S03", "ZDN", 2, 2, "S04", "ZRS", 10, 9, "S05", "ZRS", 10, 8);
		// The boars are at 31 and 30 days, and only the one past 30 is counted.
		enterPig(column, "ZGZ", new JSONObject().put("eartagsn", "B01").put("updatestatustime", daysAgo(31)), new JSONObject());
		enterPig(column, "ZGZ", new JSONObject().put("eartagsn", "B02").put("updatestatustime", daysAgo(30)), new JSONObject());
		MainActivity_ main = openMain();
		home(main).findViewById(R.id.ll_product).performClick();
		Activity remind = follow();
		assertEquals("生产提醒", text(remind, R.id.tv_title));
		assertTrue(((RadioButton) remind.findViewById(R.id.rb_left)).isChecked());
		View pager = remind.findViewById(R.id.pager);
		assertTrue(shows(pager, "断奶后未配种天数超过7: 2头"));
		assertTrue(shows(pager, "胎次上限超过8: 1头")); // parity 9, not 8
		assertTrue(shows(pager, "公猪未使用天数超过30: 1头"));
		tap(pager, "断奶后未配种天数超过7: 2头");
		Activity cards = follow();
		assertEquals(FileCardActivity_.class, cards.getClass());
		assertEquals("异常生产详情", text(cards, R.id.tv_title));
		assertTrue(shows(root(cards), "S01"));
		assertTrue(shows(root(cards), "S02"));
		assertFalse(shows(root(cards), "S03"));
		click(remind, R.id.rb_right);
		// The right button switches the reminder pager to page 1.
		assertEquals(1, ((ViewPager) pager).getCurrentItem());
	}

	@Test
	public void job51_messagePagesAndTheirAppLinks() throws Exception {
		sows("S01", "ZDN", 30, 2);
		MainActivity_ main = openMain();
		home(main).findViewById(R.id.tv_message).performClick();
		Activity web = follow();
		assertEquals("消息列表", text(web, R.id.tv_title));
		assertEquals(Constant.URL + "messageReportAction!messageType_report?head.farmid=" + app.getFarmid()
				+ "&head.userid=" + app.getUserid(), loaded(web));
		String types = page(loaded(web));
		assertTrue(types, types.contains(">订单消息</a></td><td>0</td>"));
		assertTrue(types, types.contains(">异常生产提醒</a></td><td>1</td>"));
		// The regex keeps only the href ending in msgTypeId=4, and URL(URL, String) resolves that
		// relative link against the loaded page.
		String reminders = page(new URL(new URL(loaded(web)), types.replaceAll("(?s).*href='([^']*msgTypeId=4)'.*", "$1")).toString());
		assertTrue(reminders, reminders.contains("<a href='zhuzhibao://message?typeId=4'>断奶后未配种天数"));
		WebView wv = web.findViewById(R.id.wv_url);
		android.webkit.WebViewClient client = shadowOf(wv).getWebViewClient();
		// Links in the app's own scheme are taken over (true) and open screens instead: typeId 3
		// opens orders with extra 0, and typeId 5 opens reminders with extra 1.
		assertTrue(client.shouldOverrideUrlLoading(wv, "zhuzhibao://message?typeId=3"));
		assertEquals(0, next(OrderListActivity_.class).getIntExtra("activity", -1));
		assertTrue(client.shouldOverrideUrlLoading(wv, "zhuzhibao://message?typeId=5"));
		assertEquals(1, next(AbnormalDieOutActivity_.class).getIntExtra("activity", -1));
		String page = Constant.URL + "stockReportAction!whole_report?head.farmid=" + app.getFarmid() + "&islandscape=1";
		// A plain page link is not taken over. The client still loads it itself, and islandscape=1
		// turns the screen to landscape.
		assertFalse(client.shouldOverrideUrlLoading(wv, page));
		assertEquals(page, loaded(web));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
		tap(home(main), "财务管理");
		web = follow();
		assertEquals("财务管理", text(web, R.id.tv_title));
		assertTrue(loaded(web).startsWith(Constant.URL + "materialCreditAction!creditInfo_report?head.farmid="));
		assertTrue(page(loaded(web)).contains("<h3>赊销记录</h3><p>暂无记录</p>"));
		click(main, R.id.rb_mine);
		View mine = fragment(main, MineNewFragment_.class).getView();
		click(mine, R.id.rl_problem);
		String form = loaded(follow());
		// Feedback is sent as a URL-encoded UTF-8 content parameter, and the same form page then
		// lists it.
		assertTrue(page(form + "&content=" + URLEncoder.encode("产房温度显示不准", "UTF-8")).contains("已收到您的反馈"));
		assertTrue(page(form).contains("产房温度显示不准"));
		click(mine, R.id.rl_help);
		String docs = loaded(follow());
		assertTrue(page(docs).contains("<a href='docAction!showDocList_doc?functionId=cfm'>分娩</a>"));
		assertTrue(page(docs + "?functionId=cfm").contains("帮助文档:分娩"));
	}

	@Test
	public void job52_pushNotificationsOpenTheirScreens() throws Exception {
		// A click on a notification carrying typeId 2 opens the message list filtered by
		// msgTypeId=2. Types 3 and 5 open orders and the reminders' right tab.
		assertTrue(PushAgent.deliverNotificationClick(new UMessage("{\"typeId\":\"2\"}")));
		flush();
		Activity web = follow();
		assertEquals(PublicWebViewActivity_.class, web.getClass());
		assertEquals("消息列表", text(web, R.id.tv_title));
		assertTrue(loaded(web).endsWith("head.farmid=" + app.getFarmid() + "&head.userid=" + app.getUserid() + "&msgTypeId=2"));
		PushAgent.deliverNotificationClick(new UMessage("{\"typeId\":\"3\"}"));
		flush();
		Activity orders = follow();
		assertEquals(OrderListActivity_.class, orders.getClass());
		PushAgent.deliverNotificationClick(new UMessage("{\"typeId\":\"5\"}"));
		flush();
		Activity remind = follow();
		assertEquals(AbnormalDieOutActivity_.class, remind.getClass());
		assertTrue(((RadioButton) remind.findViewById(R.id.rb_right)).isChecked());
		assertEquals(1, ((ViewPager) remind.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void silentPushesAskToReloadBuildingsOrLogBackIn() throws Exception {
		// Creates only the building, so its id can be the current building that the p1001 push
		// names.
		sows();
		app.setBuildId(build);
		MainActivity_ main = openMain();
		push("{\"code\":\"p1001\",\"buildid\":\"" + build + "\"}", main);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("您当前所在的栋舍发生了变化,点击重新获取后系统将回到首页重新获取栋舍属性", messageOf(d));
		// The p1002 push clears the user id at once, before the dialog is answered, and answering
		// no leads to the login screen.
		push("{\"code\":\"p1002\"}", main);
		Dialog out = dialog("您的账号出现异常,请重新登录");
		assertEquals("", app.getUserid());
		click(out.getWindow().getDecorView(), R.id.bt_no);
		next(LoginActivity_.class);
	}

	/**
	 * A silent push: the app broadcasts it to its open screens. Robolectric hands every registered
	 * receiver the application's context, where Android hands an activity's receiver the activity;
	 * so each screen's registered receiver is handed it here with the screen.
	 */
	private void push(String custom, Activity... screens) throws Exception {
		// Clearing the list first means only the broadcasts from this push are replayed below.
		shadowOf(app).clearBroadcastIntents();
		assertTrue(PushAgent.deliverCustomMessage(new UMessage(custom)));
		flush();
		// Each screen's receiver is a private BaseActivity field, read by reflection so it can be
		// matched to its registration.
		Field f = BaseActivity.class.getDeclaredField("uMengMessageReceiver");
		f.setAccessible(true);
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
				for (Activity a : screens) {
					// Identity and action checks hand each receiver only the intents it registered
					// for, with its own screen as the context.
					if (w.broadcastReceiver == f.get(a) && w.intentFilter.hasAction(i.getAction())) {
						w.broadcastReceiver.onReceive(a, i);
					}
				}
			}
		}
		flush();
	}

	/** The picture an image view shows once its loader is done (null when none comes). */
	private static Drawable shownImage(ImageView v) throws InterruptedException {
		// Polls up to 250 times at 20 ms, about 5 s, and idles the main looper each round so a
		// loader's posted callback can set the picture.
		for (int i = 0; i < 250 && v.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return v.getDrawable();
	}

	/**
	 * Reads the standard dialog message view and returns "" when the dialog has no such view.
	 */
	private static String messageOf(Dialog d) {
		TextView m = d.findViewById(android.R.id.message);
		return m == null ? "" : m.getText().toString();
	}
}

package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.activity.StartPagerActivity_;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.RequestRegisterFarmInfo;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.net.model.BuildAddResInfo;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.CommonFarSetInfo;
import com.alnevia.pigbaby.net.model.UserInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BuildAddResResult;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.sp.ServerChangeSP_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ListSheft_;
import com.alnevia.pigbaby.utils.Utils_;

import org.androidannotations.api.BackgroundExecutor;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import farmserver.FarmServer;

/**
 * Runs the app (the manifest's MainApp_) under Robolectric against its server stand-in on
 * 127.0.0.1. The server is reached through the app's own setting: it is stored the way
 * TestChangeServerActivity stores it, then the application starts again, as after a process
 * restart, so that MainApp.onCreate puts it into Constant.URL. @Background work is queued and run
 * by the test (flush), with the main looper. The helpers below are shared by the job tests: users
 * and farm data, screens and views, lists, dialogs and pop-ups.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected MainApp_ app;
	protected FarmServer server;
	/** The app's NetHandler: data is made and read back through it. */
	protected NetHandler_ net;
	protected final QueuedExecutor executor = new QueuedExecutor();
	private final List<ActivityController<?>> opened = new ArrayList<>();

	/**
	 * Static so the class scan runs once per JVM; the fields are still cleared before every test.
	 */
	private static List<Field> singletons;

	@Before
	public void setUpApp() throws Exception {
		// Before the application is fetched, so every getInstance_ after this makes a bean bound
		// to this test's app.
		resetSingletons();
		app = (MainApp_) RuntimeEnvironment.getApplication();
		// Restored before the server is set, so the server setting always comes from this run.
		restoreStorage();
		new ServerChangeSP_(app).serverIP().put(serverUrl());
		// Set before onCreate, so @Background work started there is queued too.
		BackgroundExecutor.setExecutor(executor);
		// Run again now that the server setting is stored, as after a process restart.
		app.onCreate();
		net = NetHandler_.getInstance_(app);
	}

	/** Starts the server stand-in for this test; its address for the app's server setting. */
	protected String serverUrl() throws Exception {
		// Port 0 lets the server take any free port.
		server = FarmServer.start(0);
		return "http://127.0.0.1:" + server.getPort() + "/pigtreasure/";
	}

	/** The app's storage before it starts: empty for a test. */
	protected void restoreStorage() throws Exception {
	}

	/** Destroys what the test opened, so that no window of it draws in the next test. */
	@After
	public void closeActivities() {
		// Newest first, as a stack of screens unwinds.
		for (int i = opened.size() - 1; i >= 0; i--) {
			ActivityController<?> c = opened.get(i);
			// Skips screens that are already destroyed.
			if (!c.get().isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Singleton beans (AndroidAnnotations' instance_) start anew with each test's application. */
	private static void resetSingletons() throws Exception {
		if (singletons == null) {
			singletons = new ArrayList<>();
			String me = "com/alnevia/pigbaby/application/MainApp_.class";
			// The class directory is found from MainApp_'s own file; this needs the compiled
			// classes in a directory, not in a jar.
			String file = ClassLoader.getSystemResource(me).getPath();
			Path root = Paths.get(file.substring(0, file.length() - me.length()));
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files::iterator) {
					String name = root.relativize(p).toString();
					// AndroidAnnotations' generated classes end in an underscore.
					if (name.endsWith("_.class")) {
						// Loaded without initializing, so no static code of the app runs during
						// the scan.
						Class<?> c = Class.forName(name.replace('/', '.').replace(".class", ""), false,
								AppTest.class.getClassLoader());
						for (Field f : c.getDeclaredFields()) {
							if (f.getName().equals("instance_")) {
								f.setAccessible(true);
								singletons.add(f);
							}
						}
					}
				}
			}
		}
		for (Field f : singletons) {
			// Static fields, so no instance is needed.
			f.set(null, null);
		}
	}

	/** Runs queued @Background work and the main looper's due tasks until neither has any left. */
	protected void flush() {
		do {
			// Looper tasks may queue background work and background work may post back, so both
			// are repeated until runNext reports that no task was left.
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.runNext());
	}

	/** Lets time pass (animations, delayed posts), then flushes. */
	protected void later(long ms) {
		// Moves the main looper's clock forward, so posts delayed by up to ms come due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		flush();
	}

	protected <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(app, cls));
	}

	protected <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent);
		// Kept so closeActivities can destroy it after the test.
		opened.add(c);
		T a = c.setup().get();
		flush();
		return a;
	}

	/** The next activity of the app that the app started, opened as Android would (null when none). */
	protected Activity follow() {
		Intent next = shadowOf(app).getNextStartedActivity();
		// An intent without a component, such as one meant for another app, names no class to open
		// and is skipped.
		while (next != null && next.getComponent() == null) {
			next = shadowOf(app).getNextStartedActivity();
		}
		if (next == null) {
			return null;
		}
		try {
			@SuppressWarnings("unchecked")
			Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
			return open(cls, next);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	// ---- users and farm data, made through the app's NetHandler as its screens make them

	/**
	 * A farm owner with a password and a set-up farm, logged in: registration, the SMS-code login,
	 * the first password, the farm-setting page and the password login all go through the app's
	 * NetHandler and the server stand-in; the login is stored as LoginPasswordFragment stores it.
	 */
	protected UserInfo signIn(String tel) throws Exception {
		registerFarm(tel, "张三", "测试猪场", "100");
		// The SMS login comes first: the password is set for the logged-in user, and its farm id
		// is needed for the settings page.
		UserInfo first = smsLogin(tel);
		// The first password, with an empty old one.
		assertOk(net.postUpdatePassWord("", md5("abc123")));
		String page = Constant.URL + "pigFarmSet.jsp?farmId=" + first.getFarmid() + "&feedingDate=21&pregDate=28";
		// Requested with both dates, as the farm-setting form sends them.
		new java.net.URL(page).openStream().close();
		// "0" is the password login; smsLogin sends "1" with an SMS code.
		UserResult login = net.postLogin(tel, md5("abc123"), "0", "", "", "");
		assertOk(login);
		app.setUserSp(login.getBody());
		return login.getBody();
	}

	/** A farm registered by its owner (the SMS code sent first); no password and no farm settings yet. */
	protected void registerFarm(String tel, String contact, String farmName, String sows) {
		RequestRegisterFarmInfo farm = new RequestRegisterFarmInfo();
		farm.setPhone(tel);
		farm.setContacts(contact);
		farm.setPigfarmdes(farmName);
		farm.setSownum(sows);
		// The SMS code must be sent before registration.
		assertOk(net.postSendVerficationCode(tel));
		assertOk(net.postRegisterFarmUser(JacksonUtil_.getInstance_(app).toJSon(farm)));
	}

	/** Logs in with an SMS code and stores the login as the app does. */
	protected UserInfo smsLogin(String tel) {
		assertOk(net.postVerficationCode(tel, 1));
		// The code the server sent, as the phone would receive it.
		UserResult login = net.postLogin(tel, "", "1", server.smsCode(tel), "", "");
		assertOk(login);
		app.setUserSp(login.getBody());
		return login.getBody();
	}

	/** The text of a page of the server (what the web view would show). */
	protected static String page(String url) throws Exception {
		try (java.io.InputStream in = new java.net.URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/**
	 * The farm page the caller opened for a result, saved in its web view: the page it then leads
	 * to is followed as the web view follows it, and the screen's result handed back to the caller.
	 */
	protected void saveFarmPage(Activity caller) throws Exception {
		// The intent the caller started for a result.
		Activity web = open(PublicWebViewActivity_.class, shadowOf(caller).getNextStartedActivityForResult().intent);
		assertEquals("猪场设置", text(web, R.id.tv_title));
		WebView wv = web.findViewById(R.id.wv_url);
		// The page the web view loaded, with the dates the form adds; its answer links on to the
		// next page.
		String saved = page(shadowOf(wv).getLastLoadedUrl() + "&feedingDate=21&pregDate=28");
		// The greedy leading .* picks the last <a href='…'> of the page; with no link, the whole
		// page is passed unchanged.
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, saved.replaceAll("(?s).*<a href='([^']*)'.*", "$1"));
		// The screen must have set result 1001 before it is handed back.
		assertEquals(1001, shadowOf(web).getResultCode());
		back(web, caller);
	}

	/** A password as the app sends it. */
	protected String md5(String password) {
		return Utils_.getInstance_(app).setMd5(password);
	}

	protected static void assertOk(BaseResult r) {
		assertNotNull("no answer", r);
		// "c0" is the success code; the server's describe text becomes the failure message.
		assertEquals(r.getDescribe(), "c0", r.getCode());
	}

	/** A building without units (attribute 1) with these columns (job 9's calls). */
	protected BuildAddResInfo addBuilding(String name, String... columns) throws Exception {
		BuildAddResResult b = net.postInserBuild("1", name, "0");
		assertOk(b);
		JSONArray a = new JSONArray();
		for (String c : columns) {
			// All columns go into the new building's unit.
			a.put(new JSONObject().put("farmunitid", b.getBody().getUnitid()).put("columndes", c));
		}
		assertOk(net.postInsertColumns(a, "0"));
		return b.getBody();
	}

	/** The ids of a building's columns, in order. */
	protected List<String> columnIds(BuildAddResInfo building) {
		List<String> ids = new ArrayList<>();
		for (ColumnListInfo c : net.postColumnList(building.getBuildid(), building.getUnitid()).getBody()) {
			ids.add(c.getColumnid());
		}
		return ids;
	}

	/** Stores the farm's buildings as BuildListGetUtils does at login: the list, and the first one as the current building. */
	protected void storeBuildList() {
		List<BuildListsInfo> builds = net.postBuildList("").getBody();
		BuildSP_ sp = new BuildSP_(app);
		sp.buildList().put(ListSheft_.getInstance_(app).SceneList2String(builds));
		// The farm needs at least one building; the first becomes the current one.
		sp.buildID().put(builds.get(0).getBuildid());
		sp.buildName().put(builds.get(0).getBuilddes());
		sp.unitId().put(builds.get(0).getUnitid());
		sp.columnId().put(builds.get(0).getColumnid());
	}

	/** Reads the farm's settings into Constant as MainActivity does. */
	protected void loadFarmSettings() {
		CommonFarSetInfo set = net.postFarmSetInfo().getBody();
		Constant.pigMana = set.isPigMana();
		Constant.birthWeight = set.isBirthWeight();
		Constant.weaningWeight = set.isWeaningWeight();
		Constant.feedingDate = set.getFeedingDate();
	}

	/** A batch of untagged pigs (breed 1) of an age in days (job 14's call). */
	protected void addBatch(String name, String phase, String column, int num, int daysOld) throws Exception {
		assertOk(net.postInserBatch(new JSONObject().put("batchname", name).put("phaseid", phase).put("pigbreedsid", "1")
				.put("columnid", column).put("num", num).put("old", daysOld).toString()));
	}

	/** A tagged pig entered as opening stock (job 11's call): ear has its tag fields, card its card fields. */
	protected void enterPig(String column, String phase, JSONObject ear, JSONObject card) {
		assertOk(net.postSaveAndImport("", "", column, "3", "期初建档", "", "1", ear.toString(), card.toString(), phase));
	}

	// ---- screens and views

	/** Main as the app's start opens it (the stored login, through the building list). */
	protected MainActivity_ openMain() {
		open(StartPagerActivity_.class);
		later(2500);
		// Fails with a cast error when the start reaches any other screen.
		return (MainActivity_) follow();
	}

	protected static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	protected static <T extends Fragment> T fragment(Activity a, Class<T> type) {
		for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** Taps the view and runs what it started. */
	protected void click(View root, int id) {
		root.findViewById(id).performClick();
		flush();
	}

	protected void click(Activity a, int id) {
		click(root(a), id);
	}

	/**
	 * Sets the text directly with no flush; work it starts runs at the next flush.
	 */
	protected void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	protected void type(Activity a, int id, String text) {
		type(root(a), id, text);
	}

	protected static String text(View textView) {
		return ((TextView) textView).getText().toString();
	}

	protected static String text(View root, int id) {
		return text(root.findViewById(id));
	}

	protected static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	/** The first view under root (depth first) of this type, null when none. */
	protected static <T> T find(View root, Class<T> type) {
		// type.cast(null) is null, so no match gives null rather than an error.
		return type.cast(first(root, type::isInstance));
	}

	/** The first text view under root showing exactly this text, null when none. */
	protected static TextView viewWithText(View root, String text) {
		return (TextView) first(root, v -> v instanceof TextView && text.equals(text(v)));
	}

	private static View first(View root, Predicate<View> wanted) {
		// Pre-order: root itself is tested first.
		if (wanted.test(root)) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = first(((ViewGroup) root).getChildAt(i), wanted);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected void select(Activity a, int spinnerId, int position) {
		((Spinner) a.findViewById(spinnerId)).setSelection(position);
		flush();
	}

	/** yyyy-MM-dd of today plus some days. */
	protected static String date(int daysFromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, daysFromToday);
		// Calendar rolls months and years over: one day after a month's last day is the next
		// month's first.
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	protected static String daysAgo(int days) {
		return date(-days);
	}

	/** Hands a finished screen's result back to the screen that started it for a result. */
	protected void back(Activity child, Activity parent) {
		// The latest toast is the failure message, as it often says why the screen did not finish.
		assertTrue(toast(), child.isFinishing());
		// The child's result is handed to the parent by hand, as Android would deliver it.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		flush();
	}

	// ---- lists (MyRecycleView and other views holding a RecyclerView)

	protected static RecyclerView.Adapter<?> adapter(View list) {
		RecyclerView.Adapter<?> adapter = find(list, RecyclerView.class).getAdapter();
		assertNotNull(adapter);
		return adapter;
	}

	protected static RecyclerView.Adapter<?> adapter(Activity a, int listId) {
		return adapter(a.findViewById(listId));
	}

	/** The row of a list at a position, bound anew as the list binds it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected static View row(View list, int position) {
		RecyclerView rv = find(list, RecyclerView.class);
		RecyclerView.Adapter adapter = adapter(list);
		// A fresh holder, not the one on screen, so changing it does not change the list; a footer
		// position gets the footer type too.
		RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(position));
		adapter.bindViewHolder(h, position);
		return h.itemView;
	}

	protected static View row(Activity a, int listId, int position) {
		return row(a.findViewById(listId), position);
	}

	/** Lays out every list under root at full length, as a tall screen would show it. */
	protected static void layOut(View root) {
		if (root instanceof RecyclerView) {
			// 1080 by 20000 px exactly, so the layout manager creates every row that fits in 20000
			// px.
			root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 1080, 20000);
		}
		// Continues into every child, lists inside lists included.
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				layOut(((ViewGroup) root).getChildAt(i));
			}
		}
	}

	/** The row of a list at a position as the laid-out list shows it. */
	protected static View shownRow(View list, int position) {
		layOut(list);
		// Null when the row lies beyond what the layout creates.
		return find(list, RecyclerView.class).getLayoutManager().findViewByPosition(position);
	}

	/** The shown row (of any list under root) that holds this text, null when none. */
	protected View rowShowing(View root, String text) {
		// Lets pending posts run first, such as a refreshed adapter's.
		later(50);
		layOut(root);
		View v = viewWithText(root, text);
		// Walks up to the view whose parent is the RecyclerView: the row itself.
		while (v != null && !(v.getParent() instanceof RecyclerView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	// ---- dialogs and pop-ups

	/** The latest showing dialog whose message (tv_msg) is this text. */
	protected static Dialog dialog(String msg) {
		Dialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View m = d.findViewById(R.id.tv_msg);
			// Later matches replace earlier ones, so the latest shown dialog wins; closed dialogs
			// are skipped.
			if (d.isShowing() && m instanceof TextView && msg.equals(text(m))) {
				found = d;
			}
		}
		assertNotNull("no dialog " + msg, found);
		return found;
	}

	/** Presses yes in the showing dialog with this message. */
	protected void yes(String msg) {
		click(dialog(msg).getWindow().getDecorView(), R.id.bt_yes);
	}

	/** Presses yes in the latest dialog (MyDialog, MyDialogWithEditText). */
	protected void yes() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Fails when the latest dialog is already closed.
		assertTrue(d.isShowing());
		click(d.getWindow().getDecorView(), R.id.bt_yes);
	}

	/** Presses the positive button of the latest AlertDialog (DatePickerDialog too). */
	protected void pressPositiveButton() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// The support AlertDialog and the platform one are separate classes; DatePickerDialog is
		// the platform one.
		if (d instanceof AlertDialog) {
			((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		} else {
			((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		flush();
	}

	/** Picks an item of the latest single-choice dialog, then its positive button. */
	protected void chooseInDialog(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
		// The item click above passes which as both position and id, with no row view.
		pressPositiveButton();
	}

	/** Sets the date picker showing now to the date (yyyy-MM-dd) and confirms. */
	protected void pickDate(String date) {
		// Calendar months are 0-based, so the month 03 of a date is passed as 2.
		String[] ymd = date.split("-");
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(Integer.parseInt(ymd[0]),
				Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
		pressPositiveButton();
	}

	/** Taps a date field, then picks the date in the picker it opens. */
	protected void pickDate(View field, String date) {
		field.performClick();
		pickDate(date);
	}

	/** The content of the latest pop-up window, which is showing. */
	protected View popup() {
		PopupWindow p = shadowOf(app).getLatestPopupWindow();
		// Only a showing pop-up counts; a dismissed latest one fails.
		assertTrue(p.isShowing());
		return p.getContentView();
	}

	/** Opens the screen's ⋯ menu (tv_user_address) and taps an entry. */
	protected void menu(Activity a, int entryId) {
		// tv_user_address opens the ⋯ menu's pop-up.
		click(a, R.id.tv_user_address);
		click(popup(), entryId);
	}

	/** Opens a drop-down text view (MyBuildTextView) and taps its entry at a position. */
	protected void pickFromDropDown(Activity a, int id, int position) {
		click(a, id);
		ListView entries = (ListView) popup().findViewById(R.id.lv_pop);
		// getView builds a fresh entry with its click listener, so clicking its ll_item acts as
		// tapping the shown one.
		click(entries.getAdapter().getView(position, null, entries), R.id.ll_item);
	}

	/** Opens a drop-down text view (MyBuildTextView) and taps its entry with this label. */
	protected void pickFromDropDown(Activity a, int id, String label) {
		click(a, id);
		ListView entries = (ListView) popup().findViewById(R.id.lv_pop);
		for (int i = 0; i < entries.getAdapter().getCount(); i++) {
			View entry = entries.getAdapter().getView(i, null, entries);
			// Matched by the exact tv_build text.
			if (label.equals(text(entry, R.id.tv_build))) {
				click(entry, R.id.ll_item);
				return;
			}
		}
		throw new AssertionError("no entry " + label);
	}
}

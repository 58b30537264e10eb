package com.alnevia.pigbaby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.RequestRegisterFarmInfo;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.net.model.UserInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.sp.ServerChangeSP_;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import farmserver.FarmServer;

/**
 * Runs the app (the manifest's MainApp_) under Robolectric against its server stand-in on
 * 127.0.0.1. The server is reached through the app's own setting: it is stored the way
 * TestChangeServerActivity stores it, then the application starts again, as after a process
 * restart, so that MainApp.onCreate puts it into Constant.URL. @Background work is queued and run
 * by the test (flush), with the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected MainApp_ app;
	protected FarmServer server;
	protected final QueuedExecutor executor = new QueuedExecutor();
	private final List<ActivityController<?>> opened = new ArrayList<>();

	private static List<Field> singletons;

	@Before
	public void setUpApp() throws Exception {
		resetSingletons();
		app = (MainApp_) RuntimeEnvironment.getApplication();
		restoreStorage();
		new ServerChangeSP_(app).serverIP().put(serverUrl());
		BackgroundExecutor.setExecutor(executor);
		app.onCreate();
	}

	/** Starts the server stand-in for this test; its address for the app's server setting. */
	protected String serverUrl() throws Exception {
		server = FarmServer.start(0);
		return "http://127.0.0.1:" + server.getPort() + "/pigtreasure/";
	}

	/** The app's storage before it starts: empty for a test. */
	protected void restoreStorage() throws Exception {
	}

	/** Destroys what the test opened, so that no window of it draws in the next test. */
	@After
	public void closeActivities() {
		for (int i = opened.size() - 1; i >= 0; i--) {
			ActivityController<?> c = opened.get(i);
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
			String file = ClassLoader.getSystemResource(me).getPath();
			Path root = Paths.get(file.substring(0, file.length() - me.length()));
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files::iterator) {
					String name = root.relativize(p).toString();
					if (name.endsWith("_.class")) {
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
			f.set(null, null);
		}
	}

	/** Runs queued @Background work and the main looper's due tasks until neither has any left. */
	protected void flush() {
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.runNext());
	}

	/** Lets time pass (animations, delayed posts), then flushes. */
	protected void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		flush();
	}

	protected <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(app, cls));
	}

	protected <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent);
		opened.add(c);
		T a = c.setup().get();
		flush();
		return a;
	}

	/** The next activity of the app that the app started, opened as Android would (null when none). */
	protected Activity follow() {
		Intent next = shadowOf(app).getNextStartedActivity();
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

	protected void click(Activity a, int id) {
		a.findViewById(id).performClick();
		flush();
	}

	/**
	 * A farm owner with a password and a set-up farm, logged in: registration, the SMS-code login,
	 * the first password, the farm-setting page and the password login all go through the app's
	 * NetHandler and the server stand-in; the login is stored as LoginPasswordFragment stores it.
	 */
	protected UserInfo signIn(String tel) throws Exception {
		NetHandler_ net = NetHandler_.getInstance_(app);
		RequestRegisterFarmInfo farm = new RequestRegisterFarmInfo();
		farm.setPhone(tel);
		farm.setContacts("张三");
		farm.setPigfarmdes("测试猪场");
		farm.setSownum("100");
		assertOk(net.postSendVerficationCode(tel));
		assertOk(net.postRegisterFarmUser(JacksonUtil_.getInstance_(app).toJSon(farm)));
		assertOk(net.postVerficationCode(tel, 1));
		UserResult first = net.postLogin(tel, "", "1", server.smsCode(tel), "", "");
		assertOk(first);
		app.setUserSp(first.getBody());
		assertOk(net.postUpdatePassWord("", Utils_.getInstance_(app).setMd5("abc123")));
		String page = Constant.URL + "pigFarmSet.jsp?farmId=" + first.getBody().getFarmid() + "&feedingDate=21&pregDate=28";
		new java.net.URL(page).openStream().close();
		UserResult login = net.postLogin(tel, Utils_.getInstance_(app).setMd5("abc123"), "0", "", "", "");
		assertOk(login);
		app.setUserSp(login.getBody());
		return login.getBody();
	}

	protected static void assertOk(BaseResult r) {
		org.junit.Assert.assertNotNull("no answer", r);
		org.junit.Assert.assertEquals(r.getDescribe(), "c0", r.getCode());
	}

	protected void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}
}

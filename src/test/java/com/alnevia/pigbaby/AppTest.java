package com.alnevia.pigbaby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.sp.ServerChangeSP_;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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

	@Before
	public void setUpApp() throws Exception {
		app = (MainApp_) RuntimeEnvironment.getApplication();
		server = FarmServer.start(0);
		new ServerChangeSP_(app).serverIP().put("http://127.0.0.1:" + server.getPort() + "/pigtreasure/");
		BackgroundExecutor.setExecutor(executor);
		app.onCreate();
	}

	@After
	public void stopServer() {
		server.stop();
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
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		flush();
		return a;
	}

	/** The next activity the app started, opened as Android would (null when none). */
	protected Activity follow() {
		Intent next = shadowOf(app).getNextStartedActivity();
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

	protected void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}
}

/*
 * Checks where the start page leads with and without a stored login, and how a list screen that
 * fails to load tells "no data" apart from "no network".
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.activity.BuildListActivity_;
import com.alnevia.pigbaby.activity.StartPagerActivity_;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void firstStartGoesToLogin() {
		open(StartPagerActivity_.class);
		// The next screen is looked up only after `later(2500)`.
		later(2500);
		Activity next = follow();
		assertEquals(LoginActivity_.class, next.getClass());
	}

	@Test
	public void storedLoginGoesToMain() throws Exception {
		// With a stored login, the start page leads to Main instead of Login.
		signIn("13800000001");
		open(StartPagerActivity_.class);
		later(2500);
		Activity next = follow();
		assertEquals(MainActivity_.class, next.getClass());
	}

	/** The connectivity broadcast reaches the screens: a list that can't load says why. */
	@Test
	public void emptyListTellsNoNetworkFromNoData() throws Exception {
		signIn("13800000002");
		// The server is stopped, so the list fails to load while the network is still up and shows
		// "no data, tap to reload".
		server.stop();
		assertNotNull(viewWithText(root(open(BuildListActivity_.class)), "暂无数据，点击重新加载"));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// Removing the active network and broadcasting the change makes a newly opened list say
		// the network is unavailable.
		shadowOf(cm).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		flush();
		try {
			assertNotNull(viewWithText(root(open(BuildListActivity_.class)), "网络不可用，点击重新加载"));
		} finally {
			// The `finally` block restores the network and broadcasts again, so the app's network
			// state is put back even if the assertion fails.
			shadowOf(cm).setActiveNetworkInfo(network);
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			flush();
		}
	}
}

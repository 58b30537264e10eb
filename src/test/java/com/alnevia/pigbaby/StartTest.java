package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.StartPagerActivity_;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void firstStartGoesToLogin() {
		open(StartPagerActivity_.class);
		later(2500);
		Activity next = follow();
		assertEquals(LoginActivity_.class, next.getClass());
	}

	@Test
	public void storedLoginGoesToMain() throws Exception {
		signIn("13800000001");
		open(StartPagerActivity_.class);
		later(2500);
		Activity next = follow();
		assertEquals(com.alnevia.pigbaby.activity.MainActivity_.class, next.getClass());
	}
}

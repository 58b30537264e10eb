package com.alnevia.pigbaby.stackmanager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.androidannotations.annotations.EBean;

/**
 * The stack of open activities, shared by every instance (the stack is static, so an instance
 * made with new, as WXEntryActivity does, sees the same activities).
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppStackManager {

	private static final Stack<Activity> activityStack = new Stack<Activity>();

	/** This manager, for callers that only want the shared stack to exist. */
	public AppStackManager getAppManager() {
		return this;
	}

	public void addActivity(Activity activity) {
		synchronized (activityStack) {
			activityStack.remove(activity);
			activityStack.add(activity);
		}
	}

	/** The activity added last (the one in front), or null when none is open. */
	public Activity currentActivity() {
		synchronized (activityStack) {
			return activityStack.isEmpty() ? null : activityStack.lastElement();
		}
	}

	/** Finishes the activity (unless it is finishing already) and drops it from the stack. */
	public void finishActivity(Activity activity) {
		if (activity == null) {
			return;
		}
		synchronized (activityStack) {
			activityStack.remove(activity);
		}
		if (!activity.isFinishing() && !activity.isDestroyed()) {
			activity.finish();
		}
	}

	/** Finishes every open activity of the class (an AndroidAnnotations Xxx_ class or its base). */
	public void finishActivity(Class<?> cls) {
		for (Activity a : snapshot()) {
			if (cls.isInstance(a)) {
				finishActivity(a);
			}
		}
	}

	/**
	 * Finishes the activities opened after the newest one of the class, leaving it in front;
	 * nothing when no activity of the class is open.
	 */
	public void finishAfterActivity(Class<?> cls) {
		List<Activity> all = snapshot();
		int i = all.size() - 1;
		while (i >= 0 && !cls.isInstance(all.get(i))) {
			i--;
		}
		for (int j = all.size() - 1; j > i && i >= 0; j--) {
			finishActivity(all.get(j));
		}
	}

	public void finishAllActivity() {
		for (Activity a : snapshot()) {
			finishActivity(a);
		}
	}

	/** Before the login screen opens: closes every open activity. */
	public void LoginActivity() {
		finishAllActivity();
	}

	private List<Activity> snapshot() {
		synchronized (activityStack) {
			List<Activity> list = new ArrayList<Activity>(activityStack);
			for (Iterator<Activity> it = list.iterator(); it.hasNext(); ) {
				if (it.next() == null) {
					it.remove();
				}
			}
			return list;
		}
	}
}

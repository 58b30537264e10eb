package com.alnevia.pigbaby;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.StartPagerActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The start command's host part (scripts/start.sh): runs the app as Android would, in Robolectric,
 * against the server stand-in that the script started. The device's storage (the app's shared
 * preferences) is kept in target/device between runs. It launches the manifest's launcher
 * activity, lets the splash run out and prints the screen it reaches. Given a phone number on the
 * login screen, it logs in there with the demo account, as a user would, and prints where that
 * leads. Not a test: surefire runs it only when asked by name.
 */
public class AppStart extends AppTest {
	/**
	 * Holds the saved preferences, the server's log and screen.txt between runs.
	 */
	private final File device = new File(System.getProperty("pigbaby.device", "target/device"));

	@Override
	protected String serverUrl() {
		// The script's server is already running; server stays null in this class.
		return System.getProperty("pigbaby.server");
	}

	/**
	 * Nothing to stop: the server belongs to the script, and server was never set.
	 */
	@Override
	public void stopServer() {
	}

	@Test
	public void start() throws Exception {
		Activity screen = open(StartPagerActivity_.class);
		// Long enough for the splash screen to move on.
		later(2500);
		Activity next = follow();
		// Stays on the splash screen when it started nothing.
		screen = next == null ? screen : next;
		later(500);
		String tel = System.getProperty("pigbaby.login", "");
		// Only the login screen is filled in; any other screen is printed as reached.
		if (!tel.isEmpty() && screen instanceof LoginActivity_) {
			screen = demoLogin(screen, tel);
		}
		save();
		print(screen);
	}

	/** The demo account on the login screen: phone, SMS code, agreement, log in. */
	private Activity demoLogin(Activity login, String tel) throws Exception {
		click(login, R.id.tv_demo);
		View root = login.getWindow().getDecorView();
		type(root, R.id.et_tel, tel);
		later(1100);
		click(login, R.id.bt_verificat);
		type(root, R.id.et_verificat, smsCode(tel));
		later(1100);
		click(login, R.id.bt_login);
		later(500);
		Activity next = follow();
		// Follows each screen the last one started until none starts another, so the final screen
		// is returned.
		while (next != null) {
			login = next;
			later(500);
			next = follow();
		}
		return login;
	}

	/** The server stand-in prints each SMS code it sends (the phone's inbox). */
	private String smsCode(String tel) throws Exception {
		String code = "";
		for (String line : Files.readAllLines(new File(device, "server.log").toPath(), StandardCharsets.UTF_8)) {
			// Lines read "SMS <tel> <code>"; the last match wins, so the latest code is used, and
			// it is empty when none was sent.
			if (line.startsWith("SMS " + tel + " ")) {
				code = line.substring(line.lastIndexOf(' ') + 1);
			}
		}
		return code;
	}

	@Override
	protected void restoreStorage() throws Exception {
		File[] saved = device.listFiles((d, n) -> n.endsWith(".prefs"));
		for (File f : saved == null ? new File[0] : saved) {
			Properties p = new Properties();
			try (java.io.Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
				p.load(r);
			}
			SharedPreferences.Editor e = app.getSharedPreferences(f.getName().replace(".prefs", ""), 0).edit();
			for (String k : p.stringPropertyNames()) {
				String v = p.getProperty(k);
				int colon = v.indexOf(':');
				// Values are "Type:value" as save writes them, split at the first colon so a
				// string value may hold colons: "Long:42" is put as the long 42.
				String type = v.substring(0, colon), value = v.substring(colon + 1);
				if (type.equals("Boolean")) {
					e.putBoolean(k, Boolean.parseBoolean(value));
				} else if (type.equals("Integer")) {
					e.putInt(k, Integer.parseInt(value));
				} else if (type.equals("Long")) {
					e.putLong(k, Long.parseLong(value));
				} else if (type.equals("Float")) {
					e.putFloat(k, Float.parseFloat(value));
				} else {
					e.putString(k, value);
				}
			}
			e.commit();
		}
	}

	private void save() throws Exception {
		device.mkdirs();
		File[] files = new File(app.getDataDir(), "shared_prefs").listFiles();
		for (File f : files == null ? new File[0] : files) {
			// shared_prefs holds one name.xml per preferences file; each is saved as name.prefs.
			String name = f.getName().replace(".xml", "");
			Properties p = new Properties();
			for (Map.Entry<String, ?> e : app.getSharedPreferences(name, 0).getAll().entrySet()) {
				// Sets and nulls are left out, so string-set preferences do not carry over to the
				// next run.
				if (e.getValue() != null && !(e.getValue() instanceof java.util.Set)) {
					p.setProperty(e.getKey(), e.getValue().getClass().getSimpleName() + ":" + e.getValue());
				}
			}
			try (java.io.Writer w = Files.newBufferedWriter(new File(device, name + ".prefs").toPath(), StandardCharsets.UTF_8)) {
				p.store(w, null);
			}
		}
	}

	private static void print(Activity screen) throws Exception {
		List<String> texts = new ArrayList<>();
		collect(screen.getWindow().getDecorView(), texts);
		StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
		for (String t : texts) {
			out.append("  ").append(t).append('\n');
		}
		System.out.print(out);
		Files.write(new File(System.getProperty("pigbaby.device", "target/device"), "screen.txt").toPath(),
				out.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void collect(View v, List<String> texts) {
		// An invisible view is skipped together with everything under it.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			CharSequence h = ((TextView) v).getHint();
			if (t != null && t.length() > 0) {
				texts.add(t.toString());
			} else if (h != null && h.length() > 0) {
				// An empty field is shown by its hint, in brackets.
				texts.add("[" + h + "]");
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), texts);
			}
		}
	}
}

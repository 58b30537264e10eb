package com.alnevia.pigbaby.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alnevia.pigbaby.constant.Constant;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.EBean;

/**
 * General helpers. Dates are "yyyy-MM-dd" unless a format is given; a text that does not parse
 * gives null (Date), "" (String) or 0 (numbers).
 */
@EBean(scope = EBean.Scope.Singleton)
public class Utils implements IUtils {

	private static final String DAY = "yyyy-MM-dd";
	private static final String FULL = "yyyy-MM-dd HH:mm:ss";
	private static final long DAY_MS = 24L * 60 * 60 * 1000;
	private long lastClick, lastLongClick, lastShortClick;

	/** Answer of checkFloatWindowAllowShow. */
	public interface ICheckResult {
		void onResult(boolean isAllow);
	}

	/** Tells whether this app may draw over other apps (needed for a dialog outside an activity). */
	public static void checkFloatWindowAllowShow(Context context, ICheckResult result) {
		boolean allow = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
		result.onResult(allow);
	}

	/** The app's private files directory, ending with "/". */
	public static String getCurProjectDir(Context context) {
		File dir = context.getFilesDir();
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath() + "/";
	}

	private static Date parse(String date, String format) {
		if (date == null || date.trim().length() == 0) {
			return null;
		}
		try {
			return new SimpleDateFormat(format, Locale.getDefault()).parse(date.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	private static String format(Date date, String format) {
		return date == null ? "" : new SimpleDateFormat(format, Locale.getDefault()).format(date);
	}

	/** "1" when date1 is after date2, "-1" when before, "0" when the same day or unreadable. */
	@Override
	public String compare(String date1, String date2) {
		Date d1 = parse(date1, DAY), d2 = parse(date2, DAY);
		if (d1 == null || d2 == null) {
			return "0";
		}
		return "" + Integer.signum(d1.compareTo(d2));
	}

	/** Parses datetime with formatStr and adds amount (start) of the Calendar field (end). */
	@Override
	public Date getData(String datetime, int start, int end, String formatStr) {
		Date date = parse(datetime, formatStr);
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(end, start);
		return c.getTime();
	}

	@Override
	public long TimeNow() {
		return System.currentTimeMillis();
	}

	/** A name of Chinese characters, letters and digits only. */
	@Override
	public boolean checkName(String name) {
		return name != null && name.trim().matches("[\\u4e00-\\u9fa5A-Za-z0-9·\\s]+");
	}

	@Override
	public boolean isNumeric(String str) {
		return str != null && str.trim().matches("-?\\d+(\\.\\d+)?");
	}

	@Override
	public boolean isInteger(String str) {
		return str != null && str.trim().matches("-?\\d+");
	}

	/** A mobile number or a landline number (with or without area code). */
	@Override
	public boolean isPhone(String phone) {
		return checkPhoneNum(phone)
				|| (phone != null && phone.trim().matches("(0\\d{2,3}-?)?\\d{7,8}"));
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	@Override
	public boolean checkPhoneNum(String phone) {
		return phone != null && phone.trim().matches("1\\d{10}");
	}

	/** A postcode: 6 digits. */
	@Override
	public boolean checkTelNum(String tel) {
		return tel != null && tel.trim().matches("\\d{6}");
	}

	@Override
	public boolean isValidEmail(String email) {
		return email != null && email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	@Override
	public boolean isValidURL(String URL) {
		return URL != null && URL.trim().matches("(?i)(https?|ftp)://[^\\s/$.?#].[^\\s]*");
	}

	/** Letters and digits only, with at least one of each. */
	@Override
	public boolean isPassword(String password) {
		return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]+");
	}

	@Override
	public String DateNow(String formatTime) {
		return format(new Date(), formatTime);
	}

	@Override
	public boolean isLock(Context context) {
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		return km != null && km.isKeyguardLocked();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void keyDown(Context context) {
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		try {
			km.newKeyguardLock("pigbaby").disableKeyguard();
		} catch (Exception e) {
			debug("keyDown", e.toString());
		}
	}

	private TelephonyManager phone(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** The SIM's subscriber id; its operator code when the id may not be read; "" without a SIM. */
	@Override
	public String getIMSI(Context context) {
		TelephonyManager tm = phone(context);
		if (tm == null) {
			return "";
		}
		try {
			String imsi = tm.getSubscriberId();
			if (!isNull(imsi)) {
				return imsi;
			}
		} catch (Exception e) {
			debug("getIMSI", e.toString());
		}
		String op = tm.getSimState() == TelephonyManager.SIM_STATE_READY ? tm.getSimOperator() : "";
		return op == null ? "" : op;
	}

	@Override
	public String getIMSINAME(Context context) {
		TelephonyManager tm = phone(context);
		String name = tm == null ? null : tm.getSimOperatorName();
		return name == null ? "" : name;
	}

	/** 32 lower-case hex digits of the MD5 of the UTF-8 text. */
	@Override
	public String setMd5(String p_passwd) {
		try {
			byte[] b = MessageDigest.getInstance("MD5").digest(
					(p_passwd == null ? "" : p_passwd).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte x : b) {
				sb.append(String.format("%02x", x & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Base64 (no line breaks) of the UTF-8 text. */
	@Override
	public String passWordDES(String password) {
		try {
			return Base64.encodeToString((password == null ? "" : password).getBytes("UTF-8"),
					Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** MD5 of the password's MD5 followed by today's date (yyyyMMdd). */
	@Override
	public String PasswordNumber(String password) {
		return setMd5(setMd5(password) + DateNow("yyyyMMdd"));
	}

	@Override
	public double convert2dot(double s) {
		return new BigDecimal(Double.toString(s)).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	@Override
	public String convert2Double(double s) {
		return new DecimalFormat("0.00").format(convert2dot(s));
	}

	private String decimal(String s, RoundingMode mode) {
		if (!isNumeric(s)) {
			return s == null ? "" : s;
		}
		return new BigDecimal(s.trim()).setScale(2, mode).stripTrailingZeros().toPlainString();
	}

	/** At most 2 decimals, the rest cut off: "1.456" gives "1.45", "2.50" gives "2.5". */
	@Override
	public String checkDecimalPoint(String s) {
		return decimal(s, RoundingMode.DOWN);
	}

	/** At most 2 decimals, rounded half up: "1.456" gives "1.46". */
	@Override
	public String checkDecimalPoint2(String s) {
		return decimal(s, RoundingMode.HALF_UP);
	}

	/** Null, blank, or the text "null" (what "" + null gives). */
	@Override
	public boolean isNull(Object object) {
		if (object == null) {
			return true;
		}
		String s = object.toString().trim();
		return s.length() == 0 || "null".equalsIgnoreCase(s);
	}

	/** Logs under the caller's class name when Constant.DEBUG is on. */
	@Override
	public void debug(String message) {
		StackTraceElement[] st = Thread.currentThread().getStackTrace();
		String tag = st.length > 3 ? st[3].getClassName() : "pigbaby";
		debug(tag.substring(tag.lastIndexOf('.') + 1) + ".BACK", message);
	}

	@Override
	public void debug(String tag, String message) {
		if (Constant.DEBUG) {
			Log.d(tag == null ? "pigbaby" : tag, String.valueOf(message));
		}
	}

	@Override
	public void autoCloseKeyboard(Activity activity, View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && v != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/** Downloads and decodes the image; null when it fails. Not for the main thread. */
	@Override
	public Bitmap getbitmap(String imageUrl) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(imageUrl).openConnection();
			conn.setConnectTimeout(Constant.TIMEOUT_THIRTY_SECONDS);
			conn.setReadTimeout(Constant.TIMEOUT_THIRTY_SECONDS);
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			debug("getbitmap", e.toString());
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	public void editSetFocusable(EditText editText, boolean flag) {
		editText.setFocusable(flag);
		editText.setFocusableInTouchMode(flag);
		if (flag) {
			editText.requestFocus();
		} else {
			editText.clearFocus();
		}
	}

	private static boolean tooSoon(long last, long interval) {
		return last != 0 && SystemClock.uptimeMillis() - last < interval;
	}

	/** True when less than 1 s passed since the previous call. */
	@Override
	public synchronized boolean isFastClick() {
		boolean fast = tooSoon(lastClick, 1000);
		lastClick = SystemClock.uptimeMillis();
		return fast;
	}

	/** True when less than 3 s passed since the previous call. */
	@Override
	public synchronized boolean isFastClickLongTime() {
		boolean fast = tooSoon(lastLongClick, 3000);
		lastLongClick = SystemClock.uptimeMillis();
		return fast;
	}

	/** True when less than 300 ms passed since the previous call. */
	@Override
	public synchronized boolean isVeryShortClick() {
		boolean fast = tooSoon(lastShortClick, 300);
		lastShortClick = SystemClock.uptimeMillis();
		return fast;
	}

	@Override
	public int getStatusBarHeight(Activity context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/** Whole days from startDate to endDate, negative when endDate is earlier. */
	@Override
	public int getDays(String startDate, String endDate) {
		return getIntervalDays(parse(endDate, DAY), parse(startDate, DAY));
	}

	/** date plus days, as yyyy-MM-dd. */
	@Override
	public String getextendDate(String date, long days) {
		return format(getData(date, (int) days, Calendar.DATE, DAY), DAY);
	}

	@Override
	public String DateToString(Date timestamp) {
		return format(timestamp, FULL);
	}

	@Override
	public String getDateVisit() {
		return DateNow(FULL);
	}

	/** First day of the current month, yyyy-MM-dd. */
	@Override
	public String getFirstDay() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		return format(c.getTime(), DAY);
	}

	@SuppressWarnings("deprecation")
	@Override
	public String getIMEI(Context context) {
		try {
			String id = phone(context).getDeviceId();
			if (!isNull(id)) {
				return id;
			}
		} catch (Exception e) {
			debug("getIMEI", e.toString());
		}
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * True when str, counting a Latin character as 1 and any other (e.g. Chinese) as 2, is no
	 * longer than the whole number str_two.
	 */
	@Override
	public boolean isHaveStr(String str, String str_two) {
		if (str == null || !isInteger(str_two)) {
			return false;
		}
		int len = 0;
		for (int i = 0; i < str.length(); i++) {
			len += str.charAt(i) < 128 ? 1 : 2;
		}
		return len <= Integer.parseInt(str_two.trim());
	}

	@Override
	public String toUpperCase(String str) {
		return str == null ? "" : str.toUpperCase(Locale.ENGLISH);
	}

	@Override
	public String toLowerCase(String str) {
		return str == null ? "" : str.toLowerCase(Locale.ENGLISH);
	}

	@Override
	public String getDateChange(String date, String formatDate_before, String formatDate_after) {
		return format(parse(date, formatDate_before), formatDate_after);
	}

	@Override
	public Date getTime(String dateStr) {
		return parse(dateStr, DAY);
	}

	@Override
	public Date getTime(String dateStr, String dateFormat) {
		return parse(dateStr, dateFormat);
	}

	/** Milliseconds from now to the date (negative for a past date); 0 when unreadable. */
	@Override
	public long getDate2Long(String dateStr) {
		return getDate2Long(dateStr, DAY);
	}

	@Override
	public long getDate2Long(String dateStr, String dateFormat) {
		Date d = parse(dateStr, dateFormat);
		return d == null ? 0 : d.getTime() - System.currentTimeMillis();
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean isActivityForground(Context context, ComponentName component_name) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
		return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& tasks.get(0).topActivity.equals(component_name);
	}

	@Override
	public boolean isAppForground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am == null ? null
				: am.getRunningAppProcesses();
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo p : list) {
				if (p.processName.equals(context.getPackageName())) {
					return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isBackground(Context context) {
		return !isAppForground(context);
	}

	@Override
	public String getThumbUrl(String url) {
		return getThumbUrl(url, 100);
	}

	/** Image-service thumbnail of the given width and height (same suffix the photo list uses). */
	@Override
	public String getThumbUrl(String url, int width) {
		if (isNull(url)) {
			return "";
		}
		return url + "@" + width + "h_" + width + "w_100Q";
	}

	/** Whole days from historyDate to currentDate; 0 when either is null. */
	@Override
	public int getIntervalDays(Date currentDate, Date historyDate) {
		if (currentDate == null || historyDate == null) {
			return 0;
		}
		return (int) Math.round((double) (currentDate.getTime() - historyDate.getTime()) / DAY_MS);
	}

	@Override
	public int numberRound(float temperature) {
		return Math.round(temperature);
	}

	@Override
	public String numberRound(String temperature) {
		return isNumeric(temperature) ? "" + Math.round(Double.parseDouble(temperature.trim()))
				: "";
	}

	/** A yyyy-MM-dd HH:mm:ss time shown as "HH:mm" today, "MM-dd HH:mm" this year, else yyyy-MM-dd. */
	@Override
	public String getDateShowRule(String date_time) {
		return showRule(date_time, "HH:mm", "MM-dd HH:mm", DAY);
	}

	/** Same as getDateShowRule with Chinese dates: "MM月dd日 HH:mm" this year, else "yyyy年MM月dd日". */
	@Override
	public String getDateShowRuleChinese(String date_time) {
		return showRule(date_time, "HH:mm", "MM月dd日 HH:mm", "yyyy年MM月dd日");
	}

	private String showRule(String dateTime, String today, String thisYear, String other) {
		Date d = parse(dateTime, FULL);
		if (d == null) {
			d = parse(dateTime, DAY);
		}
		if (d == null) {
			return dateTime == null ? "" : dateTime;
		}
		String day = format(d, DAY);
		if (day.equals(DateNow(DAY))) {
			return format(d, today);
		}
		return format(d, day.startsWith(DateNow("yyyy")) ? thisYear : other);
	}
}

/*
 * Declares general helpers used across screens: parsing, formatting and comparing dates and
 * counting the days between them; validating numbers, names, phone numbers, postcodes, passwords,
 * emails and URLs; hashing and encoding passwords; formatting two-decimal numbers and rounding;
 * closing the keyboard and setting EditText focus; reading device identifiers and the status bar
 * height; checking whether the app or an activity is in the foreground; building thumbnail URLs;
 * and click-interval checks. Several methods are overloaded, taking either a default or an
 * explicit date format or thumbnail width.
 */
package com.alnevia.pigbaby.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import java.util.Date;

public interface IUtils {

	/*
	 * 判断某个日期是否在某个日期区间内
	 */
	public String compare(String date1, String date2);

	public Date getData(String datetime, int start, int end, String formatStr);

	/*
	 * 返回一个Timestamp类型的数据
	 */
	public long TimeNow();

	/*
	 * 判断是否是字母
	 */
	public boolean checkName(String name);

	/*
	 * 判断是否是数字
	 */
	public boolean isNumeric(String str);

	/*
	 * 判断是否是数字
	 */
	public boolean isInteger(String str);

	/*
	 * 判断输入的是否是电话号码
	 */
	public boolean isPhone(String phone);

	/*
	 * 检查是否是电话号
	 */
	public boolean checkPhoneNum(String phone);

	/*
	 * 检查是否是邮编
	 */
	public boolean checkTelNum(String tel);

	/** 密码为数字字母组合 */
	public boolean isPassword(String password);

	/** 判断是否是邮箱地址 */
	public boolean isValidEmail(String email);

	/** 判断是网络地址 */
	public boolean isValidURL(String URL);

	/*
	 * 格式化时间，返回一段Stringg
	 */
	public String DateNow(String formatTime);

	/*
	 * 手机屏幕是否解屏 true --lock --no coen
	 */
	public boolean isLock(Context context);

	/*
	 * 手机正解锁
	 */
	public void keyDown(Context context);

	/*
	 * 获取国际移动用户识别码，就是唯一标识符IMSI唯一
	 */
	public String getIMSI(Context context);

	/*
	 * 得到国际移动用户识别码名称
	 */
	public String getIMSINAME(Context context);

	/*
	 * 设置MD5(32 bit)加密
	 */
	public String setMd5(String p_passwd);

	/*
	 * 设置(64 bit)加密
	 */
	public String passWordDES(String password);

	// 根据当前时间加密
	public String PasswordNumber(String password);

	/*
	 * 返回来是否是一个2点的小数（double）
	 */
	public double convert2dot(double s);

	/*
	 * 返回来是否是一个2点的小数（String）
	 */
	public String convert2Double(double s);

	/** 格式化,2位小数,不四舍五入 */
	public String checkDecimalPoint(String s);

	/** 格式化,2位小数,四舍五入 */
	public String checkDecimalPoint2(String s);

	/** 判断对象为空 */
	public boolean isNull(Object object);

	/** 后台打印日志，类名 xxactivity.BACK */
	public void debug(String message);

	/** 后台打印日志，指定tag */
	public void debug(String tag, String message);

	/**
	 * 关闭某个activity特定位置的键盘
	 * 
	 * @param activity
	 * @param v
	 * @return void
	 */
	public void autoCloseKeyboard(Activity activity, View v);

	/** 从某个控件中获取Bitmap */
	public Bitmap getbitmap(String imageUrl);

	// EditText设置是否可以获得焦点
	public void editSetFocusable(EditText editText, boolean flag);

	public boolean isFastClick();

	public int getStatusBarHeight(Activity context);

	// 两个日期相差的天数
	public int getDays(String startDate, String endDate);

	/** 增加指定的天数 */
	public String getextendDate(String date, long days);

	/**
	 * 获取当前的时间
	 */
	public String DateToString(Date timestamp);

	/**
	 * 获取当前的时间
	 */
	public String getDateVisit();

	/**
	 * 获取当月第一天
	 */

	public String getFirstDay();

	/**
	 * 获取默认的IMEI设备号
	 */
	public String getIMEI(Context context);

	public boolean isFastClickLongTime();

	/**
	 * IntentUtils.mainActivityIntent uses this as a guard: a true result drops the tap, so no
	 * event is recorded and no screen opens.
	 */
	public boolean isVeryShortClick();

	/**
	 * 对字符串的字节长度做判断（英文一个字节长度，汉字俩个字节长度）
	 * */
	public boolean isHaveStr(String str, String str_two);

	/**
	 * 全部转为大写字母
	 * */
	public String toUpperCase(String str);

	/**
	 * 全部转为小写字母
	 * */
	public String toLowerCase(String str);

	/**
	 * FormatDate 日期类型转换
	 */

	public String getDateChange(String date, String formatDate_before,
			String formatDate_after);

	/** 获取时间 */
	public Date getTime(String dateStr);

	/** 获取时间 */
	public Date getTime(String dateStr, String dateFormat);

	/** 获取时间与当前时间的差 */
	public long getDate2Long(String dateStr);

	/** 获取时间与当前时间的差 */
	public long getDate2Long(String dateStr, String dateFormat);

	/** 判断APP/VIP是否在栈顶 */
	public boolean isActivityForground(Context context,
			ComponentName component_name);

	/** 判断APP是否处于前台 */
	public boolean isAppForground(Context context);

	/** 判断是否后台 */
	public boolean isBackground(Context context);

	/*
	 * 获取缩略图 width 为宽度
	 */
	public String getThumbUrl(String url);

	/** 获取指定格式的缩略图 */
	public String getThumbUrl(String url, int width);

	/** 计算两个日期间天数 */
	public int getIntervalDays(Date currentDate, Date historyDate);

	/** 数字四舍五入 */
	public int numberRound(float temperature);

	/** 数字四舍五入 */
	public String numberRound(String temperature);

	/*
	 * 查询是否有status，top
	 */
	public String getDateShowRule(String date_time);
	
	/*
	 * 查询是否有status，top 如果是当年的，不显示年，显示 时分
	 */
	public String getDateShowRuleChinese(String date_time);

}

/*
 * Holds app-wide settings as static fields: fixed flags, the request timeout, server base
 * addresses, and mutable globals that other code reads and writes at run time. URL is built once
 * at class load from IP_ONLINE_NEW plus "pigtreasure/". Because it is not final it can be
 * reassigned, but FarmConstant copies it when each of its instances is built.
 */
package com.alnevia.pigbaby.constant;

import org.androidannotations.annotations.EBean;

/**
 *
 * 文件名：Constant 功能描述： 常量 服务器terminal物理编号
 */
@EBean(scope = EBean.Scope.Singleton)
public class Constant {
	public static final boolean DEBUG = true;// 内网设置true
	public static final boolean TEST = true; // 外网测试设置true
	/**
	 * 30000 milliseconds, that is 30 seconds.
	 */
	public static final int TIMEOUT_THIRTY_SECONDS = 30000;

	public static boolean birthWeight;// 平均出生体重
	public static boolean weaningWeight;// 平均断奶体重
	
	public static boolean pigMana;// 猪只学生管理

	public static final String IP_COMPANY_LOCAL = "http://192.168.1.67:9668/";// ip
	public static final String IP_CAIJIE = "http://cs.farmapp.example:9668/";// ip
	public static final String IP_OFFLINE_ONLINE = "https://cs.farmapp.example:9016/";
	public static final String IP_TEST_ONLINE = "https://cs.farmapp.example:7003/";
	public static final String IP_GongQiangyouxian = "http://192.168.100.102:9668/";
	public static final String IP_ONLINE_NEW = "https://zs.farmapp.example:8002/";

	public static final int PAGESIZE = 20;// 分页请求默认行数

	public static String city;
	public static String feedingDate;
	public static String URL = IP_ONLINE_NEW + "pigtreasure/";

	public static String device_token = ""; // 友盟授权时返回的token

	public static final int earTagLines =14; //默认编号的长度

	public static boolean TOAST = true;

	public static boolean CANINTENT = true;// 是否可以发送无线链接
	public static boolean HASINTENTNET = true;// 是否可以进入无线链接后台

	public static boolean ISLOCKSHOW = false;// 手势密码界面是否出现

	// 是否显示在左上角
	public static boolean NET_DATE = false;

}

/*
 * Reports the app's installed version and the device's connection type and local IPv4 address. The
 * singleton bean is injected with the application and a debug logger. getVersion falls back to
 * that application when no context is given. Both instance methods log failures through the logger
 * and return "". getLocalIpAddress reads the Wi-Fi address only when getAPNType reports Wi-Fi, and
 * otherwise scans the network interfaces.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alnevia.pigbaby.application.MainApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * The installed version of the app and the device's network: type and local IP address.
 */
@EBean(scope = EBean.Scope.Singleton)
public class VersionUtil {

	public static final int NET_NONE = 0;
	public static final int NET_WIFI = 1;
	public static final int NET_MOBILE = 2;
	public static final int NET_OTHER = 3;

	@App
	MainApp mApp;
	@Bean(Utils.class)
	IUtils utils;

	/** versionName when name is true (e.g. "2.3.1"), otherwise versionCode; "" when unknown. */
	public String getVersion(Context context, boolean name) {
		// A null context falls back to the injected application, so the bean must be injected
		// before this is called with null.
		Context c = context != null ? context : mApp;
		try {
			PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
			return name ? (info.versionName == null ? "" : info.versionName)
					: String.valueOf(info.versionCode);
		} catch (Exception e) {
			utils.debug("getVersion", e.toString());
			return "";
		}
	}

	/** NET_NONE, NET_WIFI, NET_MOBILE or NET_OTHER for the active connection. */
	@SuppressWarnings("deprecation")
	public static int getAPNType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service is treated the same as having no active network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NET_NONE;
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return NET_WIFI;
			case ConnectivityManager.TYPE_MOBILE:
				return NET_MOBILE;
			default:
				return NET_OTHER;
		}
	}

	/** The device's IPv4 address on the active network, "" when there is none. */
	@SuppressWarnings("deprecation")
	public String getLocalIpAddress(Context context) {
		try {
			if (getAPNType(context) == NET_WIFI) {
				WifiManager wm = (WifiManager) context.getApplicationContext()
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wi = wm == null ? null : wm.getConnectionInfo();
				int ip = wi == null ? 0 : wi.getIpAddress();
				// Zero means Wi-Fi reported no address, so the code falls through to the interface
				// scan.
				if (ip != 0) {
					// The int holds the lowest octet in its lowest byte: 0x0101A8C0 becomes
					// 192.168.1.1.
					return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "."
							+ (ip >> 24 & 0xff);
				}
			}
			// The first non-loopback IPv4 address wins, in whatever order the interfaces are
			// enumerated.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
						return a.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			utils.debug("getLocalIpAddress", e.toString());
		}
		return "";
	}
}

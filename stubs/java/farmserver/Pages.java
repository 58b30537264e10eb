// Stand-in for the farm server: the plain HTML pages the app opens in its web view on Constant.URL
// (help documents, the user agreement, the farm set-up page and the report pages).
package farmserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class Pages {

	/** The page for this path, or null when it is an API call. */
	static String page(FarmServer s, String path, String query, String name) throws UnsupportedEncodingException {
		Map<String, String> q = query(query);
		if (path.endsWith("protocol/protocol.jsp")) {
			return html("猪之宝使用协议", "<p>本协议是用户与猪场管理服务之间的约定。用户应如实填写猪场信息,妥善保管账号和密码。"
					+ "服务方按用户的操作记录保存猪场数据,不向第三方提供。</p>");
		}
		if (name.startsWith("docAction!")) {
			return html("帮助", "<ul><li>生产操作:在生产页选择栋舍后进行查情、配种、妊检、分娩、断奶、转栏和死淘。</li>"
					+ "<li>建档:在耳标录入中登记种猪,在期初建档中登记批次猪。</li><li>防疫:先设置免疫程序,再按计划执行。</li></ul>");
		}
		if (path.endsWith("pigFarmSet.jsp")) {
			return farmSet(s, q);
		}
		if (name.contains("_report") || name.startsWith("operateDetailAction!")) {
			return report(s, name, q.get("head.farmid"));
		}
		return null;
	}

	private static String farmSet(FarmServer s, Map<String, String> q) {
		synchronized (s.store) {
			ObjectNode farm = s.store.farms.get(q.get("farmId"));
			if (farm == null) {
				return html("猪场设置", "<p>猪场不存在</p>");
			}
			if (q.containsKey("feedingDate")) {
				farm.put("feedingDate", toInt(q.get("feedingDate"), 21)).put("pregDate", toInt(q.get("pregDate"), 28))
						.put("hasFarmSet", 1);
				return html("猪场设置", "<p>设置成功</p>");
			}
			return html("猪场设置", "<form method='get'><input type='hidden' name='farmId' value='" + q.get("farmId")
					+ "'><p>哺乳天数 <input name='feedingDate' value='" + farm.path("feedingDate").asInt()
					+ "'></p><p>妊检天数 <input name='pregDate' value='" + farm.path("pregDate").asInt()
					+ "'></p><button type='submit'>保存</button></form>");
		}
	}

	/** A report page: the farm's stock by phase and its operations by kind. */
	private static String report(FarmServer s, String name, String farmid) {
		synchronized (s.store) {
			ObjectNode farm = farmid == null ? null : s.store.farms.get(farmid);
			if (farm == null) {
				return html("报表", "<p>猪场不存在</p>");
			}
			Map<String, Integer> stock = new TreeMap<String, Integer>();
			for (ObjectNode p : s.store.table(farmid, "pigear").where("isused", "1")) {
				add(stock, p.path("pigphasedes").asText(), 1);
			}
			for (ObjectNode b : s.store.table(farmid, "batch").rows) {
				add(stock, b.path("pigphasedes").asText(), b.path("pignum").asInt());
			}
			Map<String, Integer> ops = new TreeMap<String, Integer>();
			for (ObjectNode o : s.store.table(farmid, "oprecord").rows) {
				add(ops, o.path("operatedes").asText(), o.path("num").asInt(1));
			}
			return html(farm.path("farmname").asText() + " " + name.substring(name.indexOf('!') + 1),
					table("存栏", "阶段", "头数", stock) + table("作业", "作业", "头数", ops));
		}
	}

	private static void add(Map<String, Integer> m, String k, int n) {
		m.put(k, (m.containsKey(k) ? m.get(k) : 0) + n);
	}

	private static String table(String title, String a, String b, Map<String, Integer> m) {
		StringBuilder sb = new StringBuilder("<h3>" + title + "</h3><table border='1'><tr><th>" + a + "</th><th>" + b + "</th></tr>");
		for (Map.Entry<String, Integer> e : m.entrySet()) {
			sb.append("<tr><td>").append(e.getKey()).append("</td><td>").append(e.getValue()).append("</td></tr>");
		}
		return sb.append("</table>").toString();
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>" + title + "</title></head><body><h2>" + title
				+ "</h2>" + body + "</body></html>";
	}

	private static int toInt(String v, int def) {
		try {
			return Integer.parseInt(v.trim());
		} catch (Exception e) {
			return def;
		}
	}

	private static Map<String, String> query(String query) throws UnsupportedEncodingException {
		Map<String, String> m = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
				}
			}
		}
		return m;
	}
}

// Stand-in for the farm server: the plain HTML pages the app opens in its web view on Constant.URL
// (help documents, the user agreement, the farm set-up page, the report, message and credit pages,
// the web-console login confirmation, the feedback form) and the placeholder pictures of images/.
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

class Pages {
	/** Help documents (docAction!showDocList_doc): functionId, title, text. */
	private static final String[][] DOCS = { { "ccq", "查情", "在查情页选择待查情的母猪,记录是否发情;发情的母猪转为已查情,等待配种。" },
			{ "cpz", "配种", "选择已查情或断奶的母猪和与配公猪,填写配种日期后保存,母猪转为已配种。" },
			{ "cyj", "妊检", "配种后到期的母猪在妊检页列出,记录阳性或阴性;阴性的母猪转到流空返。" },
			{ "clkf", "流空返", "记录母猪流产、空怀或返情,母猪回到待配种。" },
			{ "cfm", "分娩", "选择待产母猪,填写活仔、死胎、木乃伊头数和窝重;仔猪成为产房批次。" },
			{ "cdn", "断奶", "选择哺乳母猪,填写断奶仔猪头数和重量,以及仔猪转入的栏位。" },
			{ "cfy", "防疫", "先在免疫程序中设置疫苗和周期,再按计划执行;也可提前防疫或紧急防疫。" },
			{ "czl", "转栏", "按转栏计划,或直接选择猪只和目标栏位转栏。" }, { "cst", "死淘", "选择猪只或批次,填写死淘原因和日期后保存。" },
			{ "cclmx", "栏位明细", "查看栏位中的种猪和批次,可在此配种、转入或转出。" }, { "cddlb", "订单列表", "查看已提交的卖猪订单和已完成的销售单。" } };
	/**
	 * Report pages by their method: "stock" by phase, "sows" by status, "sowlist" each sow, "plan"
	 * due farrowings and weanings, "rate" matings and positive checks; otherwise the operations of
	 * these kinds (all kinds for a report not named here).
	 */
	private static final String[][] REPORTS = { { "whole_report", "stock" }, { "sowStock_report", "sows" },
			{ "sowAnalysis_report", "sowlist" }, { "proPlan_report", "plan" }, { "dobbedRate_report", "rate" },
			{ "breed_report", "ZPZ,ZRSZD" }, { "fm_report", "ZFM" }, { "weaning_report", "ZDN" }, { "deathcount_report", "ZST" },
			{ "change_report", "ZJD,ZZL,ZST,ZXS,ZFM,ZDN" }, { "sowProduceTrend_report", "ZPZ,ZFM,ZDN" } };
	/** Message types as MainApp's push routing opens them: id, name, the endpoints whose rows are its messages. */
	private static final String[][] MESSAGE_TYPES = { { "3", "订单消息", "salePigAction!sourceList", "salePigAction!saleHeadList" },
			{ "4", "异常生产提醒", "reportAction!abnormalProReport" }, { "5", "种猪淘汰提醒", "reportAction!swinaTtReport" } };

	/** The page for this path, or null when it is an API call. */
	static String page(FarmServer s, String path, String query, String name) throws UnsupportedEncodingException {
		Map<String, String> q = query(query);
		if (path.endsWith("protocol/protocol.jsp")) {
			return html("猪之宝使用协议", "<p>本协议是用户与猪场管理服务之间的约定。用户应如实填写猪场信息,妥善保管账号和密码。"
					+ "服务方按用户的操作记录保存猪场数据,不向第三方提供。</p>");
		}
		if (name.startsWith("docAction!")) {
			return doc(q.get("functionId"));
		}
		if (path.endsWith("pigFarmSet.jsp")) {
			return farmSet(s, q);
		}
		if (name.startsWith("webLoginAction!")) {
			return webLogin(s, q);
		}
		if (name.startsWith("qustionAction!")) {
			return question(s, q);
		}
		if (name.startsWith("messageReportAction!")) {
			return messages(s, name, q);
		}
		if (name.startsWith("materialCreditAction!")) {
			return credit(s, q);
		}
		if (name.contains("_report") || name.startsWith("operateDetailAction!")) {
			return report(s, name, q);
		}
		return null;
	}

	/** A solid placeholder picture (PNG) for images/<name>, its colour from the name. */
	static byte[] image(String name) throws IOException {
		boolean banner = name.startsWith("banner");
		int w = banner ? 360 : 96, h = banner ? 120 : 96;
		int[] px = new int[w * h];
		java.util.Arrays.fill(px, 0x404040 | name.hashCode() & 0xBFBFBF);
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		img.setRGB(0, 0, w, h, px, 0, w);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The help document of a function, or the list of documents. */
	private static String doc(String functionId) {
		StringBuilder list = new StringBuilder("<ul>");
		for (String[] d : DOCS) {
			if (d[0].equals(functionId)) {
				return html("帮助文档:" + d[1], "<p>" + d[2] + "</p><p><a href='docAction!showDocList_doc'>全部文档</a></p>");
			}
			list.append("<li><a href='docAction!showDocList_doc?functionId=").append(d[0]).append("'>").append(d[1]).append("</a></li>");
		}
		return html("帮助文档", list.append("</ul>").toString());
	}

	/** The user of head.userid when a member of the farm of head.farmid, else null. */
	private static ObjectNode member(FarmServer s, Map<String, String> q) {
		String fid = q.get("head.farmid"), uid = q.get("head.userid");
		return fid == null || uid == null || s.store.member(fid, uid) == null ? null : s.store.users.get(uid);
	}

	/** The scanned web-console code: asks the user to confirm, then records the uuid as the user's login on the farm. */
	private static String webLogin(FarmServer s, Map<String, String> q) {
		synchronized (s.store) {
			ObjectNode u = member(s, q);
			String uuid = q.containsKey("uuid") ? q.get("uuid") : "";
			if (u == null || uuid.isEmpty()) {
				return html("扫描登录确认", "<p>无效的登录二维码</p>");
			}
			String fid = q.get("head.farmid");
			String who = esc(u.path("realname").asText()) + ",网页端登录 " + esc(s.store.farms.get(fid).path("farmname").asText());
			Store.Table logins = s.store.table(fid, "weblogin");
			if (logins.get(uuid) == null && q.containsKey("confirm")) {
				logins.add(Call.o("webloginid", uuid, "userid", u.path("userid").asText(), "date", Call.today()));
			}
			if (logins.get(uuid) != null) {
				return html("扫描登录确认", "<p>" + who + " 已确认</p>");
			}
			return html("扫描登录确认", "<form method='get'>" + hidden(q, "uuid", "head.farmid", "head.userid")
					+ "<input type='hidden' name='confirm' value='1'><p>" + who + "?</p><button type='submit'>确认登录</button></form>");
		}
	}

	/** The feedback form: stores what the user sends and lists what the user sent before. */
	private static String question(FarmServer s, Map<String, String> q) {
		synchronized (s.store) {
			ObjectNode u = member(s, q);
			if (u == null) {
				return html("问题反馈", "<p>用户不存在</p>");
			}
			Store.Table t = s.store.table(q.get("head.farmid"), "question");
			String content = q.containsKey("content") ? q.get("content").trim() : null;
			String note = content == null ? "" : content.isEmpty() ? "<p>请填写反馈内容</p>" : "<p>已收到您的反馈,谢谢!</p>";
			if (content != null && !content.isEmpty()) {
				t.add(Call.o("userid", u.path("userid").asText(), "content", content, "date", Call.today()));
			}
			StringBuilder sent = new StringBuilder("<h3>我的反馈</h3><ul>");
			for (ObjectNode r : t.where("userid", u.path("userid").asText())) {
				sent.append("<li>").append(r.path("date").asText()).append(" ").append(esc(r.path("content").asText())).append("</li>");
			}
			return html("问题反馈", note + "<form method='get'>" + hidden(q, "head.farmid", "head.userid")
					+ "<p><textarea name='content' rows='5' cols='30'></textarea></p><button type='submit'>提交</button></form>"
					+ sent.append("</ul>"));
		}
	}

	/**
	 * messageType_report: each message type with the farm's count, linked to its list;
	 * messageList_report: the messages of msgTypeId, each linked to the app's screen of its type.
	 */
	private static String messages(FarmServer s, String name, Map<String, String> q) {
		synchronized (s.store) {
			ObjectNode u = member(s, q);
			if (u == null) {
				return html("消息列表", "<p>用户不存在</p>");
			}
			boolean types = name.contains("!messageType_report");
			StringBuilder b = new StringBuilder();
			for (String[] type : MESSAGE_TYPES) {
				List<String> msgs = new ArrayList<String>();
				for (int k = 2; k < type.length; k++) {
					for (JsonNode m : rows(s, type[k], u, q.get("head.farmid"))) {
						msgs.add(m.has("ttdes") ? m.path("ttdes").asText()
								: m.has("saleNum") ? m.path("saleDate").asText() + " 卖猪订单: " + m.path("pigSourceContent").asText()
										+ " " + m.path("saleNum").asText() + "头"
								: m.path("businessDate").asText() + " 销售单: " + m.path("num").asText() + "头, 金额" + m.path("amount").asText());
					}
				}
				if (types) {
					b.append("<tr><td><a href='messageReportAction!messageList_report?head.farmid=").append(q.get("head.farmid")).append("&head.userid=")
							.append(q.get("head.userid")).append("&msgTypeId=").append(type[0]).append("'>").append(type[1]).append("</a></td><td>")
							.append(msgs.size()).append("</td></tr>");
				} else if (type[0].equals(q.get("msgTypeId"))) {
					for (String m : msgs) {
						b.append("<li><a href='zhuzhibao://message?typeId=").append(type[0]).append("'>").append(esc(m)).append("</a></li>");
					}
				}
			}
			if (types) {
				return html("消息列表", "<table border='1'><tr><th>消息类型</th><th>条数</th></tr>" + b + "</table>");
			}
			return html("消息列表", b.length() == 0 ? "<p>暂无消息</p>" : "<ul>" + b + "</ul>");
		}
	}

	/** The rows an endpoint answers the user on the farm. */
	private static JsonNode rows(FarmServer s, String endpoint, ObjectNode user, String farmid) {
		try {
			Call c = new Call(s.store, null);
			c.user = user;
			c.farmid = farmid;
			return Call.M.valueToTree(s.eps.get(endpoint).run(c));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The farm's credit record (what it bought on credit and paid back). */
	private static String credit(FarmServer s, Map<String, String> q) {
		synchronized (s.store) {
			if (member(s, q) == null) {
				return html("财务管理", "<p>用户不存在</p>");
			}
			List<String[]> rows = new ArrayList<String[]>();
			for (ObjectNode r : s.store.table(q.get("head.farmid"), "credit").rows) {
				rows.add(new String[] { r.path("date").asText(), r.path("content").asText(), r.path("amount").asText() });
			}
			return html("财务管理", grid("赊销记录", new String[] { "日期", "摘要", "金额" }, rows));
		}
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
				return html("猪场设置", "<p>设置成功</p><p><a href='zhuzhibao://farmSetSuccess'>返回</a></p>"
						+ "<script>location.href='zhuzhibao://farmSetSuccess';</script>");
			}
			return html("猪场设置", "<form method='get'><input type='hidden' name='farmId' value='" + q.get("farmId")
					+ "'><p>哺乳天数 <input name='feedingDate' value='" + farm.path("feedingDate").asInt()
					+ "'></p><p>妊检天数 <input name='pregDate' value='" + farm.path("pregDate").asInt()
					+ "'></p><button type='submit'>保存</button></form>");
		}
	}

	/** A report page: the figures of its kind (REPORTS) from the farm's data, within starttime/endtime when given. */
	private static String report(FarmServer s, String name, Map<String, String> q) {
		synchronized (s.store) {
			String farmid = q.get("head.farmid");
			ObjectNode farm = farmid == null ? null : s.store.farms.get(farmid);
			if (farm == null) {
				return html("报表", "<p>猪场不存在</p>");
			}
			String method = name.substring(name.indexOf('!') + 1), kind = "";
			for (String[] r : REPORTS) {
				kind = r[0].equals(method) ? r[1] : kind;
			}
			String from = q.containsKey("starttime") ? q.get("starttime") : "", to = q.containsKey("endtime") ? q.get("endtime") : "";
			Store.Table pigs = s.store.table(farmid, "pigear");
			Map<String, Integer> sum = new TreeMap<String, Integer>();
			List<String[]> rows = new ArrayList<String[]>();
			String body;
			if (kind.equals("stock")) {
				for (ObjectNode p : pigs.where("isused", "1")) {
					add(sum, p.path("pigphasedes").asText(), 1);
				}
				for (ObjectNode b : s.store.table(farmid, "batch").rows) {
					add(sum, b.path("pigphasedes").asText(), b.path("pignum").asInt());
				}
				body = table("存栏", "阶段", "头数", sum);
			} else if (kind.equals("sows") || kind.equals("sowlist") || kind.equals("plan")) {
				for (ObjectNode p : pigs.where("isused", "1")) {
					if (!Pigs.isSow(p)) {
						continue;
					}
					String st = p.path("pigphasestatid").asText(), tag = p.path("eartagsn").asText();
					String due = ",ZRS,ZSP,ZEP,ZSANP,".contains("," + st + ",") ? Call.plusDays(p.path("matingdate").asText(), 114)
							: "ZPR".equals(st) ? Call.plusDays(p.path("statusdate").asText(), farm.path("feedingDate").asInt(21)) : "";
					add(sum, p.path("pigphasestatdes").asText(), 1);
					if (kind.equals("sowlist")) {
						rows.add(new String[] { tag, p.path("taicinum").asText("0"), p.path("pigphasestatdes").asText(),
								String.valueOf(Call.daysSince(p.path("statusdate").asText())) });
					} else if (!due.isEmpty() && within(due, from, to)) {
						rows.add(new String[] { tag, "ZPR".equals(st) ? "断奶" : "分娩", due });
					}
				}
				body = kind.equals("sows") ? table("母猪状态", "状态", "头数", sum)
						: kind.equals("plan") ? grid("分娩和断奶计划", new String[] { "耳号", "事件", "预计日期" }, rows)
						: grid("母猪生产状况", new String[] { "耳号", "胎次", "状态", "天数" }, rows);
			} else {
				boolean monthly = method.startsWith("production_report") || method.startsWith("sowProduceTrend_report");
				String ops = kind.equals("rate") ? "ZPZ,ZRSZD" : kind;
				for (ObjectNode o : s.store.table(farmid, "oprecord").rows) {
					String date = o.path("operatedate").asText(), op = o.path("operatedes").asText();
					if ((ops.isEmpty() || ("," + ops + ",").contains("," + o.path("operateid").asText() + ",")) && within(date, from, to)) {
						ObjectNode b = s.store.table(farmid, "batch").get(o.path("batchid").asText());
						String pig = o.has("before") ? o.path("before").path("eartagsn").asText() : b == null ? "" : b.path("batchname").asText();
						add(sum, kind.equals("rate") && op.equals("妊检") ? o.path("info").asText() : (monthly && date.length() >= 7 ? date.substring(0, 7) + " " : "") + op,
								o.path("num").asInt(1));
						rows.add(new String[] { date, pig, op, o.path("num").asText("1"), o.path("info").asText() });
					}
				}
				if (kind.equals("rate")) {
					int mated = sum.containsKey("配种") ? sum.get("配种") : 0, pregnant = 0;
					for (Map.Entry<String, Integer> e : sum.entrySet()) {
						pregnant += e.getKey().contains("阳性") ? e.getValue() : 0;
					}
					sum.put("配成率%", mated == 0 ? 0 : 100 * pregnant / mated);
				}
				body = table("合计", "项目", "头数", sum) + grid("明细", new String[] { "日期", "耳号/批次", "作业", "头数", "说明" }, rows);
			}
			return html(farm.path("farmname").asText() + " " + method + (from.isEmpty() ? "" : " " + from + "~" + to), body);
		}
	}

	private static boolean within(String date, String from, String to) {
		String d = date.length() > 10 ? date.substring(0, 10) : date;
		return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
	}

	/** A table of rows under its header, or a note that there are none. */
	private static String grid(String title, String[] header, List<String[]> rows) {
		StringBuilder sb = new StringBuilder("<h3>" + title + "</h3>");
		if (rows.isEmpty()) {
			return sb.append("<p>暂无记录</p>").toString();
		}
		sb.append("<table border='1'><tr>");
		for (String h : header) {
			sb.append("<th>").append(h).append("</th>");
		}
		for (String[] r : rows) {
			sb.append("</tr><tr>");
			for (String v : r) {
				sb.append("<td>").append(esc(v)).append("</td>");
			}
		}
		return sb.append("</tr></table>").toString();
	}

	/** Hidden inputs carrying these query fields on a form's submit. */
	private static String hidden(Map<String, String> q, String... keys) {
		StringBuilder sb = new StringBuilder();
		for (String k : keys) {
			sb.append("<input type='hidden' name='").append(k).append("' value='").append(esc(q.get(k))).append("'>");
		}
		return sb.toString();
	}

	private static String esc(String v) {
		return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;");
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

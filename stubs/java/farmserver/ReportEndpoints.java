// Stand-in for the farm server: home page, production reminders, daily/weekly plans, operation
// history with its undo, and the report list (homeAction, mainAction, reportAction).
package farmserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class ReportEndpoints {
	/** Report pages the report list offers: name, page path on Constant.URL. */
	static final String[][] REPORTS = { { "配种报表", "breedReportAction!breed_report" },
			{ "分娩报表", "deliveryReportAction!fm_report" }, { "存栏变动", "stockChangeReportAction!change_report" },
			{ "死淘统计", "deathCountReportAction!deathcount_report" }, { "断奶报表", "weaningReportAction!weaning_report" },
			{ "全场存栏", "stockReportAction!whole_report" } };

	static void register(FarmServer s) {
		s.on("homeAction!homePageInfo", c -> {
			int todo = 0;
			for (String[] t : Seeds.TREE) {
				todo += todo(c, t[0]);
			}
			ArrayNode banners = Call.M.createArrayNode();
			for (int k = 1; k <= 2; k++) {
				banners.add(Call.o("imageUrl", c.base + "images/banner" + k + ".png", "urlTo", c.base + "docAction!banner?id=" + k));
			}
			String city = c.s("city");
			return Call.o("listBannerhome", banners, "proRemind", "待处理事件" + todo + "项", "pigPrice", price(city),
					"news", Call.o("title", city + "生猪行情", "content", city + "外三元生猪今日均价" + price(city),
							"imgIcon", c.base + "images/news.png", "publishDate", Call.today()));
		});
		s.on("mainAction!mainProduceAndError", c -> {
			ArrayNode work = Call.M.createArrayNode();
			for (String[] t : Seeds.TREE) {
				work.add(Call.o("treeid", t[0], "treename", t[1], "num", String.valueOf(todo(c, t[0]))));
			}
			return Call.o("work", work);
		});
		s.on("mainAction!mainMarterialAndBanner", c -> {
			ObjectNode ph = PigEndpoints.phaseCounts(c);
			ArrayNode num = Call.M.createArrayNode();
			num.add(Call.o("name", "经产母猪", "num", ph.path("mzcount").asText()));
			num.add(Call.o("name", "公猪", "num", ph.path("gzcount").asText()));
			num.add(Call.o("name", "后备猪", "num", ph.path("hbebcount").asText()));
			num.add(Call.o("name", "商品猪", "num", ph.path("spzcount").asText()));
			return Call.o("abnormalPro", String.valueOf(abnormal(c).size()), "swineTt", "0", "num", num,
					"listBannerhome", Call.M.createArrayNode());
		});
		// page is an offset from now: "D" gives the 7 days of a week, "W" 3 weeks (page 0 holds this one)
		s.on("mainAction!dailyAndWeekly", c -> {
			ArrayNode a = Call.M.createArrayNode();
			String today = Call.today();
			java.util.Calendar cal = java.util.Calendar.getInstance();
			String monday = Call.plusDays(today, -((cal.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7));
			boolean daily = !"W".equals(c.s("dwflg"));
			String[] days = { "一", "二", "三", "四", "五", "六", "日" };
			for (int k = 0; k < (daily ? 7 : 3); k++) {
				int weeks = daily ? c.i("page", 0) : c.i("page", 0) * 3 + k - 1;
				String start = Call.plusDays(monday, weeks * 7 + (daily ? k : 0));
				String end = daily ? start : Call.plusDays(start, 6);
				boolean now = daily ? start.equals(today) : weeks == 0;
				a.add(Call.o("week", daily ? days[k] : now ? "本周" : (weeks < 0 ? "前" : "后") + Math.abs(weeks) + "周",
						"starDate", start, "endDate", end, "plan", now ? "待处理事件" + todoAll(c) + "项" : "", "click", false));
			}
			return a;
		});
		s.on("reportAction!dailyAndWeeklyList", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (String[] r : REPORTS) {
				a.add(Call.o("dailyAndWeeklyDes", r[0], "url", c.base + r[1] + "?head.farmid=" + c.farmid + "&starttime="
						+ c.s("starttime") + "&endtime=" + c.s("endtime")));
			}
			return a;
		});
		s.on("reportAction!abnormalProReport", c -> warnings(c, "1", "2", "3"));
		s.on("reportAction!swinaTtReport", c -> warnings(c, "4", "5", "6"));
		s.on("reportAction!operationItemReport", c -> {
			List<ObjectNode> rows = c.t("oprecord").where("pigearid", c.s("pigearid"));
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (int k = rows.size() - 1; k >= 0; k--) {
				ObjectNode r = rows.get(k).deepCopy();
				r.remove("before");
				out.add(r);
			}
			return c.page(out);
		});
		s.on("reportAction!revocation", c -> {
			ObjectNode r = c.t("oprecord").need(c.s("oprecordearid"), "操作记录不存在");
			List<ObjectNode> same = c.t("oprecord").where("pigearid", r.path("pigearid").asText());
			if (same.get(same.size() - 1) != r || "1".equals(r.path("revflg").asText())) {
				throw Call.fail("只能撤销最近一次操作");
			}
			ObjectNode p = c.t("pigear").get(r.path("pigearid").asText());
			if (p != null && r.has("before")) {
				p.setAll((ObjectNode) r.get("before"));
			}
			c.t("oprecord").remove(r.path("oprecordid").asText());
			return null;
		});
	}

	/** Sows whose status has lasted past the farm's warning limit (BoarEliminateInfo rows). */
	static List<ObjectNode> abnormal(Call c) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		ObjectNode lim = c.t("dieerror").get("1");
		int weanLimit = lim == null ? 7 : lim.path("num").asInt(7);
		for (ObjectNode p : Pigs.alive(c)) {
			int d = Call.daysSince(p.path("statusdate").asText());
			if ("ZDN".equals(p.path("pigphasestatid").asText()) && d > weanLimit) {
				out.add(Pigs.view(c, p).put("ttdes", "断奶" + d + "天未配种"));
			}
		}
		return out;
	}

	/** Today's pig price (yuan/kg) the market data gives for a city. */
	static String price(String city) {
		return String.format("%.2f", 14 + Math.floorMod(city.hashCode(), 300) / 100.0);
	}

	/**
	 * Reminder groups (BoarEliminateInfo) for the farm's switched-on warning limits of these ids:
	 * 1 weaned and not mated, 2 mated and not checked (days), 3 returns to heat in a row, 4 sow
	 * parity, 5 boar not used (days), 6 boar age (months); a pig is listed when it is over the limit.
	 */
	static List<ObjectNode> warnings(Call c, String... ids) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		for (String id : ids) {
			ObjectNode lim = c.t("dieerror").get(id);
			if (lim == null || !"ON".equals(lim.path("light").asText("ON"))) {
				continue;
			}
			int n = lim.path("num").asInt();
			StringBuilder group = new StringBuilder();
			int count = 0;
			for (ObjectNode p : Pigs.alive(c)) {
				String st = p.path("pigphasestatid").asText();
				int d = Call.daysSince(p.path("statusdate").asText());
				boolean hit = id.equals("1") ? "ZDN".equals(st) && d > n
						: id.equals("2") ? "ZRS".equals(st) && d > n
						: id.equals("3") ? Pigs.isSow(p) && returns(c, p) > n
						: id.equals("4") ? Pigs.isSow(p) && p.path("taicinum").asInt() > n
						: id.equals("5") ? Pigs.isBoar(p) && Call.daysSince(lastUse(c, p)) > n
						: Pigs.isBoar(p) && Call.daysSince(p.path("birthday").asText()) > n * 30;
				if (hit) {
					group.append(count++ == 0 ? "" : ",").append(p.path("pigearid").asText());
				}
			}
			if (count > 0) {
				out.add(Call.o("id", "YC0" + id, "ttdes", lim.path("name").asText() + "超过" + n + ": " + count + "头",
						"earidgroup", group.toString()));
			}
		}
		return out;
	}

	/** Pregnancy checks in a row, newest first, that found the sow back in heat (up to another result or a farrowing). */
	private static int returns(Call c, ObjectNode p) {
		List<ObjectNode> ops = c.t("oprecord").where("pigearid", p.path("pigearid").asText());
		int n = 0;
		for (int k = ops.size() - 1; k >= 0; k--) {
			String op = ops.get(k).path("operateid").asText();
			if ("ZRSZD".equals(op) && Seeds.name(Seeds.STATUSES, "ZFQKH").equals(ops.get(k).path("info").asText())) {
				n++;
			} else if ("ZRSZD".equals(op) || "ZFM".equals(op)) {
				break;
			}
		}
		return n;
	}

	/** The last day a boar mated (the mating records name it), or the day it took its status. */
	private static String lastUse(Call c, ObjectNode boar) {
		String last = boar.path("statusdate").asText();
		for (ObjectNode o : c.t("oprecord").where("operateid", "ZPZ")) {
			String d = o.path("operatedate").asText();
			if (o.path("info").asText().equals("公猪 " + boar.path("pigearid").asText()) && d.compareTo(last) > 0) {
				last = d;
			}
		}
		return last;
	}

	private static int todoAll(Call c) {
		int n = 0;
		for (String[] t : Seeds.TREE) {
			n += todo(c, t[0]);
		}
		return n;
	}

	/** Pigs waiting for the production job of this menu tree id. */
	static int todo(Call c, String treeid) {
		String stats = treeid.equals("2") ? ",ZINT,ZDN,ZKH,ZFQKH,ZLCKH," : treeid.equals("3") ? ",ZYCFQ,"
				: treeid.equals("4") ? ",ZSP,ZEP,ZSANP," : treeid.equals("5") ? ",ZRS," : treeid.equals("6") ? ",ZPR," : "";
		int n = 0;
		for (ObjectNode p : Pigs.alive(c)) {
			n += Pigs.isSow(p) && stats.contains("," + p.path("pigphasestatid").asText() + ",") ? 1 : 0;
		}
		return n;
	}
}

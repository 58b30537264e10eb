// Stand-in for the farm server: the sales cart, sales orders and their analysis, customers and
// suppliers, and the farm's pig listings for trade (salePigAction, customervendorAction).
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.util.ArrayList;
import java.util.List;

class SaleEndpoints {
	static final String[][] FEED_MODES = { { "1", "自繁自养" }, { "2", "公司+农户" } };
	static final String[][] CAR_SEATS = { { "1", "猪场装猪台" }, { "2", "中转站" } };
	static final String[][] WEIGH_MODES = { { "1", "地磅称重" }, { "2", "估重" } };
	static final String[][] PIG_STANDS = { { "1", "有装猪台" }, { "2", "无装猪台" } };
	static final String[][] PIG_CATEGORIES = { { "1", "外三元" }, { "2", "内三元" }, { "3", "土杂猪" } };

	static void register(FarmServer s) {
		s.on("salePigAction!salesProTempCreate", c -> {
			for (JsonNode j : c.list("salesTempList")) {
				String ear = j.path("pigEarId").isNull() ? "" : j.path("pigEarId").asText("");
				String batchid = j.path("batchid").isNull() ? "" : j.path("batchid").asText("");
				ObjectNode src = source(c, ear, batchid);
				int num = src.has("pigearid") ? 1 : j.path("num").asInt();
				if (num <= 0 || num > stock(src)) {
					throw Call.fail("销售头数不能大于存栏头数");
				}
				ObjectNode t = c.t("saletemp").add(Call.o("saletype", j.path("saletype").asText(), "num", num,
						"pigearid", ear, "batchid", batchid));
				t.put("id", t.path("saletempid").asInt());
			}
			return null;
		});
		s.on("salePigAction!salesProTempList", c -> {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (ObjectNode t : c.t("saletemp").where("saletype", c.s("saletype"))) {
				ObjectNode src = source(c, t.path("pigearid").asText(), t.path("batchid").asText());
				ObjectNode v = BuildEndpoints.place(c, t.deepCopy(), src.path("columnid").asText());
				out.add(v.put("buildDes", v.path("builddes").asText()).put("unitDes", v.path("unitdes").asText())
						.put("columnDes", v.path("columndes").asText()).put("eartagsn", src.path("eartagsn").asText(""))
						.put("batchName", src.path("batchname").asText("")).put("pigMatdes", src.path("pigmatdes").asText())
						.put("stocknum", stock(src)));
			}
			return out;
		});
		s.on("salePigAction!salesProTempUpdate", c -> {
			for (JsonNode j : c.list("salesTempList")) {
				// the cart screen sends the batch and its new count
				ObjectNode t = c.t("saletemp").get(j.path("id").asText(j.path("saletempid").asText()));
				List<ObjectNode> byBatch = c.t("saletemp").where("batchid", j.path("batchid").asText("-"));
				if (t == null && byBatch.isEmpty()) {
					throw Call.fail("购物车记录不存在");
				}
				t = t == null ? byBatch.get(0) : t;
				if (j.path("num").asInt() <= 0 || j.path("num").asInt() > stock(source(c, t.path("pigearid").asText(), t.path("batchid").asText()))) {
					throw Call.fail("销售头数不能大于存栏头数");
				}
				t.put("num", j.path("num").asInt());
			}
			return null;
		});
		s.on("salePigAction!salesProTempDelet", c -> {
			c.t("saletemp").remove(c.s("saletempid"));
			return null;
		});
		s.on("salePigAction!salesProTempDeleteAll", c -> {
			c.t("saletemp").rows.removeAll(c.t("saletemp").where("saletype", c.s("saletype")));
			return null;
		});
		s.on("salePigAction!salesProTempCheck", c -> new TextNode(c.t("saletemp").where("saletype", c.s("saletype")).isEmpty()
				? "N" : "Y"));
		s.on("salePigAction!saleProCreate", c -> {
			JsonNode o = c.json("orderInfo");
			List<ObjectNode> cart = c.t("saletemp").where("saletype", o.path("saletype").asText());
			if (cart.isEmpty()) {
				throw Call.fail("购物车为空");
			}
			int heads = 0;
			for (ObjectNode t : cart) {
				ObjectNode src = source(c, t.path("pigearid").asText(), t.path("batchid").asText());
				if (t.path("num").asInt() > stock(src)) {
					throw Call.fail("销售头数不能大于存栏头数");
				}
				heads += t.path("num").asInt();
			}
			for (ObjectNode t : cart) {
				ObjectNode src = source(c, t.path("pigearid").asText(), t.path("batchid").asText());
				if (src.has("pigearid")) {
					Pigs.op(c, src, "ZXS", "销售", null, "");
					src.put("isused", "0").put("saledate", Call.today());
				} else {
					src.put("pignum", src.path("pignum").asInt() - t.path("num").asInt());
					Pigs.count(src, "salenum", t.path("num").asInt());
				}
				c.t("saletemp").rows.remove(t);
			}
			c.t("salehead").add(Call.o("num", String.valueOf(heads), "price", o.path("price").asText(), "unit",
					o.path("unit").asText(), "weight", o.path("weight").asText(), "amount", o.path("amount").asText(),
					"saletype", o.path("saletype").asText(), "businessDate", Call.today(), "orderType", "2", "status", "1",
					"avgWeight", avg(o.path("weight").asText(), heads)));
			return null;
		});
		s.on("salePigAction!salesPigAnalytica", c -> {
			double amount = 0, weight = 0;
			int num = 0;
			ArrayNode list = Call.M.createArrayNode();
			for (ObjectNode h : c.t("salehead").where("saletype", c.s("saletype"))) {
				String d = h.path("businessDate").asText();
				if ((c.s("startdate").isEmpty() || d.compareTo(c.s("startdate")) >= 0)
						&& (c.s("enddate").isEmpty() || d.compareTo(c.s("enddate")) <= 0)) {
					list.add(h);
					amount += num(h.path("amount").asText());
					weight += num(h.path("weight").asText());
					num += h.path("num").asInt();
				}
			}
			return Call.o("amountSum", String.format("%.2f", amount), "numSum", num, "weightSum", String.format("%.2f", weight),
					"priceAvg", weight > 0 ? String.format("%.2f", amount / weight) : "0", "salesHeadList", list);
		});
		s.on("customervendorAction!customervendorListInfarm", c -> {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (ObjectNode v : c.t("vendor").where("flag", c.s("flag"))) {
				String q = c.s("companynameortel");
				if (q.isEmpty() || v.path("companyname").asText().contains(q) || v.path("tel").asText().contains(q)) {
					out.add(v);
				}
			}
			return out;
		});
		s.on("customervendorAction!addCustomerVendor", c -> {
			if (c.s("companyname").isEmpty()) {
				throw Call.fail("请输入名称");
			}
			ObjectNode v = c.t("vendor").add(Call.o("companyname", c.s("companyname"), "tel", c.s("tel"), "flag", c.s("flag")));
			v.put("companyid", v.path("vendorid").asInt());
			return null;
		});
		trade(s);
	}

	private static void trade(FarmServer s) {
		// a farm's facilities are known ("Y") once an offer carried them, else asked for ("N")
		s.on("salePigAction!addSaleInfoCommon", c -> Call.o("farmInfo", Call.o("isHaveFeedMode", known(c, "feedModeId"),
				"isHaveCarSeat", known(c, "carSeatId"), "isHaveWeighMode", known(c, "weighModelId"),
				"isHavePigStand", known(c, "standId")), "feedModeList", Seeds.rows(FEED_MODES, "id", "name"),
				"carSeatList", Seeds.rows(CAR_SEATS, "id", "name"), "weighModelList", Seeds.rows(WEIGH_MODES, "id", "name"),
				"pigStandList", Seeds.rows(PIG_STANDS, "id", "name"), "pigCategoryList",
				Seeds.rows(PIG_CATEGORIES, "id", "name")));
		s.on("salePigAction!submitSaleInfo", c -> {
			if (c.i("saleNum", 0) <= 0) {
				throw Call.fail("请输入出售头数");
			}
			ObjectNode src = c.t("source").add(Call.o("saleDate", Call.today(), "status", 0, "wantPrice", num(c.s("wantPrice")),
					"saleNum", c.i("saleNum", 0), "allWeight", num(c.s("avgWeight")) * c.i("saleNum", 0),
					"turnFlag", "0", "imgUrl", c.json("sourceImags").path(0).path("url").asText(""), "pigSourceContent", Seeds.name(PIG_CATEGORIES, c.s("pigCategoryId")),
					"feedModeId", c.s("feedModeId"), "carSeatId", c.s("carSeatId"), "weighModelId", c.s("weighModelId"),
					"standId", c.s("standId"), "avgWeight", c.s("avgWeight"), "sourceImags", c.s("sourceImags")));
			src.put("sourceId", src.path("sourceid").asLong()).put("imgCount", c.json("sourceImags").size());
			for (String k : new String[] { "feedModeId", "carSeatId", "weighModelId", "standId" }) {
				if (!c.s(k).isEmpty()) {
					c.farm().put(k, c.s(k));
				}
			}
			return null;
		});
		s.on("salePigAction!sourceList", c -> c.t("source").rows);
		s.on("salePigAction!saleHeadList", c -> c.t("salehead").rows);
		// the platform's buying quote, and the farm's offers
		s.on("salePigAction!salesIndex", c -> Call.o("pigPurchase", Call.o("pigType", "外三元", "price",
				Double.parseDouble(ReportEndpoints.price(c.s("city"))), "priceTrend", "上涨",
				"priceType", 0, "publishDate", Call.today(), "remark", c.s("city"), "require", "无病无伤,体型匀称",
				"rangeWeight", "110-130公斤"), "orderList", Call.arr(c.t("source").rows)));
	}

	private static String known(Call c, String facility) {
		return c.farm().path(facility).asText().isEmpty() ? "N" : "Y";
	}

	private static ObjectNode source(Call c, String pigearid, String batchid) {
		if (!pigearid.isEmpty()) {
			return Pigs.need(c, pigearid);
		}
		return c.t("batch").need(batchid, "批次不存在");
	}

	private static int stock(ObjectNode src) {
		return src.has("pigearid") ? ("1".equals(src.path("isused").asText()) ? 1 : 0) : src.path("pignum").asInt();
	}

	private static double num(String v) {
		try {
			return Double.parseDouble(v.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private static String avg(String weight, int heads) {
		return heads == 0 ? "0" : String.format("%.2f", num(weight) / heads);
	}
}

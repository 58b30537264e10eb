// Stand-in for the farm server: breeding pig file cards, parity records and remarks (cardAction).
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class CardEndpoints {

	static void register(FarmServer s) {
		s.on("cardAction!sowCardList", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			for (ObjectNode p : c.t("pigear").where("isused", c.s("isused").isEmpty() ? "1" : c.s("isused"))) {
				String tag = p.path("eartagsn").asText();
				// a reminder's group (earidgroup: pig ids) lists just those pigs
				String group = c.s("earidgroup").isEmpty() ? "" : "," + c.s("earidgroup") + ",";
				if ((group.isEmpty() ? Pigs.isSow(p) : group.contains("," + p.path("pigearid").asText() + ","))
						&& PigEndpoints.match(c, "buildid", p.path("buildid").asText())
						&& PigEndpoints.match(c, "pigstatusid", p.path("pigphasestatid").asText())
						&& (c.s("earnumberstart").isEmpty() || tag.compareTo(c.s("earnumberstart")) >= 0)
						&& (c.s("earnumberend").isEmpty() || tag.compareTo(c.s("earnumberend")) <= 0)
						&& tag.contains(c.s("search"))) {
					rows.add(Pigs.view(c, p).put("tcnum", p.path("taicinum").asText()));
				}
			}
			return Call.o("pignum", rows.size(), "sowlist", Call.arr(c.page(Pigs.sorted(rows, "eartagsn", c.s("sortseq")))),
					"boarlist", Call.M.createArrayNode());
		});
		s.on("cardAction!boarList", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			String used = c.s("isused").isEmpty() ? "1" : c.s("isused");
			for (ObjectNode p : c.t("pigear").where("isused", used)) {
				if (Pigs.isBoar(p) && p.path("eartagsn").asText().contains(c.s("search"))) {
					rows.add(boar(c, p, "ZC"));
				}
			}
			for (ObjectNode m : c.t("semen").rows) {
				if (PigEndpoints.match(c, "pigflag", m.path("pigflag").asText()) && m.path("eartag").asText().contains(c.s("search"))
						&& !"0".equals(used)) {
					rows.add(Call.o("pigearid", m.path("pigearid").asText(), "eartagsn", m.path("eartag").asText(), "earbreed",
							m.path("earbreed").asText(), "pigflag", m.path("pigflag").asText(), "companytitle",
							m.path("vendorname").asText(), "status", "在用", "isdel", "0", "old", "0"));
				}
			}
			return Call.o("pignum", rows.size(), "sowlist", Call.M.createArrayNode(),
					"boarlist", Call.arr(c.page(Pigs.sorted(rows, "eartagsn", c.s("sortseq")))));
		});
		s.on("cardAction!invalidBoarEar", c -> {
			if (c.t("semen").remove(c.s("pigearid"))) {
				return null;
			}
			ObjectNode p = Pigs.need(c, c.s("pigearid"));
			Pigs.op(c, p, "ZZF", "作废", null, "");
			p.put("isused", "0");
			return null;
		});
		s.on("cardAction!sowCardInfo", c -> {
			ObjectNode p = find(c);
			ObjectNode v = Pigs.view(c, p);
			int cards = cards(c, p).size();
			int born = 0;
			for (JsonNode k : cards(c, p)) {
				born += k.path("jznum").asInt();
			}
			return v.put("pigearids", p.path("pigearid").asInt()).put("eartagsns", p.path("eartagsn").asText())
					.put("pigbrddess", p.path("pigbrddes").asText()).put("operateDess", lastOp(c, p))
					.put("taicicount", p.path("taicinum").asText()).put("nowtcnum", p.path("taicinum").asInt())
					.put("avgjznum", cards == 0 ? "0" : String.valueOf(born / cards)).put("nomarlcount", String.valueOf(cards))
					.put("pigflag", Pigs.isBoar(p) ? "ZC" : "MZ").put("day", v.path("day").asInt())
					.put("daydate", v.path("day").asInt()).put("lkfcount", p.path("lkfcount").asInt())
					.put("eartagRemark", p.path("remark").asText()).put("virtualcolumnid", p.path("columnid").asText())
					.put("pigType", p.path("pigphaseid").asText()).set("listCardOption", options(p));
		});
		s.on("cardAction!sowCardDetail", c -> cards(c, find(c)));
		s.on("cardAction!addGravida", c -> {
			JsonNode j = c.json("pigcard");
			// The new-parity screens send the sow's ear tag (AddGravidaInfo); stored as a FileCardDetailsInfo row.
			ObjectNode p = j.hasNonNull("eartagsn") ? Pigs.byTag(c, j.path("eartagsn").asText())
					: Pigs.need(c, j.path("pigearid").asText(j.path("spearid").asText()));
			if (p == null) {
				throw Call.fail("耳标不存在");
			}
			ObjectNode card = ((ObjectNode) j.deepCopy()).put("pigearid", p.path("pigearid").asText());
			String st = j.path("pigphasestatusid").asText();
			card.put("pigphasestatid", st).put("pigphasestatdes", Seeds.name(Seeds.STATUSES, st))
					.put("spearsn", j.path("fpeartagsn").asText()).put("epearsn", j.path("speartagsn").asText())
					.put("sanpearsn", j.path("tpeartagsn").asText());
			int total = 0;
			for (String k : new String[] { "jznum", "rznum", "mnynum", "jxnum", "stnum" }) {
				total += j.path(k).asInt();
			}
			c.t("pigcard").add(card.put("totalnum", String.valueOf(total)));
			return null;
		});
		s.on("cardAction!updateGravida", c -> {
			ObjectNode p = c.t("pigear").get(c.s("pigearid"));
			if (p != null && !nowId(p).isEmpty() && c.s("pigcardid").equals(nowId(p))) {
				// The running parity lives on the sow itself.
				p.put("matingdate", c.s("pzdate")).put("borndate", c.s("fmdate"));
				return null;
			}
			ObjectNode k = c.t("pigcard").need(c.s("pigcardid"), "胎次记录不存在");
			k.put("isnormal", c.s("isnormal")).put("pzdate", c.s("pzdate")).put("fmdate", c.s("fmdate"))
					.put("dndate", c.s("dndate")).put("abnormaldate", c.s("abnormal_date"));
			return null;
		});
		s.on("cardAction!deleteGravida", c -> {
			ObjectNode p = c.t("pigear").get(c.s("pigearid"));
			if (p != null && !nowId(p).isEmpty() && c.s("pigcardid").equals(nowId(p))) {
				throw Call.fail("当前胎次档案卡不允许删除!");
			}
			c.t("pigcard").need(c.s("pigcardid"), "胎次记录不存在");
			c.t("pigcard").remove(c.s("pigcardid"));
			return null;
		});
		s.on("cardAction!pigCardRemarkList", c -> {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (ObjectNode r : c.t("remark").rows) {
				if (r.path("pigearid").asText().equals(c.s("pigEarId")) && r.path("batchitemid").asText().equals(c.s("batchItemId"))) {
					out.add(r.deepCopy().put("remarkId", r.path("remarkid").asText()));
				}
			}
			return out;
		});
		s.on("cardAction!savePigCardRemark", c -> {
			ObjectNode r = c.t("remark").get(c.s("remarkid"));
			if ("1".equals(c.s("isdel"))) {
				c.t("remark").remove(c.s("remarkid"));
			} else if (r != null) {
				r.put("remark", c.s("remark")).put("businessDate", c.s("businessdate"));
			} else {
				r = c.t("remark").add(Call.o("remark", c.s("remark"), "pigearid", c.s("pigearid"), "batchitemid",
						c.s("batchitemid"), "businessDate", c.s("businessdate").isEmpty() ? Call.today() : c.s("businessdate")));
			}
			// The lists show a pig's or batch's latest remark.
			List<ObjectNode> left = c.t("remark").where("pigearid", c.s("pigearid"));
			String last = left.isEmpty() ? "" : left.get(left.size() - 1).path("remark").asText();
			ObjectNode owner = c.s("pigearid").isEmpty() ? c.t("batch").get(c.s("batchitemid")) : c.t("pigear").get(c.s("pigearid"));
			if (owner != null) {
				owner.put("remark", last);
			}
			return null;
		});
	}

	private static ObjectNode find(Call c) {
		ObjectNode p = c.t("pigear").get(c.s("pigearid"));
		if (p == null) {
			for (ObjectNode x : c.t("pigear").where("eartagsn", c.s("eartagsn"))) {
				p = x;
			}
		}
		if (p == null) {
			throw Call.fail("耳标不存在");
		}
		return p;
	}

	private static ObjectNode boar(Call c, ObjectNode p, String flag) {
		return Pigs.view(c, p).put("earbreed", p.path("pigbrddes").asText()).put("pigflag", flag)
				.put("companytitle", "").put("status", p.path("pigphasestatdes").asText()).put("isdel", "0");
	}

	private static String lastOp(Call c, ObjectNode p) {
		List<ObjectNode> ops = c.t("oprecord").where("pigearid", p.path("pigearid").asText());
		return ops.isEmpty() ? "" : ops.get(ops.size() - 1).path("operatedes").asText();
	}

	/** The operations the card offers for the pig's status (FileCardBottomInfo). */
	private static ArrayNode options(ObjectNode p) {
		String st = "," + p.path("pigphasestatid").asText() + ",";
		List<String> ops = new ArrayList<String>();
		if (Pigs.isSow(p)) {
			if (BreedEndpoints.TO_CHECK.contains(st)) {
				ops.add("ZCQ");
			}
			if ((BreedEndpoints.TO_CHECK + "ZYCFQ,").contains(st)) {
				ops.add("ZPZ");
			}
			if (BreedEndpoints.PREGNANT.contains(st)) {
				ops.add("ZYJ");
				ops.add("ZLKF");
				ops.add("ZFM");
			}
			if (",ZPR,".equals(st)) {
				ops.add("ZDN");
			}
		}
		ops.add("ZZL");
		ops.add("ZST");
		ArrayNode a = Call.M.createArrayNode();
		for (String o : ops) {
			a.add(Call.o("options", o, "operateId", "ZYJ".equals(o) ? "ZRSZD" : o));
		}
		return a;
	}

	/** The id of a sow's running parity (from its mating date), "" when it has none. */
	private static String nowId(ObjectNode p) {
		return Pigs.isSow(p) && !p.path("matingdate").asText().isEmpty() ? "N" + p.path("pigearid").asText() : "";
	}

	/** Parity records: the stored ones plus the running parity of the sow (FileCardDetailsInfo). */
	private static List<ObjectNode> cards(Call c, ObjectNode p) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		for (ObjectNode k : c.t("pigcard").where("pigearid", p.path("pigearid").asText())) {
			out.add(k.deepCopy().put("nowcardid", nowId(p)));
		}
		if (!nowId(p).isEmpty()) {
			ObjectNode now = Pigs.view(c, p).put("pigcardid", nowId(p)).put("nowcardid", nowId(p)).put("pzdate", p.path("matingdate").asText())
					.put("fmdate", p.path("borndate").asText("")).put("tcnum", p.path("taicinum").asText())
					.put("ycdate", Call.plusDays(p.path("matingdate").asText(), 114))
					.put("totalnum", String.valueOf(p.path("jznum").asInt() + p.path("rznum").asInt()));
			out.add(now);
		}
		return out;
	}
}

// Stand-in for the farm server: transfers between columns (with and without a plan), batch
// merges, and deaths/culls with their reasons (changeColumnAction, dieOutAction).
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class MoveEndpoints {
	/** Transfer plans: type (the app reads the part after 转), phase; which pigs are due is decided in due(). */
	static final String[][] PLANS = { { "妊娠转分娩", "ZJCMZ" }, { "断奶转配种", "ZJCMZ" }, { "保育转育肥", "ZBYZ" } };

	static void register(FarmServer s) {
		s.on("changeColumnAction!changeColumnPlanList", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (String[] p : PLANS) {
				List<ObjectNode> due = due(c, p[0]);
				if (!due.isEmpty()) {
					int heads = 0;
					for (ObjectNode r : due) {
						heads += r.path("pignum").asInt(1);
					}
					a.add(Call.o("zlplantype", p[0], "pigphaseid", p[1], "pigphasedes", Seeds.name(Seeds.PHASES, p[1]),
							"pigmatdes", Seeds.name(Seeds.PHASES, p[1]), "zlquantity", String.valueOf(heads), "delayflag", "0"));
				}
			}
			return a;
		});
		s.on("changeColumnAction!changeColumnPigHavePlanDetailsList", c -> {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (ObjectNode r : due(c, c.s("zlplantype"))) {
				out.add(row(c, r).put("planid", c.s("zlplantype") + ":" + id(r)));
			}
			return out;
		});
		s.on("changeColumnAction!changeColumnPigPlanDelect", c -> {
			c.t("plandone").add(Call.o("plandoneid", c.s("planid")));
			return null;
		});
		s.on("changeColumnAction!changeColumnPigList", c -> {
			String type = c.s("pigtype");
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			if ("SPZ".equals(type) || "HBZ".equals(type)) {
				// commercial batches, or batches turned reserve
				for (ObjectNode b : Pigs.batches(c)) {
					if (filter(c, b) && Pigs.isReserve(b) == "HBZ".equals(type)) {
						rows.add(row(c, b));
					}
				}
			} else {
				for (ObjectNode p : Pigs.alive(c)) {
					String ph = p.path("pigphaseid").asText();
					boolean kind = "MZ".equals(type) ? Pigs.isSow(p) : "GZ".equals(type) ? Pigs.isBoar(p)
							: ph.equals("ZHBMZ") || ph.equals("ZHBGZ") || type.isEmpty();
					if (kind && filter(c, p) && PigEndpoints.match(c, "phasestatid", p.path("pigphasestatid").asText())) {
						rows.add(row(c, p));
					}
				}
			}
			return c.page(Pigs.sorted(rows, "eartagsn", c.s("sortseq")));
		});
		s.on("changeColumnAction!changeColumnPigEarSave", c -> {
			for (JsonNode j : c.list("list")) {
				ObjectNode p = Pigs.need(c, j.path("earid").asText());
				String to = j.path("tofarmcolumnid").asText();
				c.t("column").need(to, "请选择转入栏位");
				Pigs.op(c, p, "ZZL", "转栏", null, p.path("columndes").asText() + "->" + c.t("column").get(to).path("columndes").asText());
				BuildEndpoints.place(c, p, to);
				if (!c.s("pigPhaseId").isEmpty()) {
					Pigs.phase(p, phaseOf(c.s("pigPhaseId"), p.path("pigphaseid").asText()));
					Pigs.breed(p, c.s("pigBreedsId").isEmpty() ? p.path("pigbreedsid").asText() : c.s("pigBreedsId"));
				}
				if (!j.path("planid").asText().isEmpty()) {
					c.t("plandone").add(Call.o("plandoneid", j.path("planid").asText()));
				}
			}
			return null;
		});
		s.on("changeColumnAction!changeColumnBatchData", c -> {
			ArrayNode a = Call.M.createArrayNode();
			List<JsonNode> items = c.list("movitems");
			for (JsonNode j : items) {
				ObjectNode b = c.t("batch").need(j.path("batchid").asText(), "批次不存在");
				int d = Call.daysSince(b.path("birthday").asText());
				a.add(Call.o("borndays", d, "desc", b.path("batchname").asText() + " 日龄" + d + "天"));
			}
			int avg = averageAge(c, items);
			if (avg >= 0) {
				a.insert(0, Call.o("borndays", avg, "desc", "加权平均日龄" + avg + "天"));
			}
			return a;
		});
		s.on("changeColumnAction!changeColumnPigBatchSave", c -> {
			String to = c.s("columnid");
			c.t("column").need(to, "请选择转入栏位");
			List<JsonNode> items = c.list("movitems");
			// borndays 0: the head-weighted age of the batches moved
			int days = c.i("borndays", 0) > 0 ? c.i("borndays", 0) : Math.max(0, averageAge(c, items));
			int total = 0;
			for (JsonNode j : items) {
				ObjectNode b = c.t("batch").need(j.path("batchid").asText(), "批次不存在");
				if (j.path("num").asInt() > b.path("pignum").asInt() || j.path("num").asInt() <= 0) {
					throw Call.fail(b.path("batchname").asText() + "转出头数不正确");
				}
				total += j.path("num").asInt();
			}
			ObjectNode target = "1".equals(c.s("isnewbatch")) ? null : c.t("batch").get(c.s("batchid"));
			for (JsonNode j : items) {
				ObjectNode b = c.t("batch").get(j.path("batchid").asText());
				b.put("pignum", b.path("pignum").asInt() - j.path("num").asInt());
				Pigs.count(b, "outnum", j.path("num").asInt());
				if (!j.path("planid").asText().isEmpty()) {
					c.t("plandone").add(Call.o("plandoneid", j.path("planid").asText()));
				}
			}
			ObjectNode first = c.t("batch").get(items.isEmpty() ? "" : items.get(0).path("batchid").asText());
			String breed = !c.s("pigBreedsId").isEmpty() ? c.s("pigBreedsId") : first == null ? "" : first.path("pigbreedsid").asText();
			// no pigPhaseId (a planned move): the plan type (extype, "保育转育肥") gives the phase
			String phase = phaseOf(!c.s("pigPhaseId").isEmpty() || first == null ? c.s("pigPhaseId")
					: items.get(0).path("extype").asText(), first == null ? "" : first.path("pigphaseid").asText());
			if (target == null) {
				target = PigEndpoints.newBatch(c, "", phase, breed, to, total, Call.plusDays(Call.today(), -days));
			} else {
				int had = target.path("pignum").asInt();
				int age = c.i("borndays", 0) > 0 ? days
						: (had * Call.daysSince(target.path("birthday").asText()) + total * days) / Math.max(1, had + total);
				target.put("pignum", had + total);
				Pigs.count(target, "innum", total);
				target.put("birthday", Call.plusDays(Call.today(), -age));
				BuildEndpoints.place(c, target, to);
			}
			c.t("oprecord").add(BuildEndpoints.place(c, Call.o("batchid", target.path("batchid").asText(), "operateid", "ZZL",
					"operatedes", "转栏", "num", String.valueOf(total), "operatedate", Call.today(), "userdes",
					c.user.path("realname").asText(), "info", "", "revflg", "0"), to));
			return null;
		});
		s.on("dieOutAction!dieOutReason", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (String[] r : Seeds.DIE_REASONS) {
				if (r[2].equals(c.s("flag")) || c.s("flag").isEmpty()) {
					a.add(Call.o("id", r[0], "name", r[1]));
				}
			}
			return a;
		});
		s.on("dieOutAction!dieOutInfoSave", c -> {
			for (JsonNode j : c.list("dieOutInfoList")) {
				String why = Seeds.name(Seeds.DIE_REASONS, j.path("inspectid").asText());
				if (why.isEmpty()) {
					throw Call.fail("请选择死淘原因");
				}
				String date = j.path("dieouttime").asText(Call.today());
				if (!j.path("pigearid").asText().isEmpty()) {
					ObjectNode p = Pigs.need(c, j.path("pigearid").asText());
					Pigs.op(c, p, "ZST", "死淘", date, why);
					p.put("isused", "0").put("dieoutreason", why).put("dieoutdate", date);
				} else {
					ObjectNode b = c.t("batch").need(j.path("batchid").asText(), "批次不存在");
					int n = j.path("pigquantity").asInt();
					if (n <= 0 || n > b.path("pignum").asInt()) {
						throw Call.fail(b.path("batchname").asText() + "死淘头数不正确");
					}
					b.put("pignum", b.path("pignum").asInt() - n);
					Pigs.count(b, "swnum", n);
					c.t("oprecord").add(BuildEndpoints.place(c, Call.o("batchid", b.path("batchid").asText(), "operateid",
							"ZST", "operatedes", "死淘", "num", String.valueOf(n), "operatedate", date, "userdes",
							c.user.path("realname").asText(), "info", why, "revflg", "0"), b.path("columnid").asText()));
				}
			}
			return null;
		});
		s.on("dieOutAction!delPigEarTag", c -> {
			ObjectNode p = Pigs.need(c, c.s("pigEarId"));
			if (c.t("oprecord").where("pigearid", p.path("pigearid").asText()).size() > 1) {
				throw Call.fail("该耳标已有生产记录,不能删除");
			}
			c.t("pigear").remove(p.path("pigearid").asText());
			return null;
		});
	}

	/** The phase a move gives: a phase id, or a move type ("保育转育肥"), else the pigs' own phase. */
	static String phaseOf(String move, String own) {
		if (!Seeds.name(Seeds.PHASES, move).isEmpty()) {
			return move;
		}
		String to = move.contains("转") ? move.substring(move.indexOf('转') + 1) : "";
		for (String[] ph : Seeds.PHASES) {
			if (!to.isEmpty() && ph[1].contains(to)) {
				return ph[0];
			}
		}
		return own;
	}

	/** The head-weighted age in days of the batches moved (movitems: batchid, num); -1 when no head moves. */
	static int averageAge(Call c, List<JsonNode> items) {
		int heads = 0, dayHeads = 0;
		for (JsonNode j : items) {
			ObjectNode b = c.t("batch").need(j.path("batchid").asText(), "批次不存在");
			heads += j.path("num").asInt();
			dayHeads += j.path("num").asInt() * Call.daysSince(b.path("birthday").asText());
		}
		return heads > 0 ? dayHeads / heads : -1;
	}

	private static String id(ObjectNode r) {
		return r.has("pigearid") ? r.path("pigearid").asText() : r.path("batchid").asText();
	}

	/** Pigs or batches due for a transfer plan and not yet moved for it. */
	static List<ObjectNode> due(Call c, String type) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		List<ObjectNode> src = PLANS[2][0].equals(type) ? Pigs.batches(c) : Pigs.alive(c);
		for (ObjectNode r : src) {
			boolean due = PLANS[0][0].equals(type) ? BreedEndpoints.PREGNANT.contains("," + r.path("pigphasestatid").asText() + ",")
					&& Call.daysSince(r.path("matingdate").asText()) >= 107
					: PLANS[1][0].equals(type) ? Pigs.isSow(r) && "ZDN".equals(r.path("pigphasestatid").asText())
					: "ZBYZ".equals(r.path("pigphaseid").asText()) && Call.daysSince(r.path("birthday").asText()) >= 70;
			if (due && PigEndpoints.match(c, "buildid", r.path("buildid").asText())
					&& c.t("plandone").get(type + ":" + id(r)) == null) {
				out.add(r);
			}
		}
		return out;
	}

	private static boolean filter(Call c, ObjectNode r) {
		String search = c.s("search");
		return PigEndpoints.match(c, "unitid", r.path("unitid").asText())
				&& PigEndpoints.match(c, "columnid", r.path("columnid").asText())
				&& PigEndpoints.match(c, "breedid", r.path("pigbreedsid").asText())
				&& PigEndpoints.match(c, "phaseid", r.path("pigphaseid").asText())
				&& (search.isEmpty() || (r.path("eartagsn").asText() + r.path("batchname").asText()).contains(search));
	}

	/** A ChangeColumnPigInfo row of a pig or batch. */
	static ObjectNode row(Call c, ObjectNode r) {
		ObjectNode v = r.has("pigearid") ? Pigs.view(c, r) : Pigs.batchView(c, r);
		return v.put("farmcolumnid", r.path("columnid").asText()).put("pigquantity", r.path("pignum").asText("1"))
				.put("pigphasestatdes", r.path("pigphasestatdes").asText(r.path("pigphasedes").asText()))
				.put("refdate", r.path("statusdate").asText(r.path("birthday").asText()))
				.put("refdays", String.valueOf(Call.daysSince(r.path("statusdate").asText(r.path("birthday").asText()))))
				.put("flag", r.has("pigearid") ? "TAG" : "BATCH").put("old", v.path("old").asInt(0));
	}
}

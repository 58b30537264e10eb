// Stand-in for the farm server: vaccination programs, the plans they give, their execution,
// revocation and advance, emergency vaccination and vaccine types (epidemicPreventionAction).
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class EpidemicEndpoints {

	static void register(FarmServer s) {
		programs(s);
		plans(s);
		emergency(s);
	}

	private static ArrayNode vaccines(Call c, boolean builtIn) {
		ArrayNode a = builtIn ? Seeds.rows(Seeds.VACCINES, "matgroupid", "matgroupdes") : Call.M.createArrayNode();
		for (ObjectNode v : c.t("vaccine").rows) {
			a.add(Call.o("matgroupid", v.path("vaccineid").asText(), "matgroupdes", v.path("matgroupdes").asText()));
		}
		return a;
	}

	static String vaccineName(Call c, String id) {
		ObjectNode v = c.t("vaccine").get(id);
		return v != null ? v.path("matgroupdes").asText() : Seeds.name(Seeds.VACCINES, id);
	}

	private static void programs(FarmServer s) {
		s.on("epidemicPreventionAction!pigPhases", c -> Seeds.rows(Seeds.PHASES, "pigphaseid", "pigphasedes"));
		s.on("epidemicPreventionAction!fyTypeInUse", c -> vaccines(c, true));
		s.on("epidemicPreventionAction!fyTypeInCustom", c -> vaccines(c, false));
		s.on("epidemicPreventionAction!insertFyType", c -> {
			if (c.s("matgroupdes").isEmpty()) {
				throw Call.fail("请输入防疫类型");
			}
			c.t("vaccine").add(Call.o("matgroupdes", c.s("matgroupdes")));
			return null;
		});
		s.on("epidemicPreventionAction!epidemicSetParms", c -> {
			ArrayNode units = Call.M.createArrayNode();
			for (String[] u : Seeds.MAT_UNITS) {
				units.add(Call.o("matunitid", u[0], "matunitdes", u[1], "matunitenid", u[2]));
			}
			return Call.o("cyletypes", Seeds.rows(Seeds.CYCLE_TYPES, "clcleid", "clcledes"),
					"pigphases", Seeds.rows(Seeds.PHASES, "pigphaseid", "pigphasedes"), "matunits", units,
					"matgroups", vaccines(c, true));
		});
		s.on("epidemicPreventionAction!epidemicSetList", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (ObjectNode e : c.t("busfeq").where("pigphaseid", c.s("pigphaseid").replace("-1", ""))) {
				a.add(Call.o("busid", e.path("busfeqid").asText(), "pigphaseid", e.path("pigphaseid").asText(),
						"pigphasedes", Seeds.name(Seeds.PHASES, e.path("pigphaseid").asText()),
						"matdes", vaccineName(c, e.path("matgroupid").asText()), "quantity", e.path("usequantity").asText(),
						"unitdes", Seeds.name(Seeds.MAT_UNITS, e.path("matunitid").asText()),
						"cycleremark", Seeds.name(Seeds.CYCLE_TYPES, e.path("cycletypeid").asText()) + " "
								+ ("ZGDRQ".equals(e.path("cycletypeid").asText()) ? e.path("refdate").asText() : e.path("refdatefrom").asText() + "天"),
						"useremark", ""));
			}
			return a;
		});
		s.on("epidemicPreventionAction!epidemicSetAdd", c -> {
			ObjectNode e = (ObjectNode) c.json("epidemic").deepCopy();
			e.remove("busfeqid");
			if (e.path("pigphaseid").asText().isEmpty() || e.path("matgroupid").asText().isEmpty()) {
				throw Call.fail("请选择猪只阶段和防疫类型");
			}
			c.t("busfeq").add(e);
			return null;
		});
		s.on("epidemicPreventionAction!epidemicSetUpdate", c -> {
			JsonNode e = c.json("epidemic");
			c.t("busfeq").need(e.path("busfeqid").asText(), "免疫程序不存在").setAll((ObjectNode) e);
			return null;
		});
		s.on("epidemicPreventionAction!epidemicSetDetail", c -> c.t("busfeq").need(c.s("busid"), "免疫程序不存在"));
		s.on("epidemicPreventionAction!delEpidemicSet", c -> {
			c.t("busfeq").remove(c.s("busid"));
			return null;
		});
		s.on("epidemicPreventionAction!epidemicSet", c -> {
			ObjectNode f = c.farm();
			return Call.o("matinglastday", f.path("matinglastday").asInt(), "postpartumday", f.path("postpartumday").asInt(),
					"prenatalday", f.path("prenatalday").asInt(), "afterabortionday", f.path("afterabortionday").asInt());
		});
		s.on("epidemicPreventionAction!updateEpidemicSet", c -> {
			for (String k : new String[] { "matinglastday", "afterabortionday", "postpartumday", "prenatalday" }) {
				c.farm().put(k, c.i(k, c.farm().path(k).asInt()));
			}
			return null;
		});
		s.on("epidemicPreventionAction!epidemicNotice", c -> {
			int n = due(c, "", "", Call.today()).size();
			return Call.o("content", n == 0 ? "" : "今日有" + n + "项防疫待执行", "noticeDate", Call.today());
		});
	}

	/**
	 * The date a program falls due for a pig or batch, or "" when it does not apply. The app sends
	 * the pig's age in days as refdatefrom and a fixed date as refdate (ZGDRQ).
	 */
	static String dueDate(ObjectNode set, ObjectNode r) {
		String type = set.path("cycletypeid").asText();
		int days = set.path("refdatefrom").asInt();
		if ("ZARL".equals(type)) {
			return Call.plusDays(r.path("birthday").asText(), days);
		} else if ("ZCQRL".equals(type)) {
			return BreedEndpoints.PREGNANT.contains("," + r.path("pigphasestatid").asText() + ",")
					? Call.plusDays(r.path("matingdate").asText(), 114 - days) : "";
		} else if ("ZCHRL".equals(type)) {
			return "ZPR".equals(r.path("pigphasestatid").asText()) ? Call.plusDays(r.path("borndate").asText(), days) : "";
		} else if ("ZGDRQ".equals(type)) {
			return set.path("refdate").asText();
		} else if ("ZZQ".equals(type)) {
			return Call.plusDays(r.path("refdate").asText(r.path("birthday").asText()), days);
		}
		return "";
	}

	/** Whether a due item is of the pig kind the plan list filters by (PlaguePreventionActivity's ids). */
	private static boolean ofKind(String kind, ObjectNode d) {
		String ph = d.path("pigphaseid").asText();
		boolean batch = d.path("pigearid").asText().isEmpty();
		if ("0".equals(kind)) {
			return "ZJCMZ".equals(ph);
		} else if ("1".equals(kind)) {
			return "ZGZ".equals(ph);
		} else if ("2".equals(kind) || "3".equals(kind)) {
			return batch;
		} else if ("4".equals(kind)) {
			return !batch && ("ZHBMZ".equals(ph) || "ZHBGZ".equals(ph));
		}
		return true;
	}

	/** Open vaccination items of the farm (one per program, pig or batch and due date) up to a day. */
	static List<ObjectNode> due(Call c, String busfeqid, String from, String to) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		for (ObjectNode set : c.t("busfeq").where("busfeqid", busfeqid)) {
			String phase = set.path("pigphaseid").asText();
			List<ObjectNode> targets = new ArrayList<ObjectNode>(Pigs.alive(c));
			targets.addAll(Pigs.batches(c));
			for (ObjectNode r : targets) {
				String d = r.path("pigphaseid").asText().equals(phase) ? dueDate(set, r) : "";
				String id = r.has("pigearid") ? r.path("pigearid").asText() : r.path("batchid").asText();
				String key = set.path("busfeqid").asText() + ":" + id + ":" + d;
				if (!d.isEmpty() && (to.isEmpty() || d.compareTo(to) <= 0) && (from.isEmpty() || d.compareTo(from) >= 0)
						&& c.t("fyrecord").get(key) == null && PigEndpoints.match(c, "buildid", r.path("buildid").asText())) {
					ObjectNode v = r.has("pigearid") ? Pigs.view(c, r) : Pigs.batchView(c, r);
					out.add(v.put("planid", key).put("busFeqId", set.path("busfeqid").asText()).put("suggestdate", d)
							.put("batchid", r.path("batchid").asText("")).put("pigearid", r.path("pigearid").asText(""))
							.put("delayday", Math.max(0, Call.daysSince(d))).put("day", String.valueOf(Call.daysSince(d)))
							.put("batchcount", r.path("pignum").asText("1")).put("taicicount", r.path("taicinum").asText("0"))
							.put("matgroupid", set.path("matgroupid").asText()).put("usequantity", set.path("usequantity").asText())
							.put("matunitid", set.path("matunitid").asText()).put("cycleTypeId", set.path("cycletypeid").asText())
							.put("cycleTypeDes", Seeds.name(Seeds.CYCLE_TYPES, set.path("cycletypeid").asText()))
							.put("useQuantity", set.path("usequantity").asText())
							.put("matUnitDes", Seeds.name(Seeds.MAT_UNITS, set.path("matunitid").asText()))
							.put("buildDes", v.path("builddes").asText()));
				}
			}
		}
		return out;
	}

	/** Marks items done (or revoked) by their keys or by {pigEarId, batchItemId, busFeqId, suggestDate}. */
	private static void close(Call c, List<JsonNode> items, String how, String remark) {
		List<String> keys = new ArrayList<String>();
		for (JsonNode j : items) {
			String pig = j.path("pigEarId").asText("").isEmpty() ? j.path("batchItemId").asText() : j.path("pigEarId").asText();
			if (j.isTextual() || j.has("planid")) {
				keys.add(j.isTextual() ? j.asText() : j.path("planid").asText());
			} else if (!j.path("suggestDate").asText("").isEmpty()) {
				keys.add(j.path("busFeqId").asText() + ":" + pig + ":" + j.path("suggestDate").asText());
			} else {
				// no date (a revoke): every open item of the program for this pig or batch
				for (ObjectNode d : due(c, j.path("busFeqId").asText(), "", "")) {
					if (d.path("planid").asText().startsWith(j.path("busFeqId").asText() + ":" + pig + ":")) {
						keys.add(d.path("planid").asText());
					}
				}
			}
		}
		for (String key : keys) {
			ObjectNode done = c.t("fyrecord").add(Call.o("fyrecordid", key, "how", how, "remark", remark, "date", Call.today()));
			ObjectNode p = c.t("pigear").get(key.split(":").length > 1 ? key.split(":")[1] : "");
			if (p != null && "done".equals(how)) {
				p.put("epidemicdate", done.path("date").asText());
				Pigs.op(c, p, "ZFY", "防疫", null, vaccineName(c, c.t("busfeq").get(key.split(":")[0]) == null ? ""
						: c.t("busfeq").get(key.split(":")[0]).path("matgroupid").asText()));
			}
		}
	}

	private static void plans(FarmServer s) {
		s.on("epidemicPreventionAction!fyPlanList", c -> {
			Map<String, ObjectNode> groups = new LinkedHashMap<String, ObjectNode>();
			for (ObjectNode d : due(c, "", c.s("starttime"), c.s("endtime").isEmpty() ? Call.today() : c.s("endtime"))) {
				if (!ofKind(c.s("pigphaseid"), d)) {
					continue;
				}
				String k = d.path("busFeqId").asText();
				ObjectNode g = groups.get(k);
				if (g == null) {
					g = Call.o("matgroupid", d.path("matgroupid").asText(), "matgroupdes", vaccineName(c, d.path("matgroupid").asText()),
							"pigphaseid", d.path("pigphaseid").asText(), "pigphasedes", d.path("pigphasedes").asText(),
							"usequantity", d.path("usequantity").asText(), "useunit", d.path("matunitid").asText(),
							"useunitdes", d.path("matUnitDes").asText(), "usemethoddes", "", "refdate", d.path("suggestdate").asText(),
							"remark", "", "cycleTypeId", d.path("cycleTypeId").asText(), "isbatch", d.path("pigearid").asText().isEmpty() ? 1 : 0,
							"defdayflag", Call.daysSince(d.path("suggestdate").asText()) > 0, "pigquantity", 0);
					groups.put(k, g);
				}
				int heads = g.path("pigquantity").asInt() + d.path("batchcount").asInt(1);
				g.put("pigquantity", String.valueOf(heads)).put("totalquantity", String.valueOf(heads * d.path("usequantity").asDouble()));
			}
			return Call.arr(new ArrayList<ObjectNode>(groups.values()));
		});
		s.on("epidemicPreventionAction!fyPlanDetail", c -> {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (ObjectNode d : due(c, "", c.s("starttime"), c.s("endtime").isEmpty() ? Call.today() : c.s("endtime"))) {
				if (PigEndpoints.match(c, "pigphaseid", d.path("pigphaseid").asText())
						&& PigEndpoints.match(c, "matgroupid", d.path("matgroupid").asText())) {
					out.add(d);
				}
			}
			return c.page(out);
		});
		s.on("epidemicPreventionAction!fyPlanBatchSave", c -> {
			close(c, c.list("planids"), "done", "");
			return null;
		});
		s.on("epidemicPreventionAction!fyPlanBatchSaveByEar", c -> {
			close(c, c.list("pigear"), "done", "");
			return null;
		});
		s.on("epidemicPreventionAction!fyPlanRevoke", c -> {
			close(c, c.list("pigear"), "revoke", c.s("remark"));
			return null;
		});
		s.on("epidemicPreventionAction!allFyPlanSave", c -> {
			List<JsonNode> keys = new ArrayList<JsonNode>();
			for (ObjectNode d : due(c, "", c.s("starttime"), c.s("endtime").isEmpty() ? Call.today() : c.s("endtime"))) {
				if (PigEndpoints.match(c, "pigphaseid", d.path("pigphaseid").asText())
						&& PigEndpoints.match(c, "matgroupid", d.path("matgroupid").asText())) {
					keys.add(d.get("planid"));
				}
			}
			close(c, keys, "done", "");
			return null;
		});
		s.on("epidemicPreventionAction!reserveFyPlan", c -> {
			for (JsonNode j : c.list("batchids")) {
				ObjectNode b = c.t("batch").need(j.path("batchid").asText(), "批次不存在");
				b.put("epidemicdate", c.s("xhdate").isEmpty() ? Call.today() : c.s("xhdate"));
				c.t("oprecord").add(BuildEndpoints.place(c, Call.o("batchid", b.path("batchid").asText(), "operateid", "ZFY",
						"operatedes", "后备防疫", "num", b.path("pignum").asText(), "operatedate", b.path("epidemicdate").asText(),
						"userdes", c.user.path("realname").asText(), "info", "", "revflg", "0"), b.path("columnid").asText()));
			}
			return null;
		});
		s.on("epidemicPreventionAction!fyAdvanceDetail", c -> {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			String to = Call.plusDays(Call.today(), c.i("day", 7));
			for (JsonNode j : c.list("busfeqids")) {
				for (ObjectNode d : due(c, j.path("busfeqid").asText(), Call.plusDays(Call.today(), 1), to)) {
					// day: days until it is due
					out.add(d.put("day", String.valueOf(-Call.daysSince(d.path("suggestdate").asText()))));
				}
			}
			return out;
		});
		s.on("epidemicPreventionAction!fyAdvance", c -> {
			List<JsonNode> keys = new ArrayList<JsonNode>();
			String to = Call.plusDays(Call.today(), c.i("day", 7));
			for (JsonNode j : c.list("busfeqids")) {
				for (ObjectNode d : due(c, j.path("busfeqid").asText(), Call.plusDays(Call.today(), 1), to)) {
					keys.add(d.get("planid"));
				}
			}
			close(c, keys, "done", "提前执行");
			return null;
		});
		s.on("epidemicPreventionAction!hbPigList", c -> {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (ObjectNode b : Pigs.batches(c)) {
				if (Pigs.isReserve(b) && PigEndpoints.match(c, "buildid", b.path("buildid").asText())) {
					out.add(Pigs.batchView(c, b).put("epidemicdate", b.path("epidemicdate").asText("")));
				}
			}
			return out;
		});
	}

	/** Head counts per building for an emergency vaccination (EmergencyListInfo rows). */
	private static List<ObjectNode> emergencyRows(Call c, List<String> builds) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		String phase = c.s("pigPhaseId");
		double dose = 0;
		try {
			dose = Double.parseDouble(c.s("useQuantity"));
		} catch (NumberFormatException e) {
			dose = 0;
		}
		for (ObjectNode b : c.t("build").rows) {
			String bid = b.path("buildid").asText();
			if (!builds.isEmpty() && !builds.contains(bid)) {
				continue;
			}
			int heads = 0;
			for (ObjectNode p : Pigs.alive(c)) {
				heads += bid.equals(p.path("buildid").asText()) && (phase.isEmpty() || phase.equals(p.path("pigphaseid").asText())) ? 1 : 0;
			}
			for (ObjectNode bt : Pigs.batches(c)) {
				heads += bid.equals(bt.path("buildid").asText()) && (phase.isEmpty() || phase.equals(bt.path("pigphaseid").asText()))
						? bt.path("pignum").asInt() : 0;
			}
			if (heads == 0 && builds.isEmpty()) {
				continue;
			}
			out.add(Call.o("farmBuildId", bid, "builddes", b.path("builddes").asText(), "pigphasedes",
					phase.isEmpty() ? "全部" : Seeds.name(Seeds.PHASES, phase), "pigquantity", String.valueOf(heads),
					"usequantity", c.s("useQuantity"), "totalquantity", String.valueOf(heads * dose),
					"useunitdes", Seeds.name(Seeds.MAT_UNITS, c.s("matUnitId"))));
		}
		return out;
	}

	private static void emergency(FarmServer s) {
		s.on("epidemicPreventionAction!emergencyEpidemic", c -> emergencyRows(c, ids(c.s("farmBuildId"))));
		s.on("epidemicPreventionAction!emergencyList", c -> emergencyRows(c, ids(c.s("farmBuildId"))));
		s.on("epidemicPreventionAction!emergencySave", c -> {
			List<String> builds = new ArrayList<String>();
			for (JsonNode j : c.list("farmBuildIds")) {
				builds.add(j.isObject() ? j.path("farmBuildId").asText(j.path("buildid").asText()) : j.asText());
			}
			if (builds.isEmpty()) {
				builds = ids(c.s("farmBuildIds"));
			}
			for (ObjectNode r : emergencyRows(c, builds)) {
				c.t("oprecord").add(r.put("operateid", "ZJJFY").put("operatedes", "紧急防疫:" + vaccineName(c, c.s("matGroupId")))
						.put("num", r.path("pigquantity").asText()).put("operatedate", c.s("createDate").isEmpty() ? Call.today()
								: c.s("createDate")).put("userdes", c.user.path("realname").asText()).put("revflg", "0"));
			}
			return null;
		});
	}

	private static List<String> ids(String csv) {
		List<String> out = new ArrayList<String>();
		for (String x : csv.replaceAll("[\\[\\]\"]", "").split(",")) {
			if (!x.trim().isEmpty() && !"0".equals(x.trim())) { // "0" is the app's "全部"
				out.add(x.trim());
			}
		}
		return out;
	}
}

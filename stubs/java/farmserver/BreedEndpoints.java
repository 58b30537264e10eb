// Stand-in for the farm server: estrus checks, mating, boars and semen, pregnancy checks,
// farrowing and weaning (rutAction, breedingAction, pregnancyAction, parturitionAction,
// weaningAction).
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class BreedEndpoints {
	static final String TO_CHECK = ",ZINT,ZDN,ZKH,ZFQKH,ZLCKH,";
	static final String PREGNANT = ",ZRS,ZSP,ZEP,ZSANP,";

	/** Living sows of the building sent (body buildid) whose status is in the list. */
	static List<ObjectNode> sows(Call c, String statuses) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		for (ObjectNode p : Pigs.alive(c)) {
			if (Pigs.isSow(p) && statuses.contains("," + p.path("pigphasestatid").asText() + ",") && Pigs.inPlace(c, p)
					&& PigEndpoints.match(c, "eartagsn", p.path("eartagsn").asText())) {
				out.add(p);
			}
		}
		return Pigs.sorted(out, "eartagsn", c.s("sortseq"));
	}

	static void register(FarmServer s) {
		rut(s);
		mating(s);
		pregnancy(s);
		farrowing(s);
	}

	private static ObjectNode rutRow(Call c, ObjectNode p) {
		return Pigs.view(c, p).put("pigmaterial", p.path("pigmatdes").asText())
				.put("laststatusid", p.path("laststatid").asText(p.path("pigphasestatid").asText()))
				.put("pigphasestatus", p.path("pigphasestatdes").asText()).put("lastupdatetime", p.path("statusdate").asText())
				.put("nowstatusid", p.path("pigphasestatid").asText()).put("updatestatus", p.path("pigphasestatdes").asText())
				.put("delayflag", "0");
	}

	private static void rut(FarmServer s) {
		s.on("rutAction!getSearchrut", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			for (ObjectNode p : sows(c, TO_CHECK)) {
				if (PigEndpoints.match(c, "phasestatid", p.path("pigphasestatid").asText())
						&& PigEndpoints.match(c, "breedsid", p.path("pigbreedsid").asText())) {
					rows.add(rutRow(c, p));
				}
			}
			return Call.o("lookednum", sows(c, ",ZYCFQ,").size(), "list", Call.arr(c.page(rows)));
		});
		s.on("rutAction!getConfirmRut", c -> {
			ObjectNode p = Pigs.need(c, c.s("earid"));
			if (!TO_CHECK.contains("," + p.path("pigphasestatid").asText() + ",")) {
				throw Call.fail("耳标状态不适合查情操作");
			}
			Pigs.op(c, p, "ZCQ", "查情", null, "发情");
			p.put("laststatid", p.path("pigphasestatid").asText()).put("laststatdes", p.path("pigphasestatdes").asText())
					.put("laststatdate", p.path("statusdate").asText());
			Pigs.status(p, "ZYCFQ", null);
			return null;
		});
		s.on("rutAction!lookedRutList", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			for (ObjectNode p : sows(c, ",ZYCFQ,")) {
				if (PigEndpoints.match(c, "phasestatid", p.path("laststatid").asText())) {
					rows.add(Call.o("earnumber", p.path("eartagsn").asText(), "columnid", p.path("columnid").asText(),
							"material", p.path("pigmatdes").asText(), "lastdate", p.path("laststatdate").asText(),
							"updatedate", p.path("statusdate").asText(), "lastupdatestatus", p.path("laststatdes").asText(),
							"updatestatus", p.path("pigphasestatdes").asText()));
				}
			}
			return c.page(rows);
		});
		s.on("rutAction!lookedRutNumList", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (String st : TO_CHECK.substring(1).split(",")) {
				int n = 0;
				for (ObjectNode p : sows(c, ",ZYCFQ,")) {
					n += st.equals(p.path("laststatid").asText()) ? 1 : 0;
				}
				a.add(Call.o("phasestatid", st, "phasestatdes", Seeds.name(Seeds.STATUSES, st), "numAs", String.valueOf(n)));
			}
			return a;
		});
		s.on("rutAction!rutColumn", c -> BuildEndpoints.columns(c, c.s("buildid"), c.s("unitid")));
		s.on("rutAction!searRutHansEar", c -> Call.o("columns", Call.arr(BuildEndpoints.columns(c, c.s("buildid"), "")),
				"mats", PigEndpoints.materials(c, new String[][] { Seeds.PHASES[0] }),
				"units", Call.arr(c.t("unit").where("buildid", c.s("buildid")))));
		s.on("rutAction!getSearchChnoEar", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			for (ObjectNode b : Pigs.batches(c)) {
				if (PigEndpoints.match(c, "buildid", b.path("buildid").asText())) {
					ObjectNode v = Pigs.batchView(c, b);
					rows.add(v.put("matid", b.path("pigmaterialid").asText()).put("matdes", b.path("pigmatdes").asText())
							.put("num", b.path("pignum").asText()).put("taicinum", "0")
							.put("earnum", String.valueOf(c.t("pigear").where("frombatchid", b.path("batchid").asText()).size())));
				}
			}
			return c.page(rows);
		});
		s.on("rutAction!creatEar", c -> {
			ObjectNode b = c.t("batch").need(c.s("batchid"), "批次不存在");
			if (Pigs.byTag(c, c.s("earnumber")) != null || c.s("earnumber").isEmpty()) {
				throw Call.fail("耳号已存在");
			}
			if (b.path("pignum").asInt() < 1) {
				throw Call.fail("批次头数不足");
			}
			b.put("pignum", b.path("pignum").asInt() - 1);
			Pigs.count(b, "outnum", 1);
			String phase = c.s("phaseid").isEmpty() ? "ZHBMZ" : c.s("phaseid");
			ObjectNode p = Call.o("eartagsn", c.s("earnumber"), "isused", "1", "birthday", b.path("birthday").asText(),
					"refdate", Call.today(), "taicinum", "0", "lkfcount", "0", "bringmethod", c.s("source"), "remark", "",
					"frombatchid", b.path("batchid").asText());
			Pigs.phase(p, phase);
			Pigs.breed(p, c.s("breedsid").isEmpty() ? b.path("pigbreedsid").asText() : Pigs.breedOf(c.s("breedsid")));
			BuildEndpoints.place(c, p, c.s("columnid").isEmpty() ? b.path("columnid").asText() : c.s("columnid"));
			Pigs.status(p, Pigs.isBoar(p) ? "ZGZ" : "ZINT", null);
			c.t("pigear").add(p);
			Pigs.op(c, p, "ZJD", "选种建档", null, b.path("batchname").asText());
			return null;
		});
	}

	private static void mate(Call c, ObjectNode p, String date) {
		Pigs.op(c, p, "ZPZ", "配种", date, "公猪 " + c.s("gzpigearid"));
		p.put("matingdate", date.isEmpty() ? Call.today() : date).put("boarid", c.s("gzpigearid"))
				.put("zlpf", c.s("zlpf")).put("szps", c.s("szps")).put("dlpf", c.s("dlpf"));
		Pigs.status(p, "ZRS", date);
	}

	private static void mating(FarmServer s) {
		s.on("breedingAction!breedingPlanlist", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (ObjectNode p : sows(c, ",ZYCFQ,")) {
				a.add(Pigs.view(c, p).put("planid", p.path("pigearid").asText()).put("nowstatid", "ZYCFQ")
						.put("nowstatdes", p.path("pigphasestatdes").asText()).put("laststatid", p.path("laststatid").asText())
						.put("laststatdes", p.path("laststatdes").asText()).put("plantime", p.path("statusdate").asText())
						.put("matdes", p.path("pigmatdes").asText()).put("yjflag", "0"));
			}
			int today = 0;
			for (ObjectNode o : c.t("oprecord").where("operateid", "ZPZ")) {
				today += Call.today().equals(o.path("operatedate").asText()) ? 1 : 0;
			}
			return Call.o("matingnum", today, "list", a);
		});
		s.on("breedingAction!matingBatchinvalid", c -> {
			for (JsonNode j : c.list("matingbatchsaveinfo")) {
				ObjectNode p = Pigs.need(c, j.path("planid").asText());
				Pigs.status(p, p.path("laststatid").asText("ZKH"), p.path("laststatdate").asText());
			}
			return null;
		});
		s.on("breedingAction!matingBatchSave", c -> {
			Pigs.need(c, c.s("gzpigearid"));
			for (JsonNode j : c.list("matingbatchsaveinfo")) {
				ObjectNode p = Pigs.need(c, j.path("planid").asText());
				mate(c, p, c.s("businessdate"));
			}
			return null;
		});
		s.on("breedingAction!breedingSowList", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			for (ObjectNode p : sows(c, TO_CHECK + "ZYCFQ,")) {
				if (PigEndpoints.match(c, "phasestatid", p.path("pigphasestatid").asText())) {
					rows.add(Pigs.view(c, p));
				}
			}
			return c.page(rows);
		});
		s.on("breedingAction!stockBreedingSave", c -> {
			if (c.s("gzpigearid").isEmpty()) {
				throw Call.fail("请选择公猪");
			}
			for (String id : c.s("earids").split(",")) {
				if (!id.trim().isEmpty()) {
					mate(c, Pigs.need(c, id.trim()), c.s("businessdate"));
				}
			}
			return null;
		});
		s.on("breedingAction!manearLists", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (ObjectNode p : Pigs.alive(c)) {
				// the farm's own boars are the "ZC" tab; "WC" and "JY" list only outside boars and semen
				if (Pigs.isBoar(p) && PigEndpoints.match(c, "pigflag", "ZC") && p.path("eartagsn").asText().contains(c.s("eartagsn"))) {
					a.add(Call.o("eartag", p.path("eartagsn").asText(), "pigearid", p.path("pigearid").asText(),
							"earbreed", p.path("pigbrddes").asText(), "pigflag", "ZC", "vendorid", "", "vendorname", ""));
				}
			}
			for (ObjectNode m : c.t("semen").rows) {
				if (PigEndpoints.match(c, "pigflag", m.path("pigflag").asText())
						&& m.path("eartag").asText().contains(c.s("eartagsn"))) {
					a.add(m);
				}
			}
			return a;
		});
		s.on("breedingAction!pigmaterialList", c -> PigEndpoints.materials(c, new String[][] { Seeds.PHASES[3] }));
		s.on("breedingAction!inputSemen", c -> {
			if (c.s("earnumber").isEmpty()) {
				throw Call.fail("请输入耳号");
			}
			ObjectNode v = c.t("vendor").get(c.s("customervendorid"));
			ObjectNode m = c.t("semen").add(Call.o("eartag", c.s("earnumber"), "pigflag", c.s("pigflag"),
					"earbreed", Seeds.name(Seeds.BREEDS, Pigs.breedOf(c.s("pigmaterialid"))),
					"vendorid", c.s("customervendorid"), "vendorname", v == null ? "" : v.path("companyname").asText()));
			m.put("pigearid", m.path("semenid").asText());
			return null;
		});
	}

	private static ObjectNode pregRow(Call c, ObjectNode p) {
		int days = Call.daysSince(p.path("matingdate").asText());
		return Pigs.view(c, p).put("pzdate", p.path("matingdate").asText()).put("ypday", String.valueOf(days))
				.put("taicicount", p.path("taicinum").asText()).put("lkfnum", p.path("lkfcount").asText("0"))
				.put("statusdes", p.path("pigphasestatdes").asText()).put("pigphasestatId", p.path("pigphasestatid").asText())
				.put("pigMatDes", p.path("pigmatdes").asText()).put("planid", p.path("pigearid").asText())
				.put("operateid", "ZRSZD").put("warnflag", days >= c.farm().path("pregDate").asInt(28) ? "1" : "0");
	}

	private static void checkPregnancy(Call c, String earid, String nowstatus, String date) {
		ObjectNode p = Pigs.need(c, earid);
		if (!PREGNANT.contains("," + p.path("pigphasestatid").asText() + ",")) {
			throw Call.fail("耳标状态不适合孕检操作");
		}
		Pigs.op(c, p, "ZRSZD", "妊检", date, Seeds.name(Seeds.STATUSES, nowstatus));
		if (",ZKH,ZLCKH,ZFQKH,".contains("," + nowstatus + ",")) {
			p.put("lkfcount", p.path("lkfcount").asInt() + 1);
		}
		Pigs.status(p, nowstatus, date);
	}

	private static void pregnancy(FarmServer s) {
		s.on("pregnancyAction!pregnancyList", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (ObjectNode p : sows(c, PREGNANT)) {
				if (Call.daysSince(p.path("matingdate").asText()) >= c.i("day", 0)) {
					a.add(pregRow(c, p));
				}
			}
			return a;
		});
		s.on("pregnancyAction!pregnancyDetais", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (String tag : c.s("eartagsns").split(",")) {
				ObjectNode p = Pigs.byTag(c, tag.trim());
				if (p != null) {
					a.add(pregRow(c, p));
				}
			}
			return a;
		});
		s.on("pregnancyAction!pregnancyDetaiObject", c -> {
			ObjectNode p = Pigs.byTag(c, c.s("eartagsn"));
			if (p == null) {
				throw Call.fail("耳标不存在");
			}
			return pregRow(c, p);
		});
		s.on("pregnancyAction!pregnaacyBatchSave", c -> {
			for (JsonNode j : c.list("optItems")) {
				checkPregnancy(c, j.path("earId").asText(j.path("earid").asText()), c.s("nowstatus"), c.s("pregnencytime"));
			}
			return null;
		});
		s.on("pregnancyAction!pregnancySave", c -> {
			checkPregnancy(c, c.s("earid"), c.s("nowstatus"), c.s("pregnencytime"));
			return null;
		});
		s.on("pregnancyAction!createPregNacyPlan", c -> {
			c.farm().put("pregDate", c.i("day", c.farm().path("pregDate").asInt()));
			return null;
		});
	}

	private static ObjectNode bornRow(Call c, ObjectNode p) {
		String due = Call.plusDays(p.path("matingdate").asText(), 114);
		int late = Call.daysSince(due);
		return pregRow(c, p).put("duedate", due).put("pregdays", String.valueOf(Call.daysSince(p.path("matingdate").asText())))
				.put("tainum", p.path("taicinum").asText()).put("delayflag", late > 0 ? "1" : "0")
				.put("delaydays", String.valueOf(Math.max(0, late))).put("isRealCol", "1");
	}

	private static void farrowing(FarmServer s) {
		s.on("parturitionAction!bornList", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			for (ObjectNode p : sows(c, PREGNANT)) {
				rows.add(bornRow(c, p));
			}
			return c.page(rows);
		});
		s.on("parturitionAction!bornDetails", c -> bornRow(c, Pigs.need(c, c.s("pigearid"))));
		s.on("parturitionAction!bornSave", c -> {
			JsonNode b = c.json("bornInfo");
			ObjectNode p = Pigs.need(c, b.path("pigearid").asText());
			if (!PREGNANT.contains("," + p.path("pigphasestatid").asText() + ",")) {
				throw Call.fail("耳标状态不适合分娩操作");
			}
			int live = b.path("jzNum").asInt() + b.path("rzNum").asInt();
			String date = b.path("bronDate").asText(Call.today());
			String col = b.path("columnid").asText(p.path("columnid").asText());
			ObjectNode batch = c.t("batch").get(b.path("batchid").asText());
			if (batch == null || !"N".equals(b.path("newoldbatchflg").asText())) {
				batch = PigEndpoints.newBatch(c, "", "ZCFZZ", p.path("pigbreedsid").asText(), col.isEmpty()
						? p.path("columnid").asText() : col, live, date);
			} else {
				batch.put("pignum", batch.path("pignum").asInt() + live);
			}
			Pigs.op(c, p, "ZFM", "分娩", date, "活仔" + live + "头,死胎" + b.path("stNum").asInt() + "头,木乃伊"
					+ b.path("mnyNum").asInt() + "头");
			p.put("taicinum", p.path("taicinum").asInt() + 1).put("batchid", batch.path("batchid").asText())
					.put("borndate", date).put("jznum", b.path("jzNum").asText()).put("rznum", b.path("rzNum").asText())
					.put("jxnum", b.path("jxNum").asText()).put("stnum", b.path("stNum").asText())
					.put("mnynum", b.path("mnyNum").asText()).put("weight", b.path("weight").asText()).put("lkfcount", 0);
			Pigs.phase(p, "ZJCMZ");
			Pigs.breed(p, p.path("pigbreedsid").asText());
			Pigs.status(p, "ZPR", date);
			return null;
		});
		s.on("weaningAction!weaningList", c -> {
			ArrayNode pigs = Call.M.createArrayNode();
			for (ObjectNode p : sows(c, ",ZPR,")) {
				ObjectNode b = c.t("batch").get(p.path("batchid").asText());
				ObjectNode v = Pigs.view(c, p).put("pigearid", p.path("pigearid").asInt())
						.put("pigbrddes", p.path("pigbrddes").asText()).put("pigMatDes", p.path("pigmatdes").asText())
						.put("pigPhaseStatDes", p.path("pigphasestatdes").asText())
						.put("brday", Call.daysSince(p.path("statusdate").asText()));
				if (b != null) {
					v.put("batchname", b.path("batchname").asText()).put("batchnum", b.path("pignum").asInt());
				}
				pigs.add(v);
			}
			return Call.o("piglist", pigs, "columninfos", Call.M.createArrayNode(), "batchitems", Call.M.createArrayNode());
		});
		s.on("weaningAction!weaningSave", c -> {
			for (JsonNode j : c.list("items")) {
				ObjectNode p = Pigs.need(c, j.path("pigearid").asText());
				if (!"ZPR".equals(p.path("pigphasestatid").asText())) {
					throw Call.fail("耳标状态不适合断奶操作");
				}
				ObjectNode b = c.t("batch").get(j.path("batchid").asText(p.path("batchid").asText()));
				if (b != null) {
					if (!j.path("littlepignum").asText().isEmpty()) {
						b.put("pignum", j.path("littlepignum").asInt());
					}
					Pigs.phase(b, "ZBYZ");
					Pigs.breed(b, b.path("pigbreedsid").asText());
				}
				Pigs.op(c, p, "ZDN", "断奶", c.s("weantime"), "断奶仔猪" + j.path("littlepignum").asText() + "头,重"
						+ c.s("weight") + "kg");
				p.put("dnweight", c.s("weight"));
				Pigs.status(p, "ZDN", c.s("weantime"));
			}
			return null;
		});
	}
}

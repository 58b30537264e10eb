// Stand-in for the farm server: ear tag entry, breeds, stock lists and search, batches and opening
// stock (earTagEntryAction, stockAction, batchAction, initStockAction).
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class PigEndpoints {

	static void register(FarmServer s) {
		s.on("earTagEntryAction!earTagTypes", c -> Seeds.rows(Seeds.EAR_TYPES, "id", "name"));
		s.on("earTagEntryAction!earPigStatus", c -> Seeds.rows(Seeds.STATUSES, "pigphasestatid", "pigphasestatdes"));
		s.on("earTagEntryAction!earPigPhase", c -> Seeds.rows(TAGGED, "pigphaseid", "pigphasedes"));
		s.on("batchAction!batchPigPhase", c -> Seeds.rows(BATCHED, "pigphaseid", "pigphasedes"));
		s.on("earTagEntryAction!earPigMats", c -> materials(c, Seeds.PHASES));
		s.on("earTagEntryAction!pigBreedsList", c -> {
			ArrayNode a = Call.M.createArrayNode();
			String chosen = "," + c.farm().path("matids").asText() + ",";
			for (String[] b : Seeds.BREEDS) {
				a.add(Call.o("pigbreedsid", b[0], "pigbrddes", b[1], "check", chosen.contains("," + b[0] + ",")));
			}
			return a;
		});
		s.on("earTagEntryAction!addPigBreeds", c -> {
			// the app sends its checked rows (PigBrddesInfo) as a JSON array
			List<String> ids = new ArrayList<String>();
			for (JsonNode j : c.list("pigbreedsids")) {
				if (j.path("check").asBoolean()) {
					ids.add(j.path("pigbreedsid").asText());
				}
			}
			c.farm().put("matids", String.join(",", ids));
			return null;
		});
		s.on("earTagEntryAction!updateEarTag", c -> {
			ObjectNode p = Pigs.need(c, c.s("pigearid"));
			if (c.s("neweartag").isEmpty() || Pigs.byTag(c, c.s("neweartag")) != null) {
				throw Call.fail("耳号已存在");
			}
			Pigs.op(c, p, "ZGEH", "改耳号", null, p.path("eartagsn").asText() + "->" + c.s("neweartag"));
			p.put("eartagsn", c.s("neweartag"));
			return null;
		});
		s.on("earTagEntryAction!saveAndImport", PigEndpoints::saveEar);
		stock(s);
		batches(s);
	}

	static final String[][] TAGGED = { Seeds.PHASES[0], Seeds.PHASES[1], Seeds.PHASES[2], Seeds.PHASES[3] };
	static final String[][] BATCHED = { Seeds.PHASES[4], Seeds.PHASES[5], Seeds.PHASES[6] };

	/** Materials (breed x phase) of the farm's chosen breeds. */
	static ArrayNode materials(Call c, String[][] phases) {
		ArrayNode a = Call.M.createArrayNode();
		for (String b : c.farm().path("matids").asText().split(",")) {
			for (String[] ph : phases) {
				if (!b.trim().isEmpty()) {
					a.add(Call.o("pigmaterialid", b.trim() + "-" + ph[0], "breedid", b.trim(), "pigphaseid", ph[0],
							"pigmatdes", Seeds.name(Seeds.BREEDS, b.trim()) + "-" + ph[1]));
				}
			}
		}
		return a;
	}

	/** A new tagged pig from the ear tag entry screen (PigEarTagRequest + PigCardRequest). */
	static Object saveEar(Call c) throws Exception {
		JsonNode e = c.json("pigeartag");
		JsonNode card = c.json("pigcard");
		String tag = e.path("eartagsn").asText();
		if (tag.isEmpty()) {
			throw Call.fail("请输入耳号");
		}
		if (Pigs.byTag(c, tag) != null) {
			throw Call.fail("耳号已存在");
		}
		if (c.s("columnid").isEmpty()) {
			throw Call.fail("请选择栏位");
		}
		ObjectNode p = Call.o("eartagsn", tag, "isused", "1", "birthday", e.path("birthday").asText(""),
				"refdate", Call.today(), "remark", e.path("remark").asText(""), "bringmethod", c.s("bringmethod"),
				"earbusinesstypeid", c.s("earbusinesstypeid"), "customervendorid", e.path("customervendorid").asText(""),
				"eartagsnfa", e.path("eartagsnfa").asText(""), "eartagsnma", e.path("eartagsnma").asText(""),
				"taicinum", e.path("tccount").asText("0").isEmpty() ? "0" : e.path("tccount").asText("0"),
				"lkfcount", "0", "old", "0");
		Pigs.phase(p, c.s("pigphaseid"));
		String breed = c.s("pigbreedsid").isEmpty() ? Pigs.breedOf(e.path("pigmaterialid").asText()) : c.s("pigbreedsid");
		Pigs.breed(p, breed);
		BuildEndpoints.place(c, p, c.s("columnid"));
		String stat = e.path("pigstatusid").asText("");
		if (Pigs.isBoar(p)) {
			stat = "ZGZ";
		} else if (stat.isEmpty()) {
			stat = "ZINT";
		}
		Pigs.status(p, stat, e.path("updatestatustime").asText(e.path("refdate").asText("")));
		if ("ZRS".equals(stat) || "ZYPWYJ".equals(stat)) {
			Pigs.status(p, "ZRS", card.path("pzdate").asText(e.path("refdate").asText("")));
			p.put("matingdate", p.path("statusdate").asText());
		}
		c.t("pigear").add(p);
		Pigs.op(c, p, "ZJD", "建档", null, c.s("bringmethod"));
		return null;
	}

	private static void stock(FarmServer s) {
		s.on("stockAction!sowStocks", c -> tagged(c, "sow"));
		s.on("stockAction!boarStocks", c -> tagged(c, "boar"));
		s.on("stockAction!hbebStocks", c -> tagged(c, "reserve"));
		s.on("stockAction!proBackStocks", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			int heads = 0;
			for (ObjectNode b : Pigs.batches(c)) {
				// pigtype "1": commodity batches, "2": reserve batches
				boolean kind = c.s("pigtype").isEmpty() || "2".equals(c.s("pigtype")) == Pigs.isReserve(b);
				if (kind && Pigs.inPlace(c, b) && match(c, "phaseid", b.path("pigphaseid").asText())
						&& match(c, "batchid", b.path("batchid").asText())) {
					rows.add(Pigs.batchView(c, b));
					heads += b.path("pignum").asInt();
				}
			}
			return Call.o("batchcount", rows.size(), "earcount", heads,
					"stcoklist", Call.arr(c.page(Pigs.sorted(rows, "batchname", c.s("sort")))));
		});
		s.on("stockAction!pigPhase", c -> phaseFlags(c));
		s.on("stockAction!stockInfo", c -> {
			List<ObjectNode> units = new ArrayList<ObjectNode>();
			for (ObjectNode u : c.t("unit").where("buildid", c.s("buildid"))) {
				units.add(u);
			}
			return Call.o("pigmat", materials(c, Seeds.PHASES), "pigphase", phaseFlags(c), "unitlist", Call.arr(units),
					"collist", Call.arr(BuildEndpoints.columns(c, c.s("buildid"), "")));
		});
		// type: the stock detail tab the hit belongs to (0 sows, 1 boars, 2 commodity batches, 3 reserve batches, 4 reserve pigs)
		s.on("stockAction!searchStock", c -> {
			String info = c.s("info");
			ArrayNode a = Call.M.createArrayNode();
			for (ObjectNode p : Pigs.alive(c)) {
				if (p.path("eartagsn").asText().contains(info) && match(c, "buildid", p.path("buildid").asText())) {
					ObjectNode v = Pigs.view(c, p);
					a.add(v.put("id", p.path("pigearid").asText()).put("name", p.path("eartagsn").asText())
							.put("type", Pigs.isReserve(p) ? "4" : Pigs.isBoar(p) ? "1" : "0")
							.put("phasestatdes", p.path("pigphasestatdes").asText())
							.put("phaseStatId", p.path("pigphasestatid").asText())
							.put("mzflag", Pigs.isSow(p) ? "1" : "0"));
				}
			}
			for (ObjectNode b : Pigs.batches(c)) {
				if (b.path("batchname").asText().contains(info) && match(c, "buildid", b.path("buildid").asText())) {
					ObjectNode v = Pigs.batchView(c, b);
					a.add(v.put("id", b.path("batchid").asText()).put("name", b.path("batchname").asText())
							.put("type", Pigs.isReserve(b) ? "3" : "2").put("phasestatdes", b.path("pigphasedes").asText()).put("mzflag", "0")
							.put("days", String.valueOf(Call.daysSince(b.path("birthday").asText()))));
				}
			}
			return a;
		});
	}

	/** Whether the body field is empty or equals the value. */
	static boolean match(Call c, String key, String value) {
		return c.s(key).isEmpty() || c.s(key).equals(value);
	}

	/** Sow, boar or reserve stock (SowAndBoarColumnDetailHasNum). */
	private static ObjectNode tagged(Call c, String kind) {
		List<ObjectNode> rows = new ArrayList<ObjectNode>();
		for (ObjectNode p : Pigs.alive(c)) {
			String ph = p.path("pigphaseid").asText();
			boolean ok = "sow".equals(kind) ? ph.equals("ZJCMZ") : "boar".equals(kind) ? ph.equals("ZGZ") : Pigs.isReserve(p);
			if (ok && Pigs.inPlace(c, p) && match(c, "phasestatid", p.path("pigphasestatid").asText())
					&& match(c, "breedid", p.path("pigbreedsid").asText()) && match(c, "pigearid", p.path("pigearid").asText())) {
				rows.add(Pigs.view(c, p));
			}
		}
		return Call.o("earcount", rows.size(), "stcoklist", Call.arr(c.page(Pigs.sorted(rows, "eartagsn", c.s("sort")))));
	}

	/** Which kinds the place holds (PigPhaseInfo as the screens read it): "1" when it holds pigs of the kind. */
	static ObjectNode phaseFlags(Call c) {
		ObjectNode n = phaseCounts(c);
		int reserveBatches = 0;
		for (ObjectNode b : Pigs.batches(c)) {
			reserveBatches += Pigs.inPlace(c, b) && Pigs.isReserve(b) ? 1 : 0;
		}
		for (String k : new String[] { "mzcount", "gzcount", "hbebcount" }) {
			n.put(k, n.path(k).asInt() > 0 ? "1" : "0");
		}
		return n.put("spzcount", n.path("hbpccount").asInt() > reserveBatches ? "1" : "0")
				.put("hbpccount", reserveBatches > 0 ? "1" : "0");
	}

	/** Head counts by kind in the place asked for (PigPhaseInfo). */
	static ObjectNode phaseCounts(Call c) {
		int mz = 0, gz = 0, hb = 0, spz = 0, hbpc = 0;
		for (ObjectNode p : Pigs.alive(c)) {
			if (Pigs.inPlace(c, p)) {
				String ph = p.path("pigphaseid").asText();
				mz += "ZJCMZ".equals(ph) ? 1 : 0;
				gz += "ZGZ".equals(ph) ? 1 : 0;
				hb += "ZHBMZ".equals(ph) || "ZHBGZ".equals(ph) ? 1 : 0;
			}
		}
		for (ObjectNode b : Pigs.batches(c)) {
			if (Pigs.inPlace(c, b)) {
				spz += b.path("pignum").asInt();
				hbpc++;
			}
		}
		return Call.o("mzcount", String.valueOf(mz), "gzcount", String.valueOf(gz), "hbebcount", String.valueOf(hb),
				"spzcount", String.valueOf(spz), "hbpccount", String.valueOf(hbpc));
	}

	private static void batches(FarmServer s) {
		s.on("batchAction!batchList", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			for (ObjectNode b : Pigs.batches(c)) {
				if (match(c, "farmunitid", b.path("unitid").asText()) && match(c, "farmbuildid", b.path("buildid").asText())
						&& match(c, "farmcolumnid", b.path("columnid").asText())
						&& (!c.s("typeid").startsWith("Z") || match(c, "typeid", b.path("pigphaseid").asText()))) {
					// a typeid that names no phase (AutotrophicMakeEar's "4") filters nothing
					rows.add(Pigs.batchView(c, b));
				}
			}
			return c.page(Pigs.sorted(rows, "batchname", c.s("sortseq")));
		});
		s.on("batchAction!combineBatchList", c -> {
			List<ObjectNode> rows = new ArrayList<ObjectNode>();
			for (ObjectNode b : Pigs.batches(c)) {
				// typeid "1" (BornDetails) asks for the piglet batches a farrowing can join
				String type = "1".equals(c.s("typeid")) ? "ZCFZZ" : c.s("typeid");
				if (match(c, "farmcolumnid", b.path("columnid").asText())
						&& (type.isEmpty() || type.equals(b.path("pigphaseid").asText()))) {
					rows.add(Pigs.batchView(c, b));
				}
			}
			return rows;
		});
		s.on("batchAction!batchDetails", c -> {
			ObjectNode b = c.t("batch").need(c.s("batchid"), "批次不存在");
			ArrayNode ops = Call.arr(c.t("oprecord").where("batchid", b.path("batchid").asText()));
			return Pigs.batchDetails(c, b).set("operations", ops);
		});
		s.on("batchAction!insertBatch", c -> {
			for (JsonNode j : c.list("batchitem")) {
				int num = j.path("num").asInt();
				if (num <= 0 || j.path("columnid").asText().isEmpty()) {
					throw Call.fail("请填写栏位和头数");
				}
				newBatch(c, j.path("batchname").asText(), j.path("phaseid").asText(), j.path("pigbreedsid").asText(),
						j.path("columnid").asText(), num, Call.plusDays(Call.today(), -j.path("old").asInt(0)))
						.put("old", j.path("old").asText("0"));
			}
			return null;
		});
		s.on("initStockAction!addOrReduce", c -> {
			ObjectNode b = c.t("batch").need(c.s("batchid"), "批次不存在");
			int n = c.i("num", 0);
			int now = b.path("pignum").asInt() + ("ADD".equals(c.s("stockflag")) || "1".equals(c.s("stockflag")) ? n : -n);
			if (now < 0) {
				throw Call.fail("减少头数不能大于存栏头数");
			}
			Pigs.count(b, "inventorynum", now - b.path("pignum").asInt());
			b.put("pignum", now);
			if (!c.s("pigmaterialid").isEmpty()) {
				Pigs.breed(b, Pigs.breedOf(c.s("pigmaterialid")));
			}
			if (!c.s("columnid").isEmpty()) {
				BuildEndpoints.place(c, b, c.s("columnid"));
			}
			return null;
		});
	}

	/** A new batch of untagged pigs in a column; named by date when no name is given. */
	static ObjectNode newBatch(Call c, String name, String phaseid, String breedid, String columnid, int num,
			String birthday) {
		ObjectNode b = c.t("batch").add(Call.o("pignum", num, "birthday", birthday, "initnum", num, "initdate", Call.today()));
		b.put("batchname", name.isEmpty() ? Call.today().replace("-", "") + "-" + b.path("batchid").asText() : name);
		Pigs.phase(b, phaseid.isEmpty() ? "ZCFZZ" : phaseid);
		Pigs.breed(b, breedid);
		BuildEndpoints.place(c, b, columnid);
		return b;
	}
}

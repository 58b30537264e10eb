// Stand-in for the farm server: the pigs of a farm. Tagged pigs (sows, boars, reserve pigs) are
// rows of table "pigear"; untagged groups (piglets, nursery, fattening) are rows of "batch".
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class Pigs {
	static final String SOW_PHASES = ",ZHBMZ,ZJCMZ,";
	static final String BOAR_PHASES = ",ZHBGZ,ZGZ,";

	static boolean isSow(ObjectNode p) {
		return SOW_PHASES.contains("," + p.path("pigphaseid").asText() + ",");
	}

	/** Reserve pigs (tagged, or a batch turned reserve). */
	static boolean isReserve(ObjectNode p) {
		return ",ZHBMZ,ZHBGZ,".contains("," + p.path("pigphaseid").asText() + ",");
	}

	static boolean isBoar(ObjectNode p) {
		return BOAR_PHASES.contains("," + p.path("pigphaseid").asText() + ",");
	}

	/** Living tagged pigs (not dead, culled or sold). */
	static List<ObjectNode> alive(Call c) {
		return c.t("pigear").where("isused", "1");
	}

	/** Batches still holding pigs. */
	static List<ObjectNode> batches(Call c) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		for (ObjectNode b : c.t("batch").rows) {
			if (b.path("pignum").asInt() > 0) {
				out.add(b);
			}
		}
		return out;
	}

	/** Head count of pigs whose field (buildid, unitid, columnid) equals the id. */
	static int countIn(Call c, String field, String id) {
		int n = 0;
		for (ObjectNode p : alive(c)) {
			n += p.path(field).asText().equals(id) ? 1 : 0;
		}
		for (ObjectNode b : batches(c)) {
			n += b.path(field).asText().equals(id) ? b.path("pignum").asInt() : 0;
		}
		return n;
	}

	static ObjectNode byTag(Call c, String eartagsn) {
		for (ObjectNode p : alive(c)) {
			if (p.path("eartagsn").asText().equals(eartagsn)) {
				return p;
			}
		}
		return null;
	}

	/** The living pig with this id (pigearid), or a failure. */
	static ObjectNode need(Call c, String pigearid) {
		ObjectNode p = c.t("pigear").get(pigearid);
		if (p == null || !"1".equals(p.path("isused").asText())) {
			throw Call.fail("耳标不存在");
		}
		return p;
	}

	/** Sets a pig's status (pigphasestatid/des) and the date it took effect. */
	static void status(ObjectNode p, String statid, String date) {
		p.put("pigphasestatid", statid).put("pigphasestatdes", Seeds.name(Seeds.STATUSES, statid))
				.put("statusdate", date == null || date.isEmpty() ? Call.today() : date);
	}

	static void phase(ObjectNode p, String phaseid) {
		p.put("pigphaseid", phaseid).put("pigphasedes", Seeds.name(Seeds.PHASES, phaseid));
	}

	/** Sets breed, material and their names (material = breed + phase; its name "breed-phase", which the app splits at "-"). */
	static void breed(ObjectNode p, String breedid) {
		p.put("pigbreedsid", breedid).put("pigbrddes", Seeds.name(Seeds.BREEDS, breedid))
				.put("pigmaterialid", breedid + "-" + p.path("pigphaseid").asText())
				.put("pigmatdes", Seeds.name(Seeds.BREEDS, breedid) + "-" + p.path("pigphasedes").asText());
	}

	/** The breed of a material id ("breed-phase") or of a plain breed id. */
	static String breedOf(String materialid) {
		int i = materialid.indexOf('-');
		return i < 0 ? materialid : materialid.substring(0, i);
	}

	/** A stock row of a tagged pig as the lists show it (SowAndBoarColumnDetailInfo and alike). */
	static ObjectNode view(Call c, ObjectNode p) {
		ObjectNode v = BuildEndpoints.place(c, p.deepCopy(), p.path("columnid").asText());
		int day = Call.daysSince(p.path("statusdate").asText());
		v.put("day", String.valueOf(day)).put("daydate", String.valueOf(day))
				.put("tcnum", p.path("taicinum").asText("0")).put("taicicount", p.path("taicinum").asText("0"))
				.put("earid", p.path("pigearid").asText()).put("earnumber", p.path("eartagsn").asText())
				.put("old", p.path("old").asText("0"));
		if ("ZRS,ZSP,ZEP,ZSANP".contains(p.path("pigphasestatid").asText("-"))) {
			v.put("duedate", Call.plusDays(p.path("matingdate").asText(), 114));
		}
		if ("ZPR".equals(p.path("pigphasestatid").asText())) {
			v.put("expectDnDate", Call.plusDays(p.path("statusdate").asText(), c.farm().path("feedingDate").asInt(21)));
		}
		return v;
	}

	/** A batch row as the lists show it (ProBackColumnDetailInfo and alike). */
	static ObjectNode batchView(Call c, ObjectNode b) {
		ObjectNode v = BuildEndpoints.place(c, b.deepCopy(), b.path("columnid").asText());
		return v.put("pignum", b.path("pignum").asText()).put("tagnum", "0")
				.put("brday", Call.daysSince(b.path("birthday").asText())).put("old", String.valueOf(Call.daysSince(b.path("birthday").asText())))
				.put("batchnum", b.path("pignum").asInt())
				.put("materialid", b.path("pigmaterialid").asText()).put("columnname", v.path("columndes").asText())
				.put("breedid", b.path("pigbreedsid").asText()).put("phaseid", b.path("pigphaseid").asText());
	}

	/** Adds n to one of a batch's running counts (outnum, innum, salenum, swnum, inventorynum). */
	static void count(ObjectNode b, String field, int n) {
		b.put(field, b.path(field).asInt(0) + n);
	}

	/** BatchDetailsInfo: the batch view plus where it is, its sow, its counts and survival. */
	static ObjectNode batchDetails(Call c, ObjectNode b) {
		ObjectNode v = batchView(c, b);
		String sow = "";
		for (ObjectNode p : c.t("pigear").where("batchid", b.path("batchid").asText())) {
			sow = p.path("eartagsn").asText();
		}
		int init = b.path("initnum").asInt(0);
		int now = b.path("pignum").asInt(0);
		v.put("eartagsn", sow).put("buildname", v.path("builddes").asText()).put("unitname", v.path("unitdes").asText())
				.put("batchtype", b.path("pigphasedes").asText()).put("old", String.valueOf(Call.daysSince(b.path("birthday").asText())))
				.put("initnum", String.valueOf(init)).put("initdate", b.path("initdate").asText())
				.put("livepercent", init + b.path("innum").asInt(0) <= 0 ? "0"
						: String.valueOf(Math.round(100.0 * (init + b.path("innum").asInt(0) - b.path("swnum").asInt(0))
								/ (init + b.path("innum").asInt(0)))))
				.put("endbatchdate", now > 0 ? "" : b.path("enddate").asText(""));
		for (String f : new String[] { "outnum", "innum", "salenum", "swnum", "ttnum" }) {
			v.put(f, String.valueOf(b.path(f).asInt(0)));
		}
		if (b.has("inventorynum")) {
			v.put("inventorynum", b.path("inventorynum").asInt());
		}
		return v;
	}

	/** Rows sorted by a field (text order); desc when sort is "desc" or an even code (the app's sort lists pair odd ↑ with even ↓). */
	static List<ObjectNode> sorted(List<ObjectNode> rows, final String field, String sort) {
		List<ObjectNode> out = new ArrayList<ObjectNode>(rows);
		Comparator<ObjectNode> cmp = new Comparator<ObjectNode>() {
			public int compare(ObjectNode a, ObjectNode b) {
				return a.path(field).asText().compareTo(b.path(field).asText());
			}
		};
		boolean desc = "desc".equalsIgnoreCase(sort) || sort.matches("[1-9]?[0-9]*[02468]") && !sort.matches("0+");
		Collections.sort(out, desc ? Collections.reverseOrder(cmp) : cmp);
		return out;
	}

	/** Whether the pig row matches the place filters sent in the body. */
	static boolean inPlace(Call c, JsonNode p) {
		for (String f : new String[] { "buildid", "unitid", "columnid" }) {
			String v = c.s(f);
			if (!v.isEmpty() && !p.path(f).asText().equals(v)) {
				return false;
			}
		}
		return true;
	}

	/** Records an operation in the pig's history (OperationListInfo rows). */
	static void op(Call c, ObjectNode p, String operateid, String operatedes, String date, String info) {
		ObjectNode r = Call.o("pigearid", p.path("pigearid").asText(), "batchid", p.path("batchid").asText(""),
				"operateid", operateid, "operatedes", operatedes, "num", "1", "operatedate",
				date == null || date.isEmpty() ? Call.today() : date, "plandate", "", "userdes",
				c.user.path("realname").asText(), "info", info, "revflg", "0", "before", p.deepCopy());
		BuildEndpoints.place(c, r, p.path("columnid").asText());
		c.t("oprecord").add(r).put("oprecordearid", r.path("oprecordid").asInt());
	}
}

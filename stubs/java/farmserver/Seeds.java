// Stand-in for the farm server: the reference lists the app reads and has no screen to write
// (pig phases, statuses, ear tag types, breeds, die-out reasons, building kinds, menu tree ...).
package farmserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

class Seeds {
	/** Pig phases: id, name, and whether a pig of it carries its own ear tag (else it is in a batch). */
	static final String[][] PHASES = { { "ZHBMZ", "后备母猪" }, { "ZJCMZ", "经产母猪" }, { "ZHBGZ", "后备公猪" },
			{ "ZGZ", "生产公猪" }, { "ZCFZZ", "产房仔猪" }, { "ZBYZ", "保育猪" }, { "ZYFZ", "育肥猪" } };
	/** Sow statuses the app tests by id. */
	static final String[][] STATUSES = { { "ZINT", "后备" }, { "ZYCFQ", "已查情" }, { "ZRS", "已配种" },
			{ "ZSP", "首次妊检阳性" }, { "ZEP", "二次妊检阳性" }, { "ZSANP", "三次妊检阳性" }, { "ZPR", "哺乳" },
			{ "ZDN", "断奶" }, { "ZKH", "空怀" }, { "ZLCKH", "流产" }, { "ZFQKH", "返情" }, { "ZGZ", "公猪" } };
	/** Ear tag entry kinds (the app opens other screens for 2, 4 and 5). */
	static final String[][] EAR_TYPES = { { "1", "外购引种" }, { "2", "自繁留种" }, { "3", "期初建档" },
			{ "4", "外采精液" }, { "5", "精液入库" } };
	static final String[][] BREEDS = { { "1", "长白" }, { "2", "大白" }, { "3", "杜洛克" }, { "4", "长大二元" },
			{ "5", "大长二元" }, { "6", "杜长大三元" } };
	/** Building kinds (farmattribid, farmattribdesc). */
	static final String[][] BUILD_KINDS = { { "1", "配种舍" }, { "2", "妊娠舍" }, { "3", "分娩舍" },
			{ "4", "保育舍" }, { "5", "育肥舍" }, { "6", "后备舍" }, { "7", "公猪舍" } };
	/** Die-out reasons: id, name, flag (S death, T cull). */
	static final String[][] DIE_REASONS = { { "1", "疾病死亡", "S" }, { "2", "意外死亡", "S" }, { "3", "压死", "S" },
			{ "4", "弱仔死亡", "S" }, { "5", "繁殖障碍淘汰", "T" }, { "6", "肢蹄病淘汰", "T" }, { "7", "年老淘汰", "T" },
			{ "8", "性欲差淘汰", "T" } };
	/**
	 * Warning limits a farm can tune (flag YC abnormal production, TT breeding-pig culling, as
	 * BoarEliminateRemindActivity asks for them): id, name, default limit, flag, unit.
	 */
	static final String[][] DIE_ERRORS = { { "1", "断奶后未配种天数", "7", "YC", "天" },
			{ "2", "配种后未妊检天数", "28", "YC", "天" }, { "3", "连续返情次数", "2", "YC", "次" },
			{ "4", "胎次上限", "8", "TT", "胎" }, { "5", "公猪未使用天数", "30", "TT", "天" },
			{ "6", "公猪年龄上限", "36", "TT", "月" } };
	/** Production menu tree (treeid as IntentUtils opens it). */
	static final String[][] TREE = { { "2", "查情" }, { "3", "配种" }, { "4", "分娩" }, { "5", "妊检" },
			{ "6", "断奶" }, { "7", "流空返" }, { "8", "防疫" }, { "9", "死淘" }, { "10", "转栏" }, { "11", "栏" } };
	static final String[][] CYCLE_TYPES = { { "ZARL", "按日龄" }, { "ZCQRL", "产前日龄" }, { "ZCHRL", "产后日龄" },
			{ "ZGDRQ", "固定日期" }, { "ZZQ", "周期" } };
	static final String[][] MAT_UNITS = { { "1", "头份", "dose" }, { "2", "毫升", "ml" }, { "3", "克", "g" } };
	static final String[][] VACCINES = { { "1", "猪瘟疫苗" }, { "2", "口蹄疫疫苗" }, { "3", "伪狂犬疫苗" },
			{ "4", "蓝耳病疫苗" }, { "5", "圆环病毒疫苗" }, { "6", "细小病毒疫苗" } };

	static String name(String[][] list, String id) {
		for (String[] r : list) {
			if (r[0].equals(id)) {
				return r[1];
			}
		}
		return "";
	}

	/** Rows of {idKey: r[0], nameKey: r[1]}. */
	static ArrayNode rows(String[][] list, String idKey, String nameKey) {
		ArrayNode a = Call.M.createArrayNode();
		for (String[] r : list) {
			a.add(Call.o(idKey, r[0], nameKey, r[1]));
		}
		return a;
	}

	/** Default production settings of a new farm (field names as IrFarmSet/CommonFarSetInfo). */
	static void defaultFarmSet(ObjectNode f) {
		f.put("pregDate", 28).put("pregTwoDate", 35).put("afterMatchDate", 21).put("feedingDate", 21)
				.put("checklove", 21).put("pregTwo", false).put("pregTest", true).put("recordCheck", false)
				.put("sowsColumMana", false).put("pigMana", true).put("pigColumMana", false).put("easyMana", false)
				.put("autogest", 0).put("reserveToBreeding", true).put("abortionToBreeding", true)
				.put("prodpigToBreeding", true).put("days", 0).put("matids", "1,2,3").put("matingnum", 3)
				.put("matinginterval", "12").put("versionType", 0).put("birthWeight", false)
				.put("weaningWeight", false).put("weighingTransferGroup", false).put("city", "")
				.put("matinglastday", 7).put("afterabortionday", 7).put("postpartumday", 7).put("prenatalday", 7);
	}

	/** Lists a farm starts with and can then tune (warning limits). */
	static void copyFarmLists(Store s, String farmid) {
		for (String[] r : DIE_ERRORS) {
			s.table(farmid, "dieerror").add(Call.o("dieerrorid", r[0], "id", r[0], "name", r[1], "num", r[2],
					"flag", r[3], "light", "ON", "bak", r[4]));
		}
	}
}

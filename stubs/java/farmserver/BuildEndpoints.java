// Stand-in for the farm server: buildings, units and columns (buildColumnAction).
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.util.ArrayList;
import java.util.List;

class BuildEndpoints {

	static void register(FarmServer s) {
		s.on("buildColumnAction!buildPropList", c -> Seeds.rows(Seeds.BUILD_KINDS, "farmattribid", "farmattribdesc"));
		s.on("buildColumnAction!isColumMana", c -> new TextNode(c.farm().path("sowsColumMana").asBoolean() ? "Y" : "N"));
		s.on("buildColumnAction!buildList", c -> memberBuilds(c, c.store.member(c.farmid, c.user.path("userid").asText()), c.s("attribid")));
		s.on("buildColumnAction!insertBuild", c -> {
			if (c.s("builddes").isEmpty()) {
				throw Call.fail("请输入栋舍名称");
			}
			ObjectNode b = c.t("build").add(Call.o("builddes", c.s("builddes"), "farmbdattribid", c.s("farmBdAttribId"),
					"ishaveunit", c.s("ishaveunit")));
			ObjectNode res = Call.o("buildid", b.path("buildid").asText());
			if (!"1".equals(c.s("ishaveunit"))) {
				// A building without units keeps its columns in one hidden unit with no name.
				ObjectNode u = c.t("unit").add(Call.o("buildid", b.path("buildid").asText(), "unitdes", ""));
				res.put("unitid", u.path("unitid").asText()).put("unitdes", u.path("unitdes").asText());
			}
			return res;
		});
		s.on("buildColumnAction!updateBuilds", c -> {
			for (JsonNode j : c.list("buildinfo")) {
				ObjectNode b = c.t("build").need(j.path("farmbuildid").asText(), "栋舍不存在");
				b.put("builddes", j.path("builddes").asText(b.path("builddes").asText()));
				if (j.hasNonNull("farmbdattribid")) {
					b.put("farmbdattribid", j.path("farmbdattribid").asText());
				}
			}
			return null;
		});
		s.on("buildColumnAction!deleteBuild", c -> {
			String id = c.s("buildid");
			checkEmpty(c, "buildid", id, "栋舍内还有猪只,不能删除");
			c.t("build").need(id, "栋舍不存在");
			for (ObjectNode u : c.t("unit").where("buildid", id)) {
				deleteUnit(c, u.path("unitid").asText());
			}
			c.t("build").remove(id);
			return null;
		});
		s.on("buildColumnAction!unitList", c -> {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (ObjectNode u : c.t("unit").where("buildid", c.s("buildid"))) {
				List<ObjectNode> cols = c.t("column").where("unitid", u.path("unitid").asText());
				// tag: how the unit's pigs are kept (1 by unit, 3 in columns), as BornList/WeaningList read it
				out.add(u.deepCopy().put("columncount", String.valueOf(cols.size())).put("status", cols.isEmpty() ? 0 : 1)
						.put("tag", cols.isEmpty() ? 1 : 3)
						.put("columnid", cols.isEmpty() ? "" : cols.get(0).path("columnid").asText()));
			}
			return out;
		});
		// a buildid that names no building (PBCN sends its pig type there) does not filter
		s.on("buildColumnAction!columnList", c -> columns(c, c.t("build").get(c.s("buildid")) == null ? "" : c.s("buildid"), c.s("unitid")));
		s.on("buildColumnAction!insertUnits", c -> {
			for (JsonNode j : c.list("unitinfo")) {
				String bid = j.path("farmbuildid").asText();
				c.t("build").need(bid, "栋舍不存在");
				c.t("unit").add(Call.o("buildid", bid, "unitdes", j.path("unitdes").asText()));
			}
			return null;
		});
		s.on("buildColumnAction!updateUnits", c -> {
			for (JsonNode j : c.list("unitinfo")) {
				c.t("unit").need(j.path("farmunitid").asText(), "单元不存在").put("unitdes", j.path("unitdes").asText());
			}
			return null;
		});
		s.on("buildColumnAction!deleteUnit", c -> {
			checkEmpty(c, "unitid", c.s("unitid"), "单元内还有猪只,不能删除");
			deleteUnit(c, c.s("unitid"));
			return null;
		});
		s.on("buildColumnAction!insertColumns", c -> {
			for (JsonNode j : c.list("columninfo")) {
				ObjectNode u = c.t("unit").need(j.path("farmunitid").asText(), "单元不存在");
				c.t("column").add(Call.o("unitid", u.path("unitid").asText(), "buildid", u.path("buildid").asText(),
						"columndes", j.path("columndes").asText()));
			}
			return null;
		});
		s.on("buildColumnAction!updateColumns", c -> {
			for (JsonNode j : c.list("columninfo")) {
				c.t("column").need(j.path("farmcolumnid").asText(), "栏位不存在").put("columndes", j.path("columndes").asText());
			}
			return null;
		});
		s.on("buildColumnAction!deleteColumn", c -> {
			checkEmpty(c, "columnid", c.s("columnid"), "栏位内还有猪只,不能删除");
			c.t("column").remove(c.s("columnid"));
			return null;
		});
	}

	/** A building row with its unit and column counts (BuildListsInfo). */
	/** The buildings (of this kind, or all) that the member may use: all of them for an admin. */
	static List<ObjectNode> memberBuilds(Call c, ObjectNode m, String attribid) {
		boolean admin = "1".equals(m.path("isadmin").asText());
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		for (ObjectNode b : c.t("build").where("farmbdattribid", attribid)) {
			if (admin || UserEndpoints.contains(m.get("buildids"), "buildid", b.path("buildid").asText())) {
				out.add(counted(c, b));
			}
		}
		return out;
	}

	static ObjectNode counted(Call c, ObjectNode b) {
		String id = b.path("buildid").asText();
		List<ObjectNode> units = c.t("unit").where("buildid", id);
		List<ObjectNode> cols = c.t("column").where("buildid", id);
		// A building without units keeps one hidden unit: it counts no units, and its unitid names
		// that unit; a building with units and none yet has unitid "0" (the app then asks for units).
		int unitcount = "1".equals(b.path("ishaveunit").asText()) ? units.size() : 0;
		return b.deepCopy().put("unitcount", String.valueOf(unitcount)).put("columncount", String.valueOf(cols.size()))
				.put("unitid", units.isEmpty() ? "0" : units.get(0).path("unitid").asText())
				.put("columnid", cols.isEmpty() ? "" : cols.get(0).path("columnid").asText());
	}

	/** Columns of a unit (or a whole building), with where they are and how many pigs they hold. */
	static List<ObjectNode> columns(Call c, String buildid, String unitid) {
		List<ObjectNode> out = new ArrayList<ObjectNode>();
		for (ObjectNode col : c.t("column").where("unitid", unitid)) {
			if (buildid.isEmpty() || col.path("buildid").asText().equals(buildid)) {
				out.add(place(c, col.deepCopy(), col.path("columnid").asText()).put("pignum",
						String.valueOf(Pigs.countIn(c, "columnid", col.path("columnid").asText()))));
			}
		}
		return out;
	}

	/** Fills builddes/unitdes/columndes (and the ids) of a row placed in this column. */
	static ObjectNode place(Call c, ObjectNode row, String columnid) {
		ObjectNode col = c.t("column").get(columnid);
		if (col == null) {
			return row.put("builddes", "").put("unitdes", "").put("columndes", "");
		}
		ObjectNode u = c.t("unit").get(col.path("unitid").asText());
		ObjectNode b = c.t("build").get(col.path("buildid").asText());
		return row.put("columnid", columnid).put("columndes", col.path("columndes").asText())
				.put("unitid", col.path("unitid").asText()).put("unitdes", u == null ? "" : u.path("unitdes").asText())
				.put("buildid", col.path("buildid").asText()).put("builddes", b == null ? "" : b.path("builddes").asText());
	}

	private static void deleteUnit(Call c, String unitid) {
		for (ObjectNode col : c.t("column").where("unitid", unitid)) {
			c.t("column").remove(col.path("columnid").asText());
		}
		c.t("unit").remove(unitid);
	}

	private static void checkEmpty(Call c, String field, String id, String msg) {
		if (!id.isEmpty() && Pigs.countIn(c, field, id) > 0) {
			throw Call.fail(msg);
		}
	}
}

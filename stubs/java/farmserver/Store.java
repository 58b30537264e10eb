// Stand-in for the farm server: the in-memory data it keeps while it runs (users, farms, SMS
// codes, and one set of tables per farm), plus the reference lists the app only reads.
package farmserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {

	/** Rows of one kind, each an ObjectNode whose idField is filled in on add. */
	class Table {
		final String idField;
		final List<ObjectNode> rows = new ArrayList<ObjectNode>();

		Table(String idField) {
			this.idField = idField;
		}

		ObjectNode add(ObjectNode row) {
			if (row.path(idField).asText("").isEmpty()) {
				row.put(idField, nextId());
			}
			rows.add(row);
			return row;
		}

		ObjectNode get(String id) {
			for (ObjectNode r : rows) {
				if (r.path(idField).asText().equals(id)) {
					return r;
				}
			}
			return null;
		}

		/** The row with this id, or a failure with the message. */
		ObjectNode need(String id, String msg) {
			ObjectNode r = get(id);
			if (r == null) {
				throw Call.fail(msg);
			}
			return r;
		}

		boolean remove(String id) {
			return rows.remove(get(id));
		}

		/** Rows whose field equals the value; an empty value matches every row. */
		List<ObjectNode> where(String field, String value) {
			List<ObjectNode> out = new ArrayList<ObjectNode>();
			for (ObjectNode r : rows) {
				if (value == null || value.isEmpty() || r.path(field).asText().equals(value)) {
					out.add(r);
				}
			}
			return out;
		}
	}

	private int seq = 1000;
	final Table users = new Table("userid");
	final Table farms = new Table("farmid");
	/** Phone -> last SMS code issued. */
	final Map<String, String> sms = new HashMap<String, String>();
	private final Map<String, Table> tables = new HashMap<String, Table>();
	/** Module -> the app release last published for it (VersionUpdateResult's body). */
	final Map<String, ObjectNode> releases = new HashMap<String, ObjectNode>();

	String nextId() {
		return String.valueOf(++seq);
	}

	/** The farm's table of this name (created empty on first use). */
	Table table(String farmid, String name) {
		String key = farmid + "/" + name;
		Table t = tables.get(key);
		if (t == null) {
			t = new Table(name + "id");
			tables.put(key, t);
		}
		return t;
	}

	/** The user's membership row in the farm (isadmin, realname, tel, roleids, buildids). */
	ObjectNode member(String farmid, String userid) {
		return table(farmid, "member").get(userid);
	}

	ObjectNode userByMobile(String mobile) {
		List<ObjectNode> l = users.where("mobile", mobile);
		return mobile.isEmpty() || l.isEmpty() ? null : l.get(0);
	}

	/** A new user with a phone number (no password yet). */
	ObjectNode newUser(String mobile, String realname) {
		return users.add(Call.o("mobile", mobile, "realname", realname, "password", "", "token", ""));
	}

	/** A new farm with default settings (hasFarmSet 0 until its settings are saved). */
	ObjectNode newFarm(String name, ObjectNode admin) {
		ObjectNode f = farms.add(Call.o("farmname", name, "hasFarmSet", 0, "farmtype", "1"));
		Seeds.defaultFarmSet(f);
		Seeds.copyFarmLists(this, f.path("farmid").asText());
		table(f.path("farmid").asText(), "member").add(UserEndpoints.member(admin.path("userid").asText(),
				admin.path("realname").asText(), admin.path("mobile").asText(), "1"));
		admin.put("farmid", f.path("farmid").asText());
		return f;
	}
}

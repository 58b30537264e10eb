// Stand-in for the farm server: one request's envelope ({"head":{...},"body":{...}}), its
// logged-in user and farm, and small JSON helpers the endpoint groups share.
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Call {
	static final ObjectMapper M = new ObjectMapper();

	/** An answer with a code other than c0; its message is the toast the app shows. */
	static class Fail extends RuntimeException {
		final String code;

		Fail(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	final Store store;
	final ObjectNode head;
	final ObjectNode body;
	/** The describe of a successful answer. */
	String message = "成功";
	/** The code of a successful answer (WeChat sign-in answers "" for an account not bound yet). */
	String code = "c0";
	ObjectNode user;
	String farmid;
	/** The address the app reached the server at (its Constant.URL), for links in answers. */
	String base = "";

	Call(Store store, String requestData) throws Exception {
		this.store = store;
		JsonNode all = requestData == null ? M.createObjectNode() : M.readTree(requestData);
		head = all.path("head").isObject() ? (ObjectNode) all.get("head") : M.createObjectNode();
		body = all.path("body").isObject() ? (ObjectNode) all.get("body") : M.createObjectNode();
	}

	/** Checks the head's userid/token/farmid; a wrong head gets c1004, which logs the app out. */
	void auth() {
		String uid = head.path("userid").asText("");
		String token = head.path("token").asText("");
		ObjectNode u = store.users.get(uid);
		if (u == null || token.isEmpty() || !token.equals(u.path("token").asText())) {
			throw new Fail("c1004", "登录已失效,请重新登录");
		}
		String fid = head.path("farmid").asText("");
		if (!fid.isEmpty() && store.member(fid, uid) == null) {
			throw new Fail("c1005", "您已不是该猪场的用户,请重新登录");
		}
		user = u;
		farmid = fid.isEmpty() ? u.path("farmid").asText() : fid;
	}

	static Fail fail(String msg) {
		return new Fail("c1001", msg);
	}

	/** A body field as text, "" when missing or null. */
	String s(String key) {
		JsonNode n = body.get(key);
		return n == null || n.isNull() ? "" : n.isValueNode() ? n.asText() : n.toString();
	}

	int i(String key, int def) {
		try {
			return Integer.parseInt(s(key).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** A body field that the app may send as JSON text or as JSON. */
	JsonNode json(String key) throws Exception {
		JsonNode n = body.get(key);
		if (n != null && n.isTextual()) {
			String t = n.asText().trim();
			return t.isEmpty() ? M.createArrayNode() : M.readTree(t);
		}
		return n == null ? M.createArrayNode() : n;
	}

	/** Items of an array field (or the single object sent instead). */
	List<JsonNode> list(String key) throws Exception {
		JsonNode n = json(key);
		List<JsonNode> out = new ArrayList<JsonNode>();
		if (n.isArray()) {
			for (JsonNode x : n) {
				out.add(x);
			}
		} else if (!n.isMissingNode() && !n.isNull()) {
			out.add(n);
		}
		return out;
	}

	Store.Table t(String name) {
		return store.table(farmid, name);
	}

	ObjectNode farm() {
		return store.farms.get(farmid);
	}

	/** The page the app asks for (page from 1, pagesize; all rows when absent). */
	List<ObjectNode> page(List<ObjectNode> rows) {
		int size = i("pagesize", i("pageSize", 0));
		int page = Math.max(1, i("page", 1));
		if (size <= 0) {
			return rows;
		}
		int from = Math.min(rows.size(), (page - 1) * size);
		return new ArrayList<ObjectNode>(rows.subList(from, Math.min(rows.size(), from + size)));
	}

	/** An object from key/value pairs. */
	static ObjectNode o(Object... kv) {
		ObjectNode n = M.createObjectNode();
		for (int k = 0; k + 1 < kv.length; k += 2) {
			n.set((String) kv[k], M.valueToTree(kv[k + 1]));
		}
		return n;
	}

	static ArrayNode arr(List<? extends JsonNode> rows) {
		ArrayNode a = M.createArrayNode();
		a.addAll(rows);
		return a;
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Calendar days from the date (yyyy-MM-dd...) to today, negative for a later date; 0 when it is no date. */
	static int daysSince(String date) {
		try {
			Date d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
			return (int) ChronoUnit.DAYS.between(d.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
		} catch (Exception e) {
			return 0;
		}
	}

	/** The date n days after the given date (yyyy-MM-dd). */
	static String plusDays(String date, int n) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			return f.format(new Date(f.parse(date).getTime() + n * 86400000L));
		} catch (Exception e) {
			return "";
		}
	}
}

// Stand-in for the farm server: login, SMS codes, demo account, WeChat binding, registration,
// farm settings, users and roles (userAction, commonAction, menuAction, mainAction push binding).
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

class UserEndpoints {
	private static final Random RND = new Random();
	static final String DEMO_FARM = "演示猪场";

	static void register(final FarmServer s) {
		s.open("userAction!verificationcode", c -> {
			String tel = c.s("tel");
			if (c.i("flag", 0) == 0 && c.store.userByMobile(tel) == null) {
				throw Call.fail("该手机号未注册");
			}
			return issue(c, tel);
		});
		s.open("userAction!demoUserVerificationcode", c -> issue(c, c.s("tel")));
		s.open("commonAction!sendVerficationCode", c -> {
			if (c.store.userByMobile(c.s("tel")) != null) {
				throw Call.fail("该手机号已注册");
			}
			return issue(c, c.s("tel"));
		});
		s.open("commonAction!verificationCode", c -> {
			checkCode(c, c.s("mobile"), c.s("verification"));
			return null;
		});
		s.open("commonAction!registerFarmUser", c -> {
			JsonNode f = c.json("farmInfo");
			String phone = f.path("phone").asText();
			if (phone.isEmpty() || c.store.userByMobile(phone) != null) {
				throw Call.fail("该手机号已注册");
			}
			ObjectNode u = c.store.newUser(phone, f.path("contacts").asText());
			ObjectNode farm = c.store.newFarm(f.path("pigfarmdes").asText(), u);
			farm.put("city", f.path("city").asText()).put("address", f.path("address").asText())
					.put("sownum", f.path("sownum").asText());
			c.message = "注册成功";
			return null;
		});
		s.open("userAction!login", UserEndpoints::login);
		// WXEntryActivity posts WeChat's sign-in code (flag 2) to the bare base address.
		s.open("", UserEndpoints::weChat);
		s.open("commonAction!versionUpdate", UserEndpoints::versionUpdate);

		s.on("userAction!updatePassword", c -> {
			String old = c.user.path("password").asText();
			if (!old.isEmpty() && !old.equals(c.s("oldpwd"))) {
				throw Call.fail("原密码错误");
			}
			if (c.s("newpwd").isEmpty()) {
				throw Call.fail("请输入新密码");
			}
			c.user.put("password", c.s("newpwd")).put("token", "");
			return null;
		});
		s.on("userAction!userFarmList", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (ObjectNode f : c.store.farms.rows) {
				if (c.store.member(f.path("farmid").asText(), c.user.path("userid").asText()) != null) {
					a.add(Call.o("pigfarmid", f.path("farmid").asText(), "pigfarmdes", f.path("farmname").asText()));
				}
			}
			return a;
		});
		s.on("commonAction!changeFarm", c -> {
			String fid = c.s("pigfarmid");
			ObjectNode m = c.store.member(fid, c.user.path("userid").asText());
			if (m == null) {
				throw Call.fail("您不是该猪场的用户");
			}
			c.user.put("farmid", fid);
			c.farmid = fid;
			return farmUser(c, m);
		});
		s.on("commonAction!commonFarmSet", c -> farmSet(c));
		s.on("commonAction!farmSetInfo", c -> farmSet(c));
		s.on("commonAction!farmInfo", c -> {
			ObjectNode set = c.farm().deepCopy();
			set.put("farmId", c.farmid);
			ArrayNode breeds = Call.M.createArrayNode();
			String chosen = "," + c.farm().path("matids").asText() + ",";
			for (String[] b : Seeds.BREEDS) {
				breeds.add(Call.o("pigbreedsid", b[0], "pigbrddes", b[1], "isdel", chosen.contains("," + b[0] + ",") ? 0 : 1,
						"insertUser", 0, "updateUser", 0, "ycid", 0));
			}
			return Call.o("irfarmset", set, "breeds", breeds);
		});
		s.on("userAction!updateFarmSet", c -> {
			JsonNode set = c.json("farmSet");
			ObjectNode farm = c.farm();
			for (java.util.Iterator<String> it = set.fieldNames(); it.hasNext();) {
				String k = it.next();
				if (!k.equals("farmId") && !k.equals("id") && !set.get(k).isNull()) {
					farm.set(k, set.get(k));
				}
			}
			farm.put("hasFarmSet", 1);
			return null;
		});
		s.on("commonAction!uPloadPhoto", c -> {
			if (c.s("filename").isEmpty()) {
				throw Call.fail("请选择文件");
			}
			String url = c.base + "upload/" + c.store.nextId() + "-" + c.s("filename");
			return Call.o("picid", c.store.nextId(), "url", url, "imgUrl", url, "type", "0");
		});
		s.on("mainAction!uMengBind", c -> {
			c.user.put("devicetoken", c.s("devicetoken"));
			return null;
		});
		s.on("mainAction!uMengUnBind", c -> {
			c.user.put("devicetoken", "");
			return null;
		});
		s.on("userAction!farmSetDieErrorList", c -> c.t("dieerror").where("flag", c.s("flag")));
		s.on("userAction!udpateFarmSetDieError", c -> {
			for (JsonNode p : c.list("params")) {
				ObjectNode r = c.t("dieerror").get(p.path("id").asText());
				if (r != null) {
					for (String k : new String[] { "num", "light", "bak" }) {
						if (p.has(k)) {
							r.put(k, p.get(k).asText());
						}
					}
				}
			}
			return null;
		});
		usersAndRoles(s);
	}

	private static Object issue(Call c, String tel) {
		if (!tel.matches("1\\d{10}")) {
			throw Call.fail("请正确输入手机号");
		}
		String code = String.format("%06d", RND.nextInt(1000000));
		c.store.sms.put(tel, code);
		System.out.println("SMS " + tel + " " + code);
		c.message = "发送成功";
		return null;
	}

	/** Offers the release last published for the module when it is newer than the app's version. */
	private static Object versionUpdate(Call c) {
		ObjectNode r = c.store.releases.get(c.s("module"));
		if (r == null || compareVersions(r.path("version").asText(), c.s("version")) <= 0) {
			return Call.o("versionStatus", "0", "versionContent", "", "url", "", "version", c.s("version"));
		}
		return r;
	}

	/** Compares dotted version names part by part as numbers ("1.10" is after "1.9"). */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int k = 0; k < Math.max(x.length, y.length); k++) {
			int d = Integer.compare(k < x.length ? parse(x[k]) : 0, k < y.length ? parse(y[k]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int parse(String n) {
		try {
			return Integer.parseInt(n.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static void checkCode(Call c, String tel, String code) {
		if (code.isEmpty() || !code.equals(c.store.sms.get(tel))) {
			throw Call.fail("验证码错误");
		}
	}

	/** flag 0 password, 1 SMS code, 22 demo account, 00 WeChat bind, 11 WeChat rebind. */
	static Object login(Call c) {
		String mobile = c.s("mobile");
		String flag = c.s("flag");
		ObjectNode u = c.store.userByMobile(mobile);
		if ("0".equals(flag)) {
			if (u == null || u.path("password").asText().isEmpty()
					|| !u.path("password").asText().equalsIgnoreCase(c.s("password"))) {
				throw Call.fail("手机号或密码错误");
			}
		} else {
			checkCode(c, mobile, c.s("verification"));
			if ("22".equals(flag)) {
				u = demoUser(c, mobile, u);
			} else if (u == null) {
				throw Call.fail("该手机号未注册");
			}
			if ("00".equals(flag) || "11".equals(flag)) {
				String bound = u.path("openid").asText("");
				if ("00".equals(flag) && !bound.isEmpty() && !bound.equals(c.s("openid"))) {
					throw new Call.Fail("c1033", "该手机号已绑定其他微信");
				}
				u.put("openid", c.s("openid"));
			}
		}
		return loggedIn(c, u);
	}

	/**
	 * WeChat sign-in. There is no WeChat here to turn the code into an account: the code stands
	 * for it. An account with no phone bound yet is answered with the empty code the app reads
	 * as "bind a phone", and its openid; a bound one is logged in.
	 */
	static Object weChat(Call c) {
		if (c.i("flag", 0) != 2 || c.s("code").isEmpty()) {
			throw Call.fail("微信授权失败");
		}
		String openid = "wx" + c.s("code");
		List<ObjectNode> bound = c.store.users.where("openid", openid);
		if (bound.isEmpty()) {
			c.code = "";
			return Call.o("openid", openid, "nickname", "微信用户", "headimg", "");
		}
		return loggedIn(c, bound.get(0));
	}

	/** A new token for the user, and the UserInfo the app stores. */
	private static ObjectNode loggedIn(Call c, ObjectNode u) {
		String mobile = u.path("mobile").asText();
		u.put("token", UUID.randomUUID().toString().replace("-", ""));
		String fid = u.path("farmid").asText();
		ObjectNode farm = c.store.farms.get(fid);
		ObjectNode m = c.store.member(fid, u.path("userid").asText());
		return Call.o("userid", u.path("userid").asText(), "token", u.path("token").asText(), "farmid", fid,
				"farmname", farm.path("farmname").asText(), "farmtype", farm.path("farmtype").asText(),
				"isadmin", m.path("isadmin").asText(), "realname", u.path("realname").asText(), "card", "",
				"farmmanager", farm.path("easyMana").asBoolean(), "isDemoUser", u.path("demo").asText("0"),
				"hasFarmSet", farm.path("hasFarmSet").asInt(), "haspwd", u.path("password").asText().isEmpty() ? 0 : 1,
				"openid", u.path("openid").asText(""), "mobile", mobile);
	}

	/** The demo farm (made once, settings done) and a member for this phone. */
	private static ObjectNode demoUser(Call c, String mobile, ObjectNode u) {
		List<ObjectNode> demo = c.store.farms.where("demo", "1");
		if (u == null) {
			u = c.store.newUser(mobile, "体验用户");
			u.put("demo", "1").put("password", "demo");
		}
		if (demo.isEmpty()) {
			ObjectNode f = c.store.newFarm(DEMO_FARM, u);
			f.put("demo", "1").put("hasFarmSet", 1);
		} else {
			String fid = demo.get(0).path("farmid").asText();
			if (c.store.member(fid, u.path("userid").asText()) == null) {
				c.store.table(fid, "member").add(member(u.path("userid").asText(), u.path("realname").asText(), mobile, "1"));
			}
			u.put("farmid", fid);
		}
		return u;
	}

	static ObjectNode member(String userid, String realname, String tel, String isadmin) {
		return Call.o("memberid", userid, "userid", userid, "realname", realname, "tel", tel, "isadmin", isadmin,
				"roleids", Call.M.createArrayNode(), "buildids", Call.M.createArrayNode());
	}

	/** CommonFarSetInfo of the current farm. */
	private static ObjectNode farmSet(Call c) {
		ObjectNode set = c.farm().deepCopy();
		set.put("farmId", c.farmid);
		return set;
	}

	/** UserFarmListInfo after switching farm. */
	private static ObjectNode farmUser(Call c, ObjectNode m) {
		ObjectNode f = c.farm();
		ArrayNode builds = Call.arr(BuildEndpoints.memberBuilds(c, m, ""));
		return Call.o("userid", c.user.path("userid").asInt(), "farmid", c.farmid, "farmname", f.path("farmname").asText(),
				"isadmin", "1".equals(m.path("isadmin").asText()), "versiontype", f.path("versionType").asInt() == 1,
				"sowscolummana", f.path("sowsColumMana").asBoolean(), "pigmana", f.path("pigMana").asBoolean(),
				"pigcolummana", f.path("pigColumMana").asBoolean(), "easymana", f.path("easyMana").asBoolean(),
				"recordcheck", f.path("recordCheck").asBoolean(), "matingnum", f.path("matingnum").asInt(),
				"checklove", f.path("checklove").asText(), "matinginterval", f.path("matinginterval").asText(),
				"pregtest", f.path("pregTest").asBoolean(), "pregDate", f.path("pregDate").asInt(),
				"pregtwo", f.path("pregTwo").asBoolean(), "birthweight", f.path("birthWeight").asBoolean(),
				"weaningweight", f.path("weaningWeight").asBoolean(),
				"weighingtransfergroup", f.path("weighingTransferGroup").asBoolean(),
				"reservetobreeding", f.path("reserveToBreeding").asBoolean(),
				"prodpigtobreeding", f.path("prodpigToBreeding").asBoolean(),
				"abortiontobreeding", f.path("abortionToBreeding").asBoolean(), "days", f.path("days").asInt(),
				"feedingdate", f.path("feedingDate").asInt(), "city", f.path("city").asText(), "buildinfos", builds,
				"hasFarmSet", f.path("hasFarmSet").asInt(), "token", c.user.path("token").asText());
	}

	private static void usersAndRoles(FarmServer s) {
		s.on("userAction!userList", c -> {
			ArrayNode a = Call.M.createArrayNode();
			for (ObjectNode m : c.t("member").rows) {
				a.add(Call.o("userid", m.path("userid").asText(), "realname", m.path("realname").asText(),
						"tel", m.path("tel").asText(), "rolename", roleNames(c, m)));
			}
			return a;
		});
		s.on("userAction!addUser", c -> {
			String tel = c.s("tel");
			ObjectNode u = c.store.userByMobile(tel);
			if (u == null) {
				u = c.store.newUser(tel, c.s("realname"));
				u.put("farmid", c.farmid);
			} else if (c.store.member(c.farmid, u.path("userid").asText()) != null) {
				throw Call.fail("该用户已存在");
			}
			ObjectNode m = c.t("member").add(member(u.path("userid").asText(), c.s("realname"), tel, "0"));
			setMember(c, m);
			return null;
		});
		s.on("userAction!updateUser", c -> {
			setMember(c, c.t("member").need(c.s("userid"), "用户不存在"));
			return null;
		});
		s.on("userAction!deleteUser", c -> {
			for (String id : c.s("deleteuserids").split(",")) {
				if (id.trim().equals(c.user.path("userid").asText())) {
					throw Call.fail("不能删除自己");
				}
				c.t("member").remove(id.trim());
			}
			return null;
		});
		s.on("userAction!userInfo", c -> {
			ObjectNode m = c.t("member").need(c.s("userid"), "用户不存在");
			ArrayNode roles = Call.M.createArrayNode();
			for (ObjectNode r : c.t("role").rows) {
				roles.add(r.deepCopy().put("selectflag", contains(m.get("roleids"), "roleid", r.path("roleid").asText())));
			}
			ArrayNode builds = Call.M.createArrayNode();
			for (ObjectNode b : c.t("build").rows) {
				// the user's buildings are marked in allSelect, the field the building list counts and toggles
				builds.add(b.deepCopy().put("allSelect", contains(m.get("buildids"), "buildid", b.path("buildid").asText())));
			}
			return Call.o("userid", m.path("userid").asText(), "realname", m.path("realname").asText(), "tel",
					m.path("tel").asText(), "isadmin", "1".equals(m.path("isadmin").asText()), "roles", roles,
					"builds", builds);
		});
		s.on("userAction!roleList", c -> c.t("role").rows);
		s.on("userAction!insertRole", c -> {
			if (c.s("rolename").isEmpty()) {
				throw Call.fail("请输入角色名称");
			}
			c.t("role").add(Call.o("rolename", c.s("rolename"), "treeids", c.json("treeids")));
			return null;
		});
		s.on("userAction!updateRole", c -> {
			c.t("role").need(c.s("roleid"), "角色不存在").put("rolename", c.s("rolename")).set("treeids", c.json("treeids"));
			return null;
		});
		s.on("userAction!delRole", c -> {
			c.t("role").remove(c.s("roleid"));
			return null;
		});
		s.on("userAction!roleDetail", c -> {
			ObjectNode r = c.t("role").need(c.s("roleid"), "角色不存在");
			ArrayNode trees = Call.M.createArrayNode();
			for (String[] t : Seeds.TREE) {
				trees.add(Call.o("treeid", t[0], "treename", t[1], "selectflag", contains(r.get("treeids"), "treeid", t[0])));
			}
			return Call.o("roleid", r.path("roleid").asText(), "rolename", r.path("rolename").asText(), "padtrees", trees);
		});
		s.on("userAction!padTreeList", c -> Seeds.rows(Seeds.TREE, "treeid", "treename"));
		s.on("menuAction!tree", c -> {
			ObjectNode m = c.store.member(c.farmid, c.user.path("userid").asText());
			boolean admin = "1".equals(m.path("isadmin").asText());
			ArrayNode a = Call.M.createArrayNode();
			for (String[] t : Seeds.TREE) {
				boolean allowed = admin;
				for (ObjectNode r : c.t("role").rows) {
					if (contains(m.get("roleids"), "roleid", r.path("roleid").asText())
							&& contains(r.get("treeids"), "treeid", t[0])) {
						allowed = true;
					}
				}
				if (allowed) {
					a.add(Call.o("treeid", t[0], "treename", t[1], "num", String.valueOf(ReportEndpoints.todo(c, t[0]))));
				}
			}
			return a;
		});
	}

	private static void setMember(Call c, ObjectNode m) throws Exception {
		// the app sends isadmin as true/false; memberships keep "1"/"0"
		boolean admin = "true".equals(c.s("isadmin")) || "1".equals(c.s("isadmin"));
		m.put("realname", c.s("realname")).put("tel", c.s("tel")).put("isadmin", admin ? "1" : "0");
		m.set("roleids", c.json("roleids"));
		m.set("buildids", c.json("buildids"));
	}

	private static String roleNames(Call c, ObjectNode m) {
		if ("1".equals(m.path("isadmin").asText())) {
			return "管理员";
		}
		List<String> names = new ArrayList<String>();
		for (ObjectNode r : c.t("role").rows) {
			if (contains(m.get("roleids"), "roleid", r.path("roleid").asText())) {
				names.add(r.path("rolename").asText());
			}
		}
		return String.join(",", names);
	}

	/** Whether an array of {key: id} (or of ids) holds the id. */
	static boolean contains(JsonNode arr, String key, String id) {
		if (arr != null) {
			for (JsonNode x : arr) {
				if ((x.isObject() ? x.path(key).asText() : x.asText()).equals(id)) {
					return true;
				}
			}
		}
		return false;
	}
}

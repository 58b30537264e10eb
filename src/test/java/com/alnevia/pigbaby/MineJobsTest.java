/*
 * Drives the Mine tab's screens the way a user would and then checks the server's records through
 * `net`. The screens covered are staff and roles, production-cycle and culling settings, farm
 * switching, password change, update checks, cache, the support call, farm info and log out. Every
 * test starts signed in as TEL. Most tests reach a screen through `mine()` and `tap`, fill it with
 * `type` and `choose`, and read the outcome from toasts, list rows and dialogs. `farmWithMember`
 * builds a second farm under another owner and then logs this user back in, so the app's stored
 * login is this user again.
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import com.alnevia.pigbaby.activity.BoarEliminateRemindActivity_;
import com.alnevia.pigbaby.activity.FarmSetListActivity_;
import com.alnevia.pigbaby.activity.FarmSetModifyActivity_;
import com.alnevia.pigbaby.activity.FarmTypeActivity_;
import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.activity.ModifyPasswordActivity_;
import com.alnevia.pigbaby.activity.ProductParamActivity_;
import com.alnevia.pigbaby.activity.UserManagerActivity_;
import com.alnevia.pigbaby.activity.UserManagerRoleDetailActivity_;
import com.alnevia.pigbaby.activity.UserManagerUserDetailActivity_;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.fragment.MineNewFragment_;
import com.alnevia.pigbaby.fragment.UserManagerRoleFragment_;
import com.alnevia.pigbaby.fragment.UserManagerUserFragment_;
import com.alnevia.pigbaby.net.model.FarmSetDieErrorListInfo;
import com.alnevia.pigbaby.net.model.IrFarmSet;
import com.alnevia.pigbaby.net.model.UserInfo;
import com.alnevia.pigbaby.net.model.UserListInfo;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.utils.FileUtils_;
import com.alnevia.pigbaby.view.MyDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Jobs 43-50: staff and roles, farm settings, farm switch, password, update, cache/call/info, log out. */
public class MineJobsTest extends AppTest {
	/**
	 * Phone of the signed-in account. `farmWithMember` also uses it to add this same account to
	 * the other farm, and the password and simple-permission tests use it to log in again.
	 */
	private static final String TEL = "13800000043";

	@Before
	public void setUpUser() throws Exception {
		signIn(TEL);
	}

	@Test
	public void job43_staffUsersAndRoles() throws Exception {
		// A building has to exist before the user form, because `choose(user, R.id.build_list, 0)`
		// needs a row 0 to tap.
		assertOk(net.postInserBuild("1", "一号舍", "0"));
		UserManagerActivity_ mgr = (UserManagerActivity_) tap(mine(), R.id.rl_manager);
		// Before anything is added, row 0 of the user page is the account signed in by
		// `setUpUser`.
		assertEquals("张三", text(row(fragment(mgr, UserManagerUserFragment_.class).getView(), 0), R.id.tv_name));
		assertEquals("用户", text(mgr, R.id.rb_left));
		assertEquals("角色", text(mgr, R.id.rb_right));

		// The role tab has to be selected first, so that `bt_add` opens the role detail screen
		// (checked below) rather than the user detail screen.
		click(mgr, R.id.rb_right);
		click(mgr, R.id.bt_add);
		Activity role = follow();
		assertEquals(UserManagerRoleDetailActivity_.class, role.getClass());
		// An empty role name is refused with a prompt to fill it in, and nothing is saved.
		click(role, R.id.bt_commit);
		assertEquals("请填写角色名称", toast());
		type(role, R.id.et_name, "配种员");
		// Taps the select marks of function rows 0 and 1 for the new role.
		choose(role, R.id.function_list, 0, 1);
		click(role, R.id.bt_commit);
		assertEquals("新增成功", toast());
		back(role, mgr);
		assertEquals("配种员", text(row(fragment(mgr, UserManagerRoleFragment_.class).getView(), 0), R.id.tv_name));

		click(mgr, R.id.rb_left);
		click(mgr, R.id.bt_add);
		Activity user = follow();
		assertEquals(UserManagerUserDetailActivity_.class, user.getClass());
		assertEquals("全选", text(user, R.id.tv_all_check));
		type(user, R.id.et_name, "李四");
		type(user, R.id.et_phone, "13900000043");
		// Name and phone are filled but no role is selected, so the commit is refused.
		click(user, R.id.bt_commit);
		assertEquals("请选择用户角色", toast());
		// Role row 0 is the role just added, since the new user's row later shows it as the role.
		choose(user, R.id.role_list, 0);
		choose(user, R.id.build_list, 0);
		click(user, R.id.bt_commit);
		assertEquals("新增成功", toast());
		back(user, mgr);
		View users = fragment(mgr, UserManagerUserFragment_.class).getView();
		// There are two rows: the signed-in account at 0 and the new user at 1.
		assertEquals(2, adapter(users).getItemCount());
		View li = row(users, 1);
		assertEquals("李四", text(li, R.id.tv_name));
		assertEquals("配种员", text(li, R.id.tv_role));

		// an edit keeps the user's building as checked, and it can be cleared
		li.findViewById(R.id.tv_modify).performClick();
		Activity edit = follow();
		assertEquals("李四", text(edit, R.id.et_name));
		// The edit screen loads the user's building as checked, so this tap clears it and the
		// commit is refused; the second tap on row 0 checks it again.
		choose(edit, R.id.build_list, 0);
		click(edit, R.id.bt_commit);
		assertEquals("请选择用户栋舍", toast());
		choose(edit, R.id.build_list, 0);
		click(edit, R.id.bt_commit);
		assertEquals("修改成功", toast());
		back(edit, mgr);
		li = row(users, 1);
		li.findViewById(R.id.tv_delete).performClick();
		// Confirms the dialog that asks whether to delete the user.
		yes("是否删除该用户？");
		assertEquals("删除成功", toast());
		assertEquals(1, adapter(users).getItemCount());
		// Checks that the server's user list also shrank, not only the adapter.
		assertEquals(1, net.postUserList().getBody().size());
	}

	@Test
	public void job44_productionCycleParameters() throws Exception {
		Activity param = open(ProductParamActivity_.class);
		assertEquals("生产周期", text(param, R.id.tv_setting));
		click(param, R.id.tv_setting);
		Activity set = follow();
		assertEquals(FarmSetModifyActivity_.class, set.getClass());
		// Nursing days default to 21. Clearing the field makes the commit fail with a prompt for
		// nursing days.
		assertEquals("21", text(set, R.id.et_zl_second));
		type(set, R.id.et_zl_second, "");
		click(set, R.id.bt_commit);
		assertEquals("请输入哺乳天数", toast());
		type(set, R.id.et_zl_second, "25");
		type(set, R.id.et_yj_first, "30");
		// Taps the name in row 3 of the list; after this tap and the commit, the server's matids
		// must read "1,2,3,4".
		row(set, R.id.my_list, 3).findViewById(R.id.tv_name).performClick();
		click(set, R.id.bt_commit);
		assertEquals("生产周期设置成功", toast());
		// A successful commit finishes the settings screen.
		assertTrue(set.isFinishing());
		// Reads the saved values back from the server, so the test checks what was stored rather
		// than what the screen shows.
		IrFarmSet saved = net.postFarmInfo().getBody().getIrfarmset();
		assertEquals(25, saved.getFeedingDate());
		assertEquals(30, saved.getPregDate());
		assertEquals("1,2,3,4", saved.getMatids());
	}

	@Test
	public void job45_cullingAndAbnormalThresholds() throws Exception {
		Activity param = open(ProductParamActivity_.class);
		assertEquals("异常生产", text(param, R.id.tv_abnormal));
		assertEquals("种猪淘汰", text(param, R.id.tv_boar));
		click(param, R.id.tv_abnormal);
		Activity yc = follow();
		assertEquals("异常生产设置", text(yc, R.id.tv_title));
		assertEquals("断奶后未配种天数", text(row(yc, R.id.my_list, 0), R.id.tv_name));
		View returns = row(yc, R.id.my_list, 2);
		assertEquals("连续返情次数", text(returns, R.id.tv_name));
		// Sets the consecutive-return-to-heat threshold to 1; on this screen `bt_add` is the save
		// button.
		type(returns, R.id.et_num, "1");
		click(yc, R.id.bt_add);
		assertEquals("修改成功", toast());

		click(param, R.id.tv_boar);
		Activity tt = follow();
		assertEquals(BoarEliminateRemindActivity_.class, tt.getClass());
		assertEquals("种猪淘汰设置", text(tt, R.id.tv_title));
		View parity = row(tt, R.id.my_list, 0);
		assertEquals("胎次上限", text(parity, R.id.tv_name));
		assertEquals("胎", text(parity, R.id.tv_bak));
		// An empty parity limit is refused with a prompt to fill it in.
		type(parity, R.id.et_num, "");
		click(tt, R.id.bt_add);
		assertEquals("请填写胎次上限数据", toast());
		type(parity, R.id.et_num, "10");
		// Toggles the light of row 2, which the server then reports as "OFF".
		row(tt, R.id.my_list, 2).findViewById(R.id.cb_light).performClick();
		click(tt, R.id.bt_add);
		assertEquals("修改成功", toast());
		assertTrue(tt.isFinishing());
		List<?> rows = net.postFarmSetDieErrorList("TT").getBody();
		assertEquals("10", ((FarmSetDieErrorListInfo) rows.get(0)).getNum());
		assertEquals("ON", ((FarmSetDieErrorListInfo) rows.get(0)).getLight());
		assertEquals("OFF", ((FarmSetDieErrorListInfo) rows.get(2)).getLight());
		// Row 0 of the abnormal list still holds 7, because only row 2 was edited there.
		assertEquals("7", ((FarmSetDieErrorListInfo) net.postFarmSetDieErrorList("YC").getBody().get(0)).getNum());

		// a sow back in heat at two checks in a row is over 1; her boar, in 40 days, mated today
		String col = columnIds(addBuilding("一号舍", "1栏")).get(0);
		// The boar's status time is set 40 days back.
		enterPig(col, "ZGZ", new JSONObject().put("eartagsn", "B01").put("updatestatustime", daysAgo(40)), new JSONObject());
		// The sow enters at parity 10, which equals the limit of 10 just saved, so the parity rule
		// does not list her.
		enterPig(col, "ZJCMZ", new JSONObject().put("eartagsn", "S01").put("pigstatusid", "ZRS").put("tccount", "10"), new JSONObject());
		String sow = net.postPregnancyDetaiObject("S01").getBody().getPigearid();
		assertOk(net.postPregnancySave(sow, "ZFQKH", date(0)));
		assertOk(net.postStockBreedingSave(date(0), net.postPregnancyDetaiObject("B01").getBody().getPigearid(), "", "", "", sow));
		assertOk(net.postPregnancySave(sow, "ZFQKH", date(0)));
		// The 1 in the description is the threshold saved on the abnormal screen above.
		assertEquals("连续返情次数超过1: 1头", net.postBoarEliminate(1).getBody().get(0).getTtdes());
		assertEquals(0, net.postBoarEliminate(2).getBody().size()); // parity 10 is not over 10
	}

	@Test
	public void job46_switchFarm() throws Exception {
		String mine = app.getFarmid();
		// The other farm has this user as a non-admin member of its second building only.
		String other = farmWithMember("13800000046", false);
		View m = mine();
		Activity list = tap(m, R.id.rl_farm);
		assertEquals(FarmSetListActivity_.class, list.getClass());
		RecyclerView.Adapter<?> farms = adapter(list, R.id.my_list);
		// Two farms are listed: the user's own farm and the other farm.
		assertEquals(2, farms.getItemCount());
		View b = row(list, R.id.my_list, 1);
		assertEquals("乙猪场", text(b, R.id.tv_content));

		// The first tap on the other farm is refused with a prompt to set up a farm first. The
		// farm only changes after `saveFarmPage(list)`, and the farm id stays the user's own until
		// then.
		click(b, R.id.ll_item);
		assertEquals("没有设置猪场，请前去设置猪场", toast());
		saveFarmPage(list);
		assertEquals(mine, app.getFarmid());
		click(row(list, R.id.my_list, 1), R.id.ll_item);
		assertEquals("切换成功", toast());
		assertEquals(other, app.getFarmid());
		assertEquals("乙猪场", app.getFarmname());
		// The user was added to the other farm with the admin flag false, so the switch stores
		// "0".
		assertEquals("0", app.getIsadmin());
		assertEquals("乙二舍", app.getBuildDes()); // the member's building, not the farm's first
		// The server also answers for the other farm, so the switch reached the session and not
		// only local storage.
		assertEquals(other, net.postFarmSetInfo().getBody().getFarmId());
	}

	@Test
	public void job47_changePassword() throws Exception {
		Activity pw = tap(mine(), R.id.rl_password);
		assertEquals(ModifyPasswordActivity_.class, pw.getClass());
		// The fields are typed through the window's decor view.
		View root = pw.getWindow().getDecorView();
		// With nothing typed, the first check asks for the original password.
		click(pw, R.id.bt_save);
		assertEquals("请输入原密码", toast());
		type(root, R.id.et_original_password, "abc123");
		// "abcdefg" has letters only and is refused, because the new password must mix digits and
		// letters; "xyz789" is accepted.
		type(root, R.id.et_now_password, "abcdefg");
		click(pw, R.id.bt_save);
		assertEquals("新密码为数字字母组合", toast());
		type(root, R.id.et_now_password, "xyz789");
		click(pw, R.id.bt_save);
		assertEquals("更改成功,请重新登录", toast());
		// After a successful change the app returns to the login screen.
		assertEquals(LoginActivity_.class, follow().getClass());
		// Passwords are sent as MD5 hashes: the old one now fails and the new one logs in.
		assertEquals("手机号或密码错误", net.postLogin(TEL, md5("abc123"), "0", "", "", "").getDescribe());
		assertOk(net.postLogin(TEL, md5("xyz789"), "0", "", "", ""));
	}

	@Test
	public void job48_checkForUpdate() throws Exception {
		View m = mine();
		// With no release published, the check reports the current version as the latest.
		click(m, R.id.rl_version);
		assertEquals("当前是最新版", toast());

		String apk = Constant.URL + "download/pigbaby-1.1.apk";
		// The release notes use '@' between items and the dialog shows them on separate lines:
		// "修复若干问题@新增报表" becomes two lines.
		server.publishRelease("zhuzhibao", "1.1", "修复若干问题@新增报表", apk, false);
		click(m, R.id.rl_version);
		Dialog d = myDialog();
		assertEquals("修复若干问题\n新增报表", text(d.findViewById(R.id.tv_msg)));
		assertEquals("立即更新", text(d.findViewById(R.id.bt_yes)));
		d.findViewById(R.id.bt_yes).performClick();
		flush();
		DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		// The download id is stored under "plato" in prefs "downloadplato", with -1 when absent.
		// The download request with that id must point at the published apk.
		long id = app.getSharedPreferences("downloadplato", 0).getLong("plato", -1);
		assertEquals(apk, shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());

		// a forced update that is declined closes the app; the login stays
		String me = app.getUserid();
		// The last argument is true here, which marks this release as a forced update.
		server.publishRelease("zhuzhibao", "2.0", "必须更新", apk, true);
		click(m, R.id.rl_version);
		assertEquals("退出App", text(myDialog().findViewById(R.id.bt_no)));
		// Declining the forced update finishes the main activity, but the stored user id is kept.
		myDialog().findViewById(R.id.bt_no).performClick();
		flush();
		assertTrue(((Activity) m.getContext()).isFinishing());
		assertEquals(me, app.getUserid());
	}

	@Test
	public void job49_clearCacheCallSupportFarmInfo() throws Exception {
		File zzb = new File(FileUtils_.getInstance_(app).getSDPath(), "zzb");
		zzb.mkdirs();
		// A 2048-byte file in the zzb folder shows as 2048 / 1024 = "2.0KB".
		try (FileOutputStream o = new FileOutputStream(new File(zzb, "a.jpg"))) {
			o.write(new byte[2048]);
		}
		View m = mine();
		assertEquals("2.0KB", text(m, R.id.tv_chace));
		m.findViewById(R.id.rl_chace).performClick();
		yes("是否清理缓存？");
		assertEquals("清理完成", toast());
		// After clearing, the size reads "0.0B" and the zzb folder itself is gone.
		assertEquals("0.0B", text(m, R.id.tv_chace));
		assertFalse(zzb.exists());

		// The call permission is granted up front, so the first tap reaches the SIM check, which
		// fails with no SIM present.
		shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
		m.findViewById(R.id.rl_call).performClick();
		assertEquals("找不到SIM卡", toast());
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Once the SIM is ready and has an operator set, the tap shows the confirm dialog instead
		// of the no-SIM toast.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(tm).setSimOperator("46000");
		m.findViewById(R.id.rl_call).performClick();
		yes("是否确认拨打客服电话:400-000-0000");
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dialled URI has spaces where the dialog text has dashes.
		assertEquals("tel:400 000 0000", call.getDataString());

		Activity info = tap(m, R.id.rl_app);
		assertEquals(FarmTypeActivity_.class, info.getClass());
		// The farm info screen shows the test farm's name, the admin role and normal permissions.
		assertEquals("测试猪场", text(info, R.id.tv_farm_name));
		assertEquals("管理员", text(info, R.id.tv_power));
		assertEquals("正常权限", text(info, R.id.tv_farm_power));
	}

	@Test
	public void job50_logOut() throws Exception {
		View m = mine();
		// Before log out, a device token exists and the server holds the same token for this
		// phone.
		assertFalse(Constant.device_token.isEmpty());
		assertEquals(Constant.device_token, server.deviceToken(TEL));
		m.findViewById(R.id.bt_exit).performClick();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定退出猪之宝?", text(d.findViewById(android.R.id.message)));
		pressPositiveButton();
		assertEquals(LoginActivity_.class, follow().getClass());
		// After log out, the login flag is false, the token is empty, and the server answers a
		// user-list call with code "c1004".
		assertFalse(app.isLogin());
		assertEquals("", app.getToken());
		assertEquals("c1004", net.postUserList().getCode());
	}

	/** A farm in simple permissions has no roles: one page, and every new user is an admin. */
	@Test
	public void simplePermissionFarmAddsOnlyAdmins() throws Exception {
		// Turns on `easyMana` for the farm.
		assertOk(net.postUpdateFarmSet("{\"easyMana\":true}"));
		// Logs in again and stores the result, so the app's stored user data is refreshed after
		// the setting change and before the manager screen opens.
		app.setUserSp(net.postLogin(TEL, md5("abc123"), "0", "", "", "").getBody());
		UserManagerActivity_ mgr = (UserManagerActivity_) tap(mine(), R.id.rl_manager);
		// With `easyMana` on, the user/role switch is hidden and the pager holds a single page.
		assertEquals(View.GONE, mgr.findViewById(R.id.rg_rg).getVisibility());
		assertEquals(1, ((android.support.v4.view.ViewPager) mgr.findViewById(R.id.pager)).getAdapter().getCount());
		click(mgr, R.id.bt_add);
		Activity user = follow();
		// The admin box is already checked on a new user.
		assertTrue(((android.widget.CheckBox) user.findViewById(R.id.cb_isadmin)).isChecked());
		type(user, R.id.et_name, "王五");
		// A 7-digit phone number is refused as invalid.
		type(user, R.id.et_phone, "1390000");
		click(user, R.id.bt_commit);
		assertEquals("请填写正确的手机号码", toast());
		type(user, R.id.et_phone, "13900000047");
		click(user, R.id.bt_commit);
		assertEquals("新增成功", toast());
		// Index 1 is the added user, since the signed-in account is row 0.
		UserListInfo added = (UserListInfo) net.postUserList().getBody().get(1);
		assertEquals("管理员", added.getRolename());
		assertTrue(net.postUserInfo(added.getUserid()).getBody().isadmin());
	}

	/** Main's own check at start: a forced update shows its dialog with an exit button. */
	@Test
	public void mainOffersForcedUpdateAtStart() throws Exception {
		server.publishRelease("zhuzhibao", "2.0", "必须更新", Constant.URL + "download/pigbaby.apk", true);
		// Opening Main runs its own version check, which shows the forced-update dialog without
		// any tap.
		openMain();
		Dialog d = myDialog();
		assertEquals("版本升级(强制更新)", text(d.findViewById(R.id.tv_title)));
		assertEquals("退出App", text(d.findViewById(R.id.bt_no)));
		assertEquals("必须更新", text(d.findViewById(R.id.tv_msg)));
		// After a 1.0 release is published, the version check answers versionStatus "0", even with
		// the force flag set.
		server.publishRelease("zhuzhibao", "1.0", "旧版", "", true);
		assertEquals("0", net.postversionUpdate().getBody().getVersionStatus());
	}

	// ---- helpers

	/** The other farm (registered by its owner, settings not done, two buildings), with this user added to its second building. */
	private String farmWithMember(String ownerTel, boolean setUp) throws Exception {
		// The user id is kept because registering the farm and the owner's SMS login change who is
		// signed in.
		String me = app.getUserid();
		registerFarm(ownerTel, "赵六", "乙猪场", "50");
		UserInfo owner = smsLogin(ownerTel);
		addBuilding("乙一舍", "1栏");
		String second = addBuilding("乙二舍", "1栏").getBuildid();
		// Adds this account to the other farm with no roles, only the second building, and the
		// admin flag false.
		assertOk(net.postAddUser("张三", TEL, new JSONArray(), new JSONArray().put(new JSONObject().put("buildid", second)), false));
		// Logs back in as TEL, checks that it is the same user, and stores that login so the app
		// is this user again.
		UserResult back = net.postLogin(TEL, md5("abc123"), "0", "", "", "");
		assertEquals(me, back.getBody().getUserid());
		app.setUserSp(back.getBody());
		// Returns the owner's farm id, which is the other farm.
		return owner.getFarmid();
	}

	/** Main's Mine tab. */
	private View mine() {
		// Opens Main, lets 400 ms pass with `later(400)`, then taps the Mine tab and returns that
		// fragment's view.
		MainActivity_ main = openMain();
		later(400);
		click(main, R.id.rb_mine);
		return fragment(main, MineNewFragment_.class).getView();
	}

	private Activity tap(View root, int id) {
		click(root, id);
		return follow();
	}

	/** Taps the select marks of these rows of a (ListView) list. */
	private void choose(Activity a, int listId, int... rows) {
		ListView list = (ListView) a.findViewById(listId);
		for (int r : rows) {
			// Each row view comes from the adapter's `getView` with no recycled view, so rows that
			// are not laid out on screen can still be tapped. `flush()` runs once, after all the
			// taps.
			list.getAdapter().getView(r, null, list).findViewById(R.id.iv_select).performClick();
		}
		flush();
	}

	/** The app's message dialog (MyDialog) showing last. */
	private static Dialog myDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walks the shown dialogs from newest to oldest, so the latest MyDialog still showing is
		// returned. If none is showing, the helper fails with an AssertionError.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i) instanceof MyDialog && shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		throw new AssertionError("no message dialog showing");
	}
}

package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevia.pigbaby.activity.BoarSemenListActivity_;
import com.alnevia.pigbaby.activity.BornDetailsActivity_;
import com.alnevia.pigbaby.activity.BornListActivity_;
import com.alnevia.pigbaby.activity.MattingActivity_;
import com.alnevia.pigbaby.activity.MattingNoPlanActivity_;
import com.alnevia.pigbaby.activity.MattingSettingActivity_;
import com.alnevia.pigbaby.activity.MissNullReturnBabyActivity_;
import com.alnevia.pigbaby.activity.PregnacyListActivity_;
import com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_;
import com.alnevia.pigbaby.activity.SearchRutActivity_;
import com.alnevia.pigbaby.activity.WeaningListActivity_;
import com.alnevia.pigbaby.activity.WeaningSaveActivity_;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.CommonFarSetInfo;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.alnevia.pigbaby.net.result.BuildAddResResult;

import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Jobs 16-22: heat check, tags for gilts, mating, pregnancy checks, abortion/empty/return, farrowing, weaning. */
@Config(qualifiers = "w400dp-h1600dp")
public class BreedingJobsTest extends AppTest {
	private NetHandler_ net;
	/** Columns of the building made by setUp, in order. */
	private List<String> cols;

	@Before
	public void farm() throws Exception {
		signIn("13800000016");
		net = NetHandler_.getInstance_(app);
		cols = building("配种舍", "1", "A1", "A2");
		farmSet("{}");
	}

	@After
	public void plainFarm() {
		Constant.pigMana = false;
		Constant.weaningWeight = false;
	}

	/** Changes the farm's settings (job 44's call) and reads them back as MainActivity does. */
	private void farmSet(String json) {
		assertOk(net.postUpdateFarmSet(json));
		CommonFarSetInfo f = net.postFarmSetInfo().getBody();
		Constant.pigMana = f.isPigMana();
		Constant.birthWeight = f.isBirthWeight();
		Constant.weaningWeight = f.isWeaningWeight();
	}

	private static String daysAgo(int n) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - n * 86400000L));
	}

	/** A batch of untagged pigs in the first column (job 14's call). */
	private void batch(String name, String phase, int num) throws Exception {
		assertOk(net.postInserBatch(new JSONObject().put("batchname", name).put("phaseid", phase)
				.put("pigbreedsid", "1").put("columnid", cols.get(0)).put("num", num).put("old", 60).toString()));
	}

	/** A building without units with its columns; it becomes the app's current building. */
	private List<String> building(String name, String attrib, String... columns) throws Exception {
		BuildAddResResult b = net.postInserBuild(attrib, name, "0");
		assertOk(b);
		JSONArray a = new JSONArray();
		for (String c : columns) {
			a.put(new JSONObject().put("farmunitid", b.getBody().getUnitid()).put("columndes", c));
		}
		assertOk(net.postInsertColumns(a, "0"));
		app.setBuildId(b.getBody().getBuildid());
		app.setBuildDes(name);
		List<String> ids = new ArrayList<String>();
		for (ColumnListInfo c : net.postColumnList(b.getBody().getBuildid(), b.getBody().getUnitid()).getBody()) {
			ids.add(c.getColumnid());
		}
		return ids;
	}

	/** A tagged pig entered as opening stock (job 11's call) in the column, with a phase and status. */
	private void pig(String tag, String column, String phase, String status, String matingDate) throws Exception {
		JSONObject ear = new JSONObject().put("eartagsn", tag).put("pigmaterialid", "1-" + phase)
				.put("pigstatusid", status).put("birthday", "2023-01-01");
		JSONObject card = new JSONObject().put("pzdate", matingDate);
		assertOk(net.postSaveAndImport("", "", column, "3", "期初建档", "", "1", ear.toString(), card.toString(), phase));
	}

	/** The sow as the stock list reads her back, null when she is not there. */
	private SowAndBoarColumnDetailInfo sow(String tag) {
		for (SowAndBoarColumnDetailInfo s : net.postSowStocks("", "", "", "", "", 1, 100, "", "", "", "").getBody()
				.getStcoklist()) {
			if (tag.equals(s.getEartagsn())) {
				return s;
			}
		}
		return null;
	}

	private String status(String tag) {
		SowAndBoarColumnDetailInfo s = sow(tag);
		return s == null ? null : s.getPigphasestatid();
	}

	/** Hands the finished child's result to the screen that started it for a result. */
	private void back(Activity caller, Activity child) {
		assertTrue(toast(), child.isFinishing());
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		flush();
	}

	/** Picks an item of the single-choice dialog showing now, then its yes button. */
	private void choose(int which) {
		android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		d.getListView().performItemClick(null, which, which);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		flush();
	}

	/** Sets the date picker showing now to the date (yyyy-MM-dd) and confirms. */
	private void pickDate(String date) throws Exception {
		Calendar c = Calendar.getInstance();
		c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		flush();
	}

	/** On MattingSettingActivity: opens BoarPick, taps the boar and takes it back. */
	private void pickBoar(Activity setting, String tag) {
		click(setting, R.id.ll_boar_ear_id);
		Activity boars = follow();
		assertEquals(BoarSemenListActivity_.class, boars.getClass());
		clickIn(row(root(boars), tag), R.id.ll_item);
		back(setting, boars);
		assertEquals(tag, ((TextView) setting.findViewById(R.id.tv_boar_ear_id)).getText().toString());
	}

	private View popup() {
		PopupWindow p = shadowOf(app).getLatestPopupWindow();
		assertTrue(p.isShowing());
		return p.getContentView();
	}

	/** Views under root showing exactly this text. */
	private static List<TextView> texts(View root, String text, List<TextView> out) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			out.add((TextView) root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				texts(((ViewGroup) root).getChildAt(i), text, out);
			}
		}
		return out;
	}

	private static View text(View root, String text) {
		List<TextView> l = texts(root, text, new ArrayList<TextView>());
		return l.isEmpty() ? null : l.get(0);
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** The list row (child of a RecyclerView) that shows the text. */
	private View row(View root, String text) {
		later(50);
		View v = text(root, text);
		while (v != null && !(v.getParent() instanceof RecyclerView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	private void clickIn(View root, int id) {
		root.findViewById(id).performClick();
		flush();
	}

	/** Presses the yes button of the dialog showing now and checks its message. */
	private void confirm(String msg) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		View v = d.getWindow().getDecorView();
		assertNotNull(msg, text(v, msg));
		clickIn(v, R.id.bt_yes);
	}

	@Test
	public void job16_checkSowsForHeat() throws Exception {
		pig("S001", cols.get(0), "ZHBMZ", "ZINT", "");
		pig("S002", cols.get(1), "ZJCMZ", "ZDN", "");
		pig("S003", cols.get(1), "ZJCMZ", "ZRS", "2024-01-01");
		Activity a = open(SearchRutActivity_.class);
		View list = a.findViewById(R.id.my_list);
		assertNotNull(row(list, "S001"));
		assertNotNull(row(list, "S002"));
		assertNull("a mated sow is not checked for heat", row(list, "S003"));
		assertNotNull(text(list, "已查0头"));

		clickIn(row(list, "S002"), R.id.tv_sure);
		confirm("是否确认发情?");
		assertEquals("发情成功", toast());
		assertNotNull(text(list, "已查1头"));
		assertNull(row(list, "S002"));
		assertNotNull(row(list, "S001"));
		assertEquals("ZYCFQ", status("S002"));
	}

	@Test
	public void heatCheckRefusedWhenTheSowChangedMeanwhile() throws Exception {
		pig("S001", cols.get(0), "ZHBMZ", "ZINT", "");
		Activity a = open(SearchRutActivity_.class);
		View list = a.findViewById(R.id.my_list);
		assertOk(net.postGetConfirmRut(sow("S001").getPigearid())); // another user was quicker
		clickIn(row(list, "S001"), R.id.tv_sure);
		confirm("是否确认发情?");
		assertEquals("耳标状态不适合查情操作", toast());
		assertNotNull(text(list, "已查0头"));
	}

	@Test
	public void job17_tagUntaggedGilts() throws Exception {
		batch("B1", "ZBYZ", 5);
		batch("B2", "ZBYZ", 3);
		Activity a = open(SearchRutActivity_.class);
		click(a, R.id.notear_rb);
		assertNotNull(row(root(a), "B2"));
		clickIn(row(root(a), "B1"), R.id.tv_sure);
		View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		clickIn(d, R.id.bt_yes);
		assertEquals("请输入耳标", toast());
		type(d, R.id.et_msg, "g017");
		clickIn(d, R.id.bt_yes);
		assertEquals("生成成功", toast());
		assertNotNull(text(row(root(a), "B1"), "现存栏4头"));
		assertNotNull(text(row(root(a), "B2"), "现存栏3头"));
		assertEquals("ZINT", status("G017"));

		click(a, R.id.hasear_rb);
		assertNotNull("the has-tag list reloads with the new gilt", row(root(a), "G017"));
	}

	@Test
	public void job18_recordMatingOrVoidPlan() throws Exception {
		for (String t : new String[] { "S001", "S002", "S003", "S004" }) {
			pig(t, cols.get(0), "ZJCMZ", "ZDN", "");
		}
		pig("B001", cols.get(1), "ZGZ", "", "");
		for (String t : new String[] { "S001", "S002", "S003" }) {
			assertOk(net.postGetConfirmRut(sow(t).getPigearid()));
		}
		// planned: the sows found in heat
		Activity m = open(MattingActivity_.class);
		View list = m.findViewById(R.id.my_list);
		assertNotNull(text(list, "已配0头"));
		assertNull(row(list, "S004"));
		click(m, R.id.ll_commit);
		assertEquals("请选择执行猪只", toast());
		clickIn(row(list, "S001"), R.id.iv_select);
		clickIn(row(list, "S002"), R.id.iv_select);
		click(m, R.id.ll_commit);
		Activity set = follow();
		assertEquals(MattingSettingActivity_.class, set.getClass());
		assertNotNull(text(root(set), "(共2头)"));
		click(set, R.id.bt_commit);
		assertEquals("请选择公猪耳标", toast());
		pickBoar(set, "B001");
		click(set, R.id.bt_commit);
		assertEquals("配种成功", toast());
		back(m, set);
		assertNotNull(text(list, "已配2头"));
		assertNull(row(list, "S001"));
		assertEquals("ZRS", status("S001"));
		assertEquals("ZRS", status("S002"));

		// void the plan of S003: she goes back to weaned
		clickIn(row(list, "S003"), R.id.iv_select);
		click(m, R.id.tv_plan_cancel);
		confirm("当前选择配种计划是否作废?");
		assertEquals("配种取消成功", toast());
		assertNull(row(list, "S003"));
		assertEquals("ZDN", status("S003"));

		// direct: ⋯ 无计划配种, a sow without a plan
		click(m, R.id.tv_user_address);
		clickIn(popup(), R.id.tv_pz);
		Activity np = follow();
		assertEquals(MattingNoPlanActivity_.class, np.getClass());
		assertNull(row(root(np), "S001"));
		clickIn(row(root(np), "S004"), R.id.iv_iv);
		click(np, R.id.ll_commit);
		set = follow();
		pickBoar(set, "B001");
		click(set, R.id.bt_commit);
		assertEquals("配种成功", toast());
		assertEquals("ZRS", status("S004"));
		assertEquals("ZDN", status("S003"));
	}

	@Test
	public void job19_recordPregnancyChecks() throws Exception {
		pig("P001", cols.get(0), "ZJCMZ", "ZRS", daysAgo(30));
		pig("P002", cols.get(0), "ZJCMZ", "ZRS", daysAgo(25));
		pig("P003", cols.get(1), "ZJCMZ", "ZRS", daysAgo(5));
		Activity a = open(PregnacyListActivity_.class);
		View list = a.findViewById(R.id.my_list);
		assertNotNull(row(list, "P003"));
		click(a, R.id.bt_edit);
		assertEquals("请选择猪只", toast());

		// day filter: at most 10 days
		click(a, R.id.tv_user_address);
		clickIn(popup(), R.id.tv_pre);
		View pop = popup();
		type(pop, R.id.et_type, "12");
		assertEquals("最大只能输入10", toast());
		assertEquals("10", ((TextView) pop.findViewById(R.id.et_type)).getText().toString());
		clickIn(pop, R.id.bt_sure);
		assertNull(row(list, "P003"));

		clickIn(row(list, "P001"), R.id.iv_iv);
		click(a, R.id.bt_edit);
		choose(0); // 妊娠
		assertEquals("保存成功", toast());
		assertEquals("ZRS", status("P001"));

		clickIn(row(list, "P002"), R.id.iv_iv);
		click(a, R.id.bt_edit);
		choose(1); // 空怀, on a date
		pickDate(daysAgo(1));
		assertEquals("保存成功", toast());
		assertNull(row(list, "P002"));
		assertNotNull(row(list, "P001"));
		assertEquals("ZKH", status("P002"));
	}

	@Test
	public void job20_recordAbortionEmptyOrReturn() throws Exception {
		pig("M001", cols.get(0), "ZJCMZ", "ZRS", daysAgo(40));
		Activity a = open(MissNullReturnBabyActivity_.class);
		click(a, R.id.bt_commit);
		assertEquals("请先输入耳标号进行耳标查询", toast());
		click(a, R.id.bt_sure);
		assertEquals("请输入耳标号", toast());
		type(root(a), R.id.et_search, "M001");
		click(a, R.id.bt_sure);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_item).getVisibility());
		assertEquals("M001", ((TextView) a.findViewById(R.id.tv_ear)).getText().toString());
		click(a, R.id.bt_commit);
		choose(2); // 返情
		pickDate(daysAgo(2));
		assertEquals("保存成功！", toast());
		assertEquals(View.GONE, a.findViewById(R.id.ll_item).getVisibility());
		assertEquals("ZFQKH", status("M001"));
	}

	@Test
	public void job21_recordFarrowing() throws Exception {
		pig("F001", cols.get(0), "ZJCMZ", "ZRS", daysAgo(114));
		pig("F002", cols.get(0), "ZJCMZ", "ZRS", daysAgo(113));
		Activity a = open(BornListActivity_.class);
		View list = a.findViewById(R.id.my_list);
		clickIn(row(list, "F001"), R.id.bt_next);
		Activity d = follow();
		assertEquals(BornDetailsActivity_.class, d.getClass());
		assertEquals("A1", ((TextView) d.findViewById(R.id.tv_column)).getText().toString());
		assertEquals("创建新批", ((TextView) d.findViewById(R.id.tv_batch)).getText().toString());
		click(d, R.id.bt_save);
		assertEquals("请输入分娩仔猪数", toast());
		type(root(d), R.id.et_jz, "10");
		type(root(d), R.id.et_rz, "2");
		type(root(d), R.id.et_sz, "1");
		type(root(d), R.id.et_fm_weight, "1.4");
		assertEquals("活仔总数 12 头", ((TextView) d.findViewById(R.id.tv_hz)).getText().toString());
		click(d, R.id.bt_save);
		assertEquals("保存成功", toast());
		back(a, d);
		assertNull(row(list, "F001"));
		assertEquals("ZPR", status("F001"));

		// the second sow of the column joins the piglets' batch, chosen in PBCN
		clickIn(row(list, "F002"), R.id.bt_next);
		d = follow();
		click(d, R.id.tv_batch);
		Activity pick = follow();
		assertEquals(PublicBuildChooseNewsActivity_.class, pick.getClass());
		String batch = net.postComineBatchList("1", cols.get(0)).getBody().get(0).getBatchname();
		clickIn(row(root(pick), batch), R.id.ll_item);
		click(pick, R.id.bt_save);
		back(d, pick);
		assertEquals("合批", ((TextView) d.findViewById(R.id.tv_batch)).getText().toString());
		type(root(d), R.id.et_jz, "9");
		click(d, R.id.bt_save);
		assertEquals("保存成功", toast());
		assertEquals(sow("F001").getBatchid(), sow("F002").getBatchid());
	}

	@Test
	public void job22_recordWeaning() throws Exception {
		farmSet("{\"weaningWeight\":true}");
		pig("W001", cols.get(0), "ZJCMZ", "ZRS", daysAgo(114));
		pig("W002", cols.get(1), "ZJCMZ", "ZRS", daysAgo(114));
		pig("W003", cols.get(1), "ZJCMZ", "ZRS", daysAgo(100));
		for (String t : new String[] { "W001", "W002" }) {
			assertOk(net.postBornSave(new JSONObject().put("pigearid", sow(t).getPigearid()).put("bronDate", daysAgo(21))
					.put("jzNum", "10").put("rzNum", "1").put("newoldbatchflg", "Y").toString()));
		}
		Activity a = open(WeaningListActivity_.class);
		View list = a.findViewById(R.id.my_list);
		assertNull(row(list, "W003"));
		click(a, R.id.bt_edit);
		assertEquals("请选择猪只", toast());
		clickIn(row(list, "W001"), R.id.iv_iv);
		clickIn(row(list, "W002"), R.id.iv_iv);
		click(a, R.id.bt_edit);
		Activity s = follow();
		assertEquals(WeaningSaveActivity_.class, s.getClass());
		click(s, R.id.bt_save);
		assertEquals("请填写断奶重量", toast());
		type(root(s), R.id.et_weight, "6.5");
		click(s, R.id.bt_save);
		assertEquals("保存成功", toast());
		back(a, s);
		assertNull(row(list, "W001"));
		assertEquals("ZDN", status("W001"));
		assertEquals("ZDN", status("W002"));
	}
}

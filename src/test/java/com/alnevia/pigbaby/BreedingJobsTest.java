/*
 * Drives the breeding screens under Robolectric: heat checks, tagging gilts from batches, mating
 * with or without a plan, pregnancy checks, return to heat, farrowing and weaning. Before each
 * test, farm signs in, creates a building with two columns and applies empty farm settings. Each
 * test then seeds pigs through enterPig or direct net calls, opens one activity and taps through
 * its dialogs, checking each toast and list row. It then reads the resulting status back from the
 * sow and gilt stock lists through sow and status. Constant.pigMana and Constant.weaningWeight are
 * static flags that farm settings can change, so plainFarm resets them after every test.
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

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
import com.alnevia.pigbaby.net.model.BuildAddResInfo;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Jobs 16-22: heat check, tags for gilts, mating, pregnancy checks, abortion/empty/return, farrowing, weaning. */
@Config(qualifiers = "w400dp-h1600dp")
public class BreedingJobsTest extends AppTest {
	/** Columns of the building made by setUp, in order. */
	private List<String> cols;

	/**
	 * Runs before every test. The building is created with the two columns A1 and A2, their ids
	 * are kept in cols, the building becomes the app's current one by id and name, and the farm
	 * settings are reset with an empty JSON object so no earlier setting carries over.
	 */
	@Before
	public void farm() throws Exception {
		signIn("13800000016");
		BuildAddResInfo b = addBuilding("配种舍", "A1", "A2");
		cols = columnIds(b);
		app.setBuildId(b.getBuildid());
		app.setBuildDes("配种舍");
		farmSet("{}");
	}

	@After
	public void plainFarm() {
		// These are static fields, so they outlive the test instance; resetting them here keeps
		// job22's weaningWeight setting out of later tests.
		Constant.pigMana = false;
		Constant.weaningWeight = false;
	}

	/** Changes the farm's settings (job 44's call) and reads them back as MainActivity does. */
	private void farmSet(String json) {
		assertOk(net.postUpdateFarmSet(json));
		loadFarmSettings();
	}

	/** A tagged pig entered as opening stock in the column, with a phase and status. */
	private void pig(String tag, String column, String phase, String status, String matingDate) throws Exception {
		// The material id is "1-" followed by the phase, and the birthday is fixed. The mating
		// date goes in a second object under pzdate, and an empty string means the pig has none.
		enterPig(column, phase, new JSONObject().put("eartagsn", tag).put("pigmaterialid", "1-" + phase)
				.put("pigstatusid", status).put("birthday", "2023-01-01"), new JSONObject().put("pzdate", matingDate));
	}

	/** The sow as the stock lists (sows, then gilts) read her back, null when she is not there. */
	private SowAndBoarColumnDetailInfo sow(String tag) {
		// Takes the first page, 100 rows, of each list with every filter blank, appends the gilt
		// list after the sow list and scans it linearly by ear tag. On a duplicate tag the
		// sow-list entry wins, and a farm with more than 100 rows per list would hide pigs from
		// this lookup.
		List<SowAndBoarColumnDetailInfo> all = new ArrayList<>(net.postSowStocks("", "", "", "", "", 1, 100, "", "", "", "")
				.getBody().getStcoklist());
		all.addAll(net.postHbebStocks("", "", "", "", "", 1, 100, "", "", "", "").getBody().getStcoklist());
		for (SowAndBoarColumnDetailInfo s : all) {
			if (tag.equals(s.getEartagsn())) {
				return s;
			}
		}
		return null;
	}

	private String status(String tag) {
		SowAndBoarColumnDetailInfo s = sow(tag);
		// Returns null rather than failing when the tag is in neither list, so tests can assert
		// that a pig's status is gone.
		return s == null ? null : s.getPigphasestatid();
	}

	/** On MattingSettingActivity: opens BoarPick, taps the boar and takes it back. */
	private void pickBoar(Activity setting, String tag) {
		// setting must be a MattingSettingActivity; the final assert proves the boar picker handed
		// the chosen tag back to it.
		click(setting, R.id.ll_boar_ear_id);
		Activity boars = follow();
		assertEquals(BoarSemenListActivity_.class, boars.getClass());
		click(rowShowing(root(boars), tag), R.id.ll_item);
		back(boars, setting);
		assertEquals(tag, text(setting, R.id.tv_boar_ear_id));
	}

	@Test
	public void job16_checkSowsForHeat() throws Exception {
		// S001 and S002 have no mating date and are expected in the heat list; S003 is already
		// mated (ZRS with a date) and must stay out.
		pig("S001", cols.get(0), "ZHBMZ", "ZINT", "");
		pig("S002", cols.get(1), "ZJCMZ", "ZDN", "");
		pig("S003", cols.get(1), "ZJCMZ", "ZRS", "2024-01-01");
		Activity a = open(SearchRutActivity_.class);
		View list = a.findViewById(R.id.my_list);
		assertNotNull(rowShowing(list, "S001"));
		assertNotNull(rowShowing(list, "S002"));
		assertNull("a mated sow is not checked for heat", rowShowing(list, "S003"));
		assertNotNull(viewWithText(list, "已查0头"));

		// Confirming S002 raises the counter from 已查0头 to 已查1头, removes her row and leaves S001
		// listed.
		click(rowShowing(list, "S002"), R.id.tv_sure);
		yes("是否确认发情?");
		assertEquals("发情成功", toast());
		assertNotNull(viewWithText(list, "已查1头"));
		assertNull(rowShowing(list, "S002"));
		assertNotNull(rowShowing(list, "S001"));
		assertEquals("ZYCFQ", status("S002"));
	}

	@Test
	public void heatCheckRefusedWhenTheSowChangedMeanwhile() throws Exception {
		pig("S001", cols.get(0), "ZHBMZ", "ZINT", "");
		Activity a = open(SearchRutActivity_.class);
		View list = a.findViewById(R.id.my_list);
		// Confirming the heat over the network first means the later tap acts on a sow whose state
		// has already changed; the server refuses it and the counter stays at 0.
		assertOk(net.postGetConfirmRut(sow("S001").getPigearid())); // another user was quicker
		click(rowShowing(list, "S001"), R.id.tv_sure);
		yes("是否确认发情?");
		assertEquals("耳标状态不适合查情操作", toast());
		assertNotNull(viewWithText(list, "已查0头"));
	}

	@Test
	public void job17_tagUntaggedGilts() throws Exception {
		// B1 and B2 hold 5 and 3 pigs in the same column; the tag list is reached through
		// notear_rb.
		addBatch("B1", "ZBYZ", cols.get(0), 5, 60);
		addBatch("B2", "ZBYZ", cols.get(0), 3, 60);
		Activity a = open(SearchRutActivity_.class);
		click(a, R.id.notear_rb);
		assertNotNull(rowShowing(root(a), "B2"));
		click(rowShowing(root(a), "B1"), R.id.tv_sure);
		// The ear-tag dialog is found as the latest shown dialog; pressing yes with the field
		// empty must give the missing-tag toast before anything is saved.
		View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		click(d, R.id.bt_yes);
		assertEquals("请输入耳标", toast());
		// The tag is typed in lower case but looked up below as G017, so the saved tag is
		// upper-cased. B1 goes from 5 to 4 on hand with 1 tagged, while B2 stays at 3 and 0.
		type(d, R.id.et_msg, "g017");
		click(d, R.id.bt_yes);
		assertEquals("生成成功", toast());
		assertNotNull(viewWithText(rowShowing(root(a), "B1"), "现存栏4头"));
		assertNotNull(viewWithText(rowShowing(root(a), "B1"), "有耳标1头"));
		assertNotNull(viewWithText(rowShowing(root(a), "B2"), "现存栏3头"));
		assertNotNull(viewWithText(rowShowing(root(a), "B2"), "有耳标0头"));
		assertEquals("ZINT", status("G017"));

		click(a, R.id.hasear_rb);
		assertNotNull("the has-tag list reloads with the new gilt", rowShowing(root(a), "G017"));
	}

	@Test
	public void job18_recordMatingOrVoidPlan() throws Exception {
		// Four sows are weaned (ZDN); only the first three are confirmed in heat, so
		// MattingActivity lists those three and S004 is left for mating without a plan.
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
		assertNotNull(viewWithText(list, "已配0头"));
		assertNull(rowShowing(list, "S004"));
		// Committing with nothing selected must stop with a toast before MattingSettingActivity
		// opens.
		click(m, R.id.ll_commit);
		assertEquals("请选择执行猪只", toast());
		click(rowShowing(list, "S001"), R.id.iv_select);
		click(rowShowing(list, "S002"), R.id.iv_select);
		click(m, R.id.ll_commit);
		Activity set = follow();
		assertEquals(MattingSettingActivity_.class, set.getClass());
		assertNotNull(viewWithText(root(set), "(共2头)"));
		// The settings screen checks for a boar before saving, so the first commit fails and the
		// second, after pickBoar, succeeds.
		click(set, R.id.bt_commit);
		assertEquals("请选择公猪耳标", toast());
		pickBoar(set, "B001");
		click(set, R.id.bt_commit);
		assertEquals("配种成功", toast());
		back(set, m);
		// Back on the plan list, 已配2头 counts the two mated sows, whose rows are gone and whose
		// status is now ZRS.
		assertNotNull(viewWithText(list, "已配2头"));
		assertNull(rowShowing(list, "S001"));
		assertEquals("ZRS", status("S001"));
		assertEquals("ZRS", status("S002"));

		// void the plan of S003: she goes back to weaned
		click(rowShowing(list, "S003"), R.id.iv_select);
		// Voiding works on the selected row only, after a confirmation, and drops S003 from the
		// plan list.
		click(m, R.id.tv_plan_cancel);
		yes("当前选择配种计划是否作废?");
		assertEquals("配种取消成功", toast());
		assertNull(rowShowing(list, "S003"));
		assertEquals("ZDN", status("S003"));

		// direct: ⋯ 无计划配种, a sow without a plan
		click(m, R.id.tv_user_address);
		// The no-plan list leaves out S001, who is already mated, and offers S004, whose heat was
		// never confirmed.
		click(popup(), R.id.tv_pz);
		Activity np = follow();
		assertEquals(MattingNoPlanActivity_.class, np.getClass());
		assertNull(rowShowing(root(np), "S001"));
		click(rowShowing(root(np), "S004"), R.id.iv_iv);
		click(np, R.id.ll_commit);
		set = follow();
		pickBoar(set, "B001");
		click(set, R.id.bt_commit);
		assertEquals("配种成功", toast());
		assertEquals("ZRS", status("S004"));
		// Mating S004 does not touch S003, who stays weaned after her plan was voided.
		assertEquals("ZDN", status("S003"));
	}

	@Test
	public void job19_recordPregnancyChecks() throws Exception {
		// The sows were mated 30, 25 and 5 days ago, and with no day filter all three are listed.
		pig("P001", cols.get(0), "ZJCMZ", "ZRS", daysAgo(30));
		pig("P002", cols.get(0), "ZJCMZ", "ZRS", daysAgo(25));
		pig("P003", cols.get(1), "ZJCMZ", "ZRS", daysAgo(5));
		Activity a = open(PregnacyListActivity_.class);
		View list = a.findViewById(R.id.my_list);
		assertNotNull(rowShowing(list, "P003"));
		click(a, R.id.bt_edit);
		assertEquals("请选择猪只", toast());

		// day filter: at most 10 days, in the ⋯ menu
		assertEquals("更多", text(a, R.id.tv_user_address));
		click(a, R.id.tv_user_address);
		click(popup(), R.id.tv_pre);
		View pop = popup();
		// Typing 12 exceeds the limit of 10, so the field is clamped to 10 with a toast. Applying
		// 10 hides P003, mated 5 days ago, while P001 at 30 days stays listed.
		type(pop, R.id.et_type, "12");
		assertEquals("最大只能输入10", toast());
		assertEquals("10", text(pop, R.id.et_type));
		click(pop, R.id.bt_sure);
		assertNull(rowShowing(list, "P003"));

		click(rowShowing(list, "P001"), R.id.iv_iv);
		click(a, R.id.bt_edit);
		// A positive result keeps P001 at ZRS and in the list, as the later check at the end of
		// the test shows.
		chooseInDialog(0); // 妊娠
		assertEquals("保存成功", toast());
		assertEquals("ZRS", status("P001"));

		click(rowShowing(list, "P002"), R.id.iv_iv);
		click(a, R.id.bt_edit);
		// An empty result asks for a date, sets ZKH and removes P002 from the list.
		chooseInDialog(1); // 空怀, on a date
		pickDate(daysAgo(1));
		assertEquals("保存成功", toast());
		assertNull(rowShowing(list, "P002"));
		assertNotNull(rowShowing(list, "P001"));
		assertEquals("ZKH", status("P002"));
	}

	@Test
	public void job20_recordAbortionEmptyOrReturn() throws Exception {
		pig("M001", cols.get(0), "ZJCMZ", "ZRS", daysAgo(40));
		Activity a = open(MissNullReturnBabyActivity_.class);
		// Commit checks for a searched pig first and search checks for a typed tag, so each gives
		// its own toast before any lookup.
		click(a, R.id.bt_commit);
		assertEquals("请先输入耳标号进行耳标查询", toast());
		click(a, R.id.bt_sure);
		assertEquals("请输入耳标号", toast());
		type(root(a), R.id.et_search, "M001");
		click(a, R.id.bt_sure);
		// A found pig makes ll_item visible with its tag; a successful save hides it again (GONE).
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_item).getVisibility());
		assertEquals("M001", text(a, R.id.tv_ear));
		click(a, R.id.bt_commit);
		// Item 2 of the dialog is return to heat, which with a date sets status ZFQKH.
		chooseInDialog(2); // 返情
		pickDate(daysAgo(2));
		assertEquals("保存成功！", toast());
		assertEquals(View.GONE, a.findViewById(R.id.ll_item).getVisibility());
		assertEquals("ZFQKH", status("M001"));
	}

	@Test
	public void job21_recordFarrowing() throws Exception {
		// Mated 114 and 113 days ago, both sows are in the farrowing list in column A1.
		pig("F001", cols.get(0), "ZJCMZ", "ZRS", daysAgo(114));
		pig("F002", cols.get(0), "ZJCMZ", "ZRS", daysAgo(113));
		Activity a = open(BornListActivity_.class);
		View list = a.findViewById(R.id.my_list);
		click(rowShowing(list, "F001"), R.id.bt_next);
		Activity d = follow();
		assertEquals(BornDetailsActivity_.class, d.getClass());
		// The details screen starts in the sow's column with 创建新批 as the batch choice, and saving
		// with no piglet count is refused.
		assertEquals("A1", text(d, R.id.tv_column));
		assertEquals("创建新批", text(d, R.id.tv_batch));
		click(d, R.id.bt_save);
		assertEquals("请输入分娩仔猪数", toast());
		// Worked example: et_jz 10 plus et_rz 2 gives the 12 live piglets in tv_hz, while et_sz 1
		// is not added.
		type(root(d), R.id.et_jz, "10");
		type(root(d), R.id.et_rz, "2");
		type(root(d), R.id.et_sz, "1");
		type(root(d), R.id.et_fm_weight, "1.4");
		assertEquals("活仔总数 12 头", text(d, R.id.tv_hz));
		click(d, R.id.bt_save);
		assertEquals("保存成功", toast());
		back(d, a);
		// After saving, F001 leaves the farrowing list and her status becomes ZPR.
		assertNull(rowShowing(list, "F001"));
		assertEquals("ZPR", status("F001"));

		// the second sow of the column joins the piglets' batch, chosen in PBCN
		click(rowShowing(list, "F002"), R.id.bt_next);
		d = follow();
		click(d, R.id.tv_batch);
		Activity pick = follow();
		assertEquals(PublicBuildChooseNewsActivity_.class, pick.getClass());
		// The first entry of this batch list is the batch just created for F001's piglets, and its
		// name is the row picked in the chooser.
		String batch = net.postComineBatchList("1", cols.get(0)).getBody().get(0).getBatchname();
		click(rowShowing(root(pick), batch), R.id.ll_item);
		click(pick, R.id.bt_save);
		back(pick, d);
		assertEquals("合批", text(d, R.id.tv_batch));
		type(root(d), R.id.et_jz, "9");
		click(d, R.id.bt_save);
		assertEquals("保存成功", toast());
		// Joining means both sows end with the same batchid, and the piglets' batch reports an age
		// of "0".
		assertEquals("the piglets' batch carries its age", "0", net.postComineBatchList("1", cols.get(0)).getBody().get(0).getOld());
		assertEquals(sow("F001").getBatchid(), sow("F002").getBatchid());
	}

	@Test
	public void job22_recordWeaning() throws Exception {
		// Weaning weight is switched on here, so WeaningSaveActivity requires a weight before it
		// saves.
		farmSet("{\"weaningWeight\":true}");
		// W001 and W002 get a farrowing saved 21 days ago through postBornSave and appear in the
		// weaning list; W003, mated 100 days ago, never farrows and is not listed.
		pig("W001", cols.get(0), "ZJCMZ", "ZRS", daysAgo(114));
		pig("W002", cols.get(1), "ZJCMZ", "ZRS", daysAgo(114));
		pig("W003", cols.get(1), "ZJCMZ", "ZRS", daysAgo(100));
		for (String t : new String[] { "W001", "W002" }) {
			assertOk(net.postBornSave(new JSONObject().put("pigearid", sow(t).getPigearid()).put("bronDate", daysAgo(21))
					.put("jzNum", "10").put("rzNum", "1").put("newoldbatchflg", "Y").toString()));
		}
		Activity a = open(WeaningListActivity_.class);
		View list = a.findViewById(R.id.my_list);
		assertNull(rowShowing(list, "W003"));
		click(a, R.id.bt_edit);
		assertEquals("请选择猪只", toast());
		click(rowShowing(list, "W001"), R.id.iv_iv);
		click(rowShowing(list, "W002"), R.id.iv_iv);
		// Both selected sows go to one save screen, so a single weight entry weans them together
		// and both end at ZDN.
		click(a, R.id.bt_edit);
		Activity s = follow();
		assertEquals(WeaningSaveActivity_.class, s.getClass());
		click(s, R.id.bt_save);
		assertEquals("请填写断奶重量", toast());
		type(root(s), R.id.et_weight, "6.5");
		click(s, R.id.bt_save);
		assertEquals("保存成功", toast());
		back(s, a);
		assertNull(rowShowing(list, "W001"));
		assertEquals("ZDN", status("W001"));
		assertEquals("ZDN", status("W002"));
	}
}

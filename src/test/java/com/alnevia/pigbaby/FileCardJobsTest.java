/*
 * Exercises the breeding-pig file card screens with Robolectric: the card list for sows and boars,
 * one pig's card with its action grid and menu, parity records, tag replacement and deletion, and
 * remarks. Each test calls farm() itself to sign in, enable two breeds and create a breeding
 * building with two columns. It then enters pigs through pig(), which reads back each pig's
 * pigearid so the card can be opened. Views are located by walking list rows with texts, row and
 * grid. Outcomes are checked twice: on screen through toasts and texts, and on the server through
 * net calls such as postSowCardInfo. receiveResult delivers the codes that chooser screens return
 * (1015 for a column).
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevia.pigbaby.activity.EarTagModitfyActivity_;
import com.alnevia.pigbaby.activity.FileCardActivity_;
import com.alnevia.pigbaby.activity.FileCardAddBabyActivity_;
import com.alnevia.pigbaby.activity.FileCardDetailsActivity_;
import com.alnevia.pigbaby.activity.FileCardDetailsEditActivity_;
import com.alnevia.pigbaby.activity.MattingSettingActivity_;
import com.alnevia.pigbaby.activity.OperationListActivity_;
import com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_;
import com.alnevia.pigbaby.activity.RemarkListActivity_;
import com.alnevia.pigbaby.fragment.FileCardAddBabyAbNormalFragment;
import com.alnevia.pigbaby.fragment.FileCardAddBabyNormalFragment;
import com.alnevia.pigbaby.fragment.FileCardDetailsProductFragment;
import com.alnevia.pigbaby.net.model.FileCardBoarInfo;
import com.alnevia.pigbaby.net.model.FileCardDetailsInfo;
import com.alnevia.pigbaby.net.model.SowCardInfo;
import com.alnevia.pigbaby.net.result.SowCardInfoResult;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 35-39: breeding-pig file cards, a pig's card and its actions, parity records, corrections, remarks. */
public class FileCardJobsTest extends AppTest {
	/**
	 * Column ids of the breeding building, set by farm(). pig() always uses index 0, and the
	 * transfer in job 36 targets index 1.
	 */
	private List<String> cols;

	/** A signed-in farm with breeds and a breeding building of two columns, stored as after login and Home. */
	private void farm() throws Exception {
		// Not a @Before method, so each test must call it first; cols stays null until then.
		signIn("13800000035");
		// Breeds 1 and 2 are enabled before any pig is entered.
		assertOk(net.postAddPigBreeds("[{\"pigbreedsid\":\"1\",\"check\":true},{\"pigbreedsid\":\"2\",\"check\":true}]"));
		cols = columnIds(addBuilding("配种舍", "1栏", "2栏"));
		storeBuildList();
		loadFarmSettings();
	}

	/** Enters a tagged pig as opening stock in column 1; a mated sow gets its mating date. Returns its pigearid. */
	private String pig(String tag, String phase, String status, String pzdate) throws Exception {
		// Every pig goes into the first column; pzdate is sent empty for pigs that have not been
		// mated.
		enterPig(cols.get(0), phase, new JSONObject().put("eartagsn", tag).put("pigstatusid", status)
				.put("pigmaterialid", "1-" + phase), new JSONObject().put("pzdate", pzdate));
		// Reads the card by tag and turns the numeric pigearid into a String for the details
		// intent.
		return card(tag).getPigearids() + "";
	}

	private SowCardInfo card(String tag) {
		// assertOk fails on an unknown tag, so a deleted tag has to be checked through net
		// directly, as job 38 does.
		SowCardInfoResult r = net.postSowCardInfo(tag, "");
		assertOk(r);
		return r.getBody();
	}

	private FileCardDetailsActivity_ details(String tag, String pigearid) {
		// Passes both extras the details screen reads: ear tag and pigearid.
		return open(FileCardDetailsActivity_.class, new Intent(app, FileCardDetailsActivity_.class)
				.putExtra("eartagsn", tag).putExtra("pigearid", pigearid));
	}

	/** The text of view id in each row of the list. */
	private static List<String> texts(View list, int id) {
		List<String> out = new ArrayList<>();
		// Counts rows from the adapter's list rather than the RecyclerView's children, so the
		// count follows the data. With no adapter yet the result is an empty list.
		RecyclerView rv = find(list, RecyclerView.class);
		int n = rv.getAdapter() == null ? 0 : ((RecyclerUniversalAdapter<?>) rv.getAdapter()).getList().size();
		for (int i = 0; i < n; i++) {
			out.add(text(row(list, i), id));
		}
		return out;
	}

	/** The line above a MyRecycleView's rows ("共2头"). */
	private static String content(View myRecycleView) {
		// The header is taken to be the MyRecycleView's first child.
		return text(((ViewGroup) myRecycleView).getChildAt(0));
	}

	/** The card's bottom grid of actions (the product page's record list has the same id). */
	private static View grid(Activity card) {
		// The search starts at the pager's parent, so the product page's list with the same id,
		// which sits inside the pager, is never matched before the grid.
		View pager = card.findViewById(R.id.pager);
		ViewGroup root = (ViewGroup) pager.getParent();
		// Checks only the direct children of each ancestor, moving one level up per round; the
		// loop ends only by returning a match.
		while (true) {
			for (int i = 0; i < root.getChildCount(); i++) {
				View v = root.getChildAt(i);
				if (v instanceof MyRecycleView && v.getId() == R.id.my_list) {
					return v;
				}
			}
			root = (ViewGroup) root.getParent();
		}
	}

	/** The bottom grid's entry with this name, tapped. */
	private void action(Activity card, String name) {
		View grid = grid(card);
		List<String> names = texts(grid, R.id.tv_name);
		// The failure message lists the grid's names, so a missing action shows what the card did
		// offer.
		assertTrue(name + " in " + names, names.contains(name));
		click(row(grid, names.indexOf(name)), R.id.ll_item);
	}

	// ---- jobs ----

	@Test
	public void job35_browseFileCardsAndBoarNotOnFarm() throws Exception {
		farm();
		pig("S001", "ZJCMZ", "ZINT", "");
		pig("S002", "ZJCMZ", "ZRS", daysAgo(30));
		pig("B001", "ZGZ", "", "");
		// W001 is registered through the semen input call, making it an outside boar next to the
		// farm's own boar B001.
		assertOk(net.postInputSemen("WC", "W001", "1-ZGZ", "", "0"));

		FileCardActivity_ a = open(FileCardActivity_.class);
		View sows = a.findViewById(R.id.my_list);
		// The default list counts only the two sows, not B001.
		assertEquals("共2头", content(sows));
		List<String> tags = texts(sows, R.id.tv_ear);
		// Sorted so the check doesn't depend on row order; the row index below is taken from the
		// unsorted texts.
		Collections.sort(tags);
		assertEquals("[S001, S002]", tags.toString());
		int s2 = texts(sows, R.id.tv_ear).indexOf("S002");
		row(sows, s2).findViewById(R.id.tv_ear).performClick();
		Activity card = follow();
		assertEquals(FileCardDetailsActivity_.class, card.getClass());
		assertEquals("S002", text(fragment(card, FileCardDetailsProductFragment.class).getView(), R.id.tv_ear));

		// 公猪: own boars and outside boars; an outside boar can be marked as not on the farm.
		pickFromDropDown(a, R.id.tv_build, 1);
		View boars = a.findViewById(R.id.my_list);
		assertEquals("共2头", content(boars));
		tags = texts(boars, R.id.tv_ear);
		assertTrue(tags.toString(), tags.contains("B001") && tags.contains("W001"));
		// In edit mode the not-on-farm control shows only on the outside boar.
		click(a, R.id.bt_edit);
		View w = row(boars, tags.indexOf("W001")).findViewById(R.id.tv_is_user);
		assertEquals(View.VISIBLE, w.getVisibility());
		assertEquals(View.GONE, row(boars, tags.indexOf("B001")).findViewById(R.id.tv_is_user).getVisibility());
		w.performClick();
		assertEquals("确定耳标不在场吗？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));
		yes();
		assertEquals("删除成功", toast());
		assertEquals("[B001]", texts(boars, R.id.tv_ear).toString());
		// The server's boar list agrees with the screen after the removal.
		List<String> left = new ArrayList<>();
		for (FileCardBoarInfo i : net.postFileCardBoarResult("1", "20", "", "", "1", "", "").getBody().getBoarlist()) {
			left.add(i.getEartagsn());
		}
		assertEquals("[B001]", left.toString());
	}

	@Test
	public void job36_cardShowsPigAndItsActions() throws Exception {
		farm();
		String s1 = pig("S001", "ZJCMZ", "ZINT", "");
		String s2 = pig("S002", "ZJCMZ", "ZRS", daysAgo(40));

		// An unmated sow: 查情 confirms heat.
		FileCardDetailsActivity_ card = details("S001", s1);
		View head = fragment(card, FileCardDetailsProductFragment.class).getView();
		assertEquals("S001", text(head, R.id.tv_ear));
		assertEquals("1栏", text(head, R.id.tv_colum));
		action(card, "查情");
		yes();
		assertEquals("发情成功", toast());
		// Confirming heat moves S001 to ZYCFQ on the server.
		assertEquals("ZYCFQ", card("S001").getPigphasestatid());
		// 配种 opens the mating screen (job 18) for this sow.
		action(card, "配种");
		// The mating screen is started for a result but not followed here; only its class name is
		// checked.
		Intent next = shadowOf(card).getNextStartedActivityForResult().intent;
		assertEquals(MattingSettingActivity_.class.getName(), next.getComponent().getClassName());

		// A mated sow: 孕检 empty (with its date), then 转栏 to column 2.
		card = details("S002", s2);
		head = fragment(card, FileCardDetailsProductFragment.class).getView();
		// A mated sow's date line starts with 预产期.
		assertTrue(text(head, R.id.tv_date).startsWith("预产期"));
		action(card, "孕检");
		// Option index 1, then today's date, records an empty result: status ZKH and lkfcount 1,
		// which the head shows as 1.
		chooseInDialog(1);
		pressPositiveButton(); // the date picker, today
		assertEquals("孕检成功", toast());
		SowCardInfo now = card("S002");
		assertEquals("ZKH", now.getPigphasestatid());
		assertEquals(1, (int) now.getLkfcount());
		assertEquals("1", text(head, R.id.tv_null));

		action(card, "转栏");
		ShadowActivity.IntentForResult pick = shadowOf(card).getNextStartedActivityForResult();
		assertEquals(PublicBuildChooseNewsActivity_.class.getName(), pick.intent.getComponent().getClassName());
		// Result code 1015 carrying the second column's id is what the column chooser returns;
		// flush lets the card run the transfer.
		shadowOf(card).receiveResult(pick.intent, 1015, new Intent().putExtra("columnId", cols.get(1)));
		flush();
		assertEquals("转栏成功", toast());
		// The new column is checked both on the server and in the head view.
		assertEquals("2栏", card("S002").getColumndes());
		assertEquals("2栏", text(head, R.id.tv_colum));
	}

	@Test
	public void job37_addEditDeleteParityRecord() throws Exception {
		farm();
		String id = pig("S002", "ZJCMZ", "ZRS", daysAgo(30));
		pig("B001", "ZGZ", "", "");
		FileCardDetailsActivity_ card = details("S002", id);
		FileCardDetailsProductFragment product = fragment(card, FileCardDetailsProductFragment.class);
		ListView records = (ListView) product.getView().findViewById(R.id.my_list);
		// A mated sow starts with one record, its running parity.
		assertEquals(1, records.getAdapter().getCount());

		// ⋯ 新增胎次: a finished parity (mating, farrowing, weaning) from the normal tab.
		menu(card, R.id.tv_add);
		FileCardAddBabyActivity_ add = (FileCardAddBabyActivity_) follow();
		View form = fragment(add, FileCardAddBabyNormalFragment.class).getView();
		// An empty form fails on the parity number first.
		form.findViewById(R.id.bt_save).performClick();
		assertEquals("请填写胎次", toast());
		type(form, R.id.et_tai, "1");
		// Only the weaning date is picked. The form derives farrowing 21 days earlier (200 + 21 =
		// 221 days ago) and mating 114 days before that (221 + 114 = 335 days ago).
		pickDate(form.findViewById(R.id.tv_dl_date), daysAgo(200));
		assertEquals(daysAgo(221), text(form, R.id.tv_fm_date));
		assertEquals(daysAgo(335), text(form, R.id.tv_pz_date));
		type(form, R.id.pz_board_one, "B001");
		type(form, R.id.et_jz, "10");
		type(form, R.id.et_rz, "2");
		// The total is derived from the two counts: 10 + 2 = 12.
		assertEquals("12", text(form, R.id.et_hz));
		type(form, R.id.et_fm_weight, "15");
		type(form, R.id.et_dl_number, "11");
		type(form, R.id.et_dl_weight, "70");
		click(form, R.id.bt_save);
		assertEquals("新增胎次成功", toast());
		back(add, card);
		assertEquals(2, records.getAdapter().getCount());
		// The added, finished parity is listed first, ahead of the running one.
		FileCardDetailsInfo first = (FileCardDetailsInfo) records.getAdapter().getItem(0);
		assertEquals(daysAgo(200), first.getDndate());
		assertEquals("B001", first.getSpearsn());

		// ⋯ 修改 shows the edit entry of each record; the running parity can't be deleted.
		menu(card, R.id.tv_modify);
		// Row 1 is the running parity; its delete is refused with a toast and no confirm dialog.
		View running = records.getAdapter().getView(1, null, records);
		running.findViewById(R.id.tv_update).performClick();
		Activity edit = follow();
		click(edit, R.id.bt_detele);
		assertEquals("当前胎次档案卡不允许删除!", toast());

		// Editing the added record: a new weaning date.
		records.getAdapter().getView(0, null, records).findViewById(R.id.tv_update).performClick();
		edit = follow();
		assertEquals(FileCardDetailsEditActivity_.class, edit.getClass());
		assertEquals("第1胎", text(edit, R.id.tv_tc));
		// Moves weaning one day later, from 200 to 199 days ago.
		pickDate(edit.findViewById(R.id.dl_date), daysAgo(199));
		click(edit, R.id.bt_save);
		assertEquals("胎次保存成功", toast());
		back(edit, card);
		first = (FileCardDetailsInfo) records.getAdapter().getItem(0);
		assertEquals(daysAgo(199), first.getDndate());

		// ... and deleting it.
		records.getAdapter().getView(0, null, records).findViewById(R.id.tv_update).performClick();
		edit = follow();
		click(edit, R.id.bt_detele);
		// Deleting the finished record needs a confirmation before the toast.
		yes();
		assertEquals("胎次删除成功！", toast());
		back(edit, card);
		assertEquals(1, records.getAdapter().getCount());
		// The server also keeps only the running parity.
		assertEquals(1, net.postFileCardDetais("S002", id).getBody().size());
	}

	@Test
	public void job38_undoOperationReplaceAndDeleteTag() throws Exception {
		farm();
		String s1 = pig("S001", "ZJCMZ", "ZINT", "");
		String s2 = pig("S002", "ZJCMZ", "ZINT", "");
		// Confirms heat through net so the sow has a second operation to undo.
		assertOk(net.postGetConfirmRut(s1));
		FileCardDetailsActivity_ card = details("S001", s1);

		// ⋯ 操作记录: the latest operation (查情) is undone.
		menu(card, R.id.tv_jl);
		OperationListActivity_ ops = (OperationListActivity_) follow();
		View list = ops.findViewById(R.id.my_list);
		// Operations are listed newest first.
		assertEquals("[查情, 建档]", texts(list, R.id.tv_operatedes).toString());
		row(list, 0).findViewById(R.id.btn_commit).performClick();
		yes();
		assertEquals("撤销成功", toast());
		assertEquals("[建档]", texts(list, R.id.tv_operatedes).toString());
		// Undoing 查情 returns S001 to ZINT.
		assertEquals("ZINT", card("S001").getPigphasestatid());
		ops.finish();
		back(ops, card);

		// ⋯ 耳标替换
		menu(card, R.id.tv_ear_modify);
		Activity modify = follow();
		assertEquals(EarTagModitfyActivity_.class, modify.getClass());
		click(modify, R.id.bt_save);
		assertEquals("请输入要替换的耳标号", toast());
		// A tag already in use is refused only after the confirm dialog.
		type(modify, R.id.et_new_eartag, "S002");
		click(modify, R.id.bt_save);
		pressPositiveButton();
		assertEquals("耳号已存在", toast());
		type(modify, R.id.et_new_eartag, "S009");
		click(modify, R.id.bt_save);
		pressPositiveButton();
		assertEquals("替换耳标", toast());
		back(modify, card);
		assertEquals("S009", text(fragment(card, FileCardDetailsProductFragment.class).getView(), R.id.tv_ear));
		// The replaced tag keeps the same pigearid.
		assertEquals(s1, card("S009").getPigearids() + "");

		// ⋯ 耳标删除: refused for a pig with records, done for a pig just entered.
		menu(card, R.id.tv_ear_del);
		// S001 has production records, so deleting its tag is refused; S002 was only entered, so
		// its tag is deleted.
		pressPositiveButton();
		assertEquals("该耳标已有生产记录,不能删除", toast());
		FileCardDetailsActivity_ other = details("S002", s2);
		menu(other, R.id.tv_ear_del);
		pressPositiveButton();
		assertEquals("删除成功", toast());
		assertTrue(other.isFinishing());
		// The card finishes with result 1041, and the server no longer knows S002, answering
		// c1001.
		assertEquals(1041, shadowOf(other).getResultCode());
		assertEquals("c1001", net.postSowCardInfo("S002", "").getCode());
	}

	@Test
	public void job39_addAndDeleteRemarks() throws Exception {
		farm();
		String id = pig("S001", "ZJCMZ", "ZINT", "");
		FileCardDetailsActivity_ card = details("S001", id);
		FileCardDetailsProductFragment product = fragment(card, FileCardDetailsProductFragment.class);
		// No remark has been added yet.
		assertEquals("备注：暂无", text(product.getView(), R.id.tv_remark));
		product.getView().findViewById(R.id.tv_remark).performClick();
		Activity remarks = follow();
		assertEquals(RemarkListActivity_.class, remarks.getClass());
		assertEquals("S001", text(remarks, R.id.tv_ear));

		// Saving checks the time first, then the content.
		click(remarks, R.id.bt_save);
		assertEquals("请选择备注时间", toast());
		pickDate(remarks.findViewById(R.id.tv_time), daysAgo(3));
		click(remarks, R.id.bt_save);
		assertEquals("请输入备注内容", toast());
		type(remarks, R.id.et_remark, "打过疫苗");
		click(remarks, R.id.bt_save);
		assertEquals("操作成功", toast());
		pickDate(remarks.findViewById(R.id.tv_time), daysAgo(1));
		type(remarks, R.id.et_remark, "左后腿伤");
		click(remarks, R.id.bt_save);
		View list = remarks.findViewById(R.id.my_list);
		// Rows are in date order, with the 3-day-old remark first.
		assertEquals("[打过疫苗, 左后腿伤]", texts(list, R.id.tv_content).toString());
		assertEquals(daysAgo(3), texts(list, R.id.tv_date).get(0));

		// Deleting row 0 removes the older remark on screen and on the server.
		row(list, 0).findViewById(R.id.iv_del).performClick();
		yes();
		assertEquals("操作成功", toast());
		assertEquals("[左后腿伤]", texts(list, R.id.tv_content).toString());
		assertEquals(1, net.postPigCardRemarkList(id, null).getBody().size());
		remarks.finish();
		back(remarks, card);
		// After returning, the card head shows the remaining remark.
		assertEquals("备注：左后腿伤", text(product.getView(), R.id.tv_remark));
	}

	// ---- rules and branches the jobs rest on ----

	/** A pig found with the search screen opens the list of its kind, filtered to it. */
	@Test
	public void job35_searchSwitchesBetweenSowAndBoarLists() throws Exception {
		farm();
		pig("S001", "ZJCMZ", "ZINT", "");
		pig("S002", "ZJCMZ", "ZINT", "");
		pig("B001", "ZGZ", "", "");
		pig("B002", "ZGZ", "", "");
		FileCardActivity_ a = open(FileCardActivity_.class);
		// Boar first, then sow, so the list switches kind in both directions; each search leaves
		// the list filtered to that one tag.
		for (String tag : new String[] { "B002", "S001" }) {
			a.findViewById(R.id.iv_search).performClick();
			Activity search = follow();
			type(search, R.id.et_search, tag);
			click(search, R.id.bt_sure);
			row(search, R.id.my_list, 0).findViewById(R.id.ll_item).performClick();
			back(search, a);
			// tv_build names the kind of list that is open.
			assertEquals(tag.startsWith("B") ? "公猪" : "母猪", text(a, R.id.tv_build));
			assertEquals("[" + tag + "]", texts(a.findViewById(R.id.my_list), R.id.tv_ear).toString());
		}
	}

	/** 流空返 on a pregnant sow: the chosen outcome and date are saved, and the card then offers the next steps. */
	@Test
	public void job36_lostPregnancyReturnsToHeat() throws Exception {
		farm();
		String id = pig("S002", "ZJCMZ", "ZRS", daysAgo(40));
		FileCardDetailsActivity_ card = details("S002", id);
		action(card, "流空返");
		// Option index 2 with a date two days ago is saved as ZFQKH with lkfcount 1.
		chooseInDialog(2);
		pickDate(daysAgo(2));
		assertEquals("流空返成功", toast());
		SowCardInfo now = card("S002");
		assertEquals("ZFQKH", now.getPigphasestatid());
		assertEquals(1, (int) now.getLkfcount());
		// The grid then offers heat check and mating again, and no longer offers 孕检.
		List<String> names = texts(grid(card), R.id.tv_name);
		assertTrue(names.toString(), names.contains("查情") && names.contains("配种") && !names.contains("孕检"));
	}

	/** The abnormal tab adds an ended parity (返情) that the card and its edit screen show as abnormal. */
	@Test
	public void job37_abnormalParityOnSecondTab() throws Exception {
		farm();
		String id = pig("S002", "ZJCMZ", "ZRS", daysAgo(30));
		FileCardDetailsActivity_ card = details("S002", id);
		menu(card, R.id.tv_add);
		FileCardAddBabyActivity_ add = (FileCardAddBabyActivity_) follow();
		// rb_right on the add screen switches to the abnormal tab; the form's own rb_right then
		// chooses 返情.
		click(add, R.id.rb_right);
		View form = fragment(add, FileCardAddBabyAbNormalFragment.class).getView();
		form.findViewById(R.id.bt_save).performClick();
		// Saving fails without an end date.
		assertEquals("请填写终止日期", toast());
		form.findViewById(R.id.rb_right).performClick();
		assertEquals("返情", text(form, R.id.tv_lc));
		// End date 100 days ago and mating date 121 days ago, both picked on this tab.
		pickDate(form.findViewById(R.id.tv_lc_date), daysAgo(100));
		pickDate(form.findViewById(R.id.tv_pz_date), daysAgo(121));
		type(form, R.id.pz_board_one, "B001");
		click(form, R.id.bt_save);
		assertEquals("新增胎次成功", toast());
		back(add, card);

		ListView records = (ListView) fragment(card, FileCardDetailsProductFragment.class).getView().findViewById(R.id.my_list);
		assertEquals(2, records.getAdapter().getCount());
		// The abnormal record is listed first and shows its ending row.
		View row = records.getAdapter().getView(0, null, records);
		assertEquals(View.VISIBLE, row.findViewById(R.id.rl_lc).getVisibility());
		assertEquals("返情", text(row, R.id.tv_lc));
		menu(card, R.id.tv_modify);
		records.getAdapter().getView(0, null, records).findViewById(R.id.tv_update).performClick();
		Activity edit = follow();
		// The edit screen shows the ending-date row with the saved date. Moving it to 99 days ago
		// leaves the mating date at 121 days ago.
		assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_lc).getVisibility());
		assertEquals(daysAgo(100), text(edit, R.id.lc_date));
		pickDate(edit.findViewById(R.id.lc_date), daysAgo(99));
		click(edit, R.id.bt_save);
		assertEquals("胎次保存成功", toast());
		FileCardDetailsInfo saved = net.postFileCardDetais("S002", id).getBody().get(0);
		assertEquals(daysAgo(99), saved.getAbnormaldate());
		assertEquals(daysAgo(121), saved.getPzdate());
	}
}

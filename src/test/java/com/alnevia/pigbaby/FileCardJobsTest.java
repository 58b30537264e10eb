package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.net.model.CommonFarSetInfo;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.utils.ListSheft_;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.FileCardBoarInfo;
import com.alnevia.pigbaby.net.model.FileCardDetailsInfo;
import com.alnevia.pigbaby.net.model.PigEarTagRequest;
import com.alnevia.pigbaby.net.model.SowCardInfo;
import com.alnevia.pigbaby.net.result.BuildAddResResult;
import com.alnevia.pigbaby.net.result.SowCardInfoResult;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Jobs 35-39: breeding-pig file cards, a pig's card and its actions, parity records, corrections, remarks. */
public class FileCardJobsTest extends AppTest {
	private NetHandler_ net;
	private String buildid, unitid;
	private final List<String> cols = new ArrayList<>();

	/** A signed-in farm with breeds and a breeding building of two columns. */
	private void farm() throws Exception {
		signIn("13800000035");
		net = NetHandler_.getInstance_(app);
		assertOk(net.postAddPigBreeds("1,2"));
		BuildAddResResult b = net.postInserBuild("1", "配种舍", "0");
		assertOk(b);
		buildid = b.getBody().getBuildid();
		unitid = b.getBody().getUnitid();
		JSONArray a = new JSONArray();
		for (String d : new String[] { "1栏", "2栏" }) {
			a.put(new JSONObject().put("farmunitid", unitid).put("columndes", d));
		}
		assertOk(net.postInsertColumns(a, "0"));
		for (ColumnListInfo c : net.postColumnList(buildid, unitid).getBody()) {
			cols.add(c.getColumnid());
		}
		// What the app keeps after login (BuildListGetUtils) and on Home (MainActivity's farm settings).
		BuildSP_ sp = new BuildSP_(app);
		sp.buildList().put(ListSheft_.getInstance_(app).SceneList2String(net.postBuildList("").getBody()));
		sp.buildID().put(buildid);
		sp.unitId().put(unitid);
		CommonFarSetInfo set = net.postFarmSetInfo().getBody();
		Constant.feedingDate = set.getFeedingDate();
		Constant.birthWeight = set.isBirthWeight();
		Constant.weaningWeight = set.isWeaningWeight();
	}

	/** Enters a tagged pig as opening stock in column 1; a mated sow gets its mating date. Returns its pigearid. */
	private String pig(String tag, String phase, String status, String pzdate) throws Exception {
		PigEarTagRequest e = new PigEarTagRequest();
		e.setEartagsn(tag);
		e.setPigstatusid(status);
		e.setPigmaterialid("1-" + phase);
		String card = new JSONObject().put("pzdate", pzdate).toString();
		assertOk(net.postSaveAndImport(buildid, unitid, cols.get(0), "3", "期初建档", "", "1",
				JacksonUtil_.getInstance_(app).toJSon(e), card, phase));
		return card(tag).getPigearids() + "";
	}

	private SowCardInfo card(String tag) {
		SowCardInfoResult r = net.postSowCardInfo(tag, "");
		assertOk(r);
		return r.getBody();
	}

	private static String daysAgo(int n) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -n);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	private FileCardDetailsActivity_ details(String tag, String pigearid) {
		return open(FileCardDetailsActivity_.class, new Intent(app, FileCardDetailsActivity_.class)
				.putExtra("eartagsn", tag).putExtra("pigearid", pigearid));
	}

	/** The activity the given one started for a result, opened; its request is kept for back(). */
	private Intent requested;

	private Activity followFrom(Activity from) {
		requested = shadowOf(from).getNextStartedActivityForResult().intent;
		return follow();
	}

	/** Hands the finished child's result back to the activity that started it. */
	private void back(Activity from, Activity child) {
		assertTrue(child.isFinishing());
		ShadowActivity s = shadowOf(child);
		shadowOf(from).receiveResult(requested, s.getResultCode(), s.getResultIntent());
		flush();
	}

	private static <T> T find(View v, Class<T> cls) {
		if (cls.isInstance(v)) {
			return cls.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), cls);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Row pos of the list's RecyclerView, bound as the list binds it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static View row(View list, int pos) {
		RecyclerView rv = find(list, RecyclerView.class);
		RecyclerView.Adapter a = rv.getAdapter();
		RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
		a.bindViewHolder(h, pos);
		return h.itemView;
	}

	/** The text of view id in each row of the list. */
	private static List<String> texts(View list, int id) {
		List<String> out = new ArrayList<>();
		RecyclerView rv = find(list, RecyclerView.class);
		int n = rv.getAdapter() == null ? 0 : ((RecyclerUniversalAdapter<?>) rv.getAdapter()).getList().size();
		for (int i = 0; i < n; i++) {
			out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
		}
		return out;
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private void type(Activity a, int id, String t) {
		type(a.getWindow().getDecorView(), id, t);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The line above a MyRecycleView's rows ("共2头"). */
	private static String content(View myRecycleView) {
		return ((TextView) ((ViewGroup) myRecycleView).getChildAt(0)).getText().toString();
	}

	private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
		}
		throw new AssertionError("no " + cls.getSimpleName());
	}

	/** Taps a button of the latest MyDialog. */
	private void myDialog(int button) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(button).performClick();
		flush();
	}

	/** Taps the positive button of the latest AlertDialog / DatePickerDialog. */
	private void yes() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		if (d instanceof AlertDialog) {
			((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		} else {
			((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		flush();
	}

	/** Picks a date in the date dialog the tap on field (or the last action) opened. */
	private void pickDate(View field, String date) {
		if (field != null) {
			field.performClick();
		}
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		String[] p = date.split("-");
		d.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
		yes();
	}

	/** Opens the card's ⋯ menu and taps an entry. */
	private void menu(Activity card, int id) {
		card.findViewById(R.id.tv_user_address).performClick();
		PopupWindow pop = shadowOf(app).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		pop.getContentView().findViewById(id).performClick();
		flush();
	}

	/** The card's bottom grid of actions (the product page's record list has the same id). */
	private static View grid(Activity card) {
		View pager = card.findViewById(R.id.pager);
		ViewGroup root = (ViewGroup) pager.getParent();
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
		assertTrue(name + " in " + names, names.contains(name));
		row(grid, names.indexOf(name)).findViewById(R.id.ll_item).performClick();
		flush();
	}

	// ---- jobs ----

	@Test
	public void job35_browseFileCardsAndBoarNotOnFarm() throws Exception {
		farm();
		pig("S001", "ZJCMZ", "ZINT", "");
		pig("S002", "ZJCMZ", "ZRS", daysAgo(30));
		pig("B001", "ZGZ", "", "");
		assertOk(net.postInputSemen("WC", "W001", "1-ZGZ", "", "0"));

		FileCardActivity_ a = open(FileCardActivity_.class);
		View sows = a.findViewById(R.id.my_list);
		assertEquals("共2头", content(sows));
		List<String> tags = texts(sows, R.id.tv_ear);
		Collections.sort(tags);
		assertEquals("[S001, S002]", tags.toString());
		int s2 = texts(sows, R.id.tv_ear).indexOf("S002");
		row(sows, s2).findViewById(R.id.tv_ear).performClick();
		Activity card = follow();
		assertEquals(FileCardDetailsActivity_.class, card.getClass());
		assertEquals("S002", text(fragment((FragmentActivity) card, FileCardDetailsProductFragment.class).getView(), R.id.tv_ear));

		// 公猪: own boars and outside boars; an outside boar can be marked as not on the farm.
		a.findViewById(R.id.tv_build).performClick();
		ListView lv = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop);
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.ll_item).performClick();
		flush();
		View boars = a.findViewById(R.id.my_list);
		assertEquals("共2头", content(boars));
		tags = texts(boars, R.id.tv_ear);
		assertTrue(tags.toString(), tags.contains("B001") && tags.contains("W001"));
		click(a, R.id.bt_edit);
		View w = row(boars, tags.indexOf("W001")).findViewById(R.id.tv_is_user);
		assertEquals(View.VISIBLE, w.getVisibility());
		assertEquals(View.GONE, row(boars, tags.indexOf("B001")).findViewById(R.id.tv_is_user).getVisibility());
		w.performClick();
		assertEquals("确定耳标不在场吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
		myDialog(R.id.bt_yes);
		assertEquals("删除成功", toast());
		assertEquals("[B001]", texts(boars, R.id.tv_ear).toString());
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
		myDialog(R.id.bt_yes);
		assertEquals("发情成功", toast());
		assertEquals("ZYCFQ", card("S001").getPigphasestatid());
		// 配种 opens the mating screen (job 18) for this sow.
		action(card, "配种");
		Intent next = shadowOf(card).getNextStartedActivityForResult().intent;
		assertEquals(MattingSettingActivity_.class.getName(), next.getComponent().getClassName());

		// A mated sow: 孕检 empty (with its date), then 转栏 to column 2.
		card = details("S002", s2);
		head = fragment(card, FileCardDetailsProductFragment.class).getView();
		assertTrue(text(head, R.id.tv_date).startsWith("预产期"));
		action(card, "孕检");
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		items.performItemClick(items, 1, 1);
		yes();
		yes(); // the date picker, today
		assertEquals("孕检成功", toast());
		SowCardInfo now = card("S002");
		assertEquals("ZKH", now.getPigphasestatid());
		assertEquals(1, (int) now.getLkfcount());
		assertEquals("1", text(head, R.id.tv_null));

		action(card, "转栏");
		ShadowActivity.IntentForResult pick = shadowOf(card).getNextStartedActivityForResult();
		assertEquals(PublicBuildChooseNewsActivity_.class.getName(), pick.intent.getComponent().getClassName());
		shadowOf(card).receiveResult(pick.intent, 1015, new Intent().putExtra("columnId", cols.get(1)));
		flush();
		assertEquals("转栏成功", toast());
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
		assertEquals(1, records.getAdapter().getCount());

		// ⋯ 新增胎次: a finished parity (mating, farrowing, weaning) from the normal tab.
		menu(card, R.id.tv_add);
		FileCardAddBabyActivity_ add = (FileCardAddBabyActivity_) followFrom(card);
		View form = fragment(add, FileCardAddBabyNormalFragment.class).getView();
		form.findViewById(R.id.bt_save).performClick();
		assertEquals("请填写胎次", toast());
		type(form, R.id.et_tai, "1");
		pickDate(form.findViewById(R.id.tv_dl_date), daysAgo(200));
		assertEquals(daysAgo(221), text(form, R.id.tv_fm_date));
		assertEquals(daysAgo(335), text(form, R.id.tv_pz_date));
		type(form, R.id.pz_board_one, "B001");
		type(form, R.id.et_jz, "10");
		type(form, R.id.et_rz, "2");
		assertEquals("12", text(form, R.id.et_hz));
		type(form, R.id.et_fm_weight, "15");
		type(form, R.id.et_dl_number, "11");
		type(form, R.id.et_dl_weight, "70");
		form.findViewById(R.id.bt_save).performClick();
		flush();
		assertEquals("新增胎次成功", toast());
		back(card, add);
		assertEquals(2, records.getAdapter().getCount());
		FileCardDetailsInfo first = (FileCardDetailsInfo) records.getAdapter().getItem(0);
		assertEquals(daysAgo(200), first.getDndate());
		assertEquals("B001", first.getSpearsn());

		// ⋯ 修改 shows the edit entry of each record; the running parity can't be deleted.
		menu(card, R.id.tv_modify);
		View running = records.getAdapter().getView(1, null, records);
		running.findViewById(R.id.tv_update).performClick();
		Activity edit = followFrom(card);
		click(edit, R.id.bt_detele);
		assertEquals("当前胎次档案卡不允许删除!", toast());

		// Editing the added record: a new weaning date.
		records.getAdapter().getView(0, null, records).findViewById(R.id.tv_update).performClick();
		edit = followFrom(card);
		assertEquals(FileCardDetailsEditActivity_.class, edit.getClass());
		assertEquals("第1胎", text(edit, R.id.tv_tc));
		pickDate(edit.findViewById(R.id.dl_date), daysAgo(199));
		click(edit, R.id.bt_save);
		assertEquals("胎次保存成功", toast());
		back(card, edit);
		first = (FileCardDetailsInfo) records.getAdapter().getItem(0);
		assertEquals(daysAgo(199), first.getDndate());

		// ... and deleting it.
		records.getAdapter().getView(0, null, records).findViewById(R.id.tv_update).performClick();
		edit = followFrom(card);
		click(edit, R.id.bt_detele);
		myDialog(R.id.bt_yes);
		assertEquals("胎次删除成功！", toast());
		back(card, edit);
		assertEquals(1, records.getAdapter().getCount());
		assertEquals(1, net.postFileCardDetais("S002", id).getBody().size());
	}

	@Test
	public void job38_undoOperationReplaceAndDeleteTag() throws Exception {
		farm();
		String s1 = pig("S001", "ZJCMZ", "ZINT", "");
		String s2 = pig("S002", "ZJCMZ", "ZINT", "");
		assertOk(net.postGetConfirmRut(s1));
		FileCardDetailsActivity_ card = details("S001", s1);

		// ⋯ 操作记录: the latest operation (查情) is undone.
		menu(card, R.id.tv_jl);
		OperationListActivity_ ops = (OperationListActivity_) followFrom(card);
		View list = ops.findViewById(R.id.my_list);
		assertEquals("[查情, 建档]", texts(list, R.id.tv_operatedes).toString());
		row(list, 0).findViewById(R.id.btn_commit).performClick();
		myDialog(R.id.bt_yes);
		assertEquals("撤销成功", toast());
		assertEquals("[建档]", texts(list, R.id.tv_operatedes).toString());
		assertEquals("ZINT", card("S001").getPigphasestatid());
		ops.finish();
		back(card, ops);

		// ⋯ 耳标替换
		menu(card, R.id.tv_ear_modify);
		Activity modify = followFrom(card);
		assertEquals(EarTagModitfyActivity_.class, modify.getClass());
		click(modify, R.id.bt_save);
		assertEquals("请输入要替换的耳标号", toast());
		type(modify, R.id.et_new_eartag, "S002");
		click(modify, R.id.bt_save);
		yes();
		assertEquals("耳号已存在", toast());
		type(modify, R.id.et_new_eartag, "S009");
		click(modify, R.id.bt_save);
		yes();
		assertEquals("替换耳标", toast());
		back(card, modify);
		assertEquals("S009", text(fragment(card, FileCardDetailsProductFragment.class).getView(), R.id.tv_ear));
		assertEquals(s1, card("S009").getPigearids() + "");

		// ⋯ 耳标删除: refused for a pig with records, done for a pig just entered.
		menu(card, R.id.tv_ear_del);
		yes();
		assertEquals("该耳标已有生产记录,不能删除", toast());
		FileCardDetailsActivity_ other = details("S002", s2);
		menu(other, R.id.tv_ear_del);
		yes();
		assertEquals("删除成功", toast());
		assertTrue(other.isFinishing());
		assertEquals(1041, shadowOf(other).getResultCode());
		assertEquals("c1001", net.postSowCardInfo("S002", "").getCode());
	}

	@Test
	public void job39_addAndDeleteRemarks() throws Exception {
		farm();
		String id = pig("S001", "ZJCMZ", "ZINT", "");
		FileCardDetailsActivity_ card = details("S001", id);
		FileCardDetailsProductFragment product = fragment(card, FileCardDetailsProductFragment.class);
		assertEquals("备注：暂无", text(product.getView(), R.id.tv_remark));
		product.getView().findViewById(R.id.tv_remark).performClick();
		Activity remarks = followFrom(card);
		assertEquals(RemarkListActivity_.class, remarks.getClass());
		assertEquals("S001", text(remarks, R.id.tv_ear));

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
		assertEquals("[打过疫苗, 左后腿伤]", texts(list, R.id.tv_content).toString());
		assertEquals(daysAgo(3), texts(list, R.id.tv_date).get(0));

		row(list, 0).findViewById(R.id.iv_del).performClick();
		myDialog(R.id.bt_yes);
		assertEquals("操作成功", toast());
		assertEquals("[左后腿伤]", texts(list, R.id.tv_content).toString());
		assertEquals(1, net.postPigCardRemarkList(id, null).getBody().size());
		remarks.finish();
		back(card, remarks);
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
		for (String tag : new String[] { "B002", "S001" }) {
			a.findViewById(R.id.iv_search).performClick();
			Activity search = followFrom(a);
			type(search, R.id.et_search, tag);
			click(search, R.id.bt_sure);
			row(search.findViewById(R.id.my_list), 0).findViewById(R.id.ll_item).performClick();
			back(a, search);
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
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		items.performItemClick(items, 2, 2);
		yes();
		pickDate(null, daysAgo(2));
		assertEquals("流空返成功", toast());
		SowCardInfo now = card("S002");
		assertEquals("ZFQKH", now.getPigphasestatid());
		assertEquals(1, (int) now.getLkfcount());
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
		FileCardAddBabyActivity_ add = (FileCardAddBabyActivity_) followFrom(card);
		click(add, R.id.rb_right);
		View form = fragment(add, FileCardAddBabyAbNormalFragment.class).getView();
		form.findViewById(R.id.bt_save).performClick();
		assertEquals("请填写终止日期", toast());
		form.findViewById(R.id.rb_right).performClick();
		assertEquals("返情", text(form, R.id.tv_lc));
		pickDate(form.findViewById(R.id.tv_lc_date), daysAgo(100));
		pickDate(form.findViewById(R.id.tv_pz_date), daysAgo(121));
		type(form, R.id.pz_board_one, "B001");
		form.findViewById(R.id.bt_save).performClick();
		flush();
		assertEquals("新增胎次成功", toast());
		back(card, add);

		ListView records = (ListView) fragment(card, FileCardDetailsProductFragment.class).getView().findViewById(R.id.my_list);
		assertEquals(2, records.getAdapter().getCount());
		View row = records.getAdapter().getView(0, null, records);
		assertEquals(View.VISIBLE, row.findViewById(R.id.rl_lc).getVisibility());
		assertEquals("返情", text(row, R.id.tv_lc));
		menu(card, R.id.tv_modify);
		records.getAdapter().getView(0, null, records).findViewById(R.id.tv_update).performClick();
		Activity edit = followFrom(card);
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

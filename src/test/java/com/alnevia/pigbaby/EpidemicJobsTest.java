/*
 * Drives the epidemic-prevention screens with Robolectric against a farm built fresh before each
 * test: one signed-in user, two buildings, two sows and three nursery batches. Most tests open the
 * prevention hub, tap one entry and follow the activity it starts. They then assert toasts, list
 * sizes and row texts, and query the same data through net to confirm what the server holds.
 * programme() posts vaccination programmes straight through net, so the plan screens have data
 * without going through the add form. Finishing screens report result code 1001, and tests deliver
 * that same code back to a parent with receiveResult so the parent reloads.
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alnevia.pigbaby.activity.PlaguePreventionActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionAdvanceActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionConflictActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionMainActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionProcedureActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionProcedureAddActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionUrgencyActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionUrgencyListActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionpHBActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionpHBCommitActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionpPerformActivity_;
import com.alnevia.pigbaby.activity.PlaguePreventionpTypeActivity_;
import com.alnevia.pigbaby.net.model.BuildAddResInfo;
import com.alnevia.pigbaby.net.model.EpidemicSetRequest;
import com.alnevia.pigbaby.net.model.MatgroupListInfo;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailInfo;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 30-34: vaccination plans, advance and emergency vaccination, reserve batches, settings. */
public class EpidemicJobsTest extends AppTest {
	/** The first (selected) building: it holds two sows and two nursery batches, the second building one batch. */
	private String firstBuilding;

	/**
	 * Runs before every test. The sows go into the first building's two columns, B1 and B2 go
	 * there as well, and B3 goes into the second building. Counts for the first building alone (2
	 * sows, 10 + 8 head) therefore differ from farm-wide counts.
	 */
	@Before
	public void farm() throws Exception {
		signIn("13900000030");
		BuildAddResInfo first = addBuilding("一号舍", "1栏", "2栏");
		firstBuilding = first.getBuildid();
		List<String> cols = columnIds(first);
		sow(cols.get(0), "S001");
		sow(cols.get(1), "S002");
		// Only the first column of the second building is needed, for batch B3.
		String other = columnIds(addBuilding("二号舍", "1栏")).get(0);
		addBatch("B1", "ZBYZ", cols.get(0), 10, 40);
		addBatch("B2", "ZBYZ", cols.get(1), 8, 40);
		addBatch("B3", "ZBYZ", other, 5, 40);
		storeBuildList();
	}

	/**
	 * Enters a sow born 400 days ago under phase ZJCMZ; the tag is what row lookups such as
	 * rowShowing match on.
	 */
	private void sow(String column, String tag) throws Exception {
		enterPig(column, "ZJCMZ", new JSONObject().put("eartagsn", tag).put("birthday", date(-400))
				.put("pigmaterialid", "1-ZJCMZ").put("pigstatusid", "ZDN").put("tccount", "2"), new JSONObject());
	}

	/** A vaccination programme stored as PlaguePreventionProcedureAddActivity sends it. */
	private void programme(String phase, String cycle, String vaccine, String days, String date) {
		// Every field the request carries is filled. Cycle number and sort are sent empty, and
		// quantity, unit and parity limit are fixed at 2, which is where the "*2" in plan rows
		// comes from.
		EpidemicSetRequest r = new EpidemicSetRequest();
		r.setPigphaseid(phase);
		r.setCycletypeid(cycle);
		r.setMatgroupid(vaccine);
		r.setUsequantity("2");
		r.setMatunitid("2");
		r.setRefdatefrom(days);
		r.setRefdate(date);
		r.setCyclenum("");
		r.setSort("");
		r.setTclimit("2");
		// Serialised with the app's JacksonUtil and posted directly; assertOk fails the test at
		// once if the server rejects the programme.
		assertOk(net.postepidemicSetAdd(JacksonUtil_.getInstance_(app).toJSon(r)));
	}

	/** Opens the hub and taps one of its entries. */
	private Activity fromHub(int id) {
		// A new hub is opened on each call, so one test can reach several entries in turn; job 34
		// reaches three.
		Activity hub = open(PlaguePreventionMainActivity_.class);
		click(hub, id);
		return follow();
	}

	/**
	 * Casts unchecked, so the id must belong to a MyRecycleView in that activity.
	 */
	private static MyRecycleView list(Activity a, int id) {
		return (MyRecycleView) a.findViewById(id);
	}

	@Test
	public void job30_carryOutScheduledVaccinations() throws Exception {
		// A fixed-date programme for ZJCMZ dated two days ago, so both sows are due when the plan
		// screen opens.
		programme("ZJCMZ", "ZGDRQ", "1", "", date(-2));
		Activity plans = fromHub(R.id.tv_fyzx);
		assertEquals(PlaguePreventionActivity_.class, plans.getClass());
		later(300);
		MyRecycleView groups = list(plans, R.id.my_list);
		assertEquals(1, groups.getListSize());
		assertEquals("猪瘟疫苗", text(shownRow(groups, 0), R.id.tv_matgroup));
		// Two sows times quantity 2 gives 2头*2毫升.
		assertEquals("2头*2毫升", text(shownRow(groups, 0), R.id.tv_usequantity));
		// A start date of tomorrow lies after the end date, so the query is refused with the toast
		// below; the start is then moved back a week.
		type(plans, R.id.tv_starttime, date(1));
		assertEquals("查询", text(plans, R.id.tv_commit));
		click(plans, R.id.tv_commit);
		assertEquals("结束时间不能小于开始时间", toast());
		type(plans, R.id.tv_starttime, date(-7));
		click(plans, R.id.tv_commit);

		click(shownRow(groups, 0), R.id.ll_item);
		Activity perform = follow();
		assertEquals(PlaguePreventionpPerformActivity_.class, perform.getClass());
		MyRecycleView pigs = list(perform, R.id.my_list);
		assertEquals(2, pigs.getListSize());
		// Committing with no pig ticked is refused before any request.
		click(perform, R.id.ll_commit);
		assertEquals("请选择执行猪只", toast());
		click(shownRow(pigs, 0), R.id.iv_select);
		click(perform, R.id.ll_commit);
		assertEquals("执行成功", toast());
		// The executed sow leaves the list, 2 → 1.
		assertEquals(1, pigs.getListSize());
		click(shownRow(pigs, 0), R.id.iv_select);
		// With the remaining sow ticked, 作废 cancels its plan after the confirm dialog; the list
		// empties and the screen sets result 1001.
		assertEquals("作废", text(perform, R.id.tv_plan_cancel));
		click(perform, R.id.tv_plan_cancel);
		pressPositiveButton();
		assertEquals("取消成功", toast());
		assertEquals(0, pigs.getListSize());
		assertEquals(1001, shadowOf(perform).getResultCode());
		// After one execution and one cancellation the server lists nothing due up to today.
		assertEquals(0, net.postfyPlanList("", date(0), "-1").getBody().size());
	}

	@Test
	public void job31_vaccinateInAdvance() throws Exception {
		// Two programmes for different phases: a fixed-date one for ZJCMZ due in three days, and
		// an age-based one for ZBYZ at 60 days.
		programme("ZJCMZ", "ZGDRQ", "3", "", date(3));
		programme("ZBYZ", "ZARL", "2", "60", "");
		Activity sets = fromHub(R.id.tv_tqfy);
		assertEquals(PlaguePreventionProcedureActivity_.class, sets.getClass());
		MyRecycleView rows = list(sets, R.id.my_list);
		assertEquals(2, rows.getListSize());
		click(shownRow(rows, 0), R.id.ibt_select);
		click(shownRow(rows, 1), R.id.ibt_select);
		// With both rows ticked the phases differ and the add button refuses. The second row is
		// then unticked, leaving only the ZJCMZ programme.
		click(sets, R.id.bt_add);
		assertEquals("猪只阶段不相同，请分开处理", toast());
		click(shownRow(rows, 1), R.id.ibt_select);
		click(sets, R.id.bt_add);
		// The first confirm has an empty day field and is refused. The days are then typed into
		// the dialog that is still showing, and confirmed again.
		yes();
		assertEquals("请输入天数", toast());
		type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_msg, "7");
		yes();
		Activity advance = follow();
		assertEquals(PlaguePreventionAdvanceActivity_.class, advance.getClass());
		MyRecycleView pigs = list(advance, R.id.my_list);
		assertEquals(2, pigs.getListSize());
		// S001 is due in 3 days, inside the 7-day window, so both sows appear.
		View s001 = rowShowing(root(advance), "S001");
		assertEquals("due in 3 days", "经产母猪3天", text(s001, R.id.tv_old));
		assertEquals("一号舍1栏", text(s001, R.id.tv_column));
		// Select-all ticks both rows, shown as (2).
		click(advance, R.id.tv_all_select);
		assertEquals("(2)", text(advance, R.id.tv_select_num));
		click(advance, R.id.ll_commit);
		assertEquals("执行成功", toast());
		assertEquals(1001, shadowOf(advance).getResultCode());
		assertTrue(advance.isFinishing());
		// Asks again for the same programme's pigs due within 7 days; none remain once they have
		// been executed.
		JSONArray ids = new JSONArray().put(new JSONObject().put("busfeqid",
				net.postEpidemicSetList("ZJCMZ", "1").getBody().get(0).getBusid()));
		assertEquals(0, net.postfyAdvanceDetail(ids, "7").getBody().size());
	}

	@Test
	public void job32_emergencyVaccination() throws Exception {
		// Emergency vaccination needs no stored programme; the form checks the building first,
		// then the dose.
		Activity form = fromHub(R.id.tv_jjfy);
		assertEquals(PlaguePreventionUrgencyActivity_.class, form.getClass());
		click(form, R.id.bt_add);
		assertEquals("请选择栋舍", toast());
		// 全部 selects every building rather than one.
		pickFromDropDown(form, R.id.mtv_build, "全部");
		pickFromDropDown(form, R.id.mtv_pigphase, "保育猪");
		pickFromDropDown(form, R.id.mtv_matgroup, "口蹄疫疫苗");
		click(form, R.id.bt_add);
		assertEquals("请填写疫苗用量", toast());
		type(form, R.id.et_usequantity, "2");
		pickFromDropDown(form, R.id.mtv_matunit, "毫升");
		click(form, R.id.bt_add);
		Activity list = follow();
		assertEquals(PlaguePreventionUrgencyListActivity_.class, list.getClass());
		MyRecycleView rows = list(list, R.id.my_list);
		assertEquals(2, rows.getListSize());
		// Committing with nothing selected is refused; select-all then executes every listed row.
		click(list, R.id.ll_commit);
		assertEquals("请选择执行猪只", toast());
		click(list, R.id.tv_all_select);
		click(list, R.id.ll_commit);
		assertEquals("执行成功", toast());
		assertEquals(1001, shadowOf(list).getResultCode());
	}

	@Test
	public void job33_vaccinateReplacementBatches() throws Exception {
		// Two reserve batches in the first building: H1 in column index 1 (2栏) and H2 in column
		// index 0. Both column ids are fetched fresh from the server.
		addBatch("H1", "ZHBMZ", net.postColumnList(firstBuilding, "").getBody().get(1).getColumnid(), 6, 150);
		addBatch("H2", "ZHBMZ", net.postColumnList(firstBuilding, "").getBody().get(0).getColumnid(), 4, 160);
		Activity batches = fromHub(R.id.tv_hbfy);
		assertEquals(PlaguePreventionpHBActivity_.class, batches.getClass());
		MyRecycleView rows = list(batches, R.id.my_list);
		// The three ZBYZ batches from setup are left out, so only H1 and H2 show.
		assertEquals("reserve batches only", 2, rows.getListSize());
		assertEquals("一号舍2栏", text(rowShowing(root(batches), "H1"), R.id.tv_column));
		click(batches, R.id.tv_all_select);
		click(batches, R.id.ll_commit);
		Activity commit = follow();
		assertEquals(PlaguePreventionpHBCommitActivity_.class, commit.getClass());
		// A cycle date is required before the commit can be confirmed.
		click(commit, R.id.bt_commit);
		assertEquals("请选择循环日期", toast());
		type(commit, R.id.tv_time, date(0));
		click(commit, R.id.bt_commit);
		yes();
		assertEquals("执行成功", toast());
		assertEquals(1001, shadowOf(commit).getResultCode());
		// Every reserve batch in the first building now carries today as its vaccination date.
		for (ProBackColumnDetailInfo b : net.posthbPigList(firstBuilding).getBody()) {
			assertEquals(date(0), b.getEpidemicdate());
		}
	}

	@Test
	public void job34_setUpCyclesTypesAndConflictDelays() throws Exception {
		// The 周期 entry opens the same programme list class that job 31's entry opens.
		Activity sets = fromHub(R.id.tv_fyzq);
		assertEquals(PlaguePreventionProcedureActivity_.class, sets.getClass());
		click(sets, R.id.bt_add);
		Activity add = follow();
		assertEquals(PlaguePreventionProcedureAddActivity_.class, add.getClass());
		pickFromDropDown(add, R.id.mtv_pigphase, "经产母猪");
		// With only the phase picked, validation stops at the missing cycle type.
		click(add, R.id.bt_add);
		assertEquals("请选择周期类型", toast());
		pickFromDropDown(add, R.id.mtv_cycletype, "产前");
		pickFromDropDown(add, R.id.mtv_matgroup, "伪狂犬疫苗");
		type(add, R.id.et_usequantity, "2");
		pickFromDropDown(add, R.id.mtv_matunit, "头份");
		type(add, R.id.et_refdate, "30");
		pickFromDropDown(add, R.id.mtv_tclimit, "不限制");
		click(add, R.id.bt_add);
		assertEquals("新增成功", toast());
		// Delivers 1001 for the add screen's request, as that screen returns on success; flush
		// runs the reload so the new row shows.
		shadowOf(sets).receiveResult(shadowOf(sets).getNextStartedActivityForResult().intent, 1001, null);
		flush();
		MyRecycleView rows = list(sets, R.id.my_list);
		assertEquals(1, rows.getListSize());
		assertEquals("伪狂犬疫苗", text(shownRow(rows, 0), R.id.tv_matgroup));

		click(shownRow(rows, 0), R.id.ll_item);
		Activity edit = follow();
		assertEquals("经产母猪", text(edit, R.id.mtv_pigphase));
		assertEquals("30", text(edit, R.id.et_refdate));
		type(edit, R.id.et_usequantity, "3");
		click(edit, R.id.bt_add);
		assertEquals("修改成功", toast());
		// The stored programme now has quantity 3, so the edit updated it rather than adding a
		// second one.
		assertEquals("3", net.postEpidemicSetList("-1", "0").getBody().get(0).getQuantity());

		Activity types = fromHub(R.id.tv_fylb);
		assertEquals(PlaguePreventionpTypeActivity_.class, types.getClass());
		// Six built-in vaccine types are listed before any custom one exists.
		assertEquals(6, list(types, R.id.my_list).getListSize());
		click(types, R.id.tv_add);
		click(types, R.id.bt_commit);
		assertEquals("请输入自定义类别", toast());
		type(types, R.id.et_name, "猪丹毒疫苗");
		click(types, R.id.bt_commit);
		assertEquals("新增成功", toast());
		// The custom type goes to its own list, and the server returns the same name.
		assertEquals(1, list(types, R.id.my_custom_list).getListSize());
		List<MatgroupListInfo> custom = net.postfyTypeInCustom().getBody();
		assertEquals("猪丹毒疫苗", custom.get(0).getMatgroupdes());

		Activity conflict = fromHub(R.id.tv_fyct);
		assertEquals(PlaguePreventionConflictActivity_.class, conflict.getClass());
		View root = conflict.getWindow().getDecorView();
		// The mating delay defaults to 7, and clearing it makes saving fail.
		assertEquals("7", text(root, R.id.et_firstnum));
		type(root, R.id.et_firstnum, "");
		click(conflict, R.id.bt_add);
		assertEquals("请填写配种延后天数", toast());
		type(root, R.id.et_firstnum, "10");
		type(root, R.id.et_secondnum, "5");
		// Ticking the third option fills its day field with 0; after saving, the settings read
		// back 10, 5 and 0.
		click(conflict, R.id.cb_thirdlight);
		assertEquals("0", text(root, R.id.et_thirdnum));
		click(conflict, R.id.bt_add);
		assertEquals("保存成功", toast());
		assertEquals(10, net.postepidemicSet().getBody().getMatinglastday());
		assertEquals(5, net.postepidemicSet().getBody().getAfterabortionday());
		assertEquals(0, net.postepidemicSet().getBody().getPostpartumday());
	}

	/** Batches due by age: the selected building's plan, overdue marks, and "execute all" closing it. */
	@Test
	public void overdueBatchPlanExecutedAll() throws Exception {
		// An age-based ZBYZ programme at 30 days; the batches were entered with 40, so each one is
		// already past due.
		programme("ZBYZ", "ZARL", "4", "30", "");
		Activity plans = fromHub(R.id.tv_fyzx);
		later(300);
		MyRecycleView groups = list(plans, R.id.my_list);
		assertEquals(1, groups.getListSize());
		View g = shownRow(groups, 0);
		// Only the selected first building's batches count: B1 10 + B2 8 = 18 head, at 2 each.
		// B3's 5 head in the second building are left out.
		assertEquals("18头*2毫升", text(g, R.id.tv_usequantity));
		// The overdue mark appears on the group row itself.
		assertEquals(View.VISIBLE, g.findViewById(R.id.tv_defdayflag).getVisibility());
		click(g, R.id.ll_item);
		Activity perform = follow();
		View b = shownRow(list(perform, R.id.my_list), 0);
		assertEquals("存栏10头", text(b, R.id.tv_num));
		// 40 − 30 = 10 days overdue, shown on B1, which holds 10 head.
		assertEquals("超10天", text(b, R.id.tv_defdayflag));
		// Execute-all needs one confirmation and then finishes the screen.
		click(perform, R.id.tv_plan_all);
		yes();
		assertEquals("执行成功", toast());
		assertTrue(perform.isFinishing());
		// Returning 1001 to the plan list reloads it, and the executed group is gone.
		shadowOf(plans).receiveResult(shadowOf(plans).getNextStartedActivityForResult().intent, 1001, null);
		flush();
		assertEquals(0, groups.getListSize());
	}

	/** The cycle form's fields follow phase and cycle type; a programme can be deleted. */
	@Test
	public void cycleFormFieldsFollowPhaseAndType() throws Exception {
		Activity sets = fromHub(R.id.tv_fyzq);
		click(sets, R.id.bt_add);
		Activity add = follow();
		View root = add.getWindow().getDecorView();
		// The 产后 cycle for this phase shows the parity-limit row, and saving fails until a limit
		// is picked.
		pickFromDropDown(add, R.id.mtv_pigphase, "经产母猪");
		pickFromDropDown(add, R.id.mtv_cycletype, "产后");
		assertEquals(View.VISIBLE, add.findViewById(R.id.ll_taicinum).getVisibility());
		pickFromDropDown(add, R.id.mtv_matgroup, "猪瘟疫苗");
		type(root, R.id.et_usequantity, "1");
		pickFromDropDown(add, R.id.mtv_matunit, "头份");
		type(root, R.id.et_refdate, "20");
		click(add, R.id.bt_add);
		assertEquals("请选择胎次限制", toast());
		// Switching to 后备母猪 and 进场后 hides the parity row and shows the cycle-count row, which then
		// becomes the missing required field.
		pickFromDropDown(add, R.id.mtv_pigphase, "后备母猪");
		pickFromDropDown(add, R.id.mtv_cycletype, "进场后");
		assertEquals(View.GONE, add.findViewById(R.id.ll_taicinum).getVisibility());
		assertEquals(View.VISIBLE, add.findViewById(R.id.ll_cyclenum).getVisibility());
		click(add, R.id.bt_add);
		assertEquals("请输入循环次数", toast());
		type(root, R.id.et_cyclenum, "2");
		type(root, R.id.et_sort, "1");
		click(add, R.id.bt_add);
		assertEquals("新增成功", toast());
		// The server stores the programme under phase ZHBMZ and returns it with that phase name.
		assertEquals("后备母猪", net.postEpidemicSetList("ZHBMZ", "0").getBody().get(0).getPigphasedes());

		shadowOf(sets).receiveResult(shadowOf(sets).getNextStartedActivityForResult().intent, 1001, null);
		flush();
		click(shownRow(list(sets, R.id.my_list), 0), R.id.ll_item);
		Activity edit = follow();
		// The edit screen shows a delete button and loads back the cycle count typed above.
		assertEquals(View.VISIBLE, edit.findViewById(R.id.bt_delete).getVisibility());
		assertEquals("2", text(edit, R.id.et_cyclenum));
		click(edit, R.id.bt_delete);
		yes();
		assertEquals("删除成功", toast());
		// After deletion the programme list is empty.
		assertEquals(0, net.postEpidemicSetList("-1", "0").getBody().size());
	}
}

/*
 * Drives the setup screens under Robolectric: buildings with units and columns, ear-tag entry,
 * tagging self-bred pigs from a batch, outside boars and semen with suppliers, commodity batches
 * and the stock views. Each test signs in with its own number and builds what it needs through net
 * calls or the UI. It then walks the activities with follow and back, asserting each validation
 * toast in the order the screens check them. Results are confirmed by reading them back through
 * net list calls. pickColumn drives the shared building and column picker once its caller has
 * opened it, and addBuildingWithUnits creates a building and its units in two network calls.
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.alnevia.pigbaby.activity.AutotrophicMakeEarActivity_;
import com.alnevia.pigbaby.activity.AutotrophicMakeEarAddActivity_;
import com.alnevia.pigbaby.activity.BoarSemenAddActivity_;
import com.alnevia.pigbaby.activity.BoarSemenListActivity_;
import com.alnevia.pigbaby.activity.BuildAddActivity_;
import com.alnevia.pigbaby.activity.BuildListActivity_;
import com.alnevia.pigbaby.activity.BuildModifyActivity_;
import com.alnevia.pigbaby.activity.ColumnDetailPigNewActivity_;
import com.alnevia.pigbaby.activity.ColumnListActivity_;
import com.alnevia.pigbaby.activity.EarTagEntryActivity_;
import com.alnevia.pigbaby.activity.InitStockActivity_;
import com.alnevia.pigbaby.activity.InitStockAddActivity_;
import com.alnevia.pigbaby.activity.InitStockModifyActivity_;
import com.alnevia.pigbaby.activity.PigBreedsListActivity_;
import com.alnevia.pigbaby.activity.ProductParamActivity_;
import com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_;
import com.alnevia.pigbaby.activity.SupplierListActivity_;
import com.alnevia.pigbaby.activity.UnitListActivity_;
import com.alnevia.pigbaby.activity.UnitOrColumnAddActivity_;
import com.alnevia.pigbaby.activity.UnitOrColumnAddListActivity_;
import com.alnevia.pigbaby.activity.UnitOrColumnModifyActivity_;
import com.alnevia.pigbaby.adapter.PigBreedsListAdapter;
import com.alnevia.pigbaby.net.model.BatchListInfo;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.EarPigMatsInfo;
import com.alnevia.pigbaby.net.model.ManEarListInfo;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.net.result.BuildAddResResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 9-15: buildings, units, columns, ear tags, batches and stock. */
public class BuildAndStockJobsTest extends AppTest {

	@Test
	public void job09_addBuildingWithUnitsAndColumns() throws Exception {
		signIn("13800000091");
		// From the launcher with no building: Main offers to create one (the whitelist tip on
		// top of it keeps its own buttons).
		openMain();
		// Scans every dialog shown so far for the one still showing the create-a-building offer,
		// the last match winning; if none matches, offer stays null and the click below fails the
		// test with a NullPointerException.
		AlertDialog offer = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && "您还没有栋舍,是否立即创建".equals(text(d.findViewById(android.R.id.message)))) {
				offer = (AlertDialog) d;
			}
		}
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		flush();
		Activity list = follow();
		assertEquals(BuildListActivity_.class, list.getClass());
		later(300);
		menu(list, R.id.tv_add);
		Activity add = follow();
		assertEquals(BuildAddActivity_.class, add.getClass());

		click(add, R.id.bt_commit);
		assertEquals("请选择栋舍属性", toast());
		// Tapping row 2 of the attribute list fills et_name with 分娩舍, which is then overwritten
		// with the building's own name.
		row(add, R.id.my_list, 2).findViewById(R.id.tv_name).performClick();
		assertEquals("分娩舍", text(add, R.id.et_name));
		type(add, R.id.et_name, "分娩1舍");
		click(add, R.id.bt_commit);
		// Validation order is attribute, then the unit choice; only after both does the building
		// save and open the unit count screen.
		assertEquals("请选择是否分单元", toast());
		click(add, R.id.tv_have_unit);
		click(add, R.id.bt_commit);
		assertEquals("新增成功", toast());

		Activity count = follow();
		assertEquals(UnitOrColumnAddActivity_.class, count.getClass());
		// A count of 1 is refused because a building may not have a single unit; 3 opens a naming
		// list with exactly three rows.
		type(count, R.id.et_num, "1");
		click(count, R.id.tv_commit);
		assertEquals("栋舍下不允许只有一个单元", toast());
		type(count, R.id.et_num, "3");
		click(count, R.id.tv_commit);
		Activity names = follow();
		assertEquals(UnitOrColumnAddListActivity_.class, names.getClass());
		assertEquals(3, adapter(names, R.id.my_list).getItemCount());
		// A name of one space is rejected as empty, so names are checked after trimming; row 1 is
		// then given a real name.
		type(row(names, R.id.my_list, 1), R.id.et_name, " ");
		click(names, R.id.bt_commit);
		assertEquals("单元名称为空", toast());
		type(row(names, R.id.my_list, 1), R.id.et_name, "2单元");
		click(names, R.id.bt_commit);
		assertEquals("单元创建成功", toast());
		back(names, count);
		back(count, add);
		back(add, list);

		// The list reloads and shows the new building with its three units.
		View buildRow = row(list, R.id.my_list, 0);
		assertEquals("分娩1舍", text(buildRow, R.id.tv_name));
		assertEquals("共3单元", text(buildRow, R.id.tv_num));
		click(buildRow, R.id.ll_item);
		Activity units = follow();
		assertEquals(UnitListActivity_.class, units.getClass());
		View unitRow = row(units, R.id.my_list, 0);
		assertEquals("1单元", text(unitRow, R.id.tv_name));
		click(unitRow, R.id.ll_item);
		Activity colCount = follow();
		type(colCount, R.id.et_num, "2");
		click(colCount, R.id.tv_commit);
		Activity colNames = follow();
		// Committing the column names asks 是否删除不入栏; answering no keeps every column and still
		// reports success.
		click(colNames, R.id.bt_commit);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("是否删除不入栏", text(ask.findViewById(R.id.tv_msg)));
		ask.findViewById(R.id.bt_no).performClick();
		flush();
		assertEquals("栏位创建成功", toast());

		// Reads the result back over the network: three units, and two columns in unit 0, the
		// first named 1栏 without the test typing any column name.
		BuildListsInfo b = net.postBuildList("").getBody().get(0);
		List<UnitListInfo> u = net.postUnitList(b.getBuildid()).getBody();
		assertEquals(3, u.size());
		List<ColumnListInfo> cols = net.postColumnList(b.getBuildid(), u.get(0).getUnitid()).getBody();
		assertEquals(2, cols.size());
		assertEquals("1栏", cols.get(0).getColumndes());
	}

	@Test
	public void job10_renameAndDeleteBuildingsUnitsColumns() throws Exception {
		signIn("13800000092");
		// The unit building is created first and the plain one second, so row 1 of the list is the
		// building without units, which opens ColumnListActivity directly.
		addBuildingWithUnits("妊娠舍", 3);
		addBuilding("保育舍", "1栏", "2栏");
		Activity list = open(BuildListActivity_.class);
		later(300);

		// Columns of the building without units: delete one, rename the other.
		click(row(list, R.id.my_list, 1), R.id.ll_item);
		Activity cols = follow();
		assertEquals(ColumnListActivity_.class, cols.getClass());
		click(cols, R.id.bt_modify);
		Activity colEdit = follow();
		// Deleting column row 1 leaves 共1栏; an empty name is then refused before A栏 is saved and
		// shown in the column list.
		row(colEdit, R.id.my_list, 1).findViewById(R.id.ibt_delete).performClick();
		yes("是否删除该栏位？");
		assertEquals("删除成功", toast());
		assertEquals("（共1栏）", text(colEdit, R.id.tv_buildnum));
		type(row(colEdit, R.id.my_list, 0), R.id.et_name, "");
		click(colEdit, R.id.bt_commit);
		assertEquals("栏位名称为空", toast());
		type(row(colEdit, R.id.my_list, 0), R.id.et_name, "A栏");
		click(colEdit, R.id.bt_commit);
		assertEquals("栏位编辑成功", toast());
		back(colEdit, cols);
		assertEquals("（共1栏）", text(cols, R.id.tv_buildnum));
		assertEquals("A栏", text(row(cols, R.id.my_list, 0), R.id.tv_name));

		// Buildings: delete the second one, rename the first.
		click(list, R.id.bt_modify);
		Activity edit = follow();
		assertEquals(BuildModifyActivity_.class, edit.getClass());
		// The second building goes after confirmation, and the first is renamed, leaving one row
		// in the list.
		row(edit, R.id.my_list, 1).findViewById(R.id.ibt_delete).performClick();
		yes("是否删除该栋舍？");
		assertEquals("删除成功", toast());
		type(row(edit, R.id.my_list, 0), R.id.et_name, "妊娠1舍");
		click(edit, R.id.bt_commit);
		assertEquals("编辑成功", toast());
		back(edit, list);
		assertEquals(1, adapter(list, R.id.my_list).getItemCount());
		assertEquals("妊娠1舍", text(row(list, R.id.my_list, 0), R.id.tv_name));

		// Units: one of three may go, the last two stay.
		click(row(list, R.id.my_list, 0), R.id.ll_item);
		Activity units = follow();
		click(units, R.id.bt_modify);
		Activity unitEdit = follow();
		assertEquals(UnitOrColumnModifyActivity_.class, unitEdit.getClass());
		// Deleting unit 2 of 3 succeeds, but deleting a second one is refused with the same
		// two-unit minimum used when units are created.
		row(unitEdit, R.id.my_list, 2).findViewById(R.id.ibt_delete).performClick();
		yes("是否删除该单元？");
		assertEquals("删除成功", toast());
		row(unitEdit, R.id.my_list, 1).findViewById(R.id.ibt_delete).performClick();
		assertEquals("栋舍下不允许只有一个单元", toast());
		type(row(unitEdit, R.id.my_list, 0), R.id.et_name, "东单元");
		click(unitEdit, R.id.bt_commit);
		assertEquals("单元编辑成功", toast());
		back(unitEdit, units);
		assertEquals(2, adapter(units, R.id.my_list).getItemCount());
		assertEquals("东单元", text(row(units, R.id.my_list, 0), R.id.tv_name));

		List<BuildListsInfo> builds = net.postBuildList("").getBody();
		assertEquals(1, builds.size());
		assertEquals("妊娠1舍", builds.get(0).getBuilddes());
		// The server reports the unit count as the string "2", so it is compared as text.
		assertEquals("2", builds.get(0).getUnitcount());
	}

	@Test
	public void job11_enterEarTags() throws Exception {
		signIn("13800000093");
		addBuilding("后备舍", "1栏", "2栏");
		Activity param = open(ProductParamActivity_.class);
		click(param, R.id.tv_ear);
		Activity ear = follow();
		assertEquals(EarTagEntryActivity_.class, ear.getClass());
		// The date fields start empty (their word is a hint), so no label is sent as a date.
		assertEquals("", text(ear, R.id.tv_pz_date));
		click(ear, R.id.bt_save);
		assertEquals("请填写耳标号", toast());
		type(ear, R.id.et_ear_tag, "HB001");
		click(ear, R.id.bt_save);
		assertEquals("请选择栋舍栏位", toast());
		click(ear, R.id.tv_build);
		// Picks row 0 in the building list and row 1 in the column list; tv_build then shows the
		// building name first and 2栏 last.
		pickColumn(ear, 0, 1);
		assertTrue(text(ear, R.id.tv_build).startsWith("后备舍 ") && text(ear, R.id.tv_build).endsWith(" 2栏"));
		click(ear, R.id.bt_save);
		assertEquals("请选择猪只品种", toast());
		// The "add breed" row: the farm's three breeds come ticked; a fourth is ticked and saved.
		Spinner breeds = ear.findViewById(R.id.sp_pig_type);
		// The last spinner item is the add-breed entry and opens PigBreedsListActivity. There, row
		// 3 is ticked on top of the three already checked and saved, and the new breed then sits
		// just before that entry, at count − 2.
		select(ear, R.id.sp_pig_type, breeds.getCount() - 1);
		Activity pick = follow();
		assertEquals(PigBreedsListActivity_.class, pick.getClass());
		PigBreedsListAdapter rows = (PigBreedsListAdapter) adapter(pick, R.id.my_list);
		assertEquals(3, rows.getCheckListId().size());
		click(row(pick, R.id.my_list, 3), R.id.tv_name);
		click(pick, R.id.bt_add);
		assertEquals("保存成功", toast());
		back(pick, ear);
		assertEquals("长大二元-育肥猪", ((EarPigMatsInfo) breeds.getItemAtPosition(breeds.getCount() - 2)).getPigmatdes());
		select(ear, R.id.sp_pig_type, 1);
		select(ear, R.id.sp_pig_step, 1);
		// Success clears only the tag field, so the next pig reuses the chosen column and breed.
		click(ear, R.id.bt_save);
		assertEquals("耳标录入成功", toast());
		assertEquals("", text(ear, R.id.et_ear_tag));

		// A second pig, a boar, keeps the place and breed.
		type(ear, R.id.et_ear_tag, "GZ002");
		select(ear, R.id.sp_pig_step, 4);
		click(ear, R.id.bt_save);
		assertEquals("耳标录入成功", toast());
		// Reusing GZ002 after it was saved is refused as a duplicate tag.
		type(ear, R.id.et_ear_tag, "GZ002");
		click(ear, R.id.bt_save);
		assertEquals("耳号已存在", toast());

		// Both pigs come back, HB001 first in 2栏 with phase 后备, then the boar with phase 公猪.
		List<ColumnDetailPigSearchListInfo> found = net.postSearchStock("0", 1).getBody();
		assertEquals(2, found.size());
		assertEquals("HB001", found.get(0).getName());
		assertEquals("2栏", found.get(0).getColumndes());
		assertEquals("后备", found.get(0).getPhasestatdes());
		assertEquals("公猪", found.get(1).getPhasestatdes());
	}

	@Test
	public void job12_tagSelfBredPigsFromBatch() throws Exception {
		signIn("13800000094");
		// The batch holds 10 pigs in the single column of its building; business type 1 opens the
		// list of batches to tag from.
		addBatch("YF01", "ZYFZ", columnIds(addBuilding("育肥舍", "1栏")).get(0), 10, 60);
		Activity ear = open(EarTagEntryActivity_.class);
		select(ear, R.id.sp_business_type, 1);
		Activity list = follow();
		assertEquals(AutotrophicMakeEarActivity_.class, list.getClass());
		View batchRow = row(list, R.id.my_list, 0);
		assertEquals("YF01", text(batchRow, R.id.tv_ear));
		click(batchRow, R.id.tv_click);

		Activity add = follow();
		assertEquals(AutotrophicMakeEarAddActivity_.class, add.getClass());
		// Tag number is checked before the stage, and both are needed before the tag is generated.
		click(add, R.id.bt_save);
		assertEquals("请填写耳标号", toast());
		type(add, R.id.et_ear_tag, "ZF001");
		click(add, R.id.bt_save);
		assertEquals("请选择猪只阶段", toast());
		select(add, R.id.sp_pig_step, 1);
		click(add, R.id.bt_save);
		assertEquals("生成成功", toast());
		back(add, list);

		// The batch now holds one pig less; a second gilt comes from it too.
		assertEquals("YF01", text(row(list, R.id.my_list, 0), R.id.tv_ear));
		click(row(list, R.id.my_list, 0), R.id.tv_click);
		add = follow();
		// Worked example: the batch started with 10 pigs and one was tagged, so the count now
		// starts with 9; after the second tag the batch list reports 8.
		assertTrue(text(add, R.id.tv_num).startsWith("9"));
		type(add, R.id.et_ear_tag, "ZF002");
		select(add, R.id.sp_pig_step, 1);
		click(add, R.id.bt_save);
		assertEquals("生成成功", toast());

		List<ColumnDetailPigSearchListInfo> found = net.postSearchStock("ZF", 1).getBody();
		assertEquals(2, found.size());
		assertEquals("后备", found.get(1).getPhasestatdes());
		assertEquals("8", net.postBatchList("20", "1", "", "", "", "", "0", "", "").getBody().get(0).getPignum());
	}

	@Test
	public void job13_outsideBoarAndSemenWithSupplier() throws Exception {
		signIn("13800000095");
		Activity ear = open(EarTagEntryActivity_.class);
		// Business type 3 opens BoarSemenAddActivity in boar mode, labelled 公猪编号; opened from the
		// boar picker's own button, the same screen is in semen mode, labelled 精液编号.
		select(ear, R.id.sp_business_type, 3);
		Activity add = follow();
		assertEquals(BoarSemenAddActivity_.class, add.getClass());
		assertEquals("公猪编号", text(add, R.id.jybh_tag_tv));
		click(add, R.id.bt_commit);
		assertEquals("请输入编号", toast());
		type(add, R.id.jybh_et, "WC001");
		click(add, R.id.bt_commit);
		assertEquals("请选择类别", toast());
		// Number then category are required; the supplier is then chosen from
		// SupplierListActivity, where a new supplier needs a phone number as well as a name.
		pickFromDropDown(add, R.id.gzpz_tv, 0);

		// No supplier yet: add one from the supplier list, then pick it.
		click(add, R.id.jyly_tv);
		Activity suppliers = follow();
		assertEquals(SupplierListActivity_.class, suppliers.getClass());
		menu(suppliers, R.id.tv_add);
		Activity newSupplier = follow();
		type(newSupplier, R.id.et_name, "正大种猪");
		click(newSupplier, R.id.bt_save);
		assertEquals("请输入手机号码", toast());
		type(newSupplier, R.id.et_tel, "13900000001");
		click(newSupplier, R.id.bt_save);
		back(newSupplier, suppliers);
		View supplierRow = row(suppliers, R.id.my_list, 0);
		assertEquals("正大种猪", text(supplierRow, R.id.et_company_name));
		// Tapping rl_rl on a supplier row returns that supplier to the add screen's jyly_tv.
		supplierRow.findViewById(R.id.rl_rl).performClick();
		back(suppliers, add);
		assertEquals("正大种猪", text(add, R.id.jyly_tv));
		click(add, R.id.bt_commit);
		assertEquals("新增成功", toast());
		back(add, ear);

		// Bought semen from the boar picker's own add button, with the same supplier.
		Activity pick = open(BoarSemenListActivity_.class);
		// The rb_wgjy tab starts empty, and bt_commit there opens the add screen for semen.
		click(pick, R.id.rb_wgjy);
		assertEquals(0, adapter(pick, R.id.my_list).getItemCount());
		click(pick, R.id.bt_commit);
		Activity semen = follow();
		assertEquals("精液编号", text(semen, R.id.jybh_tag_tv));
		type(semen, R.id.jybh_et, "JY001");
		pickFromDropDown(semen, R.id.gzpz_tv, 1);
		click(semen, R.id.jyly_tv);
		Activity again = follow();
		// Row 0 is the supplier created earlier in this test, so the semen shares it.
		row(again, R.id.my_list, 0).findViewById(R.id.rl_rl).performClick();
		back(again, semen);
		click(semen, R.id.bt_commit);
		assertEquals("新增成功", toast());
		back(semen, pick);
		assertEquals("JY001", text(row(pick, R.id.my_list, 0), R.id.tv_bh));

		// Searching outside boars by "WC" returns only WC001, not the semen entry, and it carries
		// the supplier name chosen earlier.
		List<ManEarListInfo> outside = net.postManearLists("WC", "").getBody();
		assertEquals(1, outside.size());
		assertEquals("WC001", outside.get(0).getEartag());
		assertEquals("正大种猪", outside.get(0).getVendorname());
	}

	@Test
	public void job14_commodityPigBatches() throws Exception {
		signIn("13800000096");
		addBuilding("保育舍", "1栏", "2栏");
		addBuilding("育肥舍", "1栏");
		Activity param = open(ProductParamActivity_.class);
		click(param, R.id.tv_batch);
		Activity list = follow();
		assertEquals(InitStockActivity_.class, list.getClass());
		menu(list, R.id.tv_add);
		// Adding before a building is chosen gives a toast and a popup; v_left on the popup is
		// tapped, then drop-down item 1 is chosen as the building before retrying.
		assertEquals("请选择栋舍！", toast());
		popup().findViewById(R.id.v_left).performClick();
		pickFromDropDown(list, R.id.tv_build, 1);
		menu(list, R.id.tv_add);
		Activity add = follow();
		assertEquals(InitStockAddActivity_.class, add.getClass());

		select(add, R.id.sp_pig_type, 1);
		select(add, R.id.sp_pig_step, 2);
		type(add, R.id.et_num, "30");
		type(add, R.id.et_day, "25");
		// Checks run batch number, then age above 0, then age as a whole number: "0" gives the
		// must-be-greater toast, while "1.5" is treated as no age at all; a column is required
		// last.
		click(add, R.id.bt_commit);
		assertEquals("请输入批次号", toast());
		type(add, R.id.et_pc, "BY01");
		type(add, R.id.et_day, "0");
		click(add, R.id.bt_commit);
		assertEquals("新增日龄必须大于0", toast());
		type(add, R.id.et_day, "1.5");
		click(add, R.id.bt_commit);
		assertEquals("请输入日龄", toast());
		type(add, R.id.et_day, "25");
		click(add, R.id.bt_commit);
		assertEquals("请选择栏位", toast());
		click(add, R.id.tv_column);
		Activity pick = follow();
		// Picking column row 1 fills tv_column with 2栏.
		click(row(pick, R.id.my_column_list, 1), R.id.tv_name);
		click(pick, R.id.bt_save);
		back(pick, add);
		assertEquals("2栏", text(add, R.id.tv_column));
		click(add, R.id.bt_commit);
		assertEquals("批次新增成功", toast());
		// Success clears only the batch number, so BY02 with 20 pigs reuses the type, stage, age
		// and column of BY01.
		assertEquals("", text(add, R.id.et_pc));
		type(add, R.id.et_pc, "BY02");
		type(add, R.id.et_num, "20");
		click(add, R.id.bt_commit);
		assertEquals("批次新增成功", toast());

		// Back in the list (reopened), the first batch gains five pigs, then loses two.
		list = open(InitStockActivity_.class);
		assertEquals(2, adapter(list, R.id.my_list).getItemCount());
		click(row(list, R.id.my_list, 0), R.id.tv_click);
		Activity adjust = follow();
		assertEquals(InitStockModifyActivity_.class, adjust.getClass());
		assertEquals("BY01", text(adjust, R.id.tv_ear));
		click(adjust, R.id.bt_commit);
		assertEquals("请输入数量", toast());
		// Worked example: adding 5 to BY01's 30 pigs shows 35 头 on reopening, and rb_right
		// switches to reducing, so removing 2 leaves 33.
		type(adjust, R.id.et_num, "5");
		click(adjust, R.id.bt_commit);
		assertEquals("调整成功！", toast());
		back(adjust, list);
		click(row(list, R.id.my_list, 0), R.id.tv_click);
		adjust = follow();
		assertEquals("35 头", text(adjust, R.id.tv_num));
		click(adjust, R.id.rb_right);
		type(adjust, R.id.et_num, "2");
		click(adjust, R.id.bt_commit);
		assertEquals("调整成功！", toast());

		// BY01 is listed first with 33 pigs in 2栏, and BY02 keeps its 20.
		List<BatchListInfo> batches = net.postBatchList("20", "1", "", "", "", "", "0", "", "").getBody();
		assertEquals("BY01", batches.get(0).getBatchname());
		assertEquals("33", batches.get(0).getPignum());
		assertEquals("2栏", batches.get(0).getColumndes());
		assertEquals("20", batches.get(1).getPignum());
	}

	@Test
	public void job15_stockDetailAndPigSearch() throws Exception {
		signIn("13800000097");
		String col = columnIds(addBuilding("配种舍", "1栏", "2栏")).get(0);
		String[] tagPhase = { "MZ01", "ZJCMZ", "MZ02", "ZJCMZ", "GZ01", "ZGZ", "HB01", "ZHBMZ" };
		// tagPhase holds tag and phase pairs, read two at a time; every pig is entered in the same
		// column with status ZDN and tccount 2.
		for (int k = 0; k < tagPhase.length; k += 2) {
			enterPig(col, tagPhase[k + 1], new JSONObject().put("eartagsn", tagPhase[k]).put("pigstatusid", "ZDN")
					.put("tccount", "2"), new JSONObject());
		}
		addBatch("SP01", "ZYFZ", col, 40, 60);

		// Produce tab, the column row.
		Activity main = openMain();
		click(main, R.id.rb_produce);
		click(main, R.id.ll_column);
		Activity stock = follow();
		assertEquals(ColumnDetailPigNewActivity_.class, stock.getClass());
		// The stock view opens on 经产母猪 with two rows, MZ01 and MZ02; drop-down item 2 switches it
		// to 商品猪, listing only the batch SP01.
		assertEquals("经产母猪", text(stock, R.id.tv_pigtype));
		assertEquals("the gilt is listed under 后备耳标 only", 2, adapter(stock, R.id.my_list).getItemCount());
		assertEquals("MZ01", text(row(stock, R.id.my_list, 0), R.id.tv_ear));
		pickFromDropDown(stock, R.id.tv_pigtype, 2);
		assertEquals("商品猪", text(stock, R.id.tv_pigtype));
		assertEquals(1, adapter(stock, R.id.my_list).getItemCount());
		assertEquals("SP01", text(row(stock, R.id.my_list, 0), R.id.tv_pi));

		// Search a boar: the list switches to boars and shows just that pig.
		click(stock, R.id.iv_search);
		Activity search = follow();
		type(search, R.id.et_search, "GZ");
		click(search, R.id.bt_sure);
		// Searching "GZ" finds one pig; tapping it returns to the stock view switched to 种公猪 and
		// showing only GZ01.
		assertEquals(1, adapter(search, R.id.my_list).getItemCount());
		row(search, R.id.my_list, 0).findViewById(R.id.ll_item).performClick();
		back(search, stock);
		assertEquals("种公猪", text(stock, R.id.tv_pigtype));
		assertEquals(1, adapter(stock, R.id.my_list).getItemCount());
		assertEquals("GZ01", text(row(stock, R.id.my_list, 0), R.id.tv_ear));
	}

	/** Pigs guard their places and counts: no deleting an occupied building, no reducing below zero; sort codes odd up, even down. */
	@Test
	public void rules_occupiedPlacesAndStockLimits() throws Exception {
		signIn("13800000098");
		String col = columnIds(addBuilding("育肥舍", "1栏")).get(0);
		addBatch("A01", "ZYFZ", col, 5, 60);
		addBatch("A02", "ZYFZ", col, 5, 60);
		// A01 was added before A02, and it comes first with sort code "1" while A02 comes first
		// with "2".
		assertEquals("A01", net.postBatchList("20", "1", "", "", "", "", "1", "", "").getBody().get(0).getBatchname());
		assertEquals("A02", net.postBatchList("20", "1", "", "", "", "", "2", "", "").getBody().get(0).getBatchname());

		Activity list = open(BuildListActivity_.class);
		later(300);
		click(list, R.id.bt_modify);
		Activity edit = follow();
		// Deleting a building that still holds pigs is refused after confirmation, and the server
		// still lists one building.
		row(edit, R.id.my_list, 0).findViewById(R.id.ibt_delete).performClick();
		yes("是否删除该栋舍？");
		assertEquals("栋舍内还有猪只,不能删除", toast());
		assertEquals(1, net.postBuildList("").getBody().size());

		Activity stock = open(InitStockActivity_.class);
		click(row(stock, R.id.my_list, 0), R.id.tv_click);
		Activity adjust = follow();
		// rb_right reduces the count: 6 from a batch of 5 is refused, and the adjust screen stays
		// open.
		click(adjust, R.id.rb_right);
		type(adjust, R.id.et_num, "6");
		click(adjust, R.id.bt_commit);
		assertEquals("减少头数不能大于存栏头数", toast());
		assertTrue(!adjust.isFinishing());
	}

	/** In the building/column picker the caller just opened: picks a building and a column. */
	private void pickColumn(Activity caller, int buildPos, int columnPos) {
		// The caller must already have tapped the control that opens the picker; buildPos and
		// columnPos are zero-based rows of the building and column lists, and back returns to the
		// caller.
		Activity pick = follow();
		assertEquals(PublicBuildChooseNewsActivity_.class, pick.getClass());
		click(row(pick, R.id.my_build_list, buildPos), R.id.tv_name);
		click(row(pick, R.id.my_column_list, columnPos), R.id.tv_name);
		click(pick, R.id.bt_save);
		back(pick, caller);
	}

	/** A building with units named 1单元, 2单元... */
	private void addBuildingWithUnits(String name, int count) throws Exception {
		BuildAddResResult b = net.postInserBuild("1", name, "1");
		assertOk(b);
		// Each unit object names the new building by its id, and units are numbered from 1, all
		// sent in one postInsertUnits call.
		JSONArray a = new JSONArray();
		for (int i = 1; i <= count; i++) {
			a.put(new JSONObject().put("farmbuildid", b.getBody().getBuildid()).put("unitdes", i + "单元"));
		}
		assertOk(net.postInsertUnits(a));
	}
}

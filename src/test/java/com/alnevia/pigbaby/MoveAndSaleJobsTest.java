/*
 * Runs the column transfer, death/cull and sale screens under Robolectric on a farm that
 * `setUpFarm` builds before each test: one building with two columns, whose ids are kept in fields
 * for the tests. Tests seed stock with `sow` and `addBatch`, open a screen, pick rows in its
 * MyRecycleView, and check the toasts and then the server's stock through `net`. Screens that open
 * another screen for a result are driven by hand. The started intent is read from the shadow, the
 * child screen is opened with that intent or answered by `pickColumn`, and the child's result code
 * is fed back with `receiveResult`. `tradeTab`, `soldFromStock`, `photo` and `collect` support the
 * trade and sale tests.
 */
package com.alnevia.pigbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevia.pigbaby.activity.ChangeColumnActivity_;
import com.alnevia.pigbaby.activity.ChangeColumnHavePlanActivity_;
import com.alnevia.pigbaby.activity.ChangeColumnInNoPlanActivity_;
import com.alnevia.pigbaby.activity.ColumnDetailPigNewActivity_;
import com.alnevia.pigbaby.activity.DeathPigListActivity_;
import com.alnevia.pigbaby.activity.DeathPigReasonActivity_;
import com.alnevia.pigbaby.activity.FarmSetAddActivity_;
import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.activity.OrderListActivity_;
import com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_;
import com.alnevia.pigbaby.activity.SaleCommitActivity_;
import com.alnevia.pigbaby.activity.SalePigListActivity_;
import com.alnevia.pigbaby.activity.SalePigSaveActivity_;
import com.alnevia.pigbaby.activity.SalePigShoppCartActivity_;
import com.alnevia.pigbaby.net.model.BuildAddResInfo;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.alnevia.pigbaby.net.model.SourceLIstinfo;
import com.mellalor.camera.model.FileInfo;
import com.mellalor.camera.utils.ListSheft;
import com.mellalor.camera.view.MyPhotoGridView;
import com.alnevia.pigbaby.activity.ChangeColumnNoPlanActivity_;
import com.alnevia.pigbaby.activity.ChangeColumnNoPlanAddPigTypeActivity_;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Jobs 23-29: transfers between columns, deaths/culls, and sales. */
public class MoveAndSaleJobsTest extends AppTest {
	/**
	 * Set in `setUpFarm`: the building and unit ids come from `addBuilding`, and `col1` and `col2`
	 * are its first and second columns.
	 */
	private String build, unit, col1, col2;

	/** A farm with one building of two columns. */
	@Before
	public void setUpFarm() throws Exception {
		signIn("13800000023");
		BuildAddResInfo b = addBuilding("一号舍", "1栏", "2栏");
		build = b.getBuildid();
		unit = b.getUnitid();
		List<String> cols = columnIds(b);
		col1 = cols.get(0);
		col2 = cols.get(1);
		app.setBuildId(build);
		loadFarmSettings();
	}

	private void sow(String tag, String phase, String status, String column) throws Exception {
		// Enters one sow by ear tag and status in the given phase and column; the second JSON
		// object, for extra details, is left empty.
		enterPig(column, phase, new JSONObject().put("eartagsn", tag).put("pigstatusid", status), new JSONObject());
	}

	/** Answers the building/column picker (PBCN) the activity opened for a result. */
	private void pickColumn(Activity a, String columnId, boolean newBatch) {
		// Takes the next start-for-result off the shadow's queue, so each call answers one
		// request, in order.
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		assertTrue(asked.getComponent().getClassName().contains("PublicBuildChooseNewsActivity"));
		// The unit name repeats the building's name and the column name is left empty. `isFirstPc`
		// tells the caller whether to open a new batch.
		Intent data = new Intent().putExtra("buildId", build).putExtra("buildName", "一号舍")
				.putExtra("unitId", unit).putExtra("unitName", "一号舍").putExtra("columnId", columnId)
				.putExtra("columnName", "").putExtra("isFirstPc", newBatch);
		// The pick is delivered with request result code 1015, then the screen's follow-up save
		// runs.
		shadowOf(a).receiveResult(asked, 1015, data);
		flush();
	}

	@Test
	public void job23_carryOutOrVoidTransferPlan() throws Exception {
		sow("S001", "ZJCMZ", "ZDN", col1);
		sow("S002", "ZJCMZ", "ZDN", col1);
		sow("S003", "ZJCMZ", "ZDN", col1);
		// One batch of 12 head, age 80, in the ZBYZ phase, alongside the three sows.
		addBatch("B1", "ZBYZ", col1, 12, 80);
		ChangeColumnActivity_ plans = open(ChangeColumnActivity_.class);
		MyRecycleView mv = plans.findViewById(R.id.mv_mv);
		// Two plans are listed: the first covers all three sows, the second the batch.
		assertEquals(2, mv.getListSize());
		assertEquals("断奶转配种", text(shownRow(mv, 0), R.id.tv_pig_change_type));
		assertEquals("3头", text(shownRow(mv, 0), R.id.tv_num));
		shownRow(mv, 0).findViewById(R.id.ll_item).performClick();
		ChangeColumnHavePlanActivity_ due = (ChangeColumnHavePlanActivity_) follow();
		MyRecycleView pigs = due.findViewById(R.id.mv_mv);
		assertEquals(3, pigs.getListSize());
		assertEquals("S001", text(shownRow(pigs, 0), R.id.tv_ear));
		click(due, R.id.bt_save);
		assertEquals("请选择之后再提交", toast());
		shownRow(pigs, 0).findViewById(R.id.cb_choose).performClick();
		shownRow(pigs, 1).findViewById(R.id.cb_choose).performClick();
		click(due, R.id.bt_save);
		// Two of the three sows move to column 2 and leave the list; the third stays until its
		// plan is voided by a long press and confirmation.
		pickColumn(due, col2, false);
		assertEquals("保存成功", toast());
		assertEquals(1, pigs.getListSize());
		shownRow(pigs, 0).findViewById(R.id.ll_item).performLongClick();
		pressPositiveButton();
		assertEquals("计划作废成功!", toast());
		assertEquals(0, pigs.getListSize());
		assertEquals(2, net.postSowStocks(build, unit, col2, "", "", 1, 20, "", "", "", "").getBody().getStcoklist().size());

		// the batch due for 保育转育肥 moves into a new batch of the chosen column
		shownRow(mv, 1).findViewById(R.id.ll_item).performClick();
		ChangeColumnHavePlanActivity_ batches = (ChangeColumnHavePlanActivity_) follow();
		pigs = batches.findViewById(R.id.mv_mv);
		assertEquals("B1", text(shownRow(pigs, 0), R.id.tv_ear));
		shownRow(pigs, 0).findViewById(R.id.cb_choose).performClick();
		click(batches, R.id.bt_save);
		// This plan asks the picker for pig type "3".
		Intent asked = shadowOf(batches).getNextStartedActivityForResult().intent;
		assertEquals("3", asked.getStringExtra("typeid"));
		// the picker sends that pig type as buildid and still lists the columns
		Activity pick = open(PublicBuildChooseNewsActivity_.class, asked);
		click(row(pick, R.id.my_build_list, 0), R.id.tv_name);
		click(row(pick, R.id.my_column_list, 1), R.id.tv_name);
		assertEquals("一号舍2栏", text(pick, R.id.tv_build));
		click(pick, R.id.bt_save);
		back(pick, batches);
		assertEquals("保存成功", toast());
		assertEquals(0, pigs.getListSize());
		// The moved batch keeps its 12 head and age 80 in the ZYFZ phase of column 2.
		CombineBatchListInfo fattening = net.postComineBatchList("ZYFZ", col2).getBody().get(0);
		assertEquals("12", fattening.getPignum());
		assertEquals("80", fattening.getOld());
	}

	@Test
	public void job24_transferOutWithoutPlan() throws Exception {
		// Two ZBYZ batches (10 head at 40 and 8 head at 58) and one ZYFZ batch of 5 head at 120.
		addBatch("B1", "ZBYZ", col1, 10, 40);
		addBatch("B2", "ZBYZ", col1, 8, 58);
		addBatch("B3", "ZYFZ", col1, 5, 120);
		ChangeColumnActivity_ plans = open(ChangeColumnActivity_.class);
		click(plans, R.id.bt_no_plan);
		ChangeColumnNoPlanActivity_ move = (ChangeColumnNoPlanActivity_) follow();
		// Moves the clock forward so the delayed list load and type label appear.
		later(200);
		assertEquals("商品猪", text(move, R.id.mv_pig_type));
		MyRecycleView pigs = move.findViewById(R.id.mv_mv);
		assertEquals(3, pigs.getListSize());
		rowShowing(pigs, "B1").findViewById(R.id.cb_choose).performClick();
		rowShowing(pigs, "B3").findViewById(R.id.cb_choose).performClick();
		click(move, R.id.bt_save);
		// B1 and B3 are in different phases, so saving them together is refused.
		assertEquals("猪只阶段不相同，请分开处理", toast());
		rowShowing(pigs, "B3").findViewById(R.id.cb_choose).performClick();
		rowShowing(pigs, "B2").findViewById(R.id.cb_choose).performClick();
		click(move, R.id.bt_save);
		assertEquals("2", shadowOf(move).peekNextStartedActivityForResult().intent.getStringExtra("typeid"));
		pickColumn(move, col2, true);
		assertEquals("转栏成功", toast());
		CombineBatchListInfo moved = net.postComineBatchList("", col2).getBody().get(0);
		assertEquals("18", moved.getPignum());
		// The merged age is weighted by heads: (10×40 + 8×58) / 18 = 864 / 18 = 48.
		assertEquals("head-weighted age", "48", moved.getOld());
		assertEquals(2, pigs.getListSize()); // B3 and the new batch of column 2

		// 育肥转后备: the fattening batch becomes a reserve batch through the type screen
		pickFromDropDown(move, R.id.mv_change_type, "育肥转后备");
		rowShowing(pigs, "B3").findViewById(R.id.cb_choose).performClick();
		click(move, R.id.bt_save);
		// For this transfer type, saving opens the pig type screen instead of the column picker.
		Intent typeScreen = shadowOf(move).getNextStartedActivityForResult().intent;
		ChangeColumnNoPlanAddPigTypeActivity_ type = open(ChangeColumnNoPlanAddPigTypeActivity_.class, typeScreen);
		assertEquals("转出1批", text(type, R.id.tv_pig_num));
		click(type, R.id.bt_save);
		assertEquals("请选择栋舍栏位", toast());
		click(type, R.id.ll_column);
		pickColumn(type, col2, true);
		click(type, R.id.bt_save);
		assertEquals("保存成功", toast());
		// The type screen ends with 1030, and feeding that back makes the transfer screen reload;
		// B3's 5 head are now a ZHBMZ batch in column 2.
		assertEquals(1030, shadowOf(type).getResultCode());
		shadowOf(move).receiveResult(typeScreen, 1030, null);
		flush();
		assertEquals("5", net.postComineBatchList("ZHBMZ", col2).getBody().get(0).getPignum());
	}

	@Test
	public void job25_transferPigIn() throws Exception {
		sow("S001", "ZJCMZ", "ZDN", col1);
		sow("S002", "ZJCMZ", "ZDN", col1);
		ColumnDetailPigNewActivity_ stock = open(ColumnDetailPigNewActivity_.class);
		// The transfer-in screen opens from the column detail's menu item.
		menu(stock, R.id.tv_zr);
		ChangeColumnInNoPlanActivity_ in = (ChangeColumnInNoPlanActivity_) follow();
		MyRecycleView pigs = in.findViewById(R.id.mv_mv);
		assertEquals(2, pigs.getListSize());
		// The ear tag search narrows the two sows to S002 before it is chosen.
		type(in, R.id.et_search, "S002");
		click(in, R.id.bt_sure);
		assertEquals(1, pigs.getListSize());
		assertEquals("S002", text(shownRow(pigs, 0), R.id.tv_ear));
		shownRow(pigs, 0).findViewById(R.id.bt_choose).performClick();
		pickColumn(in, col2, false);
		assertEquals("转入成功", toast());
		// After the transfer in, the row shows the sow's new column.
		assertEquals("2栏", text(shownRow(pigs, 0), R.id.tv_build));
		assertEquals("S002", net.postSowStocks(build, unit, col2, "", "", 1, 20, "", "", "", "").getBody().getStcoklist()
				.get(0).getEartagsn());
	}

	@Test
	public void job26_recordDeathsOrCulls() throws Exception {
		sow("S001", "ZJCMZ", "ZDN", col1);
		sow("S002", "ZJCMZ", "ZDN", col1);
		sow("S003", "ZJCMZ", "ZDN", col1);
		DeathPigListActivity_ deaths = open(DeathPigListActivity_.class);
		MyRecycleView pigs = deaths.findViewById(R.id.my_list);
		assertEquals(3, pigs.getListSize());
		click(deaths, R.id.bt_edit);
		assertEquals("请选择猪只", toast());
		// Marks the first two rows and remembers the third's tag, since that is the one left after
		// the save.
		shownRow(pigs, 0).findViewById(R.id.iv_iv).performClick();
		shownRow(pigs, 1).findViewById(R.id.iv_iv).performClick();
		String kept = text(shownRow(pigs, 2), R.id.tv_ear);
		click(deaths, R.id.bt_edit);
		Intent asked = shadowOf(deaths).getNextStartedActivityForResult().intent;
		DeathPigReasonActivity_ reason = open(DeathPigReasonActivity_.class, asked);
		View root = reason.getWindow().getDecorView();
		assertEquals("共选择猪只：母猪 2 头", text(root, R.id.tv_tip));
		String today = text(root, R.id.tv_date);
		// Clearing the date gets the date toast; the original date is typed back before going on.
		type(root, R.id.tv_date, "");
		click(reason, R.id.bt_save);
		assertEquals("请选择死淘日期", toast());
		type(root, R.id.tv_date, today);
		click(reason, R.id.bt_save);
		assertEquals("请选择具体原因", toast());
		MyRecycleView kinds = reason.findViewById(R.id.my_list);
		shownRow(kinds, 1).findViewById(R.id.iv_iv).performClick(); // 淘汰
		// Chooses the second reason in the dialog for the cull row.
		chooseInDialog(1);
		assertEquals("肢蹄病淘汰", text(shownRow(kinds, 1), R.id.tv_choose));
		// the next row's dialog starts at its first reason, as it shows
		shownRow(kinds, 0).findViewById(R.id.iv_iv).performClick(); // 死亡
		// Accepting at once keeps the dialog's first reason.
		pressPositiveButton();
		assertEquals("疾病死亡", text(shownRow(kinds, 0), R.id.tv_choose));
		click(reason, R.id.bt_save);
		assertEquals("死淘保存成功", toast());
		// The reason screen ends with 1027, and feeding that back to the list reloads it with only
		// the unmarked sow.
		assertEquals(1027, shadowOf(reason).getResultCode());
		shadowOf(deaths).receiveResult(asked, 1027, null);
		flush();
		assertEquals(1, pigs.getListSize());
		assertEquals(kept, text(shownRow(pigs, 0), R.id.tv_ear));
	}

	/** The trade tab of the main screen. */
	private View tradeTab() {
		MainActivity_ main = open(MainActivity_.class);
		// One title bar: the theme draws no action bar, and Main's own empty bar stays hidden
		// under the tabs' bars.
		assertNull(main.getSupportActionBar());
		assertFalse(main.findViewById(R.id.iv_back).isShown());
		assertEquals("生猪交易", text(main, R.id.rb_commission));
		// Four tabs below the pages, each with its icon from the first frame.
		ViewGroup screen = main.findViewById(R.id.fl_fl);
		// The radio group comes after the pager among the screen's children.
		assertTrue(screen.indexOfChild(main.findViewById(R.id.rg_rg)) > screen.indexOfChild(main.findViewById(R.id.vp_vp)));
		assertNotNull(((TextView) main.findViewById(R.id.rb_commission)).getCompoundDrawables()[1]);
		assertFalse(main.findViewById(R.id.rb_business).isShown());
		click(main, R.id.rb_commission);
		// Returns the whole window, since the tab's views live in a page inside Main.
		return main.getWindow().getDecorView();
	}

	/** One order sold from stock: a batch picked into the cart and settled. */
	private void soldFromStock(String batchName, int heads) throws Exception {
		addBatch(batchName, "ZYFZ", col1, heads, 150);
		String id = net.postComineBatchList("ZYFZ", col1).getBody().get(0).getBatchid();
		// Puts the whole batch into the cart, then settles it: 1200 kg at 16 gives an amount of
		// 19200 and an average of 1200/10 = 120 kg per head.
		assertOk(net.postSalesProTempCreate(new JSONArray().put(new JSONObject().put("batchid", id).put("num", heads)
				.put("saletype", "ZXS")).toString()));
		assertOk(net.postSalesProCreate(new JSONObject().put("num", heads).put("price", "16").put("unit", "KG")
				.put("weight", "1200").put("amount", "19200").put("saletype", "ZXS").toString()));
	}

	@Test
	public void job27_viewTradeTabAndOrders() throws Exception {
		// Two sale offers; the second, of 30 head at 120 kg, gives the 3600 kg total checked
		// below.
		assertOk(net.postSubmitSaleInfo("1", "1", "1", "1", "50", "15", "115", "1", ""));
		assertOk(net.postSubmitSaleInfo("1", "1", "1", "1", "30", "16", "120", "2", ""));
		soldFromStock("F1", 10);
		// Setting the farm's city makes the trade tab quote that city's price.
		assertOk(net.postUpdateFarmSet("{\"city\":\"杭州市\"}"));
		View trade = tradeTab();
		// the farm's city quoted as the home page quotes it
		String home = net.postHomePageInfo("zhuzhibao", "杭州市").getBody().getPigPrice();
		// Compared as numbers, so a difference only in how the price is written does not matter.
		assertEquals(Double.parseDouble(home), Double.parseDouble(text(trade, R.id.tv_price)), 0);
		assertEquals("生猪(外三元)", text(trade, R.id.ty_type));
		assertEquals("110-130公斤", text(trade, R.id.tv_weight));
		ListView offers = trade.findViewById(R.id.my_list);
		assertEquals(2, offers.getAdapter().getCount());
		assertEquals("内三元", text(offers.getAdapter().getView(1, null, offers), R.id.tv_des));
		trade.findViewById(R.id.tv_more).performClick();
		OrderListActivity_ orders = (OrderListActivity_) follow();
		later(100);
		View root = orders.getWindow().getDecorView();
		List<MyRecycleView> lists = new ArrayList<>();
		// The order screen holds one MyRecycleView per tab, found by walking the window. The list
		// is gathered again after switching tabs, and the second list is the sold orders.
		collect(root, lists);
		MyRecycleView offered = lists.get(0);
		assertEquals(2, offered.getListSize());
		assertEquals("总头数30头  总重量3600.0公斤", text(shownRow(offered, 1), R.id.tv_weight));
		assertEquals("已提交", text(shownRow(offered, 1), R.id.tv_type));
		click(orders, R.id.rb_right);
		later(100);
		lists.clear();
		collect(root, lists);
		MyRecycleView sold = lists.get(1);
		assertEquals(1, sold.getListSize());
		assertEquals("均重120.00公斤    数量10头", text(shownRow(sold, 0), R.id.tv_avg));
		assertEquals("已完成", text(shownRow(sold, 0), R.id.tv_complete));
	}

	private static void collect(View v, List<MyRecycleView> out) {
		// Walks the view tree depth first in child order and stops at each MyRecycleView without
		// looking inside it.
		if (v instanceof MyRecycleView) {
			out.add((MyRecycleView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	private FileInfo photo(String name) throws Exception {
		// Writes a 40×30 JPEG into the cache directory and wraps its path as a FileInfo of type 0.
		File f = new File(app.getCacheDir(), name);
		Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(f)) {
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		FileInfo fi = new FileInfo();
		fi.setPath(f.getAbsolutePath());
		fi.setType(0);
		return fi;
	}

	@Test
	public void job28_offerPigsForSale() throws Exception {
		View trade = tradeTab();
		trade.findViewById(R.id.tv_commit).performClick();
		// the farm's facilities are not known yet: they are asked for first
		Activity farm = follow();
		assertEquals(FarmSetAddActivity_.class, farm.getClass());
		click(farm, R.id.bt_save);
		assertEquals("请选择喂养方式", toast());
		// Each of the four facility spinners gets its third entry, which lets the farm page save.
		for (int sp : new int[] { R.id.sp_one, R.id.sp_two, R.id.sp_three, R.id.sp_four }) {
			select(farm, sp, 2);
		}
		click(farm, R.id.bt_save);
		SaleCommitActivity_ offer = (SaleCommitActivity_) follow();
		View root = offer.getWindow().getDecorView();
		click(offer, R.id.bt_save);
		assertEquals("请输入出售数量", toast());
		// A count of 0 passes the first count check, so the next refusal is for the missing
		// photos; once photos are added, 0 is refused as a head count.
		type(root, R.id.et_num, "0");
		select(offer, R.id.sp_one, 2);
		type(root, R.id.et_weight, "118");
		type(root, R.id.et_price, "15.8");
		click(offer, R.id.bt_save);
		assertEquals("请上传照片", toast());
		List<FileInfo> picked = new ArrayList<>();
		picked.add(photo("a.jpg"));
		picked.add(photo("b.jpg"));
		// Delivers two picked photos as the camera picker would, serialized by ListSheft under
		// request and result code 1005.
		shadowOf(offer).callOnActivityResult(1005, 1005, new Intent().putExtra("urlList", ListSheft.SceneList2String(picked)));
		flush();
		MyPhotoGridView grid = offer.findViewById(R.id.mv_photo);
		assertEquals(3, grid.getAdapter().getCount()); // 2 photos and the add tile
		click(offer, R.id.bt_save);
		assertEquals("请输入出售头数", toast());
		// a photo taken out after the refused offer is not sent with the next
		grid.setImageDelClick(0, grid.getChooseList().get(0));
		type(root, R.id.et_num, "40");
		click(offer, R.id.bt_save);
		assertEquals("提交成功", toast());
		assertEquals(1001, shadowOf(offer).getResultCode());
		SourceLIstinfo saved = net.postSourceList().getBody().get(0);
		assertEquals(40, saved.getSaleNum());
		assertEquals(Double.valueOf(15.8), saved.getWantPrice());
		assertTrue(saved.getImgUrl(), saved.getImgUrl().endsWith("_b.jpg"));
		// With the facilities now saved, the offer button goes straight to the offer screen.
		tradeTab().findViewById(R.id.tv_commit).performClick();
		assertEquals(SaleCommitActivity_.class, follow().getClass()); // known now
	}

	@Test
	public void job29_sellPigsFromStock() throws Exception {
		sow("S001", "ZJCMZ", "ZDN", col1);
		addBatch("F1", "ZYFZ", col1, 20, 150);
		SalePigListActivity_ pick = open(SalePigListActivity_.class);
		View root = pick.getWindow().getDecorView();
		// With nothing picked, the cart opens empty and refuses to settle.
		click(pick, R.id.bt_next);
		SalePigShoppCartActivity_ empty = open(SalePigShoppCartActivity_.class,
				shadowOf(pick).getNextStartedActivityForResult().intent);
		click(empty, R.id.bt_save);
		assertEquals("当前数据为空，请返回列表选择猪只", toast());
		click(pick, R.id.bt_edit);
		assertEquals("请选择", toast());
		MyRecycleView pigs = pick.findViewById(R.id.my_list);
		assertEquals("商品猪", text(root, R.id.tv_pigtype));
		View f1 = shownRow(pigs, 0);
		f1.findViewById(R.id.iv_iv).performClick();
		// Sets the batch stepper to 12 of its 20 head before confirming the pick.
		find(shownRow(pigs, 0).findViewById(R.id.my_add), EditText.class).setText("12");
		click(pick, R.id.bt_edit);
		assertEquals("挑选成功！", toast());
		// Switching the type to sows lists the single sow, which is picked whole.
		pickFromDropDown(pick, R.id.tv_pigtype, "经产母猪");
		shownRow(pigs, 0).findViewById(R.id.iv_iv).performClick();
		click(pick, R.id.bt_edit);
		assertEquals("挑选成功！", toast());

		click(pick, R.id.bt_next);
		Intent cartIntent = shadowOf(pick).getNextStartedActivityForResult().intent;
		SalePigShoppCartActivity_ cart = open(SalePigShoppCartActivity_.class, cartIntent);
		MyRecycleView items = cart.findViewById(R.id.my_list);
		assertEquals(2, items.getListSize());
		// 12 batch heads plus 1 sow give 13.
		assertEquals("猪只共13头", text(cart, R.id.tv_pignum));
		View batchRow = "F1".equals(text(shownRow(items, 0), R.id.tv_ear)) ? shownRow(items, 0) : shownRow(items, 1);
		// Lowering the batch to 10 leaves 11 to settle.
		find(batchRow.findViewById(R.id.my_add), EditText.class).setText("10");
		click(cart, R.id.bt_save);
		Intent settleIntent = shadowOf(cart).getNextStartedActivityForResult().intent;
		SalePigSaveActivity_ settle = open(SalePigSaveActivity_.class, settleIntent);
		View form = settle.getWindow().getDecorView();
		assertEquals("11", text(form, R.id.tv_num));
		select(settle, R.id.sp_unit, 2);
		type(form, R.id.et_price, "16");
		type(form, R.id.et_weight, "1300");
		// The total is price times weight: 16 × 1300 = 20800.
		type(form, R.id.et_all_price, "20800");
		click(settle, R.id.bt_save);
		assertEquals("保存成功！", toast());
		// Settling ends with 1029. The cart then ends with 1027, which is handed on to the pick
		// list.
		assertEquals(1029, shadowOf(settle).getResultCode());
		shadowOf(cart).receiveResult(settleIntent, 1029, null);
		flush();
		assertEquals(1027, shadowOf(cart).getResultCode());
		shadowOf(pick).receiveResult(cartIntent, 1027, null);
		flush();
		assertEquals("11", net.postSaleHeadList().getBody().get(0).getNum());
		assertEquals("1300", net.postSaleHeadList().getBody().get(0).getWeight());
		// 20 − 10 = 10 head stay in the batch, and the sold sow leaves column 1.
		assertEquals("10", net.postComineBatchList("ZYFZ", col1).getBody().get(0).getPignum());
		assertEquals(0, net.postSowStocks(build, unit, col1, "", "", 1, 20, "", "", "", "").getBody().getStcoklist().size());
	}

	/** A cart row that the list binds again to another batch caps its stepper at that batch's stock. */
	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void job29_cartRowBoundAgainTakesThatBatchsStock() throws Exception {
		addBatch("F1", "ZYFZ", col1, 20, 150);
		addBatch("F2", "ZYFZ", col2, 5, 150);
		JSONArray picked = new JSONArray();
		for (String col : new String[] { col1, col2 }) {
			String id = net.postComineBatchList("ZYFZ", col).getBody().get(0).getBatchid();
			// Two head of each batch go into the cart, the same way the pick list fills it.
			picked.put(new JSONObject().put("batchid", id).put("num", "2").put("saletype", "ZXS"));
		}
		assertOk(net.postSalesProTempCreate(picked.toString()));
		SalePigShoppCartActivity_ cart = open(SalePigShoppCartActivity_.class);
		MyRecycleView items = cart.findViewById(R.id.my_list);
		// The cart's row order is not fixed, so the position of F2 is worked out from which row
		// shows F1.
		int f2 = "F1".equals(text(shownRow(items, 0), R.id.tv_ear)) ? 1 : 0;
		View f1 = shownRow(items, 1 - f2);
		RecyclerView rv = find(items, RecyclerView.class);
		((RecyclerView.Adapter) adapter(items)).bindViewHolder(rv.getChildViewHolder(f1), f2);
		assertEquals("F2", text(f1, R.id.tv_ear));
		// 12 is over F2's 5 head, so the stepper warns and drops back to 5.
		find(f1.findViewById(R.id.my_add), EditText.class).setText("12");
		assertEquals("超过最大值", toast());
		assertEquals("5", find(f1.findViewById(R.id.my_add), EditText.class).getText().toString());
	}
}

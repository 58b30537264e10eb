/*
 * Shows a paged list of the pigs in stock for the current build, with selectors for unit and pig
 * type plus filter, sort and search. Startup loads one stock summary in the background; when it
 * comes back, getDate turns it into the unit, pig-type, breed and column choices and fires the
 * first list request. Later requests (pig phase for a new unit, column list, the four list kinds)
 * also run in the background and come back through getDate under the type code each one passes to
 * setNet. The shared fields pigtype, unitid, the filter ids, sort and page make up the query
 * state: selectors and popups write them, and reflash or loadMore read them when they pick which
 * list to fetch.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ColumnDetailPigAdapter;
import com.alnevia.pigbaby.adapter.ColumnDetailPigProBackAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.PigPhaseInfo;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailInfo;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.PigPhaseResult;
import com.alnevia.pigbaby.net.result.ProBackColumnDetailResult;
import com.alnevia.pigbaby.net.result.SowAndBoarColumnDetailResult;
import com.alnevia.pigbaby.net.result.StockInfoResult;
import com.alnevia.pigbaby.sp.GuidSp_;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.SxListUtils;
import com.alnevia.pigbaby.view.GuidShowImageview;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewSxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_column_detail_pig)
public class ColumnDetailPigNewActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener,
		ColumnDetailPigAdapter.onClickItemListener, ColumnDetailPigProBackAdapter.onPigProBackClickItemListener,
		MyBuildTextViewPxPopuWindow.setPxClickListener {

	@ViewById
	LinearLayout llBotttom;
	@ViewById
	ImageView ivSearch;
	@ViewById
	TextView tvUserAddress;
	@ViewById
	MyBuildTextViewNew tvPigtype; // 猪只类型
	@ViewById
	MyBuildTextViewNew tvUnit; // 单元
	@ViewById
	MyBuildTextViewSxPopuWindow tvSx; // 筛选
	@ViewById
	MyBuildTextViewPxPopuWindow tvPx; // 排序
	@ViewById
	MyRecycleView myList;
	@ViewById
	Button btEdit;
	@ViewById
	View vPop, vPx;
	@ViewById
	TextView tvAll;

	@Pref
	GuidSp_ guidSp;

	/**
	 * Stock summary from startup; its unit list, pig phase, breed list and column list seed every
	 * selector while isInitData is true.
	 */
	private StockInfoResult stockResult;
	private PigPhaseResult pigPhaseResult;
	/**
	 * Each pig type has its own result holder: sow (type "0"), boar ("1"), ear-tagged reserve
	 * ("4"). Types "2" and "3" share proBackResult.
	 */
	private SowAndBoarColumnDetailResult sowResult, boarResult, hbebResult;
	private ProBackColumnDetailResult proBackResult;
	private ColumnListResult columnResult;

	private LoadingDialog lDialog;
	/**
	 * Page number sent with every list request, 20 rows per page; reflash resets it to 1 and
	 * setOnRecylerViewClick sets it to the pager the list reports.
	 */
	private int page = 1;
	/**
	 * Selected pig type as a string id "0" to "4", matching the entries built in setPigPhaseData;
	 * it is empty until the first pig phase arrives.
	 */
	public String pigtype = ""; // 猪只类型
	/**
	 * chooseId pins a single search hit for the next list request only, because each setXxxList
	 * clears it once the response is shown; the other ids are filter values that setClear empties.
	 */
	public String unitid, columnid, phasestatid, breedid, pigmatid, chooseId,
			xiehuiid;
	public ColumnDetailPigAdapter sowAdapter, boarAdapter, hbEbAdapter;
	public ColumnDetailPigProBackAdapter cAdapter;

	private List<BuildListsInfo> breedList, columnList;
	/**
	 * True until the first getDate(1) finishes, and set true again after a tag-1 search; it makes
	 * setPigPhaseData and AddColumnData read stockResult instead of the later per-unit results.
	 */
	private boolean isInitData = true;

	/**
	 * Parsed search hit; with tag == 1 it overrides the default unit and pig type during the next
	 * full reload.
	 */
	private ColumnDetailPigSearchListInfo info; // 搜索结果
	/**
	 * sort is the numeric sort id sent with list requests; tag comes from the search screen and
	 * picks between a full reload (1) and a plain refresh.
	 */
	private int tag, sort;
	/**
	 * Passed to every adapter, and chooses the help document id in onTvClick: "cst" when 1,
	 * otherwise "cclmx".
	 */
	public int activity = 0;
	private boolean isSxCancleClick;
	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;
	private PopupWindow morePop;
	private View mPop;
	private View vBottom, vLeft;
	private TextView tvHelp, tvPz, tvZr, tvZc;

	@Override
	void afterViews() {
		if (utils.isNull(guidSp.isShowColumn().get())) {
			GuidShowImageview view = new GuidShowImageview();
			view.setGuidImage(this, R.id.fl_fl,
					R.drawable.icon_guid_column, guidSp, false);
		}
		setTitle("存栏明细");
		setSxCreateAnListener();
		setPxCreateAnListener();
		ivSearch.setVisibility(View.VISIBLE);
		lDialog = new LoadingDialog(this);
		myList.setNeedLoadingMore(true);
		myList.setOnLoadingClick(this);
		upLoadDate();
		setSxInit();
	}

	void upLoadDate() {
		// The dialog is shown before the background fetch starts; setNet receives it, so the
		// response handling can close it.
		lDialog.show(1);
		getStockInfo();
	}

	private void initView() {
		Drawable icon_jiantou = this.getResources().getDrawable(
				R.drawable.icon_more_white);
		icon_jiantou.setBounds(0, 0, icon_jiantou.getMinimumWidth(),
				icon_jiantou.getMinimumHeight());
		tvUserAddress.setCompoundDrawables(icon_jiantou, null, null, null);
	}

	private void setSxInit() {
		initView();
		setMorePopWindow();
	}

	@Background
	void getStockInfo() {
		stockResult = netHandler.postStockInfo();
		setNet(stockResult, 1, lDialog, myList);
	}

	@Background
	void getColumnList() {
		columnResult = netHandler.postColumnList(mainApp.getBuildId(), unitid);
		setNet(columnResult, 2, lDialog, null, 1);
	}

	@Background
	void getPigPhase() {
		pigPhaseResult = netHandler.postPigPhase(mainApp.getBuildId(), unitid,
				columnid);
		setNet(pigPhaseResult, 3, lDialog, myList, 1);
	}

	@Background
	void getSowListData() {
		sowResult = netHandler.postSowStocks(mainApp.getBuildId(), unitid,
				columnid, phasestatid, sort + "", page, 20, "0", breedid,
				chooseId, xiehuiid);
		setNet(sowResult, 4, lDialog, myList, 2);
	}

	@Background
	void getBoarListData() {
		boarResult = netHandler.postBoarStocks(mainApp.getBuildId(), unitid,
				columnid, sort + "", page, 20, "0", breedid, chooseId);
		setNet(boarResult, 5, lDialog, myList, 2);
	}

	@Background
	void getProBackListData() {
		// The fourth argument sends "1" for commodity pigs (pigtype "2") and "2" for anything
		// else, including reserve batches ("3") and an empty pigtype.
		proBackResult = netHandler.postProBackStocks(mainApp.getBuildId(),
				unitid, columnid, "2".equals(pigtype) ? "1" : "2", sort + "",
				page, 20, "0", breedid, pigmatid, chooseId, xiehuiid);
		setNet(proBackResult, 6, lDialog, myList, 2);
	}

	@Background
	void getHbebListData() {
		hbebResult = netHandler.postHbebStocks(mainApp.getBuildId(), unitid,
				columnid, phasestatid, sort + "", page, 20, "0", breedid,
				chooseId, xiehuiid);
		setNet(hbebResult, 7, lDialog, myList, 2);
	}

	@Override
	void getDate(int type) {
		switch (type) {
		// Response to a unit change: rebuilds the pig-type choices from pigPhaseResult, then
		// resets the filters so ids from the old unit are not sent.
		case 3:
			setPigPhaseData();
			setClear();
			tvSx.setLeftAdapte(SxListUtils.setSxColumnList(mainApp,
					columnList, breedList, pigtype));
			break;
		case 1:
			setUnitData();
			setPigPhaseData();
			AddPigBreedData();
			AddColumnData();
			setClear();
			tvSx.setLeftAdapte(SxListUtils.setSxColumnList(mainApp,
					columnList, breedList, pigtype));
			isInitData = false;
			break;
		case 2:
			AddColumnData();
			setClear();
			tvSx.setLeftAdapte(SxListUtils.setSxColumnList(mainApp,
					columnList, breedList, pigtype));
			break;
		case 4:
			// The myList check skips rendering when the list view is not available by the time the
			// background response is handled.
			if (myList != null) {
				setSowList();
			}
			break;
		case 5:
			if (myList != null) {
				setBoarList();
			}
			break;
		case 6:
			if (myList != null) {
				setProBackList();
			}
			break;
		case 7:
			if (myList != null) {
				setHbebList();
			}
			break;
		}
	}

	/**
	 * Builds the pig-type menu from five count flags in the phase info. A type gets an entry only
	 * when its flag equals "1", so a phase with only sow and commodity flags set yields entries
	 * "0" and "2". The default sort depends on the type: farm type "1" always sorts by "1";
	 * otherwise sows and boars sort by "3" and other types by "5". For example, farm type "0" with
	 * pigtype "2" gives sort 5. Changing sort also refreshes the list.
	 */
	void setPigPhaseData() {
		PigPhaseInfo pigPhaseInfo;
		if (isInitData) {
			pigPhaseInfo = stockResult.getBody().getPigphase();
		} else {
			pigPhaseInfo = pigPhaseResult.getBody();
		}
		List<BuildListsInfo> pigPhaseList = new ArrayList<BuildListsInfo>();
		if ("1".equals(pigPhaseInfo.getMzcount())) {
			BuildListsInfo mPigType0 = new BuildListsInfo();
			mPigType0.setBuildid("0");
			mPigType0.setBuilddes("经产母猪");
			pigPhaseList.add(mPigType0);
		}

		if ("1".equals(pigPhaseInfo.getGzcount())) {
			BuildListsInfo mPigType1 = new BuildListsInfo();
			mPigType1.setBuildid("1");
			mPigType1.setBuilddes("种公猪");
			pigPhaseList.add(mPigType1);
		}

		if ("1".equals(pigPhaseInfo.getSpzcount())) {
			BuildListsInfo mPigType2 = new BuildListsInfo();
			mPigType2.setBuildid("2");
			mPigType2.setBuilddes("商品猪");
			pigPhaseList.add(mPigType2);
		}

		if ("1".equals(pigPhaseInfo.getHbpccount())) {
			BuildListsInfo mPigType3 = new BuildListsInfo();
			mPigType3.setBuildid("3");
			mPigType3.setBuilddes("后备批次");
			pigPhaseList.add(mPigType3);
		}

		if ("1".equals(pigPhaseInfo.getHbebcount())) {
			BuildListsInfo mPigType4 = new BuildListsInfo();
			mPigType4.setBuildid("4");
			mPigType4.setBuilddes("后备耳标");
			pigPhaseList.add(mPigType4);
		}
		if (pigPhaseList.size() > 0) {
			tvPigtype.setVisibility(View.VISIBLE);
			// A tag-1 search result takes priority over the first menu entry, but only during the
			// initial load.
			if (tag == 1 && !utils.isNull(info) && isInitData) {
				setCommon();
			} else {
				tvPigtype.setText(pigPhaseList.get(0).getBuilddes());
				pigtype = pigPhaseList.get(0).getBuildid();
			}
			tvPx.setAdapter(PxListUtils.setPxColumnList(mainApp, pigtype));
			if ("1".equals(mainApp.getFarmtype())) {
				setPxClickListener(0, "1");
			} else {
				if ("0".equals(pigtype) || "1".equals(pigtype)) {
					setPxClickListener(0, "3");
				} else {
					setPxClickListener(0, "5");
				}
			}
			tvPigtype.createPopupWindow(pigPhaseList);
			tvPigtype
					.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {

						@Override
						public void onClickLinstener(BuildListsInfo mBuild) {
							iUmengUtils.setColumnTypeChoose(
									(Activity) context, mBuild.getBuildid(),
									mBuild.getBuilddes());
							// Picking a type drops any column, breed or phase filter, because each
							// type reads Idlist differently in the filter confirm handler.
							// setPxClickListener then reloads page 1 with that type's default
							// sort.
							pigtype = mBuild.getBuildid();
							setClear();
							tvSx.setLeftAdapte(SxListUtils.setSxColumnList(
									mainApp, columnList, breedList, pigtype));
							tvPx.setAdapter(PxListUtils.setPxColumnList(
									mainApp, pigtype));
							if ("1".equals(mainApp.getFarmtype())) {
								setPxClickListener(0, "1");
							} else {
								if ("0".equals(pigtype)
										|| "1".equals(pigtype)) {
									setPxClickListener(0, "3");
								} else {
									setPxClickListener(0, "5");
								}
							}
							myList.setContentStr("");
						}
					});
		} else {
			// With no flagged types the selector is hidden, and the list still loads using
			// whatever pigtype already holds; for an empty pigtype reflash falls through to the
			// pro/back request.
			tvPigtype.setVisibility(View.GONE);
			reflash();
		}
	}

	/**
	 * Unchecks every column and breed entry and empties the filter ids; unitid, pigtype, sort and
	 * chooseId are left unchanged.
	 */
	private void setClear() {
		if (columnList != null && columnList.size() > 0) {
			for (int i = 0; i < columnList.size(); i++) {
				columnList.get(i).setCheck(false);
			}
		}
		if (breedList != null && breedList.size() > 0) {
			for (int i = 0; i < breedList.size(); i++) {
				breedList.get(i).setCheck(false);
			}
		}
		columnid = "";
		phasestatid = "";
		breedid = "";
		pigmatid = "";
		xiehuiid = "";
	}

	void setUnitData() {
		if (stockResult == null || stockResult.getBody() == null
				|| stockResult.getBody().getUnitlist() == null
				|| stockResult.getBody().getUnitlist().size() == 0) {
			return;
		}
		List<BuildListsInfo> unitList = new ArrayList<BuildListsInfo>();
		for (int i = 0; i < stockResult.getBody().getUnitlist().size(); i++) {
			BuildListsInfo unitInfo = new BuildListsInfo();
			unitInfo.setBuildid(stockResult.getBody().getUnitlist().get(i)
					.getUnitid());
			unitInfo.setBuilddes(stockResult.getBody().getUnitlist().get(i)
					.getUnitdes());
			unitList.add(unitInfo);
		}
		if (unitList.size() > 0) {
			// The unit selector is shown only when there is more than one unit to choose from; the
			// single unit is still chosen as unitid.
			if (unitList.size() > 1) {
				tvUnit.setVisibility(View.VISIBLE);
			} else {
				tvUnit.setVisibility(View.GONE);
			}
			if (tag == 1 && !utils.isNull(info) && isInitData) {
				unitid = info.getUnitid();
				tvUnit.setText(info.getUnitdes());
			} else {
				tvUnit.setText(unitList.get(0).getBuilddes());
				unitid = unitList.get(0).getBuildid();
			}
			tvUnit.createPopupWindow(unitList);
			tvUnit.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {

				@Override
				public void onClickLinstener(BuildListsInfo mBuild) {
					// A unit change reloads the pig phases, plus the column list on farm type "1".
					// The list itself refreshes later, when case 3 runs setPigPhaseData.
					unitid = mBuild.getBuildid();
					setClear();
					lDialog.show(1);
					getPigPhase();
					if ("1".equals(mainApp.getFarmtype())) {
						getColumnList();
					}
				}
			});
		}
	}

	void AddPigBreedData() {
		// breedList is rebuilt only when the summary has breeds; an empty breed list leaves the
		// previous one in place.
		if (stockResult != null && stockResult.getBody().getPigmat().size() > 0) {
			breedList = new ArrayList<BuildListsInfo>();
			for (int i = 0; i < stockResult.getBody().getPigmat().size(); i++) {
				BuildListsInfo breedInfo = new BuildListsInfo();
				breedInfo.setBuildid(stockResult.getBody().getPigmat().get(i)
						.getBreedid());
				breedInfo.setBuilddes(stockResult.getBody().getPigmat().get(i)
						.getPigmatdes());
				breedList.add(breedInfo);
			}
		}
	}

	void AddColumnData() {
		if (isInitData) {
			setColumnListData(stockResult.getBody().getCollist());
		} else {
			setColumnListData(columnResult.getBody());
		}
	}

	void setColumnListData(List<ColumnListInfo> list) {
		// An empty or null list leaves the previous columnList unchanged rather than clearing it.
		if (list != null && list.size() > 0) {
			columnList = new ArrayList<BuildListsInfo>();
			for (int i = 0; i < list.size(); i++) {
				BuildListsInfo columnInfo = new BuildListsInfo();
				columnInfo.setBuildid(list.get(i).getColumnid());
				columnInfo.setBuilddes(list.get(i).getColumndes());
				columnList.add(columnInfo);
			}
		}
	}

	void setSowList() {
		// Clearing here limits a search pin to one response, so later pages and refreshes are not
		// narrowed to that pig.
		chooseId = null;
		myList.setContentStr("共" + sowResult.getBody().getEarcount() + "头");
		// Page 1 replaces the adapter so old rows are dropped; later pages append to the adapter
		// created for page 1.
		if (page == 1) {
			sowAdapter = new ColumnDetailPigAdapter(this, sowResult.getBody()
					.getStcoklist(), R.layout.item_columndetail_sowpig_list_new,
					pigtype, activity);
			sowAdapter.setOnClickIetmListener(this);
			myList.setAdapter(sowAdapter);
		} else {
			sowAdapter.addListMore(sowResult.getBody().getStcoklist());
		}
	}

	void setBoarList() {
		chooseId = null;
		myList.setContentStr("共" + boarResult.getBody().getEarcount() + "头");
		if (page == 1) {
			boarAdapter = new ColumnDetailPigAdapter(this, boarResult.getBody()
					.getStcoklist(),
					R.layout.item_columndetail_boarpig_list_new, pigtype,
					activity);
			boarAdapter.setOnClickIetmListener(this);
			myList.setAdapter(boarAdapter);
		} else {
			boarAdapter.addListMore(boarResult.getBody().getStcoklist());
		}
	}

	void setProBackList() {
		chooseId = null;
		// Pro/back rows are grouped by batch, so the header shows the batch count as well as the
		// head count.
		myList.setContentStr("共" + proBackResult.getBody().getBatchcount()
				+ "批" + proBackResult.getBody().getEarcount() + "头");
		if (page == 1) {
			cAdapter = new ColumnDetailPigProBackAdapter(this, proBackResult
					.getBody().getStcoklist(),
					R.layout.item_columndetail_probackpig_list_new, pigtype,
					activity);
			cAdapter.setOnClickIetmListener(this);
			myList.setAdapter(cAdapter);
		} else {
			cAdapter.addListMore(proBackResult.getBody().getStcoklist());
		}
	}

	void setHbebList() {
		chooseId = null;
		myList.setContentStr("共" + hbebResult.getBody().getEarcount() + "头");
		if (page == 1) {
			// Ear-tagged reserve pigs reuse the boar row layout.
			hbEbAdapter = new ColumnDetailPigAdapter(this, hbebResult.getBody()
					.getStcoklist(),
					R.layout.item_columndetail_boarpig_list_new, pigtype,
					activity);
			hbEbAdapter.setOnClickIetmListener(this);
			myList.setAdapter(hbEbAdapter);
		} else {
			hbEbAdapter.addListMore(hbebResult.getBody().getStcoklist());
		}
	}

	private void setSxCreateAnListener() {
		/** 设置确定点击事件 */
		tvSx.createPopupWindow(null);
		tvSx.setOnSureListener(new MyBuildTextViewSxPopuWindow.OnSureClickListener() {

			@Override
			public void OnSureClickIdListListener(List<String> Idlist) {
				// Idlist positions depend on pig type and farm type. On farm type "1" the column
				// id comes first, and every later value moves one slot along. For example, sows
				// give [column, phase, breed, association] on farm type "1" and [phase, breed,
				// association] otherwise. An unknown pigtype assigns nothing but still refreshes.
				if (Idlist != null) {
					if ("0".equals(pigtype)) {
						if ("1".equals(mainApp.getFarmtype())) {
							columnid = Idlist.get(0);
							phasestatid = Idlist.get(1);
							breedid = Idlist.get(2);
							xiehuiid = Idlist.get(3);
						} else {
							phasestatid = Idlist.get(0);
							breedid = Idlist.get(1);
							xiehuiid = Idlist.get(2);
						}
					} else if ("1".equals(pigtype)) {
						if ("1".equals(mainApp.getFarmtype())) {
							columnid = Idlist.get(0);
							breedid = Idlist.get(1);
						} else {
							breedid = Idlist.get(0);
						}
					} else if ("2".equals(pigtype)) {
						if ("1".equals(mainApp.getFarmtype())) {
							columnid = Idlist.get(0);
							pigmatid = Idlist.get(1);
							breedid = Idlist.get(2);
							xiehuiid = Idlist.get(3);
						} else {
							pigmatid = Idlist.get(0);
							breedid = Idlist.get(1);
							xiehuiid = Idlist.get(2);
						}
					} else if ("3".equals(pigtype)) {
						if ("1".equals(mainApp.getFarmtype())) {
							columnid = Idlist.get(0);
							breedid = Idlist.get(1);
						} else {
							breedid = Idlist.get(0);
						}
					} else if ("4".equals(pigtype)) {
						if ("1".equals(mainApp.getFarmtype())) {
							columnid = Idlist.get(0);
							breedid = Idlist.get(1);
							xiehuiid = Idlist.get(2);
						} else {
							breedid = Idlist.get(0);
							xiehuiid = Idlist.get(1);
						}
					}
					reflash();
				}
			}
		});
	}

	void setPxCreateAnListener() {
		tvPx.createPopupWindow(null);
		tvPx.setPxClickListener(this);
	}

	@Click
	void tvUserAddress() {
		// The transfer-in and transfer-out entries are hidden on farm type "0"; each tap toggles
		// the popup below vPop.
		if ("0".equals(mainApp.getFarmtype())) {
			tvZr.setVisibility(View.GONE);
			tvZc.setVisibility(View.GONE);
		} else {
			tvZr.setVisibility(View.VISIBLE);
			tvZc.setVisibility(View.VISIBLE);
		}
		if (!morePop.isShowing()) {
			morePop.showAsDropDown(vPop, 0, 0);
		} else {
			morePop.dismiss();
		}
	}

	void setMorePopWindow() {
		morePop = popUtils
				.onCreatePop(this, R.layout.pop_matting_more);
		mPop = popUtils.getPopView();
		morePop.setAnimationStyle(R.anim.push_top_in);
		mFindViewById(mPop);
		// 销毁弹出框
		morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Dismisses the popup if it is still showing when the listener fires.
				if (morePop.isShowing()) {
					morePop.dismiss();
				}
			}
		});

	}

	/**
	 * The views must be looked up from the popup's inflated view, not the activity layout. vLeft
	 * and vBottom get the same listener so that tapping them only closes the popup.
	 */
	void mFindViewById(View mPop) {
		tvPz = (TextView) mPop.findViewById(R.id.tv_pz);
		tvZr = (TextView) mPop.findViewById(R.id.tv_zr);
		tvZc = (TextView) mPop.findViewById(R.id.tv_zc);
		tvHelp = (TextView) mPop.findViewById(R.id.tv_help);
		vLeft = mPop.findViewById(R.id.v_left);
		vBottom = mPop.findViewById(R.id.v_bottom);
		tvPz.setOnClickListener(onTvClick);
		tvZr.setOnClickListener(onTvClick);
		tvZc.setOnClickListener(onTvClick);
		vLeft.setOnClickListener(onTvClick);
		vBottom.setOnClickListener(onTvClick);
		tvHelp.setOnClickListener(onTvClick);
		tvHelp.setVisibility(View.VISIBLE);
	}

	View.OnClickListener onTvClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == tvPz) {
				MattingNoPlanActivity_.intent(ColumnDetailPigNewActivity.this).start();
			} else if (v == tvZr) {
				ChangeColumnInNoPlanActivity_.intent(ColumnDetailPigNewActivity.this).start();
			} else if (v == tvZc) {
				ChangeColumnNoPlanActivity_.intent(ColumnDetailPigNewActivity.this).start();
			} else if (v == tvHelp) {
				String url = Constant.URL
						+ "docAction!showDocList_doc?functionId="
						+ (activity == 1 ? "cst" : "cclmx");
				PublicWebViewActivity_.intent(ColumnDetailPigNewActivity.this)
						.title("帮助文档").url(url).start();
			}
			// Every handled view, including the non-navigating vLeft and vBottom, closes the popup
			// after its action.
			if (morePop.isShowing()) {
				morePop.dismiss();
			}
		}
	};

	@Override
	public void setOnRecylerViewClick(boolean type, int pager) {
		this.page = pager;
		if (type) {
			reflash();
		} else {
			loadMore();
		}
	}

	void loadMore() {
		// Types "2", "3" and any other value fall through to the pro/back request.
		if ("0".equals(pigtype)) {
			getSowListData();
		} else if ("1".equals(pigtype)) {
			getBoarListData();
		} else if ("4".equals(pigtype)) {
			getHbebListData();
		} else {
			getProBackListData();
		}
	}

	void reflash() {
		myList.setContentStr("");
		// Reads the page back from the list after resetting it, so page and the list's pager agree
		// at 1 before startLoad and the request.
		myList.setPager(1);
		page = myList.getPager();
		if ("0".equals(pigtype)) {
			myList.startLoad();
			getSowListData();
		} else if ("1".equals(pigtype)) {
			myList.startLoad();
			getBoarListData();
		} else if ("4".equals(pigtype)) {
			myList.startLoad();
			getHbebListData();
		} else {
			myList.startLoad();
			getProBackListData();
		}
	}

	@Click
	void ivSearch() {
		Intent intent = new Intent(this, ColumnDetailPigSearchActivity_.class);
		intent.putExtra("type", 0);
		startActivityForResult(intent, 1031);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Search returns 1001 on request 1031. With tag 1 the screen reloads everything from the
		// stock summary, so the unit and type from the search hit apply, and it broadcasts
		// "build_list". Any other tag just refreshes the current list with chooseId set. When the
		// intent is null, tag keeps its previous value.
		if (requestCode == 1031 && resultCode == 1001) {
			if (intent != null) {
				tag = intent.getIntExtra("tag", 0);
				info = jacksonUtil.readValue(intent.getStringExtra("info"),
						ColumnDetailPigSearchListInfo.class);
				chooseId = info.getId();
				setCommon();

				unitid = info.getUnitid();
				tvUnit.setText(info.getUnitdes());
			} else {
				chooseId = null;
			}
			if (tag == 1) {
				isSxCancleClick = true;
				isInitData = true;
				upLoadDate();
				Intent it = new Intent();
				it.setAction("build_list");
				sendBroadcast(it);
			} else {
				reflash();
			}
		} else if (requestCode == 1042
				&& (resultCode == 1041 || resultCode == 1051)) {
			reflash();
		}
	}

	/**
	 * Copies the search hit's type into pigtype and sets the matching label; an unknown type
	 * changes pigtype but leaves the label as it was.
	 */
	private void setCommon() {
		pigtype = info.getType();
		if ("0".equals(pigtype)) {
			tvPigtype.setText("经产母猪");
		} else if ("1".equals(pigtype)) {
			tvPigtype.setText("种公猪");
		} else if ("2".equals(pigtype)) {
			tvPigtype.setText("商品猪");
		} else if ("3".equals(pigtype)) {
			tvPigtype.setText("后备批次");
		} else if ("4".equals(pigtype)) {
			tvPigtype.setText("后备耳标");
		}
	}

	@Override
	public void onItemClick(int position, SowAndBoarColumnDetailInfo t) {

	}

	@Override
	public void onPigProBackItemClick(int position, ProBackColumnDetailInfo t) {

	}

	@Override
	public void onMyAddAndDeleteClick(int position, ProBackColumnDetailInfo t) {

	}

	@Override
	public void onEarTagClick(int position, SowAndBoarColumnDetailInfo t) {
		Intent intent = new Intent(this, FileCardDetailsActivity_.class);
		intent.putExtra("eartagsn", t.getEartagsn());
		intent.putExtra("pigearid", t.getPigearid());
		startActivityForResult(intent, 1042);
	}

	@Override
	public void onBatchTagClick(String batchId) {
		// Batch details open from a sow row only; for other types the tap does nothing.
		if ("0".equals(pigtype)) {
			BatchDeatilsActivity_.intent(ColumnDetailPigNewActivity.this)
					.batchId(batchId).start(); // 经产母猪
		}
	}

	@Override
	public void onBatchClick(int position, ProBackColumnDetailInfo t) {
		BatchDeatilsActivity_.intent(ColumnDetailPigNewActivity.this)
				.batchId(t.getBatchid()).start();
	}

	@Override
	public void onRemarkClick(int position, SowAndBoarColumnDetailInfo t) {
		RemarkListActivity_.intent(context).pigEarId(t.getPigearid())
				.EartagsnOrBatch(t.getEartagsn())
				.startForResult(1042);
	}

	@Override
	public void onEarTagSnClick(String earTagSn, String pigearid) {
		Intent intent = new Intent(this, FileCardDetailsActivity_.class);
		intent.putExtra("eartagsn", earTagSn);
		intent.putExtra("pigearid", pigearid);
		startActivityForResult(intent, 1042);
	}

	@Override
	public void setPxClickListener(int position, String id) {
		sort = Integer.parseInt(id);
		reflash();
	}
}

/*
 * Collects one emergency vaccination entry (building, pig phase, date, vaccine group, quantity and
 * unit), saves it, and opens the list screen with what the server returns. On start it builds the
 * building picker from preferences and fetches the phase, group and unit options in the
 * background. Each picker's click listener writes the chosen id into a field. btAdd reads the date
 * and quantity, checks every value with isNUll and posts them. On success getDate(2) forwards the
 * form values and the serialized response to the list activity under request code 1043, and a 1001
 * result from there is passed upward before this screen finishes.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.MatgroupListInfo;
import com.alnevia.pigbaby.net.model.MatunitsInfo;
import com.alnevia.pigbaby.net.model.PigPhaseListInfo;
import com.alnevia.pigbaby.net.result.EmergencyListResult;
import com.alnevia.pigbaby.net.result.EpidemicSetParmsResult;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.view.DateTimePickDialogViewVersion3View;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 疾病防治-防疫预警-紧急防疫
 * 
 */
@EActivity(R.layout.activity_plague_prevention_urgency)
public class PlaguePreventionUrgencyActivity extends BaseActivity {
	@ViewById
	TextView tvDate;
	@ViewById
	MyBuildTextView mtvBuild, mtvPigphase, mtvMatgroup, mtvMatunit;
	@ViewById
	EditText etUsequantity;
	@ViewById
	Button btAdd;
	private DateTimePickDialogViewVersion3View dateTimePicKDialog;
	@Pref
	BuildSP_ bSp;
	private LoadingDialog ld;
	private EpidemicSetParmsResult initListResult;
	private EmergencyListResult saveResult;
	/**
	 * The ids stay null until the matching popup sets them, or until btAdd sets createDate and
	 * useQuantity. pigPhase and matGroup are display labels forwarded only to the list screen.
	 */
	private String farmBuildId, createDate, matGroupId, useQuantity, matUnitId,
			pigPhaseId, pigPhase, matGroup;

	@Override
	void afterViews() {
		setTitle("紧急防疫");
		ld = new LoadingDialog(this);
		tvDate.setText(utils.DateNow("yyyy-MM-dd"));
		// The dialog is shown before the background fetch starts, and the same instance is handed
		// to setNet.
		ld.show();
		getInitData();
		setBuildData();
	}

	// 供栏选择器数据赋值
	void setBuildData() {
		// Rebuilds the building list from the string stored in BuildSP_, so the cast relies on
		// that string holding BuildListsInfo entries.
		List<BuildListsInfo> buildList = (List<BuildListsInfo>) lSheft
				.String2SceneList(bSp.buildList().get());
		addAllBuildData(buildList);
		mtvBuild.createPopupWindow(buildList);
		mtvBuild.setOnBuildClickLinstener(new MyBuildTextView.OnBuildClickLinstener() {

			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				farmBuildId = mBuild.getBuildid();
			}
		});
	}

	// 供栏选择器数据加上全部
	void addAllBuildData(List<BuildListsInfo> buildList) {
		// The "全部" entry uses id "0" and is inserted at index 0 so it appears first. Picking it
		// sends farmBuildId "0" in the save request.
		BuildListsInfo allType = new BuildListsInfo();
		allType.setBuildid("0");
		allType.setBuilddes("全部");
		buildList.add(0, allType);
	}

	@Background
	void getInitData() {
		initListResult = netHandler.postepidemicSetParms();
		// Type 1 matches the initial-data branch of getDate.
		setNet(initListResult, 1, ld, null);
	}

	@Background
	void getDataSave() {
		// Sends the values captured by btAdd and the picker listeners. farmBuildId may be the "0"
		// of the all-buildings entry.
		saveResult = netHandler.postEmergencyEpidemic(createDate, matGroupId,
				useQuantity, matUnitId, farmBuildId, pigPhaseId);
		setNet(saveResult, 2, ld, null);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {// 初始化数据
			setInitDateShow();
		} else if (type == 2) {// 保存
			ToastUtil.ToastCenter(PlaguePreventionUrgencyActivity.this, "保存成功");
			Intent intent = new Intent();
			intent.setClass(PlaguePreventionUrgencyActivity.this,
					PlaguePreventionUrgencyListActivity_.class);
			intent.putExtra("createDate", createDate);
			intent.putExtra("matGroupId", matGroupId);
			intent.putExtra("useQuantity", useQuantity);
			intent.putExtra("matUnitId", matUnitId);
			intent.putExtra("farmBuildId", farmBuildId);
			intent.putExtra("pigPhaseId", pigPhaseId);
			intent.putExtra("pigPhase", pigPhase);
			intent.putExtra("matGroup", matGroup);
			// The response body is serialized to a string so the list screen can rebuild it.
			// Together with the form values above, it supplies everything the list screen's own
			// save call needs.
			intent.putExtra("listResultStr",
					lSheft.SceneList2String(saveResult.getBody()));
			// The same request code 1043 is checked in onActivityResult.
			startActivityForResult(intent, 1043);
		}
	}

	/**
	 * Each picker is built only when the body and its own list are non-null. A missing list leaves
	 * that picker without a popup, so isNUll keeps blocking the save.
	 */
	void setInitDateShow() {
		// 猪只阶段
		if (initListResult.getBody() != null
				&& initListResult.getBody().getPigphases() != null) {
			setPigphaseData();
		}
		// 疫苗类别
		if (initListResult.getBody() != null
				&& initListResult.getBody().getMatgroups() != null) {
			setMatgroupsData();
		}
		// 疫苗单位
		if (initListResult.getBody() != null
				&& initListResult.getBody().getMatunits() != null) {
			setMatunitsData();
		}
	}

	void setPigphaseData() {
		// Options are copied into BuildListsInfo so the same MyBuildTextView popup can show them:
		// the phase id goes into buildid and the description into builddes.
		List<BuildListsInfo> list = new ArrayList<BuildListsInfo>();
		for (int i = 0; i < initListResult.getBody().getPigphases().size(); i++) {
			BuildListsInfo allType = new BuildListsInfo();
			allType.setBuildid(initListResult.getBody().getPigphases().get(i)
					.getPigphaseid());
			allType.setBuilddes(initListResult.getBody().getPigphases().get(i)
					.getPigphasedes());
			list.add(allType);
		}

		mtvPigphase.createPopupWindow(list);
		mtvPigphase.setOnBuildClickLinstener(new MyBuildTextView.OnBuildClickLinstener() {

			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				// Both the id and the label are kept. The label is only shown on the list screen.
				pigPhaseId = mBuild.getBuildid();
				pigPhase = mBuild.getBuilddes();
			}
		});
	}

	void setMatgroupsData() {
		List<BuildListsInfo> list = new ArrayList<BuildListsInfo>();
		for (int i = 0; i < initListResult.getBody().getMatgroups().size(); i++) {
			BuildListsInfo allType = new BuildListsInfo();
			allType.setBuildid(initListResult.getBody().getMatgroups().get(i)
					.getMatgroupid());
			allType.setBuilddes(initListResult.getBody().getMatgroups().get(i)
					.getMatgroupdes());
			list.add(allType);
		}

		mtvMatgroup.createPopupWindow(list);
		mtvMatgroup.setOnBuildClickLinstener(new MyBuildTextView.OnBuildClickLinstener() {

			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				matGroupId = mBuild.getBuildid();
				matGroup = mBuild.getBuilddes();
			}
		});
	}

	void setMatunitsData() {
		List<BuildListsInfo> list = new ArrayList<BuildListsInfo>();
		for (int i = 0; i < initListResult.getBody().getMatunits().size(); i++) {
			BuildListsInfo allType = new BuildListsInfo();
			allType.setBuildid(initListResult.getBody().getMatunits().get(i)
					.getMatunitid());
			allType.setBuilddes(initListResult.getBody().getMatunits().get(i)
					.getMatunitdes());
			list.add(allType);
		}

		mtvMatunit.createPopupWindow(list);
		mtvMatunit.setOnBuildClickLinstener(new MyBuildTextView.OnBuildClickLinstener() {

			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				// Only the unit id is kept; no unit label is forwarded.
				matUnitId = mBuild.getBuildid();
			}
		});
	}

	@Click
	void tvDate() {
		// The picker opens on the date currently in tvDate, or on "" when it is empty, and writes
		// the chosen date back into tvDate.
		dateTimePicKDialog = new DateTimePickDialogViewVersion3View(
				PlaguePreventionUrgencyActivity.this,
				utils.isNull(tvDate.getText().toString()) ? "" : tvDate
						.getText().toString());
		dateTimePicKDialog.dateTimePicKDialog(tvDate);
	}

	@Click
	void btAdd() {
		// The date and quantity are read from the views at click time, unlike the ids that the
		// picker listeners set.
		createDate = tvDate.getText().toString();
		useQuantity = etUsequantity.getText().toString().trim();
		if (!isNUll()) {
			ld.show();
			getDataSave();
		}
	}

	/**
	 * Returns true and toasts the first missing value, checked in this order: building, phase,
	 * date, group, quantity, unit. Only that first missing value is reported. The quantity is
	 * checked only for being empty, not for its format.
	 */
	boolean isNUll() {
		if (utils.isNull(farmBuildId)) {
			ToastUtil.ToastCenter(PlaguePreventionUrgencyActivity.this, "请选择栋舍");
			return true;
		} else if (utils.isNull(pigPhaseId)) {
			ToastUtil.ToastCenter(PlaguePreventionUrgencyActivity.this,
					"请选择猪只阶段");
			return true;
		} else if (utils.isNull(createDate)) {
			ToastUtil.ToastCenter(PlaguePreventionUrgencyActivity.this, "请选择防疫日期");
			return true;
		} else if (utils.isNull(matGroupId)) {
			ToastUtil.ToastCenter(PlaguePreventionUrgencyActivity.this,
					"请选择疫苗类别");
			return true;
		} else if (utils.isNull(useQuantity)) {
			ToastUtil.ToastCenter(PlaguePreventionUrgencyActivity.this,
					"请填写疫苗用量");
			return true;
		} else if (utils.isNull(matUnitId)) {
			ToastUtil.ToastCenter(PlaguePreventionUrgencyActivity.this,
					"请选择疫苗单位");
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list screen returns 1001 after a successful save and also when the user backs out.
		// In both cases this screen passes 1001 on and closes.
		if (requestCode == 1043) {// 列表刷新
			if (resultCode == 1001) {
				setResult(1001);
				finish();
			}
		}
	}
}

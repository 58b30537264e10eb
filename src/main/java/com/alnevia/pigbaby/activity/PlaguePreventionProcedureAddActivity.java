/*
 * Shows an editable form for one epidemic-prevention cycle setting, which can be added, updated or
 * deleted on the server. It first fetches the parameter lists for pig phases, material groups and
 * units, then fills picker widgets from them. In edit mode it then fetches the saved setting by
 * busid and maps each stored id to its display text. Picker callbacks and the detail loader write
 * the selected ids into shared fields, and setRequestData and isNull read those fields on submit.
 * Each background request passes a numeric code to setNet, and getDate branches on the same codes
 * to run the next step.
 */
package com.alnevia.pigbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.EpidemicSetRequest;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EpidemicSetDetailResult;
import com.alnevia.pigbaby.net.result.EpidemicSetParmsResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogViewVersion3View;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.MyDialog.myDialogButtonOnclickLinstener;
import com.alnevia.pigbaby.view.widget.MyBuildTextView;
import com.alnevia.pigbaby.view.widget.MyBuildTextView.OnBuildClickLinstener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_plague_prevention_procedure_add)
public class PlaguePreventionProcedureAddActivity extends BaseActivity {
	/**
	 * Loading dialog created in afterViews before the first request; the click handlers and dialog
	 * callbacks show it again before each later request.
	 */
	private LoadingDialog lDialog;
	@ViewById
	MyBuildTextView mtvPigphase;
	@ViewById
	MyBuildTextView mtvCycletype;
	@ViewById
	TextView tvDate;
	@ViewById
	MyBuildTextView mtvMatgroup;
	@ViewById
	EditText etUsequantity;
	@ViewById
	MyBuildTextView mtvMatunit;
	@ViewById
	EditText etRefdate;
	@ViewById
	EditText etCyclenum;
	@ViewById
	EditText etSort;
	@ViewById
	MyBuildTextView mtvTclimit;
	@ViewById
	LinearLayout llTaicinum;
	
	@ViewById
	LinearLayout llCyclenum;
	@ViewById
	LinearLayout llSort;
	
	@ViewById
	TextView tvDateTag;

	/**
	 * Only filled in edit mode, after the parameter lists have arrived; setDetailData reads its
	 * body without a null check.
	 */
	private EpidemicSetDetailResult detailResult;
	/**
	 * Besides the existing meaning, this is the key for the detail and delete requests and is sent
	 * as busfeqid in every add or update request.
	 */
	@Extra
	String busid;//瘟疫设定编号

	private DateTimePickDialogViewVersion3View dateTimePicKDialog;
	/**
	 * Selected codes shared by the picker callbacks, setDetailData, setRequestData and isNull;
	 * null means nothing has been chosen yet.
	 */
	private String pigPhaseId;
	private String cycletypeId;
	private String matgroupId;
	private String matunitId;
	/**
	 * Holds "2", "1" or "0" from the parity options built in setTclimitData; isNull only requires
	 * it for phase ZJCMZ with cycle type ZCQRL or ZCHRL.
	 */
	private String tclimit;
	
	@ViewById
	Button btAdd;
	@ViewById
	Button btDelete;
	/**
	 * Also picks between the add and update requests in btAdd.
	 */
	@Extra
	boolean isAdd;//是新增还是修改
	
	/**
	 * Must be loaded before setDetailData runs, because that method looks up display texts in
	 * these lists.
	 */
	private EpidemicSetParmsResult initListResult;//获取防疫周期参数列表
	private EpidemicSetRequest request;
	/**
	 * Non-null only while the parity row is shown; setDetailTaiciData iterates it, so
	 * setTclimitData has to fill it first.
	 */
	private List<BuildListsInfo> taiciList;//获取的胎次列表
	@Override
	void afterViews() {
		setTitle("防疫周期设置");
		createDialog();
		lDialog = new LoadingDialog(this);
		lDialog.show();
		getInitData();
		
		if (isAdd) {
			btDelete.setVisibility(View.GONE);
		}else{
			btDelete.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取防疫周期参数列表(init)
	 */
	@Background
	void getInitData(){
		// Runs off the UI thread; result code 1 leads getDate to build the pickers.
		initListResult = netHandler.postepidemicSetParms();
		setNet(initListResult, 1, lDialog, null);
	}
	/**
	 * 获取防疫周期设定详情
	 */
	@Background
	void getDetailData(){
		// Result code 2 leads getDate to call setDetailData.
		detailResult=netHandler.postepidemicSetDetail(busid);
		setNet(detailResult, 2, lDialog, null);
	}
	/**
	 * 修改防疫周期
	 */
	@Background
	void modifyData(){
		// Sends the request object that btAdd built through setRequestData, serialized to JSON;
		// result code 3.
		BaseResult bResult = netHandler.postepidemicSetUpdate(jacksonUtil.toJSon(request));
		setNet(bResult, 3, lDialog, null);
	}
	/**
	 * 删除防疫周期设定
	 */
	@Background
	void delData(){
		// Deletion needs only busid; result code 4.
		BaseResult bResult = netHandler.postdelEpidemicSet(busid);
		setNet(bResult, 4, lDialog, null);
	}
	/**
	 * 新增防疫周期
	 */
	@Background
	void addData(){
		BaseResult bResult = netHandler.postepidemicSetAdd(jacksonUtil.toJSon(request));
		setNet(bResult, 5, lDialog, null);
	}
	
	/**
	 * Codes 3, 4 and 5 all set result 1001 before finishing, so the launching screen gets the same
	 * code after an update, a delete or an add.
	 */
	@Override
	void getDate(int type) {
		if (type==1) {
			setInitDateShow();
			// Chains the detail request after the parameter lists so the lookups in setDetailData
			// can find the display texts.
			if (!isAdd) {
				lDialog.show();
				getDetailData();
			}
		}else if (type==2) {
			setDetailData();
		}else if (type==3) {
			ToastUtil.ToastCenter(this, "修改成功");
			setResult(1001);
			finish();
		}else if (type==4) {
			ToastUtil.ToastCenter(this, "删除成功");
			setResult(1001);
			finish();
		}else if (type==5) {
			ToastUtil.ToastCenter(this, "新增成功");
			setResult(1001);
			finish();
		}
	}
	/**
	 * 设置详情数据
	 */
	void setDetailData() {
		// Copying the stored ids means an edit that changes no picker still submits the saved
		// values.
		pigPhaseId = detailResult.getBody().getPigphaseid();
		cycletypeId = detailResult.getBody().getCycletypeid();
		matgroupId = detailResult.getBody().getMatgroupid();
		matunitId = detailResult.getBody().getMatunitid();
		tclimit = detailResult.getBody().getTclimit();
		// Each of the four loops scans its list for the id equal to the stored one and shows that
		// entry's text; if nothing matches, the widget stays blank but the id field is still set.
		if ((initListResult.getBody()!=null)&&(initListResult.getBody().getPigphases()!=null)) {
			for (int i = 0; i < initListResult.getBody().getPigphases().size(); i++) {
				if (initListResult.getBody().getPigphases().get(i).getPigphaseid().equals(detailResult.getBody().getPigphaseid())) {
					mtvPigphase.setText(initListResult.getBody().getPigphases().get(i).getPigphasedes());
				}
			}
		}
		if ((initListResult.getBody()!=null)&&(initListResult.getBody().getCyletypes()!=null)) {
			for (int i = 0; i < initListResult.getBody().getCyletypes().size(); i++) {
				if (initListResult.getBody().getCyletypes().get(i).getClcleid().equals(detailResult.getBody().getCycletypeid())) {
					mtvCycletype.setText(initListResult.getBody().getCyletypes().get(i).getClcledes());
				}
			}
		}
		if ((initListResult.getBody()!=null)&&(initListResult.getBody().getMatgroups()!=null)) {
			for (int i = 0; i < initListResult.getBody().getMatgroups().size(); i++) {
				if (initListResult.getBody().getMatgroups().get(i).getMatgroupid().equals(detailResult.getBody().getMatgroupid())) {
					mtvMatgroup.setText(initListResult.getBody().getMatgroups().get(i).getMatgroupdes());
				}
			}
		}
		if ((initListResult.getBody()!=null)&&(initListResult.getBody().getMatunits()!=null)) {
			for (int i = 0; i < initListResult.getBody().getMatunits().size(); i++) {
				if (initListResult.getBody().getMatunits().get(i).getMatunitid().equals(detailResult.getBody().getMatunitid())) {
					mtvMatunit.setText(initListResult.getBody().getMatunits().get(i).getMatunitdes());
				}
			}
		}
		
		etUsequantity.setText(detailResult.getBody().getUsequantity());
		
		// The parity row applies only to phase ZJCMZ with cycle type ZCQRL or ZCHRL;
		// setTclimitData runs before setDetailTaiciData because the latter iterates taiciList.
		if ("ZJCMZ".equals(detailResult.getBody().getPigphaseid())&&("ZCQRL".equals(detailResult.getBody().getCycletypeid())||
				"ZCHRL".equals(detailResult.getBody().getCycletypeid()))) {
			llTaicinum.setVisibility(View.VISIBLE);
			setTclimitData();
			setDetailTaiciData();
		}else{
			llTaicinum.setVisibility(View.GONE);
			mtvTclimit.setText("");
			taiciList=null;
		}
		
		// Picks the input layout from the stored cycle type: a day count for ZARL, ZCQRL and
		// ZCHRL, the date picker for ZGDRQ, and day count plus cycle number and order for ZZQ; any
		// other type leaves visibility unchanged.
		if ("ZARL".equals(detailResult.getBody().getCycletypeid())||"ZCQRL".equals(detailResult.getBody().getCycletypeid())
				||"ZCHRL".equals(detailResult.getBody().getCycletypeid())) {
			tvDateTag.setText("猪只天数");
			etRefdate.setVisibility(View.VISIBLE);
			tvDate.setVisibility(View.GONE);
			llCyclenum.setVisibility(View.GONE);
			llSort.setVisibility(View.GONE);
			etRefdate.setText(detailResult.getBody().getRefdatefrom());
		}else if ("ZGDRQ".equals(detailResult.getBody().getCycletypeid())) {
			tvDateTag.setText("固定日期");
			tvDate.setVisibility(View.VISIBLE);
			etRefdate.setVisibility(View.GONE);
			llCyclenum.setVisibility(View.GONE);
			llSort.setVisibility(View.GONE);
			tvDate.setText(detailResult.getBody().getRefdate());
		}else if ("ZZQ".equals(detailResult.getBody().getCycletypeid())) {
			tvDateTag.setText("猪只天数");
			etRefdate.setVisibility(View.VISIBLE);
			tvDate.setVisibility(View.GONE);
			llCyclenum.setVisibility(View.VISIBLE);
			llSort.setVisibility(View.VISIBLE);
			etRefdate.setText(detailResult.getBody().getRefdatefrom());
			etCyclenum.setText(detailResult.getBody().getCyclenum());
			etSort.setText(detailResult.getBody().getSort());
		}
		
		// Rebuilds the cycle-type options for the loaded phase without clearing cycletypeId,
		// unlike the pig-phase picker callback.
		setCyletypesData();
		
		
	}
	/**
	 * 设置胎次选中数据
	 */
	void setDetailTaiciData() {
		// Maps the stored code to its label, for example "1" shows 首胎; an unknown code leaves the
		// field empty.
		for (int i = 0; i < taiciList.size(); i++) {
			if (taiciList.get(i).getBuildid().equals(detailResult.getBody().getTclimit())) {
				mtvTclimit.setText(taiciList.get(i).getBuilddes());
			}
		}
	}

	/**
	 * 防疫周期参数数据显示初始化
	 */
	void setInitDateShow() {
		// Each picker gets its list only when the body and that list are non-null; cycle types are
		// not built here because their options depend on the chosen phase.
		if ((initListResult.getBody()!=null)&&(initListResult.getBody().getPigphases()!=null)) {
			
			setPigphaseData();
		}
		if ((initListResult.getBody()!=null)&&(initListResult.getBody().getMatgroups()!=null)) {
			setMatgroupsData();
		}
		if ((initListResult.getBody()!=null)&&(initListResult.getBody().getMatunits()!=null)) {
			setMatunitsData();
		}
		
	}
	/**
	 * 设置猪只阶段数据
	 */
	void setPigphaseData() {
		// Converts each phase into an id and description pair, the form the picker widget takes.
		List<BuildListsInfo> list=new ArrayList<BuildListsInfo>();
		for (int i = 0; i < initListResult.getBody().getPigphases().size(); i++) {
			BuildListsInfo allType=new BuildListsInfo();
			allType.setBuildid(initListResult.getBody().getPigphases().get(i).getPigphaseid());
			allType.setBuilddes(initListResult.getBody().getPigphases().get(i).getPigphasedes());
			list.add(allType);
		}
		mtvPigphase.createPopupWindow(list);
		mtvPigphase.setOnBuildClickLinstener(new OnBuildClickLinstener() {
			
			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				// A new phase clears the cycle type, since the allowed cycle types differ per
				// phase.
				pigPhaseId = mBuild.getBuildid();
				mtvCycletype.setText("");
				cycletypeId = null;
				setCyletypesData();
			}
		});
	}
	/**
	 * 设置周期数据(跟随猪只阶段而变化)
	 */
	void setCyletypesData() {
		// Fixed option table keyed by phase: for example ZJCMZ yields three options, ZCQRL, ZCHRL
		// and ZGDRQ, while a null or unlisted phase yields an empty list.
		List<BuildListsInfo> list=new ArrayList<BuildListsInfo>();
		if ("ZCFZZ".equals(pigPhaseId)||"ZBYZ".equals(pigPhaseId)||"ZYFZ".equals(pigPhaseId)) {
			BuildListsInfo allType=new BuildListsInfo();
			allType.setBuildid("ZARL");
			allType.setBuilddes("按日龄");
			list.add(allType);
		}else if ("ZHBGZ".equals(pigPhaseId)||"ZHBMZ".equals(pigPhaseId)) {
			BuildListsInfo allType=new BuildListsInfo();
			allType.setBuildid("ZZQ");
			allType.setBuilddes("进场后");
			list.add(allType);
		}else if ("ZJCMZ".equals(pigPhaseId)) {
			BuildListsInfo allType=new BuildListsInfo();
			allType.setBuildid("ZCQRL");
			allType.setBuilddes("产前");
			list.add(allType);
			
			allType=new BuildListsInfo();
			allType.setBuildid("ZCHRL");
			allType.setBuilddes("产后");
			list.add(allType);
			
			allType=new BuildListsInfo();
			allType.setBuildid("ZGDRQ");
			allType.setBuilddes("固定日期");
			list.add(allType);
			//ZGDRQ 固定日期
		}else if ("ZGZ".equals(pigPhaseId)) {
			BuildListsInfo allType=new BuildListsInfo();
			allType.setBuildid("ZGDRQ");
			allType.setBuilddes("固定日期");
			list.add(allType);
		}
		mtvCycletype.createPopupWindow(list);
		mtvCycletype.setOnBuildClickLinstener(new OnBuildClickLinstener() {
			
			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				// A cycle-type pick is ignored until a phase has been chosen.
				if (utils.isNull(pigPhaseId)) return;
				cycletypeId = mBuild.getBuildid();
				// Applies the same visibility rules as setDetailData but fills no values, so text
				// left in fields that become hidden is still read by setRequestData.
				if ("ZJCMZ".equals(pigPhaseId)&&("ZCQRL".equals(cycletypeId)||
						"ZCHRL".equals(cycletypeId))) {
					llTaicinum.setVisibility(View.VISIBLE);
					setTclimitData();
				}else{
					llTaicinum.setVisibility(View.GONE);
					taiciList=null;
				}
				
				if ("ZARL".equals(cycletypeId)||"ZCQRL".equals(cycletypeId)
						||"ZCHRL".equals(cycletypeId)) {
					tvDateTag.setText("猪只天数");
					etRefdate.setVisibility(View.VISIBLE);
					tvDate.setVisibility(View.GONE);
					llCyclenum.setVisibility(View.GONE);
					llSort.setVisibility(View.GONE);
				}else if ("ZGDRQ".equals(cycletypeId)) {
					tvDateTag.setText("固定日期");
					tvDate.setVisibility(View.VISIBLE);
					etRefdate.setVisibility(View.GONE);
					llCyclenum.setVisibility(View.GONE);
					llSort.setVisibility(View.GONE);
				}else if ("ZZQ".equals(cycletypeId)) {
					tvDateTag.setText("猪只天数");
					etRefdate.setVisibility(View.VISIBLE);
					tvDate.setVisibility(View.GONE);
					llCyclenum.setVisibility(View.VISIBLE);
					llSort.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * Builds the material-group picker; a pick only stores the id, the widget shows the text.
	 */
	void setMatgroupsData(){
		List<BuildListsInfo> list=new ArrayList<BuildListsInfo>();
		for (int i = 0; i < initListResult.getBody().getMatgroups().size(); i++) {
			BuildListsInfo allType=new BuildListsInfo();
			allType.setBuildid(initListResult.getBody().getMatgroups().get(i).getMatgroupid());
			allType.setBuilddes(initListResult.getBody().getMatgroups().get(i).getMatgroupdes());
			list.add(allType);
		}
		mtvMatgroup.createPopupWindow(list);
		mtvMatgroup.setOnBuildClickLinstener(new OnBuildClickLinstener() {
			
			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				matgroupId = mBuild.getBuildid();
			}
		});
	}
	
	/**
	 * Builds the unit picker the same way as the material-group picker.
	 */
	void setMatunitsData(){
		List<BuildListsInfo> list=new ArrayList<BuildListsInfo>();
		for (int i = 0; i < initListResult.getBody().getMatunits().size(); i++) {
			BuildListsInfo allType=new BuildListsInfo();
			allType.setBuildid(initListResult.getBody().getMatunits().get(i).getMatunitid());
			allType.setBuilddes(initListResult.getBody().getMatunits().get(i).getMatunitdes());
			list.add(allType);
		}
		mtvMatunit.createPopupWindow(list);
		mtvMatunit.setOnBuildClickLinstener(new OnBuildClickLinstener() {
			
			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				matunitId = mBuild.getBuildid();
			}
		});
	}
	

	/**
	 * Parity options are fixed in code, not loaded; each call builds a new list and re-registers
	 * the popup and listener.
	 */
	void setTclimitData() {
		taiciList = new ArrayList<BuildListsInfo>();
		
		BuildListsInfo allType = new BuildListsInfo();
		allType.setBuildid("2");
		allType.setBuilddes("不限制");
		taiciList.add(allType);

		allType = new BuildListsInfo();
		allType.setBuildid("1");
		allType.setBuilddes("首胎");
		taiciList.add(allType);

		allType = new BuildListsInfo();
		allType.setBuildid("0");
		allType.setBuilddes("非首胎");
		taiciList.add(allType);
		mtvTclimit.createPopupWindow(taiciList);
		mtvTclimit.setOnBuildClickLinstener(new OnBuildClickLinstener() {
			
			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				tclimit = mBuild.getBuildid();
			}
		});
	}
	

	
	/**
	 * 删除
	 */
	private MyDialog mDialog;
	/**
	 * Only reachable in edit mode, since afterViews hides this button when adding.
	 */
	@Click
	void btDelete(){
		mDialog.show();
	}
	private void createDialog() {
		// Confirming shows the loading dialog, starts the background delete and closes the prompt;
		// declining only closes it.
		mDialog = new MyDialog(this, "提示", "是否删除防疫程序?", true,true, new myDialogButtonOnclickLinstener() {
			
			@Override
			public void myDialogYes() {
				lDialog.show(4);
				delData();
				mDialog.dismiss();
			}
			
			@Override
			public void myDialogNo() {
				mDialog.dismiss();
			}
		});
	}
	/**
	 * 提交(新增或修改)
	 */
	@Click
	void btAdd(){
		// The request is built before validation; isNull reads the fields and widgets directly, so
		// a failed check simply leaves the unsent request behind.
		setRequestData();
		if (isNull()) return;
		lDialog.show(2);
		if (isAdd) {//调用新增接口
			addData();
		}else{//调用修改接口
			modifyData();
		}
	}
	/**
	 * Copies every field whatever the cycle type, so values in hidden inputs are sent as well.
	 */
	void setRequestData() {
		request = new EpidemicSetRequest();
		request.setBusfeqid(busid);
		request.setPigphaseid(pigPhaseId);
		request.setCycletypeid(cycletypeId);
		request.setMatgroupid(matgroupId);
		request.setMatunitid(matunitId );
		request.setUsequantity(etUsequantity.getText().toString());
		request.setRefdatefrom(etRefdate.getText().toString());
		request.setRefdate(tvDate.getText().toString());
		request.setCyclenum(etCyclenum.getText().toString());
		request.setSort(etSort.getText().toString());
		request.setTclimit(tclimit);
	}
	/**
	 * Returns true and shows a message for the first missing value in a fixed order. For example,
	 * cycle type ZZQ with a day count but an empty cycle number stops at 请输入循环次数.
	 */
	boolean isNull(){
		if (utils.isNull(pigPhaseId)) {
			ToastUtil.ToastCenter(this, "请选择猪只阶段");
			return true;
		}else if (utils.isNull(cycletypeId)) {
			ToastUtil.ToastCenter(this, "请选择周期类型");
			return true;
		}else if (utils.isNull(matgroupId)) {
			ToastUtil.ToastCenter(this, "请选择疫苗类别");
			return true;
		}else if (utils.isNull(etUsequantity.getText().toString())) {
			ToastUtil.ToastCenter(this, "请输入用量");
			return true;
		}else if (utils.isNull(matunitId)) {
			ToastUtil.ToastCenter(this, "请选择单位");
			return true;
		}else if ("ZARL".equals(cycletypeId)||"ZCQRL".equals(cycletypeId)
				||"ZCHRL".equals(cycletypeId)) {
			if (utils.isNull(etRefdate.getText().toString())) {
				ToastUtil.ToastCenter(this, "请输入猪只天数");
				return true;
			}
		}else if ("ZGDRQ".equals(cycletypeId)) {
			if (utils.isNull(tvDate.getText().toString())) {
				ToastUtil.ToastCenter(this, "请选择固定日期");
				return true;
			}
		}else if ("ZZQ".equals(cycletypeId)) {
			if (utils.isNull(etRefdate.getText().toString())) {
				ToastUtil.ToastCenter(this, "请输入猪只天数");
				return true;
			}else if (utils.isNull(etCyclenum.getText().toString())) {
				ToastUtil.ToastCenter(this, "请输入循环次数");
				return true;
			}else if (utils.isNull(etSort.getText().toString())) {
				ToastUtil.ToastCenter(this, "请输入循环顺序");
				return true;
			}
		}
		// Reached only when no earlier branch returned; adds the parity requirement on top of the
		// cycle-type checks.
		if ("ZJCMZ".equals(pigPhaseId)&&("ZCQRL".equals(cycletypeId)||
				"ZCHRL".equals(cycletypeId))) {
			if (utils.isNull(tclimit)) {
				ToastUtil.ToastCenter(this, "请选择胎次限制");
				return true;
			}
		}
		return false;
	}
	/**
	 * 选择固定日期
	 */
	@Click
	void tvDate(){
		// A new picker is made on each click and writes the chosen date into tvDate, which
		// setRequestData sends as refdate.
		dateTimePicKDialog = new DateTimePickDialogViewVersion3View(this, "");
		dateTimePicKDialog.dateTimePicKDialog(tvDate);
	}
}

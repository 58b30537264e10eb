/*
 * Lists prevention settings for each pig phase in one of two modes chosen by the type extra: "1"
 * lets the user add or edit settings, and any other value lets the user pick rows and schedule
 * prevention a number of days ahead. It first fetches the phases (request 1) and fills the phase
 * picker with an extra "所有" entry. It then fetches the settings list (request 2) for the chosen
 * phase and flag. Picking a phase fetches the list again. Returning with result 1001 from the add
 * or edit screen also refetches, while 1001 from the advance screen is passed back to the caller
 * and closes this screen.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.widget.Button;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PlaguePreventionProcedureAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.result.EpidemicSetListResult;
import com.alnevia.pigbaby.net.result.PigPhaseListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogWithEditText;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 防疫程序设置
 */
@EActivity(R.layout.activity_plague_prevention_procedure)
public class PlaguePreventionProcedureActivity extends BaseActivity implements PlaguePreventionProcedureAdapter.getItemClick {
	/**
	 * Also parsed as an int for the adapter, so it must be numeric text.
	 */
	@Extra
	String type;//1为系统防疫周期，2为自定义防疫周期
	@ViewById
	Button btAdd;
	@ViewById
	MyRecycleView myList;
	@ViewById
	MyBuildTextViewNew tvPigtype;
	private PigPhaseListResult pigPhaseList;
	private EpidemicSetListResult listResult;
	private LoadingDialog lDialog;
	/**
	 * Starts at "-1", the id of the "所有" entry, so the first list request covers all phases.
	 */
	private String pigphaseid="-1";
	private PlaguePreventionProcedureAdapter bAdapter;
	private MyDialogWithEditText mDialogNoEar;
	/**
	 * Sent with every list request: "0" in mode "1", "1" otherwise.
	 */
	private String flag;
	
	@Override
	 void afterViews(){
		myList.canNotLoad();
		createDialog();
		setInitViewShow();
		lDialog=new LoadingDialog(this);
		lDialog.show();
		getpigPhaseList();
	}
	
	/**
	 * 系统设置 type = 1
	 * 用户新增防疫 type = 2
	 */
	void setInitViewShow(){
		if("1".equals(type)){
			setTitle("防疫周期");
			btAdd.setText("新增");
			flag = "0";
		}else{
			setTitle("提前防疫");
			btAdd.setText("确定");
			flag = "1";
		}
	}
	
	@Background
	void getpigPhaseList(){
		pigPhaseList=netHandler.postpigPhases();
			setNet(pigPhaseList, 1, lDialog, myList);
	}
	
	@Background
	void getPigList(){
		listResult=netHandler.postEpidemicSetList(pigphaseid,flag);
			setNet(listResult, 2, lDialog, myList);
	}
	
	@Override
	void getDate(int i) {
		// 1 is the phase request and 2 the settings list; any other id is ignored.
		if(i==1){
			setPigPhaseData();
		}else if(i==2){
			setPigList();
		}
	}
	void setPigPhaseData(){
	// With no phase body, the picker stays empty and the list is never requested.
	if (pigPhaseList!=null && pigPhaseList.getBody()!=null) {
			List<BuildListsInfo> list = new ArrayList<BuildListsInfo>();
			BuildListsInfo allType = new BuildListsInfo();
			allType.setBuildid("-1");
			allType.setBuilddes("所有");
			list.add(allType);
			for (int i = 0; i < pigPhaseList.getBody().size(); i++) {
				BuildListsInfo allType1 = new BuildListsInfo();
				allType1.setBuildid(pigPhaseList.getBody().get(i).getPigphaseid());
				allType1.setBuilddes(pigPhaseList.getBody().get(i).getPigphasedes());
				list.add(allType1);
			}
			tvPigtype.createPopupWindow(list);
			tvPigtype.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
				
				@Override
				public void onClickLinstener(BuildListsInfo mBuild) {
					pigphaseid=mBuild.getBuildid();
					lDialog.show();
					getPigList();
				}
			});
			// 联网
			lDialog.show();
			getPigList();
		}
	}
	void setPigList(){
		// 绑定适配器
		if (bAdapter==null) {
			// Created once, with the first response; later responses only swap the list, so the
			// adapter keeps its click listener.
			bAdapter=new PlaguePreventionProcedureAdapter(this, listResult.getBody(), R.layout.item_plague_prevention_procedure_list,Integer.parseInt(type));
			bAdapter.setItemClickListener(this);
			myList.setAdapter(bAdapter);
		}else {
			bAdapter.setList(listResult.getBody());
		}
	}
	void createDialog(){
		mDialogNoEar = new MyDialogWithEditText(this, "输入", "请输入提前天数", true, true, new MyDialogWithEditText.myDialogEditTextButtonOnclickLinstener() {

			@Override
			public void myDialogYes(String s) {
				// Empty input only shows a toast and leaves the dialog open.
				if (utils.isNull(s)) {
					ToastUtil.ToastDefult(PlaguePreventionProcedureActivity.this, "请输入天数");
				} else {
					Intent intent=new Intent();
					intent.setClass(PlaguePreventionProcedureActivity.this, PlaguePreventionAdvanceActivity_.class);
					// Passes the selected rows as one string and the typed day count; the dialog
					// closes before the advance screen starts.
					intent.putExtra("listStr", lSheft.SceneList2String(bAdapter.returnSelectList()));
					//当前阶段又要提前做多少天的防疫
					intent.putExtra("day", s);
					//跳转页面
					mDialogNoEar.dismiss();
					startActivityForResult(intent, 1046);
				}
			}

			@Override
			public void myDialogNo() {
				mDialogNoEar.dismiss();
			}
		});
	}
	
	@Click
	void btAdd(){
		//'1'系统防疫周期，‘2’用户新增防疫
		if("1".equals(type)){
			Intent intent=new Intent(this, PlaguePreventionProcedureAddActivity_.class);
			//新增 修改
			intent.putExtra("isAdd", true);
			startActivityForResult(intent, 1009);
		}else{
			//确定
			if (bAdapter==null || bAdapter.getList()==null || bAdapter.getList().size()<=0) {
				return;
			}
			//没有选中的阶段
			if (bAdapter.returnSelectList()==null || bAdapter.returnSelectList().size()<=0) {
				ToastUtil.ToastCenter(PlaguePreventionProcedureActivity.this, "请选择猪只阶段");
				return;
			}
			String mat="";
			// Every selected row must share the first row's phase id. For example, ids A, A, B
			// stop at the third row with a toast; the day dialog is shown only when all of them
			// match.
			for (int i = 0; i < bAdapter.returnSelectList().size(); i++) {
				if (i==0) {
					//选中的第一个
					mat=bAdapter.returnSelectList().get(i).getPigphaseid();
				}else {
					//如果第二个和第一个不一样，说明下面选中的不是同阶段的猪只
					if (!mat.equals(bAdapter.returnSelectList().get(i).getPigphaseid())) {
						ToastUtil.ToastCenter(PlaguePreventionProcedureActivity.this, "猪只阶段不相同，请分开处理");
						return;
					}
				}
			}
			mDialogNoEar.show();
		}
	}

	@Override
	public void setItemClickListener(String busid) {
		Intent intent=new Intent(this, PlaguePreventionProcedureAddActivity_.class);
		//新增 修改
		intent.putExtra("isAdd", false);
		//编号
		intent.putExtra("busid", busid);
		// Request code 1008 edits an existing setting and 1009 adds one; both reload the list when
		// the result is 1001.
		startActivityForResult(intent, 1008);
	}
	
	@Override
	public void setSelectClickListener(int i) {
		bAdapter.changeSelectBg(i);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode==1009 || requestCode==1008) {
			if (resultCode==1001) {
				lDialog.show();
				getPigList();
			}
		}else if (requestCode==1046) {
			// Forwards success to this screen's caller and closes this screen.
			if (resultCode==1001) {
				setResult(1001);
				finish();
			}
		}
	}
}

/*
 * Adds an outside boar or a bought semen record; pigFlag "WC" picks the boar labels and is sent
 * with the save. On start the pig material types load as type 1 into a popup on gzpzTv, and the
 * picked type's id is stored. The supplier comes back from SupplierListActivity. btCommit sends
 * number, type and supplier, and the type 3 success returns result 1001 and closes the screen.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.CustomervendorListInfo;
import com.alnevia.pigbaby.net.model.PigMaterialInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.CustomervendorListResult;
import com.alnevia.pigbaby.net.result.PigMaterialResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_boar_semen_add)
public class BoarSemenAddActivity extends BaseActivity {
	@ViewById
	EditText jybhEt;
	@ViewById
	TextView jylyTv;
	@ViewById
	TextView jybh_tag_tv;
	@ViewById
	MyBuildTextView gzpzTv;

	@Extra
	String pigFlag;
	private LoadingDialog lDialog;
	private PigMaterialResult listResult;
	private List<PigMaterialInfo> pigMaterialList;
	private CustomervendorListResult cListResult;
	private List<CustomervendorListInfo> customervendorList;
	/**
	 * Empty until the user picks a type or supplier; the save sends whatever is set at that
	 * moment.
	 */
	private String pigmaterialId = "", vendorId = "", vendorName = "", earnumber = "";

	@Override
	void afterViews() {
		lDialog = new LoadingDialog(this);
		setDate();
	}

	void setDate() {
		if("WC".equals(pigFlag)){
			setTitle("新增外厂公猪");
			jybh_tag_tv.setText("公猪编号");
		}else{
			setTitle("新增外购精液");
			jybh_tag_tv.setText("精液编号");
		}
		lDialog.show();
		getPigMaterialList();
	}

	@Background
	void getPigMaterialList() {
		listResult = netHandler.postPigmaterialList();
		setNet(listResult, 1, lDialog, null);
	}

	@Background
	void getDataSave() {
		BaseResult bResult = netHandler.postInputSemen(pigFlag, earnumber,
				pigmaterialId, vendorId, "2");
		setNet(bResult, 3, lDialog, null);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			addPigTypeData();
		} else {

			ToastUtil.ToastCenter(this, "新增成功");
			setResult(1001);
			finish();
		}

	}

	/**
	 * Copies each material's id and description into BuildListsInfo so MyBuildTextView can list
	 * them; a pick stores the id for the save and shows the description.
	 */
	void addPigTypeData() {
		pigMaterialList = listResult.getBody();
		List<BuildListsInfo> bList = new ArrayList<>();
		for (int i = 0; i < pigMaterialList.size(); i++) {
			BuildListsInfo mInfo = new BuildListsInfo();
			mInfo.setBuildid(pigMaterialList.get(i).getPigmaterialid());
			mInfo.setBuilddes(pigMaterialList.get(i).getPigmatdes());
			bList.add(mInfo);
		}
		gzpzTv.createPopupWindow(bList);
		gzpzTv.setOnBuildClickLinstener(new MyBuildTextView.OnBuildClickLinstener() {

			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				pigmaterialId = mBuild.getBuildid();
				gzpzTv.setText(mBuild.getBuilddes());
			}

		});
	}

	/**
	 * Request code 1038 is matched in onActivityResult.
	 */
	@Click
	void jylyTv() {
		SupplierListActivity_.intent(context).startForResult(1038);
	}

	@Click
	void btCommit() {
		earnumber = jybhEt.getText().toString();
		if (!isNull()) {
			lDialog.show();
			getDataSave();
		}
	}

	/**
	 * Returns true and toasts on the first missing field, number before type; the supplier is not
	 * checked here, so a save can send an empty vendorId.
	 */
	boolean isNull() {
		if (utils.isNull(earnumber)) {
			ToastUtil.ToastCenter(this,"请输入编号");
			return true;
		} else if (utils.isNull(pigmaterialId)) {
			ToastUtil.ToastCenter(this,"请选择类别");
			return true;
		}

		return false;
	}

	/**
	 * Back navigation reports result 1033, separate from the 1001 set after a save; onKeyDown
	 * routes the back key here, so both paths set it.
	 */
	@Override
	void ivBack() {
		setResult(1033);
		super.ivBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ivBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a 1001 result that carries data updates the supplier; any other return keeps the
		// previous choice.
		if (requestCode == 1038) {
			if (resultCode == 1001) {
				if (data != null) {
					vendorId = data.getStringExtra("vendorId");
					vendorName = data.getStringExtra("vendorName");
					jylyTv.setText(vendorName);
				}
			}
		}
	}
}

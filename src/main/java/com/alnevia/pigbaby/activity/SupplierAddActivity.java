/*
 * Form screen for adding a supplier. btSave reads the name and phone and shows a centred toast if
 * either is empty. Otherwise it shows the loading dialog and posts both in the background with the
 * fixed flag "2". On code 1 it returns result 1001 and closes, which SupplierListActivity answers
 * by reloading its list.
 */
package com.alnevia.pigbaby.activity;

import android.widget.EditText;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 新增供应商
 */
@EActivity(R.layout.activity_supplier_add)
public class SupplierAddActivity extends BaseActivity {

	@ViewById EditText etName;
	@ViewById EditText etTel;
	private LoadingDialog loadingDialog;
	private BaseResult baseResult;
	
	private String companyname = "";
	private String tel = "";
	/**
	 * Fixed type code sent with the save; SupplierListActivity queries with the same "2".
	 */
	private String flag = "2";
	@Override
	void afterViews() {
		setTitle("新增供应商");
		loadingDialog=new LoadingDialog(this);
	}
	
	@Background
	void saveSupplierAdd() {
		// Runs off the UI thread through @Background; btSave fills the name and tel fields just
		// before calling it.
		baseResult=netHandler.postAddCustomerVendor(companyname, tel, flag);
		setNet(baseResult, 1, loadingDialog, null);
	}
	@Override
	void getDate(int what) {
		if(what==1){
			setResult(1001);
			finish();
		}
	}
	
	@Click
	void btSave() {
		companyname = etName.getText().toString();
		tel = etTel.getText().toString();
		if (utils.isNull(companyname)) {
			ToastUtil.ToastCenter(context, "请输入名称");
		} else if (utils.isNull(tel)) {
			ToastUtil.ToastCenter(context, "请输入手机号码");
		} else {
			loadingDialog.show(2);
			saveSupplierAdd();
		}
	}

}

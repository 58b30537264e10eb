/*
 * Screen that replaces a pig's ear tag number. It shows the current tag from the extras and reads
 * a new one. It asks for confirmation, then posts the change in the background. The reply goes
 * through setNet, and getDate returns a result code and closes the screen.
 */
package com.alnevia.pigbaby.activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_eartag_modify)
public class EarTagModitfyActivity extends BaseActivity {
	
	@ViewById Button btSave;
	@ViewById TextView  tvEartag;
	@ViewById EditText etNewEartag;
	@Bean MyDialogSimple mDialogSimple;
	@Extra String pigearid,eartagsn;
	
	private BaseResult baseResult;
	private LoadingDialog ld;
	String neweartag = "";
	
	@Override
	void afterViews(){
		setTitle("耳标号替换");
		ld = new LoadingDialog(this);
		tvEartag.setText(eartagsn);
		setDialogTip();
	}

	@Background
	void saveUpdateEarTag(){
		baseResult = netHandler.postUpdateEarTag(pigearid, neweartag);
		setNet(baseResult, 1, ld, null);
	}
	
	@Override
	void getDate(int type) {
		ToastUtil.ToastCenter(context, "替换耳标");
		setResult(code.CODE_EARTAGMODITFY_1041);
		finish();
	}
	
	@Click
	void btSave(){
		// Stored in a field because the background save reads it later, after the dialog is
		// confirmed.
		neweartag = etNewEartag.getText().toString();
		if(utils.isNull(neweartag)){
			ToastUtil.ToastCenter(context, "请输入要替换的耳标号");
		}else{
			mDialogSimple.setSimpleShow();
		}
	}
	
	/**
	 * Yes dismisses the prompt, shows the loading dialog and starts the save; No only dismisses
	 * it.
	 */
	MyDialogSimple.setSimpleDialog simpleDialog = new MyDialogSimple.setSimpleDialog() {
		
		@Override
		public void setSimpleDialogYes(DialogInterface dialog, int which) {
			dialog.dismiss();
			ld.show(2);
			saveUpdateEarTag();
		}
		
		@Override
		public void setSimpleDialogNo(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};
	
	void setDialogTip(){
		mDialogSimple.setSimpleDialog(0, "耳标号替换提示",
				"确定替换耳标号吗？", "是", "否");
		mDialogSimple.setSimpleDialogLinstener(simpleDialog);
	}
	
}

/*
 * Saves a weaning record for the pigs chosen on the list screen, with a weaning date and, when
 * required, a weight. The pigs arrive as a serialized list extra, the save button validates the
 * inputs, and the request runs in the background. On success this screen returns result code 1001
 * and closes, which the list screen uses to reset its selection and reload.
 */
package com.alnevia.pigbaby.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.WeaningSaveRequest;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyEditTextView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_weaning_save)
public class WeaningSaveActivity extends BaseActivity {
	@ViewById
	LinearLayout llDate;
	@ViewById
	TextView tvDate;

	@ViewById
	MyEditTextView etWeight;
	@ViewById
	Button btSave;
	@Extra
	String requestListStr;
	private List<WeaningSaveRequest> requestList;
	private BaseResult saveRequest;
	private LoadingDialog ld;
	private DateTimePickDialogView dDialog;

	@Override
	void afterViews() {
		setTitle("断奶");
		ld = new LoadingDialog(this);

		// Defaults the date to today in yyyy-MM-dd form; the picker can replace it.
		tvDate.setText(utils.DateNow("yyyy-MM-dd"));
		if (!utils.isNull(requestListStr)) {
			// Left null when the extra is missing, which btSave then rejects.
			requestList = (List<WeaningSaveRequest>) serializeUtils.deSerialization(requestListStr);
		}
	}

	@Click
	void llDate() {
		dDialog = new DateTimePickDialogView(this, "", "断奶时间 ");
		dDialog.dateTimePicKDialog(tvDate);
	}

	@Background
	void saveWeaningList(String weantime, String weight, List<WeaningSaveRequest> requestList) {
		// The pig list is sent as JSON text beside the date and weight.
		saveRequest = netHandler.postWeaningSave(weantime, weight, jacksonUtil.toListJson(requestList));
		// Type 1 is routed to getDate on success.
		setNet(saveRequest, 1, ld, null);
	}

	@Click
	void btSave() {
		if (utils.isNull(tvDate.getText().toString())) {
			ToastUtil.ToastCenter(context, "请选择断奶时间");
			return;
		}
		// Weight is required only when the weaningWeight flag is on; otherwise an empty weight is
		// sent.
		if (Constant.weaningWeight) {
			if (utils.isNull(etWeight.getText().toString())) {
				ToastUtil.ToastCenter(context, "请填写断奶重量");
				return;
			}
		}

		// Checked last, so date and weight messages come first.
		if (utils.isNull(requestList)) {
			ToastUtil.ToastCenter(context, "请返回上一界面，选择猪只");
			return;
		}
		ld.show(2);
		saveWeaningList(tvDate.getText().toString(), etWeight.getText().toString(), requestList);

	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			ToastUtil.ToastCenter(context, "保存成功");
			// Result code 1001 is what the list screen expects under its request code 1044.
			setResult(1001);
			finish();
		}
	}
}

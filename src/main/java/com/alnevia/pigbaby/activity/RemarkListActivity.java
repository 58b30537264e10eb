/*
 * Shows the remark list for one pig or batch and lets the user add remarks and delete them.
 * afterViews labels the header from the activity extra, builds the delete-confirm dialog and
 * starts getRemarkList on a background thread. The list load passes code 1 to setNet and a save
 * passes code 2; getDate handles the same two codes. Adding and deleting both go through
 * saveRemark, which sends whatever remarkid, remark, isdel and businessDate were last stored, so
 * btSave and onItemClick must set those fields before it runs.
 */
package com.alnevia.pigbaby.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.RemarkListAdapter;
import com.alnevia.pigbaby.net.model.PigCardRemarkListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.PigCardRemarkResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_remark_list)
public class RemarkListActivity extends BaseActivity implements
		RemarkListAdapter.onClickItemListener {

	@Extra
	int activity;// 1.批次
	@Extra
	String EartagsnOrBatch;
	@Extra
	String pigEarId;
	@Extra
	String batchItemId;
	@ViewById
	MyRecycleView myList;

	@ViewById
	LinearLayout llTime;
	@ViewById
	EditText etRemark;
	@ViewById
	Button btSave;
	@ViewById
	TextView tvTime, tvTip, tvEar;
	private LoadingDialog ld;
	private DateTimePickDialogView dDialog;

	private PigCardRemarkResult pigCardRemarkResult;
	private RemarkListAdapter bAdapter;
	private MyDialog dialog;
	private String remarkid;
	private String businessDate;
	private String remark = "";
	private String isdel;
	private BaseResult baseResult;

	@Override
	void afterViews() {
		setTitle("备注");
		myList.canNotLoad();
		if (activity == 1) {
			tvTip.setText("批次号");

		} else {
			tvTip.setText("耳标号");

		}
		tvEar.setText(EartagsnOrBatch);
		// The dialog must exist before any list item can be clicked, because onItemClick calls
		// dialog.show() with no null check.
		setDialogShow();
		ld = new LoadingDialog(context);
		ld.show();
		getRemarkList();
	}

	@Background
	void getRemarkList() {
		pigCardRemarkResult = netHandler.postPigCardRemarkList(pigEarId,
				batchItemId);
		setNet(pigCardRemarkResult, 1, ld, myList);
	}

	@Background
	void saveRemark() {
		// Add and delete share this call and differ only in the fields: btSave sends an empty
		// remarkid with isdel "0", while onItemClick sends the item's id with isdel "1".
		baseResult = netHandler.postSavePigCardRemark(remarkid, remark,
				pigEarId, batchItemId, isdel, businessDate);
		setNet(baseResult, 2, ld, null);
	}

	public void setAdapter() {

		 // The first load creates the adapter and registers this activity for item clicks; later
		 // loads only swap in the new list.
		 if (bAdapter == null) {
		 bAdapter = new RemarkListAdapter(context,
		 pigCardRemarkResult.getBody(), R.layout.item_remark_list);
		 bAdapter.setOnClickIetmListener(this);
		 }else {
			bAdapter.setList(pigCardRemarkResult.getBody());
		}
		 myList.setAdapter(bAdapter);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			setAdapter();
		} else if (type == 2) {
			ToastUtil.ToastCenter(context, "操作成功");
			// Result code 1051 is set for the caller. The inputs are then cleared and the list
			// reloaded, so the saved or deleted remark shows.
			setResult(1051);
			tvTime.setText("");
			etRemark.setText("");
			ld.show();
			getRemarkList();
		}
	}

	@Click
	void btSave() {
		// remarkid is cleared here because an item click sets it even when the delete dialog is
		// then cancelled.
		remarkid = "";
		isdel = "0";
		businessDate = tvTime.getText().toString();
		remark = etRemark.getText().toString();
		if (utils.isNull(businessDate)) {
			ToastUtil.ToastCenter(context, "请选择备注时间");
			return;
		}
		if (utils.isNull(remark)) {
			ToastUtil.ToastCenter(context, "请输入备注内容");
			return;
		}
		ld.show();
		saveRemark();
	}

	@Click
	void tvTime() {
		dDialog = new DateTimePickDialogView(
				this,
				utils.isNull(tvTime.getText().toString()) ? "" : tvTime
						.getText().toString());
		dDialog.dateTimePicKDialog(tvTime);
	}

	@Override
	public void onItemClick(int position, PigCardRemarkListInfo t) {
		remarkid = t.getRemarkId();
		remark = t.getRemark();
		// Only remarkid, remark and isdel are set here; businessDate keeps the value from the last
		// btSave call, or stays null if btSave has not run.
		isdel = "1";
		dialog.show();
	}

	private void setDialogShow() {
		dialog = new MyDialog(context, "删除提示", "您确定删除此次备注信息吗？", true, true,
				new MyDialog.myDialogButtonOnclickLinstener() {

					@Override
					public void myDialogYes() {
						dialog.dismiss();
						ld.show();
						saveRemark();
					}

					@Override
					public void myDialogNo() {
						dialog.dismiss();
					}
				});
	}
}

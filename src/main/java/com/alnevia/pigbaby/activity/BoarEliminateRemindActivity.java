/*
 * Edits farm alert settings as a list: flag "TT" gives the boar-culling title and any other value
 * the abnormal-production one, and the same flag goes with both the list load and the update. The
 * list result arrives as type 1 and fills the adapter. btAdd checks the edited items and sends
 * them as a JSON array, and the type 2 success toasts and closes the screen.
 */
package com.alnevia.pigbaby.activity;

import android.widget.Button;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BoarEliminateRemindAdapter;
import com.alnevia.pigbaby.net.model.FarmSetDieErrorListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.FarmSetDieErrorListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.common_title_recycle_add)
public class BoarEliminateRemindActivity extends BaseActivity {
	@ViewById
	MyRecycleView myList;
	@ViewById
	Button btAdd;

	@Extra
	String flag;
	private LoadingDialog ld;
	private FarmSetDieErrorListResult listResult;
	private BoarEliminateRemindAdapter bAdapter;
	private JSONArray updateListJson;

	@Override
	void afterViews() {
		if ("TT".equals(flag)) {
			setTitle("种猪淘汰设置");
		} else {
			setTitle("异常生产设置");
		}
		myList.canNotLoad();
		ld = new LoadingDialog(this);
		ld.show();
		getListData();
	}

	@Background
	void getListData() {
		listResult = netHandler.postFarmSetDieErrorList(flag);
		setNet(listResult, 1, ld, myList);
	}

	@Background
	void updateListData() {
		BaseResult bResult = netHandler.postUdpateFarmSetDieError(
				updateListJson, flag);
		setNet(bResult, 2, ld, null);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			bAdapter = new BoarEliminateRemindAdapter(this,
					listResult.getBody(), R.layout.item_boareliminateremind_list);
			myList.setAdapter(bAdapter);
		} else {
			ToastUtil.ToastCenter(this, "修改成功");
			finish();
		}
	}

	@Click
	void btAdd() {
		// Nothing is sent while the adapter is unset or has no items.
		if (bAdapter != null && bAdapter.returnList() != null
				&& bAdapter.returnList().size() > 0) {
			if (numIsNull()) {
				updateListJson = new JSONArray();
				// Each item becomes an object with id, num and light; an item whose put throws is
				// left out of the array.
				for (int i = 0; i < bAdapter.returnList().size(); i++) {
					try {
						JSONObject js = new JSONObject();
						js.put("id", ((FarmSetDieErrorListInfo) bAdapter.returnList().get(i)).getId());
						js.put("num", ((FarmSetDieErrorListInfo) bAdapter.returnList().get(i)).getNum());
						js.put("light", ((FarmSetDieErrorListInfo) bAdapter.returnList().get(i)).getLight());
						updateListJson.put(js);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				ld.show(3);
				updateListData();
			}
		}
	}

	/**
	 * Returns true only when every item has a value, toasting the name of the first item that
	 * fails. A num with a comma must split into at least two parts: "3,7" passes, while "5," gives
	 * one part because split drops trailing empty strings, so it is rejected. A num without a
	 * comma only has to pass utils.isNull.
	 */
	boolean numIsNull() {
		for (int i = 0; i < bAdapter.returnList().size(); i++) {
			if (((FarmSetDieErrorListInfo) bAdapter.returnList().get(i)).getNum().contains(",")) {
				String[] numArr = ((FarmSetDieErrorListInfo) bAdapter.returnList().get(i)).getNum()
						.split(",");
				if (numArr.length <= 1) {
					ToastUtil.ToastCenter(this, "请填写"
							+ ((FarmSetDieErrorListInfo) bAdapter.returnList().get(i)).getName() + "数据");
					return false;
				}
			} else {
				if (utils.isNull(((FarmSetDieErrorListInfo) bAdapter.returnList().get(i)).getNum())) {
					ToastUtil.ToastCenter(this, "请填写"
							+ ((FarmSetDieErrorListInfo) bAdapter.returnList().get(i)).getName() + "数据");
					return false;
				}
			}
		}
		return true;
	}
}

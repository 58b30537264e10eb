/*
 * Takes how many units (status 1) or columns (any other status) to add under a building, checks
 * the count, and opens UnitOrColumnAddListActivity_ with the same extras plus the count under
 * request code 1009. Result code 1001 is passed back to the caller when the list screen returns
 * 1001 and also when the user leaves with back.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.utils.ToastUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_unit_column_add)
public class UnitOrColumnAddActivity extends BaseActivity {
	@ViewById
	TextView tvName;
	@ViewById
	EditText etNum;

	@Extra
	String buildId, buildName, unitId;
	@Extra
	int status, minNum;

	@Override
	void afterViews() {
		setInitData();
	}

	void setInitData() {
		tvName.setText(buildName);
		if (status == 1) {
			setTitle("新增单元");
			setTextView(tvName, R.drawable.icon_build_tag);
			etNum.setHint("请输入单元数量");
			etNum.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		} else {
			setTitle("新增栏位");
			setTextView(tvName, R.drawable.icon_column_tag);
			etNum.setHint("请输入栏位数量");
			etNum.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
			// For columns the minimum is forced to 1, whatever minNum extra arrived; for units the
			// passed value stays in force.
			minNum = 1;
		}
	}

	void setTextView(TextView tv, int res) {
		// setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
		// minimum size.
		Drawable drawable = getResources().getDrawable(res);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv.setCompoundDrawables(drawable, null, null, null);
	}

	@Click
	void tvCommit() {
		String num = etNum.getText().toString();
		if (utils.isNull(num)) {
			ToastUtil.ToastCenter(this, "请输入数量");
		} else if ("0".equals(num)) {
			ToastUtil.ToastCenter(this, "请输入有效数量");
		} else if (Integer.parseInt(num) < minNum) {
			ToastUtil.ToastCenter(this, "栋舍下不允许只有一个单元");
		} else {
			Intent intent = new Intent(UnitOrColumnAddActivity.this,
					UnitOrColumnAddListActivity_.class);
			intent.putExtra("status", status);
			intent.putExtra("buildName", buildName);
			intent.putExtra("buildId", buildId);
			intent.putExtra("unitId", unitId);
			intent.putExtra("num", num);
			intent.putExtra("minNum", minNum);
			startActivityForResult(intent, 1009);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1009) {
			// Only a 1001 from the list screen closes this one and passes 1001 upward; any other
			// result leaves the count form open.
			if (resultCode == 1001) {
				setResult(1001);
				finish();
			}
		}
	}

	@Override
	void getDate(int type) {

	}

	@Override
	void ivBack() {
		// 1001 is set even on a plain back, so the caller gets the same code as after an add.
		setResult(1001);
		super.ivBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back is consumed and routed through ivBack, so it also reports 1001.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ivBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

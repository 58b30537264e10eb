/*
 * Lists suppliers so the user can pick one and return it to the caller. afterViews builds the
 * title-bar menu popup and loads the list in the background with flag "2" and the search text.
 * btSure reloads using the current search box, and getDate(1) rebuilds the adapter from the
 * result. Tapping a row returns vendorId and vendorName with result 1001. The popup's add item
 * opens SupplierAddActivity_ under request 1039, and a 1001 reply from it reloads the list.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.SupplierListAdapter;
import com.alnevia.pigbaby.net.model.CustomervendorListInfo;
import com.alnevia.pigbaby.net.result.CustomervendorListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 供应商列表
 */
@EActivity(R.layout.common_recycleview_search_activity)
public class SupplierListActivity extends BaseActivity implements
		SupplierListAdapter.onClickItemListener {

	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;
	@ViewById
	MyRecycleView myList;
	@ViewById
	TextView tvUserAddress;
	@ViewById
	ImageView btSure;
	@ViewById
	EditText etSearch;
	@ViewById
	View viewTop;

	private List<CustomervendorListInfo> body;
	private SupplierListAdapter bAdapter;
	private LoadingDialog loadingDialog;
	private CustomervendorListResult cListResult;
	/**
	 * Sent with every load. It stays empty until btSure copies the box, and is kept for reloads
	 * after an add.
	 */
	private String search = "";

	private PopupWindow morePop;
	private View mPop;
	private TextView tvAdd;
	private View vLeft;
	private View vBottom;

	private String flag = "2";

	@Override
	void afterViews() {
		setTitle("供应商");
		setTitleRight();
		loadingDialog = new LoadingDialog(this);
		myList.canNotLoad();
		loadingDialog.show();
		getPartnerList();
	}

	/** 设置标题右侧 */
	private void setTitleRight() {
		Drawable drawable = getResources().getDrawable(R.drawable.icon_more_white);
		// Bounds are required because setCompoundDrawables draws nothing for a drawable without
		// them; the minimum size keeps the icon at its natural size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tvUserAddress.setCompoundDrawables(drawable, null, null, null);
		tvUserAddress.setVisibility(View.VISIBLE);
		setPopWindow();
	}

	/** 创建PopupWindow */
	void setPopWindow() {
		// getPopView is read right after onCreatePop, so it matches the popup just created.
		morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
		mPop = popUtils.getPopView();
		morePop.setAnimationStyle(R.anim.push_top_in);
		nFindViewById(mPop);
		morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (morePop.isShowing()) {
					morePop.dismiss();
				}
			}
		});
	}

	/** 初始化PopupWindow */
	void nFindViewById(View pBox) {
		tvAdd = (TextView) pBox.findViewById(R.id.tv_add);
		vLeft = pBox.findViewById(R.id.v_left);
		vBottom = pBox.findViewById(R.id.v_bottom);
		// All three views share onTvClick: only tv_add opens the add screen, while tapping either
		// of the other two views just closes the popup.
		tvAdd.setOnClickListener(onTvClick);
		vLeft.setOnClickListener(onTvClick);
		vBottom.setOnClickListener(onTvClick);
	}

	@Click
	void tvUserAddress() {
		tvAdd.setText("新增供应商");
		// Acts as a toggle: a second tap on the title icon closes the open popup.
		if (!morePop.isShowing()) {
			morePop.showAsDropDown(viewTop, 0, 0);
		} else {
			morePop.dismiss();
		}
	}

	@Click
	void btSure() {
		search = etSearch.getText().toString();
		loadingDialog.show();
		getPartnerList();
	}

	@Background
	void getPartnerList() {
		cListResult = netHandler.postCustomervendorListInfarm(flag, search);
		setNet(cListResult, 1, loadingDialog, null);
	}

	@Override
	void getDate(int what) {
		if (what == 1) {
			body = cListResult.getBody();
			// A new adapter is built on each load, so a search or reload replaces the rows rather
			// than appending to them.
			bAdapter=new SupplierListAdapter(context, body, R.layout.item_supplier_list);
			bAdapter.setOnClickIetmListener(this);
			myList.setLineVertical();
			myList.setAdapter(bAdapter);
		}
	}
	View.OnClickListener onTvClick = new View.OnClickListener() {
		public void onClick(View v) {
			// 供应商新增
			if (v == tvAdd) {
				SupplierAddActivity_.intent(context).startForResult(1039);
			} 
			
			if (morePop.isShowing()) {
				morePop.dismiss();
			}
		}

	};


	

	@Override
	public void onItemClick(int position, CustomervendorListInfo t) {
		// The launching intent is reused to carry the result; companyid is turned into a String by
		// concatenation.
		Intent  intent=getIntent();
		intent.putExtra("vendorId", t.getCompanyid()+"");
		intent.putExtra("vendorName", t.getCompanyname());
		setResult(1001,intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 供应商新增
		if(requestCode==1039){
			if(resultCode==1001){
				loadingDialog.show();
				getPartnerList();
			}
		}
		
	}
}

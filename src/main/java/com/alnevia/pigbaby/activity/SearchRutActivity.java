/*
 * List screen titled 查情列表 that holds two fragments, hasEarFragment and notEarFragment, swapped in
 * one frame by two radio buttons. Both fragments are created in afterInject and the first is added
 * in afterViews; switchContent adds the second on its first switch, and after that it only hides
 * and shows. The search icon opens a pig search screen for result on request 1031, and its answer
 * is written into hasEarFragment's search and unitDes fields before that fragment uploads or
 * reloads. A title-bar popup offers one help entry that opens a web page.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.fragment.SearchRutHasEarFragment;
import com.alnevia.pigbaby.fragment.SearchRutHasEarFragment_;
import com.alnevia.pigbaby.fragment.SearchRutNotEarFragment;
import com.alnevia.pigbaby.fragment.SearchRutNotEarFragment_;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.view.LoadingDialog;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search_rut)
public class SearchRutActivity extends BaseActivity {
	@ViewById
	TextView tvUserAddress;
	@ViewById
	ImageView ivSearch;
	@ViewById
	FrameLayout myFl;
	@ViewById
	RadioButton hasearRb;
	@ViewById
	RadioButton notearRb;

	private LoadingDialog lDialog;
	
	@AfterInject
	@Override
	void afterInject() {
		// Created before views are bound, so afterViews and the radio handlers always find them.
		hasEarFragment = new SearchRutHasEarFragment_();
		notEarFragment = new SearchRutNotEarFragment_();
	}

	@Override
	void getDate(int next) {
		
	}

	@Click
	void ivSearch() {
		Intent intent = new Intent(this, ColumnDetailPigSearchActivity_.class);
		intent.putExtra("type", 1);
		intent.putExtra("activity", 1);
		// 1031 is matched in onActivityResult.
		this.startActivityForResult(intent, 1031);
	}

	// 自定义Fragment
	private SearchRutHasEarFragment hasEarFragment;
	private SearchRutNotEarFragment notEarFragment;
	private Fragment mContent;

	@Override
	void afterViews() {
		setTitle("查情列表");
		lDialog = new LoadingDialog(this);
		ivSearch.setVisibility(View.VISIBLE);
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// mContent is not set here, so the first tap on hasearRb still runs a transaction even
		// though hasEarFragment is already shown.
		transaction.add(R.id.my_fl, hasEarFragment).commit();
		setTitleRight(true);
	}

	@Click
	void hasearRb() {
		hasearRb.setTextColor(getResources().getColor(R.color.blue_0ae));
		notearRb.setTextColor(getResources().getColor(R.color.gray_3a));
		switchContent(notEarFragment, hasEarFragment);
		// Nothing in this class sets the flag to true; when it is set, the next switch back
		// reloads hasEarFragment once and clears the flag.
		if (isAddReflash) {
			isAddReflash = false;
			hasEarFragment.reflash();
		}
	}

	@Click
	void notearRb() {
		hasearRb.setTextColor(getResources().getColor(R.color.gray_3a));
		notearRb.setTextColor(getResources().getColor(R.color.blue_0ae));
		switchContent(hasEarFragment, notEarFragment);
	}

	public void switchContent(Fragment from, Fragment to) {
		// Tapping the tab already shown does nothing; both callers pass the other fragment as
		// from, and it gets hidden.
		if (mContent != to) {
			mContent = to;
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
			if (!to.isAdded()) { // 先判断是否被add过
				transaction.hide(from).add(R.id.my_fl, to).commit(); // 隐藏当前的fragment，add下一个到Activity
															// 中
			} else {
				transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}
		}
	}

	@Override
	protected void onDestroy() {
		// 加载框消失
		if (lDialog != null && lDialog.isShowing()) {
			lDialog.dismiss();
		}
		super.onDestroy();
	}

	public boolean isAddReflash;// 切回有耳标列表时是否需要刷新
	@ViewById
	View vPop; // 占位

	@Click
	void tvUserAddress() {
		// morePop is built in setTitleRight, called from afterViews, so it exists before any
		// click.
		if (!morePop.isShowing()) {
			morePop.showAsDropDown(vPop, 0, 0);
		} else {
			morePop.dismiss();
		}
	}

	private void setTitleRight(boolean isPic) {
		Drawable drawable = getResources().getDrawable(R.drawable.icon_more_white);
		// setCompoundDrawables needs explicit bounds, so the drawable is first sized to its
		// minimum width and height.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tvUserAddress.setCompoundDrawables(drawable, null, null, null);
		tvUserAddress.setVisibility(isPic ? View.VISIBLE : View.GONE);
		setPopWindow();
	}

	private PopupWindow morePop;
	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;

	void setPopWindow() {
		morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
		View mPop = popUtils.getPopView();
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

	private TextView tvAdd;
	private View vLeft;
	private View vBottom;

	void nFindViewById(View mPop) {
		// 帮助
		tvAdd = (TextView) mPop.findViewById(R.id.tv_add);
		tvAdd.setText("帮助");
		setTextView(tvAdd, R.drawable.icon_help);
		vLeft = mPop.findViewById(R.id.v_left);
		vBottom = mPop.findViewById(R.id.v_bottom);
		// The left and bottom areas share the listener; for any view other than tvAdd they only
		// close the popup.
		tvAdd.setOnClickListener(onTvClick);
		vLeft.setOnClickListener(onTvClick);
		vBottom.setOnClickListener(onTvClick);
	}

	View.OnClickListener onTvClick = new View.OnClickListener() {// 点击事件
		@Override
		public void onClick(View v) {
			if (v == tvAdd) {
				// 帮助文档界面跳转按钮跳转
				PublicWebViewActivity_.intent(SearchRutActivity.this).title("帮助文档")
						.url(Constant.URL + "docAction!showDocList_doc?functionId=ccq").start();

			}
			if (morePop.isShowing()) {
				morePop.dismiss();
			}
		}
	};

	/**
	 * Same left-drawable setup as setTitleRight, applied to any TextView.
	 */
	void setTextView(TextView tv, int resid) {
		Drawable drawable = getResources().getDrawable(resid);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv.setCompoundDrawables(drawable, null, null, null);
	}
	
	private ColumnDetailPigSearchListInfo info;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1031) {
			// 1001 is the only search result handled; other codes leave the fragment as it is.
			if (resultCode == 1001) {
				if (data != null) {
					// The "info" extra carries the chosen item as JSON; its name and unitdes
					// become the fragment's search filter.
					info = jacksonUtil.readValue(data.getStringExtra("info"), ColumnDetailPigSearchListInfo.class);
					hasEarFragment.search = info.getName();
					hasEarFragment.unitDes = info.getUnitdes();
				} else {
					// With no data the filter is cleared, so the fragment's reload is unfiltered.
					hasEarFragment.search = null;
				}
				// A tag of 1 makes the fragment upload with the chosen unit and sends "build_list"
				// as a global broadcast, not through LocalBroadcastManager; any other case just
				// reloads.
				if (data != null && data.getIntExtra("tag", 0) == 1) {
					hasEarFragment.upLoadDate(1, info.getUnitdes(), info.getUnitid());
					Intent intent = new Intent();
					intent.setAction("build_list");
					sendBroadcast(intent);
				} else {
					hasEarFragment.reflash();
				}
			}

		}
	}

}

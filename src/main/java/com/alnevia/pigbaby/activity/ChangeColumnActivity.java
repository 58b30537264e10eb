/*
 * Shows a list fetched by netHandler.postChangeColumnPlanList in a MyRecycleView. Tapping an item
 * opens ChangeColumnHavePlanActivity_ with the item's pigphaseid and zlplantype, and the BtNoPlan
 * button opens ChangeColumnNoPlanActivity_. onResume calls reflash, which runs in the background,
 * stores the response in mResult and passes it to setNet with type 0. getDate builds the adapter
 * from mResult, so it must run after reflash has stored a result. The title-bar popup is created
 * once in afterViews; tvUserAddress clicks rely on morePop already existing.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChangeColumnAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.ChangeColumnHavePlanListInfo;
import com.alnevia.pigbaby.net.result.ChangeColumnHavePlanListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_column)
public class ChangeColumnActivity extends BaseActivity implements
		ChangeColumnAdapter.OnItemClickLinstner, MyRecycleView.OnLoadingClickLinstener {

	@ViewById
	LinearLayout activityChangeColumn;
	@ViewById
	TextView tvUserAddress;
	@ViewById
	MyRecycleView mvMv;

	@ViewById
	View vPop;

	private ChangeColumnAdapter mAdapter;
	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;
	private View mPop, vBottom, vLeft;
	private PopupWindow morePop;
	private TextView tvAdd;
	/**
	 * Written on a background thread by reflash and read by getDate to build the adapter.
	 */
	private ChangeColumnHavePlanListResult mResult;
	@Override
	void afterViews() {
		setTitle("转栏");
		// Besides showing the title icon, this builds morePop through setPopWindow, so it must run
		// before any tvUserAddress click.
		setTitleRight(true);
		
		
	}

	@Override
	void getDate(int type) {
		// A new adapter is created on each call, so each refresh replaces the whole list and
		// registers the click and loading listeners again.
		mAdapter = new ChangeColumnAdapter(this, mResult.getBody(),
				R.layout.item_change_column);
		mvMv.setLineVertical();
		mvMv.setAdapter(mAdapter);
		mvMv.setOnLoadingClick(this);
		mAdapter.setOnItemClickLinstener(this);

	}

	@Override
	public void onItemClick(ChangeColumnHavePlanListInfo mInfo, int position) {
		Intent intent = new Intent(ChangeColumnActivity.this,
				ChangeColumnHavePlanActivity_.class);
		intent.putExtra("pigphaseid", mInfo.getPigphaseid());
		intent.putExtra("zlplantype", mInfo.getZlplantype());
		startActivity(intent);
	}

	@Override
	public void setOnRecylerViewClick(boolean type, int pager) {
		// A true flag asks for a reload and refetches the whole list; false only stops the loading
		// indicator. The pager value is not used.
		if (type) {
			reflash();
		} else {
			mvMv.stopLoad();
			mvMv.setLoadingDissMiss();
		}
	}

	@Background
	void reflash() {
		mResult = netHandler.postChangeColumnPlanList();
		setNet(mResult, 0, null, mvMv);
	}

	@Click
	void BtNoPlan() {
		ChangeColumnNoPlanActivity_.intent(this).start();
	}
	@Click
	void tvUserAddress(){
		// The same view toggles the popup: the first tap drops it down under vPop and the next tap
		// closes it.
		if (!morePop.isShowing()) {
			morePop.showAsDropDown(vPop, 0, 0);
		} else {
			morePop.dismiss();
		}
	}

	/**
	 * title右侧添加功能
	 */
	private void setTitleRight(boolean isShow) {
		Drawable left = getResources().getDrawable(R.drawable.icon_more_white);
		// setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
		// its intrinsic minimum first.
		left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
		tvUserAddress.setCompoundDrawables(left, null, null, null);
		tvUserAddress.setVisibility(isShow ? View.VISIBLE : View.GONE);
		setPopWindow();
	}

	/**
	 * 添加pop更多（帮助）
	 */
	void setPopWindow() {
		// mPop is read from popUtils right after onCreatePop, and nFindViewById then wires that
		// popup's children.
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

	/**
	 * 获取view
	 * @param mPop
	 */
	void nFindViewById(View mPop) {
		tvAdd = (TextView) mPop.findViewById(R.id.tv_add);
		tvAdd.setText("帮助");
		setTextView(tvAdd, R.drawable.icon_help);
		vLeft = mPop.findViewById(R.id.v_left);
		vBottom = mPop.findViewById(R.id.v_bottom);
		// All three views share onTvClick. Only tvAdd opens the help page; tapping vLeft or
		// vBottom just closes the popup.
		tvAdd.setOnClickListener(onTvClick);
		vLeft.setOnClickListener(onTvClick);
		vBottom.setOnClickListener(onTvClick);
	}
	/**
	 * 给TextView注入图片
	 * @param tv
	 * @param res
	 */
	void setTextView(TextView tv,int res){
		Drawable drawable = getResources().getDrawable(res);
		drawable.setBounds(0, 0,
				drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv.setCompoundDrawables(drawable, null, null, null);
	}
	View.OnClickListener onTvClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == tvAdd) {//打开帮助文档
				PublicWebViewActivity_.intent(ChangeColumnActivity.this).title("帮助文档").url(Constant.URL+"docAction!showDocList_doc?functionId=czl").start();
			}
			
			// Any click inside the popup closes it, including the one that opens help.
			if (morePop.isShowing()) {
				morePop.dismiss();
			}
		}

	};
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the list shows any change made in a screen started from
		// here.
		reflash();
	}
}

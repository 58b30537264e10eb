/*
 * Shows the epidemic-prevention home screen. On start it shows a loading dialog and fetches a
 * notice through netHandler; when the result comes back through getDate, it fills or hides the
 * notice panel. Seven menu text views each open another prevention screen, and two of them reuse
 * one procedure screen with type "2" or "1". The title-bar text view toggles a drop-down popup
 * built once in setPopWindow, whose help item opens a web page of help documents.
 */
package com.alnevia.pigbaby.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.result.EpidemicNoticeResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.view.LoadingDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

// 防疫主页
@EActivity(R.layout.activity_plague_prevention_main)
public class PlaguePreventionMainActivity extends BaseActivity {

	/**
	 * Menu entries bound by id; onClick compares the clicked view against these references to
	 * choose where to go.
	 */
	@ViewById
	TextView tvFyzx, tvTqfy, tvJjfy, tvFylb, tvFyzq, tvFyct, tvHbfy, tvInform,
			tvDate, tvUserAddress;
	@ViewById
	LinearLayout llInform;
	
	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;
	/**
	 * Notice response written by the background fetch and read later in getDate.
	 */
	private EpidemicNoticeResult sResult;
	private LoadingDialog ld;
	private PopupWindow morePop;
	@ViewById
	View vPop;
	private View mPop;
	private TextView tvAdd;
	private View vLeft, vBottom;

	/**
	 * setTitleRight must run before any tap on tvUserAddress, because it creates morePop, which
	 * tvUserAddress() dereferences.
	 */
	@Override
	void afterViews(){
		setTitle("防疫");
		setTitleRight(true);
		ld=new LoadingDialog(this);
		ld.show();
		getStringData();
	}
	
	@Background
	void getStringData(){
		// Runs off the UI thread, then hands the result to setNet with request id 1, the loading
		// dialog and no list view.
		sResult=netHandler.postepidemicNotice();
			setNet(sResult, 1, ld, null);
	}
	
	@Override
	void getDate(int i) {
		// The request id is not checked, since this screen sends only one request, and a non-null
		// body is assumed. Empty content hides the whole panel and clears both texts, so no
		// earlier notice stays visible.
		if(!utils.isNull(sResult.getBody().getContent())){
			llInform.setVisibility(View.VISIBLE);
			tvInform.setText(sResult.getBody().getContent());
			tvDate.setText(sResult.getBody().getNoticeDate());
		}else{
			llInform.setVisibility(View.GONE);
			tvInform.setText("");
			tvDate.setText("");
		}
	}
	
	@Click({R.id.tv_fyzx,R.id.tv_tqfy,R.id.tv_jjfy,R.id.tv_fylb,R.id.tv_fyzq,R.id.tv_fyct,R.id.tv_hbfy})
	void onClick(View view){
		if(view==tvFyzx){
			PlaguePreventionActivity_.intent(this).start();
		}else if(view==tvTqfy){
			//提前防疫
			PlaguePreventionProcedureActivity_.intent(this).type("2").start();
		}else if(view==tvJjfy){
			PlaguePreventionUrgencyActivity_.intent(this).start();
		}else if(view==tvFylb){
			PlaguePreventionpTypeActivity_.intent(this).start();
		}else if(view==tvFyzq){
			//防疫周期
			PlaguePreventionProcedureActivity_.intent(this).type("1").start();
		}else if(view==tvFyct){
			PlaguePreventionConflictActivity_.intent(this).start();
		}else if(view==tvHbfy){
			PlaguePreventionpHBActivity_.intent(this).start();
		}
	}
	
	@Click
	void tvUserAddress() {
		// The same view toggles the popup: one tap shows it under vPop with zero offset, the next
		// tap dismisses it.
		if (!morePop.isShowing()) {
			morePop.showAsDropDown(vPop, 0, 0);
		} else {
			morePop.dismiss();
		}
	}
	
	/**
	 * 设置右上角图标及弹出菜单
	 */
	private void setTitleRight(boolean b) {
		//设置按钮图标
		Drawable right = getResources().getDrawable(
				R.drawable.icon_more_white);
		// Bounds must be set explicitly, because setCompoundDrawables draws nothing for a drawable
		// without bounds.
		right.setBounds(0, 0, right.getMinimumWidth(),
				right.getMinimumHeight());
		tvUserAddress.setCompoundDrawables(right, null, null, null);
		tvUserAddress.setVisibility(b ? View.VISIBLE : View.GONE);
		setPopWindow();
	}

	/**
	 * 右上角弹出菜单
	 */
	void setPopWindow(){
		morePop=popUtils.onCreatePop(this, R.layout.pop_more_add);
		mPop=popUtils.getPopView();
		morePop.setAnimationStyle(R.anim.push_top_in);
		// Wires the help item and the two extra views inside the popup layout to the shared
		// listener.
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
	
	//监听事件
	View.OnClickListener onTvClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Shared by the help item and the two extra views: only the help item opens the web
			// page, but a tap on any of the three closes the popup.
			if(v == tvAdd){
				PublicWebViewActivity_.intent(PlaguePreventionMainActivity.this)
				.title("帮助文档")
				.url(Constant.URL+"docAction!showDocList_doc?functionId=cfy").start();
			}
			if (morePop.isShowing()) {
				morePop.dismiss();
			}
		}
	};
	
	void nFindViewById(View mPop){
		tvAdd=(TextView)mPop.findViewById(R.id.tv_add);
		tvAdd.setText("帮助");
		setTextView(tvAdd,R.drawable.icon_help);
		vLeft=mPop.findViewById(R.id.v_left);
		vBottom=mPop.findViewById(R.id.v_bottom);
		//设置点击事件
		tvAdd.setOnClickListener(onTvClick);
		vLeft.setOnClickListener(onTvClick);
		vBottom.setOnClickListener(onTvClick);
	}
	
	/**
	 * Puts the icon to the left of the text, using its minimum size as bounds.
	 */
	void setTextView(TextView view,int src){
		Drawable icon=getResources().getDrawable(src);
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		view.setCompoundDrawables(icon, null, null, null);
	}
}

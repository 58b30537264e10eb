/*
 * Records an abortion, empty or return-to-heat outcome for one pig found by ear tag. btSure stores
 * the tag and runs getSerch in the background, and getDate(1) then fills the detail row through
 * setSuccess. btCommit opens the outcome choice, which sets nowstatus and opens a date picker. The
 * picker writes into tvDate, whose TextWatcher saves earid, nowstatus and pregnencytime in the
 * background, and getDate(2) then shows a toast and clears the row. A menu in the title bar opens
 * a popup with a help link.
 */
package com.alnevia.pigbaby.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.PregnancyDetails;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.PregnancyDetailObjectResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSingle;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("deprecation")
@EActivity(R.layout.activity_miss_null_return_baby)
public class MissNullReturnBabyActivity extends BaseActivity {
	
	@Bean
	MyDialogSingle myDialogSingle;
	@ViewById
	EditText etSearch;
	@ViewById
	ImageButton btSure;
	@ViewById
	Button btCommit;
	@ViewById
	TextView tvEar,tvPigMatdes,tvColum,tvDay,tvNull,tvUserAddress,tvDate;
	@ViewById
	LinearLayout llItem;
	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;
	private DateTimePickDialogView dDialog;
	private View mPop;
	@ViewById
	TextView tvTai,tvDayDate;
	private BaseResult baseResult;
	private PopupWindow morePop;
	private TextView tvAdd;
	private View vLeft,vBottom;
	@ViewById
	View vPop;
	/**
	 * earid is set only by a successful lookup and is cleared by setShow(false); btCommit checks
	 * it, so a save needs a fresh search.
	 */
	String eartagsn = "",earid = "",nowstatus = "",pregnencytime  ="";
	private LoadingDialog ld;
	private PregnancyDetailObjectResult pregnancyDetailObjectResult;
	
	private PregnancyDetails t;
	/**
	 * The option order here (index 0, 1, 2) is the order that setDialog maps to status codes, so
	 * the two must change together.
	 */
	@Override
	void afterViews() {
		setTitle("流空返");
		myDialogSingle.setSingleDialog(0, "请选择孕检结果",
				new String[] {"流产", "空怀", "返情"},"确定选择","放弃选择");
		ld = new LoadingDialog(this);
		setDateListener();
		setTitleRight(true);
	}
	
	/**
	 * Hiding the row also clears earid and nowstatus, but it leaves t and pregnencytime as they
	 * were.
	 */
	public void setShow(boolean isShow){
		llItem.setVisibility(isShow?View.VISIBLE:View.GONE);
		btCommit.setVisibility(isShow?View.VISIBLE:View.GONE);
		if (!isShow) {
			earid = "";nowstatus= "";
			tvEar.setText("");
			tvPigMatdes.setText("");
			tvColum.setText("");
			tvDay.setText("");
			tvNull.setText("");
		}
	}
	
	/**
	 * The result is kept in a field because getDate(1) reads pregnancyDetailObjectResult later,
	 * not a return value.
	 */
	@Background
	void getSerch(){
		pregnancyDetailObjectResult =netHandler.postPregnancyDetaiObject(eartagsn);
		setNet(pregnancyDetailObjectResult,1,ld,null);
	}
	
	@Background 
	void saveObjectData(){
		baseResult =netHandler.postPregnancySave(earid,nowstatus,pregnencytime);
		setNet(baseResult,2,ld,null);
	}

	/**
	 * type 1 is the lookup, and only a non-null body fills the screen. type 2 is the save, which
	 * shows a toast and clears the row so the next pig has to be searched.
	 */
	@Override
	void getDate(int type) {
		if (type==1) {
			t =pregnancyDetailObjectResult.getBody();
			if (!utils.isNull(t)) {
				setSuccess();
			}
		}
		else if (type==2) {
				ToastUtil.ToastCenter(context, "保存成功！");
				setShow(false);
		}
		
	}

	
	/**
	 * lkfnum sets the badge: when empty it counts as "0", so the badge is hidden; "2" shows orange
	 * and "3" or more shows red. A non-numeric value makes parseInt throw NumberFormatException.
	 */
	private void setSuccess() {
		setShow(true);
		earid =t.getPigearid();
		tvEar.setText(t.getEartagsn());
		tvPigMatdes.setText(t.getStatusdes());
		tvColum.setText(t.getColumndes());
		tvDayDate.setVisibility(View.GONE);tvTai.setVisibility(View.GONE);
		// Gives output such as "妊娠120天", where only the day count is drawn at the larger size.
		setSpanTextSize("妊娠", t.getYpday(), "天", tvDay);
			if (Integer.parseInt(utils.isNull(t.getLkfnum())?"0":t.getLkfnum())>=3) {
				tvNull.setVisibility(View.VISIBLE);
				tvNull.setTextColor(context.getResources().getColor(R.color.red_c32));
				tvNull.setBackgroundResource(R.drawable.red_line_dadius_3);
			}
			else {
					if (Integer.parseInt(utils.isNull(t.getLkfnum())?"0":t.getLkfnum())>0) {
						tvNull.setVisibility(View.VISIBLE);
						tvNull.setTextColor(context.getResources().getColor(R.color.orange_ff5));
						tvNull.setBackgroundResource(R.drawable.orange_dadius_stoke_2);
					}
					else {
						tvNull.setVisibility(View.GONE);
					}
				}
	}

	
	/**
	 * Request code 1042 is matched in onActivityResult, which searches again when the detail
	 * screen returns 1041.
	 */
	@Click
	void tvEar(){
		Intent intent = new Intent(this,FileCardDetailsActivity_.class);
		intent.putExtra("eartagsn", t.getEartagsn());
		intent.putExtra("pigearid", t.getPigearid());
		startActivityForResult(intent, 1042);
	}
	
	/**
	 * Clearing the previous result before the new search means a stale earid cannot be committed
	 * while the lookup is still running.
	 */
	@Click
	void btSure(){
		if(utils.isNull(etSearch.getText().toString())){
			ToastUtil.ToastCenter(context, "请输入耳标号");
			}
			else{
				setShow(false);
				eartagsn=etSearch.getText().toString();
				ld.show();getSerch();
			}
	}
	
	@Click
	void btCommit(){
		if(utils.isNull(earid))
		ToastUtil.ToastCenter(context, "请先输入耳标号进行耳标查询");
		else{
			setDialog();
		}
	}
	
	private void setDialog() {
		myDialogSingle.setSingleShow();
		myDialogSingle.setSingeleDialogLinstener(new MyDialogSingle.setSingleDialog() {
			
			@Override
			public void setSingleDialogYes(DialogInterface dialog, int which) {
				// map the chosen result (abortion / empty / return to heat) to its status code
				if (which==0) {
					nowstatus = "ZLCKH";
				}
				else {
					if (which==1) {
						nowstatus = "ZKH";
					}
					else {
						nowstatus = "ZFQKH";
					}
				}
				// The date picker opens only after a choice, so nowstatus is already set when the
				// date change starts the save.
				setTimeDialog();
			}
			
			@Override
			public void setSingleDialogNo(DialogInterface dialog, int which) {
				
			}
		});
	}
	
	/**
	 * The picker writes the chosen time into tvDate, and the TextWatcher from setDateListener
	 * turns that into a save.
	 */
	public void setTimeDialog() {
		dDialog = new DateTimePickDialogView(this, "", "流空返时间 ");
		dDialog.dateTimePicKDialog(tvDate);
	}
	public void setDateListener(){
		tvDate.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {}

			// Every text change of tvDate starts a save with the current earid and nowstatus,
			// including any setText call from code.
			@Override
			public void afterTextChanged(Editable s) {
				pregnencytime = tvDate.getText().toString();
				ld.show(2);
				saveObjectData();
			}});
	}
	
	/**
	 * Toggles the menu popup, which is placed directly below vPop.
	 */
	@Click
	void tvUserAddress(){
		if(!morePop.isShowing())
			morePop.showAsDropDown(vPop, 0, 0);
		else
			morePop.dismiss();
	}
	
	/**
	 * afterViews calls this, and it builds morePop, so tvUserAddress clicks can assume the popup
	 * exists.
	 */
	private void setTitleRight(boolean isShow) {
		Drawable more = this.getResources().getDrawable(R.drawable.icon_more_white);
		more.setBounds(0, 0, more.getMinimumWidth(), more.getMinimumHeight());
		tvUserAddress.setCompoundDrawables(more, null, null, null);
		tvUserAddress.setVisibility(isShow?View.VISIBLE:View.GONE);
		setPopWindow();
	}
	
	void setPopWindow() {
		morePop = popUtils.onCreatePop(this, R.layout.pop_more_add); 
		mPop = popUtils.getPopView();
		morePop.setAnimationStyle(R.anim.push_top_in);
		nFindViewById(mPop);
		morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (morePop.isShowing())
					morePop.dismiss();

			}
		});
	}
	
	/**
	 * The help entry and the two border views share onTvClick; only tvAdd opens a page, and all
	 * three close the popup.
	 */
	void nFindViewById(View mPop){
		tvAdd = (TextView)mPop.findViewById(R.id.tv_add);
		tvAdd.setText("帮助");
		setTextView(tvAdd, R.drawable.icon_help);
		vLeft = mPop.findViewById(R.id.v_left);
		vBottom= mPop.findViewById(R.id.v_bottom);
		tvAdd.setOnClickListener(onTvClick);
		vLeft.setOnClickListener(onTvClick);
		vBottom.setOnClickListener(onTvClick);
	}
	
	void setTextView(TextView tv,int res){
		Drawable writer = this.getResources().getDrawable(res);
		writer.setBounds(0, 0, writer.getMinimumWidth(), writer.getMinimumHeight());
		tv.setCompoundDrawables(writer, null, null, null);
	}
	
	/**
	 * The help page URL is Constant.URL with the functionId fixed for this screen.
	 */
	View.OnClickListener onTvClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) { 
        	if (v==tvAdd) {
        		PublicWebViewActivity_.intent(MissNullReturnBabyActivity.this).title("帮助文档")
        		.url(Constant.URL+"docAction!showDocList_doc?functionId=clkf").start();
			}
             if(morePop.isShowing())
            	 morePop.dismiss();
        }             
    };
    
    /**
     * The span covers only str2: with "妊娠" and "120" it runs from index 2 to 5. The flag 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge does not take the larger size.
     */
    public void setSpanTextSize(String str1,String str2,String str3,TextView tvDay) {
    	SpannableString ss = new SpannableString(str1+str2+str3);
		AbsoluteSizeSpan span =new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30));
		ss.setSpan(span, str1.length(), (str1+str2).length(), 33);
		tvDay.setText(ss);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
    		Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only a 1041 result from the detail screen opened with 1042 reloads the same tag from
    	// eartagsn.
    	if (requestCode==1042&&
    			resultCode==1041) {
    		ld.show();
    		getSerch();
		}
    }

}

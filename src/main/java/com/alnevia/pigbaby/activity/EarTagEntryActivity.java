/*
 * Registers a pig by ear tag through a form whose sections change with the chosen phase and
 * current status. Business types, statuses and breeds are fetched in background calls, and each
 * result is put into a spinner adapter, with placeholder rows added for statuses, phases and
 * breeds. Phases are fetched again each time a business type is picked. Picking a phase or status
 * shows the matching sections and fills in default dates, and date fields feed each other through
 * text watchers. btSave checks the fields in a fixed order, setRequest turns the two request
 * objects into JSON, and saveEarTagEntry posts them. Other screens return the building, unit and
 * column, boar tags and new breeds through onActivityResult.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.EarTagMatsAdapter;
import com.alnevia.pigbaby.adapter.EarTagPhaseAdapter;
import com.alnevia.pigbaby.adapter.EarTagStatusAdapter;
import com.alnevia.pigbaby.adapter.EarTagTypeAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.EarPigMatsInfo;
import com.alnevia.pigbaby.net.model.EarPigPhaseInfo;
import com.alnevia.pigbaby.net.model.EarPigStatusInfo;
import com.alnevia.pigbaby.net.model.EarTagTypesInfo;
import com.alnevia.pigbaby.net.model.PigCardRequest;
import com.alnevia.pigbaby.net.model.PigEarTagRequest;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EarPigMatsResult;
import com.alnevia.pigbaby.net.result.EarPigPhaseResult;
import com.alnevia.pigbaby.net.result.EarPigStatusResult;
import com.alnevia.pigbaby.net.result.EarTagTypesResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The activity is its own TextWatcher for the five litter-count fields, so that etFmAll and etHz
 * are recomputed on each edit.
 */
@EActivity(R.layout.activity_ear_tag_entry)
public class EarTagEntryActivity extends BaseActivity implements TextWatcher{
	/**
	 * spEstrus and spInType use fixed local lists; spBusinessType, spPigType and spNowType are
	 * filled from server results, and spPigStep is refilled each time a business type is chosen.
	 */
	@ViewById
	Spinner spBusinessType,spInType,spPigType,spNowType,spEstrus;
	@ViewById
	LinearLayout llLc,llFm,llDlText,llDl,llPzBoardTwo,llPzBoardThree,llEstrus,llEstrusDate,llNormalTai,llNowType,llBrithday,llCollect;
	@ViewById
	RelativeLayout rlFmText;
	@ViewById
	TextView tvBuild,tvLc,tvLcDate,tvFmUnit,tvDlUnit,tvPz,tvDlDate,tvFmDate,tvPzDate,tvBirthdayDate,tvCollectDate,tvEstrusDate;
	@ViewById
	View viewLc,viewNormalTai,viewNowType,viewBrithday,viewCollect,viewEstrus,viewEstrusDate;
	@ViewById
	ImageView pzBoardAdd;
	//分娩
	@ViewById
	EditText etJz,etRz,etMz,etJx,etSz,etHz,etFmWeight,etFmAll;
	//断奶
	@ViewById
	EditText etDlNumber,etDlWeight;
	//耳标
	@ViewById
	EditText etEarTag,pzBoardOne,pzBoardTwo,pzBoardThree;
	@ViewById
	TextView tvDlWeight,tvFmWeight;
	@ViewById
	LinearLayout llColumn,layoutNormal;
	@ViewById
	Spinner spPigStep;
	@ViewById
	CardView cvZc;
	@ViewById
	EditText etNormalTai;
	@ViewById
	View viewColumn;
	private DateTimePickDialogView dDialog;
	/**
	 * earbusinesstypeid starts as "1", so a phase fetch before any selection asks for type "1".
	 * buildid, unitid and columnid start empty and are set by the building picker, or for farm
	 * types other than "1" columnid comes from mainApp. pigeartag and pigcard hold the JSON
	 * strings built in setRequest.
	 */
	private String pigstatusidJC,buildid="",unitid="",columnid="",earbusinesstypeid="1",pigmaterialid,pigPhase,pigstatusidEstrus,pigeartag,pigbreedsid,pigmatdes,pigcard;
	private LoadingDialog ld;
	private EarTagTypesResult earTagTypesResult;
	private BaseResult baseResult;
	private List<EarTagTypesInfo> earTagTypesInfoList;
	private ArrayList<EarTagTypesInfo> estrusList,typeList;
	private EarTagTypeAdapter earTagTypeAdapter;
	private EarTagPhaseAdapter earTagPhaseAdapter;
	private EarTagMatsAdapter earTagMatsAdapter;
	private EarTagStatusAdapter earTagStatusAdapter;
	private EarPigPhaseResult earPigPhaseResult;
	private EarPigStatusResult earPigStatusResult;
	private EarPigMatsResult earPigMatsResult;
	private List<EarPigPhaseInfo> earPigPhaseInfoList;
	private List<EarPigStatusInfo> earPigStatusInfoList;
	private List<EarPigMatsInfo>earPigMatsInfoList;
	private String bringmethod;
	/**
	 * Slot index 0, 1 or 2 that onActivityResult writes the returned boar tag into for request
	 * 1018.
	 */
	private int chooseBoard;
	@Override
	void afterViews() {
		setTitle("耳标录入");
		ld=new LoadingDialog(this);
		ld.show();
		setBaseInit();
		getEarTagTypes();
		getEarpigStatus();
		getEarpigMats();
	}


	/**
	 * setSpannnerAdapter must run before setSpannnerListener, because the estrus and in-type
	 * listeners index estrusList and typeList, which are created while the adapters are built.
	 */
	private void setBaseInit() {
		settvCollectDate();
		setShowWeight();
		setShowFmWeight();
		setEasyVersion();
		setTextWatcherListener();
		setTextChangeListenerDl();
		setTextChangeListenerFm();
		setSpannnerAdapter();
		setSpannnerListener();
	}

	/**
	 * These weight widgets are made visible no matter what Constant.weaningWeight is; that flag
	 * only decides whether btSave insists on a weaning weight.
	 */
	public void setShowWeight() {
		layoutNormal.setVisibility(View.VISIBLE);
		tvDlWeight.setVisibility(View.VISIBLE);
		tvDlUnit.setVisibility(View.VISIBLE);
		etDlWeight.setVisibility(View.VISIBLE);
	}

	/**
	 * Same as setShowWeight: Constant.birthWeight affects only the checks in setCheckFm and
	 * setCheckDn, not whether these widgets show.
	 */
	public void setShowFmWeight() {
		tvFmWeight.setVisibility(View.VISIBLE);
		tvFmUnit.setVisibility(View.VISIBLE);
		etFmWeight.setVisibility(View.VISIBLE);
	}



	/**
	 * For farm type "1" the column picker is shown and btSave requires tvBuild text. For other
	 * types the picker is hidden and columnid comes from mainApp. In both cases btSave rejects an
	 * empty or "0" columnid.
	 */
	public void setEasyVersion() {
		if(!"1".equals(uSP.farmType().get())){
			columnid=mainApp.getColumnId();
			llColumn.setVisibility(View.GONE);
			viewColumn.setVisibility(View.GONE);
		}else{
			llColumn.setVisibility(View.VISIBLE);
			viewColumn.setVisibility(View.VISIBLE);
		}
	}



	/**
	 * Subtracts 5 from today in Calendar.DATE units and writes the result as yyyy-MM-dd, so the
	 * collect date starts five days in the past. No watcher is attached to this field.
	 */
	public void settvCollectDate(){
		Date data1=utils.getData(utils.DateNow("yyyy-MM-dd"),-5,Calendar.DATE,"yyyy-MM-dd");
		SimpleDateFormat fo=new SimpleDateFormat("yyyy-MM-dd");
		tvCollectDate.setText(""+fo.format(data1));
	}

	/**
	 * The two fixed-list spinners get adapters built with their lists. The other four get empty
	 * adapters that the success handlers fill later through setList.
	 */
	public void setSpannnerAdapter() {
		setEstrusData();
		EarTagTypeAdapter estrusAdapter = new EarTagTypeAdapter(context,estrusList);
		spEstrus.setAdapter(estrusAdapter);
		setTypeData();
		EarTagTypeAdapter typeAdapter = new EarTagTypeAdapter(context,typeList);
		spInType.setAdapter(typeAdapter);
		earTagTypeAdapter = new EarTagTypeAdapter(context);
		spBusinessType.setAdapter(earTagTypeAdapter);
		earTagMatsAdapter = new EarTagMatsAdapter(context);
		spPigType.setAdapter(earTagMatsAdapter);
		earTagPhaseAdapter = new EarTagPhaseAdapter(context);
		spPigStep.setAdapter(earTagPhaseAdapter);
		earTagStatusAdapter = new EarTagStatusAdapter(context);
		spNowType.setAdapter(earTagStatusAdapter);
	}

	/**
	 * Order matters: position 0 ("ZINT") hides and clears the estrus date, and btSave skips the
	 * estrus-date check only for "ZINT".
	 */
	public void setEstrusData() {
		estrusList = new ArrayList<>();
		EarTagTypesInfo info1 = new EarTagTypesInfo();
		info1.setName("未发情");
		info1.setId("ZINT");
		estrusList.add(info1);
		EarTagTypesInfo info2 = new EarTagTypesInfo();
		info2.setName("首次发情");
		info2.setId("ZYCFQ");
		estrusList.add(info2);
	}

	/**
	 * Position 0 is "zy" and position 1 is "wg". The listener stores the name, not the id, in
	 * bringmethod.
	 */
	public void setTypeData() {
		typeList = new ArrayList<>();
		EarTagTypesInfo info1 = new EarTagTypesInfo();
		info1.setName("自养");
		info1.setId("zy");
		EarTagTypesInfo info2 = new EarTagTypesInfo();
		info2.setName("外购");
		info2.setId("wg");
		typeList.add(info1);
		typeList.add(info2);
	}

	@Background
	void getEarTagTypes(){
		earTagTypesResult=netHandler.postEarTagType();
		setNet(earTagTypesResult,1,ld,null,1);
	}
	@Background
	void getEarPigPhase(){
		earPigPhaseResult=netHandler.postEarTagPhase(earbusinesstypeid);
		setNet(earPigPhaseResult,2,ld,null,2);
	}
	@Background
	void getEarpigStatus(){
		earPigStatusResult=netHandler.postEarTagStatus();
		setNet(earPigStatusResult,3,ld,null,1);
	}
	@Background
	void getEarpigMats(){
		earPigMatsResult=netHandler.postEarPigMats();
		setNet(earPigMatsResult,4,ld,null,1);
	}

	/**
	 * Sends the ids gathered by the listeners and pickers along with the two JSON strings from
	 * setRequest. Tag 5 leads to the success toast.
	 */
	@Background
	void saveEarTagEntry(){
		baseResult=netHandler.postSaveAndImport(buildid,unitid, columnid,earbusinesstypeid,bringmethod,pigmatdes,pigbreedsid,pigeartag,pigcard,pigPhase);
		setNet(baseResult,5,ld,null);
	}
	@Override
	public void getDate(int type) {
		setSuccess(type);
	}

	/**
	 * Each branch matches a tag given to setNet: 1 types, 2 phases, 3 statuses, 4 breeds, 5 save.
	 * After a save only the ear-tag field is cleared, so the rest of the form stays filled for the
	 * next pig.
	 */
	private void setSuccess(int type) {
		if(type==1){
			setEarTagTypeSuccess();
		}else if (type == 2) {
			setEarPigPhaseSuccess();
		}else if(type==3){
			setEarPigStatusSuccess();
		}else if(type==4){
			setPigMatsSuccess();
		}else if(type==5){
			ToastUtil.ToastCenter(context,"耳标录入成功");
			etEarTag.setText("");
		}

	}



	/**
	 * Changes the returned list in place by putting a "-1" prompt row at index 0 and an "add
	 * breed" row with id "-2" at the end. Spinner positions therefore equal list indices, which
	 * the breed listener depends on.
	 */
	private void setPigMatsSuccess() {
		earPigMatsInfoList=earPigMatsResult.getBody();
		EarPigMatsInfo info=new EarPigMatsInfo();
		info.setPigmaterialid("-1");
		info.setPigmatdes("请选择猪只品种");
		earPigMatsInfoList.add(0,info);
		EarPigMatsInfo info1=new EarPigMatsInfo();
		info1.setPigmaterialid("-2");
		info1.setPigmatdes("添加猪只品种");
		earPigMatsInfoList.add(info1);

		earTagMatsAdapter.setList(earPigMatsInfoList);
	}



	/**
	 * The "-1" row at index 0 is what the status listener treats as "nothing chosen", which hides
	 * the status sections.
	 */
	private void setEarPigStatusSuccess() {
		earPigStatusInfoList=earPigStatusResult.getBody();
		EarPigStatusInfo info=new EarPigStatusInfo();
		info.setPigphasestatid("-1");
		info.setPigphasestatdes("请选择当前状态");
		earPigStatusInfoList.add(0,info);
		earTagStatusAdapter.setList(earPigStatusInfoList);

	}



	/**
	 * The "-1" row at index 0 makes the phase listener hide the phase sections and the birthday
	 * row until a real phase is picked.
	 */
	private void setEarPigPhaseSuccess() {
		earPigPhaseInfoList=earPigPhaseResult.getBody();
		EarPigPhaseInfo info=new EarPigPhaseInfo();
		info.setPigphaseid("-1");
		info.setPigphasedes("请选择猪只阶段");
		earPigPhaseInfoList.add(0,info);

		earTagPhaseAdapter.setList(earPigPhaseInfoList);
	}

	/**
	 * No placeholder is added here, so the first server type is the default selection and btSave
	 * never sees an empty type once this list is loaded.
	 */
	private void setEarTagTypeSuccess() {
		earTagTypesInfoList=earTagTypesResult.getBody();

		earTagTypeAdapter.setList(earTagTypesInfoList);

	}


	public void setSpannnerListener() {
		setSpBusinessTypeListtener();
		setSpInTypeListener();
		setSpPigTypeListener();
		setSpPigStepListener();
		setSpNowTypeListener();
		setSpEstrusListener();
	}

	/**
	 * Position 0 ("ZINT") hides the estrus-date row and clears it; the other entry shows the row
	 * so a date can be picked.
	 */
	private void setSpEstrusListener() {
		spEstrus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				pigstatusidEstrus=estrusList.get(position).getId();
				if(position==0){
					setEstrusZHBMZ(false);
				}else {
					setEstrusZHBMZ(true);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * ZDN shows weaning, farrowing and breeding; ZPR shows farrowing and breeding; the three *KH
	 * ids show the lkf section labelled with the status text, plus breeding; ZRS and ZYPWYJ show
	 * breeding only. The placeholder hides everything, and any other id leaves the sections as
	 * they were.
	 */
	private void setSpNowTypeListener() {
		spNowType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The list stays null until the status request returns, so selection events before
				// then change nothing.
				if(!utils.isNull(earPigStatusInfoList)&&earPigStatusInfoList.size()>0){
					pigstatusidJC=earPigStatusInfoList.get(position).getPigphasestatid();
					if(!utils.isNull(pigstatusidJC)&&!"-1".equals(pigstatusidJC)){
						if("ZDN".equals(pigstatusidJC)){
							setNowStatusChoose(false,true,true,true,"");
						}else if("ZPR".equals(pigstatusidJC)){
							setNowStatusChoose(false,false,true,true,"");
						}else if("ZLCKH".equals(pigstatusidJC)||"ZKH".equals(pigstatusidJC)||"ZFQKH".equals(pigstatusidJC)){
							setNowStatusChoose(true,false,false,true,earPigStatusInfoList.get(position).getPigphasestatdes());
						}else if("ZRS".equals(pigstatusidJC)||"ZYPWYJ".equals(pigstatusidJC)){
							setNowStatusChoose(false,false,false,true,"");
						}
					}else {
						setNowStatusChoose(false,false,false,false,"");
					}

				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Sets pigPhase, shows the sections for that phase and sets a default birthday counted back
	 * from today by setDateJD.
	 */
	private void setSpPigStepListener() {
		spPigStep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(!utils.isNull(earPigPhaseInfoList)&&earPigPhaseInfoList.size()>0){
					pigPhase=earPigPhaseInfoList.get(position).getPigphaseid();

					if(!utils.isNull(pigPhase)&&!"-1".equals(pigPhase)){
						if("ZGZ".equals(pigPhase)){
							setStepChoose(true,false,false,false);;
							// For ZGZ the birthday defaults to 240 days before today.
							int date=-240;
							setDateJD(date);
						}else if("ZJCMZ".equals(pigPhase)){
							setStepChoose(false,true,false,false);;
							if(!utils.isNull(etNormalTai.getText().toString())){
								// Example: a normal parity of 2 gives 2*154+180 = 488, so the
								// birthday is set 488 days before today. With no parity entered,
								// the birthday row is hidden.
								int hbDate=Integer.parseInt(""+etNormalTai.getText().toString());
								int date=hbDate*154+180;
								setDateJD(-date);
							}else {
								llBrithday.setVisibility(View.GONE);
								viewBrithday.setVisibility(View.GONE);
							}
						}else if("ZHBGZ".equals(pigPhase)){
							// ZHBGZ and ZHBMZ both default the birthday to 180 days before today.
							setStepChoose(false,false,true,false);;

							setDateJD(-180);
						}else if("ZHBMZ".equals(pigPhase)){
							setStepChoose(false,false,false,true);;
							setDateJD(-180);
						}
					}else {
						// For the placeholder, only the ZHBGZ flag is true, and that setter only
						// hides cvZc, so every phase section ends up hidden along with the
						// birthday row.
						setStepChoose(false,false,true,false);
						llBrithday.setVisibility(View.GONE);
						viewBrithday.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Picking the "-2" row opens the breed list with request 1036 and moves the spinner back to
	 * the placeholder, so "-2" is never kept. A 1037 result reloads the breeds. btSave rejects a
	 * pigbreedsid that is null or "-1".
	 */
	private void setSpPigTypeListener() {
		spPigType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(!utils.isNull(earPigMatsInfoList)&&earPigMatsInfoList.size()>0){
					if("-2".equals(earPigMatsInfoList.get(position).getPigmaterialid())){
						PigBreedsListActivity_.intent(context).startForResult(1036);
						spPigType.setSelection(0);
					}else {
						pigmatdes=earPigMatsInfoList.get(position).getPigmatdes();
						pigbreedsid=earPigMatsInfoList.get(position).getBreedid();
						pigmaterialid=earPigMatsInfoList.get(position).getPigmaterialid();
					}

				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void setSpInTypeListener() {
		spInType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				bringmethod=typeList.get(position).getName();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * The chosen id is stored before branching. Ids "2", "4" and "5" open other screens, and
	 * onActivityResult moves the selection back to position 0 when they return. Any other id shows
	 * ld, refetches phases for that type and resets the phase spinner.
	 */
	private void setSpBusinessTypeListtener() {
		spBusinessType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(!utils.isNull(earTagTypesInfoList)&&earTagTypesInfoList.size()>0) {
					earbusinesstypeid=earTagTypesInfoList.get(position).getId();
					if("2".equals(earbusinesstypeid)){
						AutotrophicMakeEarActivity_.intent(context).startForResult(1040);
					}else if("4".equals(earbusinesstypeid)){
						BoarSemenAddActivity_.intent(context).pigFlag("WC").startForResult(1032);
					}else if("5".equals(earbusinesstypeid)){
						BoarSemenAddActivity_.intent(context).pigFlag("JY").startForResult(1032);
					}else {
						ld.show();
						getEarPigPhase();
						spPigStep.setSelection(0);
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Each of the four setters gets one flag. Every setter hides cvZc first, so changing phase
	 * hides the status card until a status is chosen again.
	 */
	private void setStepChoose(boolean isZGZ,boolean isZJCMZ,boolean isXHBGZ,boolean isZHBMZ) {
		setZGZ(isZGZ);
		setZJCMZ(isZJCMZ);
		setZHBGZ(isXHBGZ);
		setZHBMZ(isZHBMZ);
	}



	public void setZGZ(boolean isShow) {
		cvZc.setVisibility(View.GONE);
		viewCollect.setVisibility(isShow?View.VISIBLE:View.GONE);
		llCollect.setVisibility(isShow?View.VISIBLE:View.GONE);
	}

	/**
	 * When hidden, spNowType goes back to the placeholder. If this changes the selection, the
	 * status listener hides the status sections and a stale status is not carried into the
	 * request.
	 */
	public void setZJCMZ(boolean isShow) {
		cvZc.setVisibility(View.GONE);
		viewNormalTai.setVisibility(isShow?View.VISIBLE:View.GONE);
		llNormalTai.setVisibility(isShow?View.VISIBLE:View.GONE);
		viewNowType.setVisibility(isShow?View.VISIBLE:View.GONE);
		llNowType.setVisibility(isShow?View.VISIBLE:View.GONE);
		if(!isShow){
			spNowType.setSelection(0);
		}
	}

	/**
	 * isShow is not used; this only hides cvZc.
	 */
	public void setZHBGZ(boolean isShow) {
		cvZc.setVisibility(View.GONE);
	}
	/**
	 * Hiding also resets spEstrus and clears the estrus date, so nothing from an earlier ZHBMZ
	 * choice stays behind.
	 */
	public void setZHBMZ(boolean isShow) {
		cvZc.setVisibility(View.GONE);

		viewEstrus.setVisibility(isShow?View.VISIBLE:View.GONE);
		llEstrus.setVisibility(isShow?View.VISIBLE:View.GONE);
		if(!isShow){
			spEstrus.setSelection(0);
			setEstrusZHBMZ(false);
		}
	}

	/**
	 * Clearing the text when hidden means setRequest sends an empty refdate and no stale date is
	 * kept.
	 */
	public void setEstrusZHBMZ(boolean isShow) {
		viewEstrusDate.setVisibility(isShow?View.VISIBLE:View.GONE);
		llEstrusDate.setVisibility(isShow?View.VISIBLE:View.GONE);
		if(!isShow){
			tvEstrusDate.setText("");
		}
	}
	/**
	 * The order matters: lkf, dl and fm always make cvZc visible, so pz runs last and its flag
	 * alone decides whether the card shows.
	 */
	public void setNowStatusChoose(boolean islkf,boolean isDl,boolean isFm,boolean isPz,String lkfStr) {
		lkf(islkf,lkfStr);
		dl(isDl);
		fm(isFm);
		pz(isPz);
	}
	/**
	 * lkfStr becomes the section label; callers pass the chosen status description, or an empty
	 * string when the section is hidden.
	 */
	public void lkf(boolean isShow,String lkfStr) {
		cvZc.setVisibility(View.VISIBLE);
		llLc.setVisibility(isShow?View.VISIBLE:View.GONE);
		viewLc.setVisibility(isShow?View.VISIBLE:View.GONE);
		tvLc.setText(lkfStr);
	}

	public void dl(boolean isShow) {
		cvZc.setVisibility(View.VISIBLE);
		llDl.setVisibility(isShow?View.VISIBLE:View.GONE);
		llDlText.setVisibility(isShow?View.VISIBLE:View.GONE);
	}

	public void fm(boolean isShow) {
		cvZc.setVisibility(View.VISIBLE);
		llFm.setVisibility(isShow?View.VISIBLE:View.GONE);
		rlFmText.setVisibility(isShow?View.VISIBLE:View.GONE);
	}

	public void pz(boolean isShow) {
		cvZc.setVisibility(isShow?View.VISIBLE:View.GONE);
	}

	/**
	 * Each picker starts from the field's current text, or an empty string if blank, and writes
	 * the chosen date back into the same TextView. For tvDlDate and tvFmDate that write sets off
	 * the date watchers below.
	 */
	@Click
	void tvBirthdayDate() {
		dDialog=new DateTimePickDialogView(EarTagEntryActivity.this,utils.isNull(tvBirthdayDate.getText().toString())?"":tvBirthdayDate.getText().toString());
		dDialog.dateTimePicKDialog(tvBirthdayDate);
	}
	@Click
	void tvCollectDate() {
		dDialog=new DateTimePickDialogView(EarTagEntryActivity.this,utils.isNull(tvCollectDate.getText().toString())?"":tvCollectDate.getText().toString());
		dDialog.dateTimePicKDialog(tvCollectDate);
	}
	@Click
	void tvEstrusDate() {
		dDialog=new DateTimePickDialogView(EarTagEntryActivity.this,utils.isNull(tvEstrusDate.getText().toString())?"":tvEstrusDate.getText().toString());
		dDialog.dateTimePicKDialog(tvEstrusDate);
	}
	@Click
	void tvPzDate() {
		dDialog=new DateTimePickDialogView(EarTagEntryActivity.this,utils.isNull(tvPzDate.getText().toString())?"":tvPzDate.getText().toString());
		dDialog.dateTimePicKDialog(tvPzDate);
	}
	@Click
	void tvFmDate() {
		dDialog=new DateTimePickDialogView(EarTagEntryActivity.this,utils.isNull(tvFmDate.getText().toString())?"":tvFmDate.getText().toString());
		dDialog.dateTimePicKDialog(tvFmDate);
	}
	@Click
	void tvDlDate() {
		dDialog=new DateTimePickDialogView(EarTagEntryActivity.this,utils.isNull(tvDlDate.getText().toString())?"":tvDlDate.getText().toString());
		dDialog.dateTimePicKDialog(tvDlDate);
	}
	@Click
	void tvLcDate() {
		dDialog=new DateTimePickDialogView(EarTagEntryActivity.this,utils.isNull(tvLcDate.getText().toString())?"":tvLcDate.getText().toString());
		dDialog.dateTimePicKDialog(tvLcDate);
	}

	/**
	 * chooseBoard must be set before launching, because the 1018 result only says which tag was
	 * picked, not which slot asked for it.
	 */
	@Click
	void tvPzBoardOne() {
		chooseBoard=0;
		Intent intent=new Intent(this,BoarSemenListActivity_.class);
		startActivityForResult(intent, 1018);
	}
	@Click
	void tvPzBoardTwo() {
		chooseBoard=1;
		Intent intent=new Intent(this,BoarSemenListActivity_.class);
		startActivityForResult(intent, 1018);
	}
	@Click
	void tvPzBoardThree() {
		chooseBoard=2;
		Intent intent=new Intent(this,BoarSemenListActivity_.class);
		startActivityForResult(intent, 1018);
	}

	/**
	 * Sets the farrowing date to the weaning date minus Constant.feedingDate days, using 0 when
	 * that constant is empty. Example: with feedingDate "21", the farrowing date is the weaning
	 * date minus 21 days. Writing tvFmDate then fires the farrowing watcher, so one weaning date
	 * fills both later fields.
	 */
	public void setTextChangeListenerDl() {
		tvDlDate.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(!utils.isNull(tvDlDate.getText().toString())){
					Date data=utils.getData(tvDlDate.getText().toString(),-Integer.parseInt(""+(utils.isNull(Constant.feedingDate)?"0":Constant.feedingDate)),Calendar.DATE,"yyyy-MM-dd");

					SimpleDateFormat fo=new SimpleDateFormat("yyyy-MM-dd");

					tvFmDate.setText(""+fo.format(data));
				}

			}
		});
	}

	/**
	 * Sets the breeding date to the farrowing date minus 114 days. Example: a farrowing date of
	 * day D gives a breeding date of D - 114, in yyyy-MM-dd.
	 */
	public void setTextChangeListenerFm() {
		tvFmDate.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(!utils.isNull(tvFmDate.getText().toString())){
					Date data1=utils.getData(tvFmDate.getText().toString(),-114,Calendar.DATE,"yyyy-MM-dd");
					SimpleDateFormat fo=new SimpleDateFormat("yyyy-MM-dd");

					tvPzDate.setText(""+fo.format(data1));
				}

			}
		});
		// Recomputes the birthday on every parity edit, whichever phase is selected. It uses the
		// same 154 and 180 numbers as the phase listener, so both give the same date.
		etNormalTai.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s!=null&&s.length()>0){
					int hbDate=Integer.parseInt(""+s);
					int date=hbDate*154+180;
					setDateJD(-date);
				}else {
					llBrithday.setVisibility(View.GONE);
					viewBrithday.setVisibility(View.GONE);
				}

			}
		});
	}

	/**
	 * A negative day moves back from today; every caller passes one. The birthday row is always
	 * shown after a date is written.
	 */
	public void setDateJD(int day) {
		Date data1=utils.getData(utils.DateNow("yyyy-MM-dd"),day,Calendar.DATE,"yyyy-MM-dd");
		SimpleDateFormat fo=new SimpleDateFormat("yyyy-MM-dd");

		tvBirthdayDate.setText(""+fo.format(data1));
		llBrithday.setVisibility(View.VISIBLE);
		viewBrithday.setVisibility(View.VISIBLE);
	}


	/**
	 * The first click shows slot two and later clicks show slot three. Once both show, further
	 * clicks change nothing.
	 */
	@Click
	void pzBoardAdd() {
		if(llPzBoardTwo.getVisibility()==View.VISIBLE){
			llPzBoardThree.setVisibility(View.VISIBLE);
		}else {
			llPzBoardTwo.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The 1014 result comes back with code 1015 and carries the building, unit and column ids and
	 * names.
	 */
	@Click
	void tvBuild() {
		PublicBuildChooseNewsActivity_.intent(context).startForResult(1014);
	}
	/**
	 * Common fields are always set. The phase then adds the collect date (ZGZ), parity and status
	 * data (ZJCMZ) or the estrus status and date (ZHBMZ), while ZHBGZ adds nothing. pigCardRequest
	 * is filled only through ZJCMZ but is serialized every time.
	 */
	public void setRequest(){
		PigEarTagRequest pigEarTagRequest=new PigEarTagRequest();
		PigCardRequest pigCardRequest=new PigCardRequest();
		pigEarTagRequest.setEartagsn(etEarTag.getText().toString());
		//出生日期
		pigEarTagRequest.setBirthday(tvBirthdayDate.getText().toString());
		pigEarTagRequest.setPigmaterialid(pigmaterialid);
		if("ZGZ".equals(pigPhase)){
			//采精时间
			pigEarTagRequest.setLastsemendate(tvCollectDate.getText().toString());
		}else if("ZJCMZ".equals(pigPhase)){
			//胎次
			setZJCMZRequest(pigEarTagRequest, pigCardRequest);
		}else if("ZHBGZ".equals(pigPhase)){
		}else if("ZHBMZ".equals(pigPhase)){
			pigEarTagRequest.setPigstatusid(pigstatusidEstrus);
			pigEarTagRequest.setRefdate(tvEstrusDate.getText().toString());
		}
		pigeartag = jacksonUtil.toJSon(pigEarTagRequest);
		pigcard = jacksonUtil.toJSon(pigCardRequest);
		ld.show(2);
		saveEarTagEntry();
	}

	/**
	 * The branches follow the section rules in the status listener, so each status sends only the
	 * sections it showed. The three *KH ids also send tvLcDate as tcoverdate.
	 */
	private void setZJCMZRequest(PigEarTagRequest pigEarTagRequest, PigCardRequest pigCardRequest) {
		pigEarTagRequest.setTccount(etNormalTai.getText().toString());
		pigEarTagRequest.setPigstatusid(pigstatusidJC);

		if("ZDN".equals(pigstatusidJC)){
			setDlRequest(pigCardRequest);
			setFmRequest(pigCardRequest);
			//配种
			setPzRequest(pigCardRequest);
		}else if("ZPR".equals(pigstatusidJC)){
			//分娩
			setFmRequest(pigCardRequest);
			//配种
			setPzRequest(pigCardRequest);
		}
		else if("ZLCKH".equals(pigstatusidJC)||"ZKH".equals(pigstatusidJC)||"ZFQKH".equals(pigstatusidJC)){
			pigCardRequest.setTcoverdate(tvLcDate.getText().toString());
			//配种
			setPzRequest(pigCardRequest);
		}else if("ZRS".equals(pigstatusidJC)||"ZYPWYJ".equals(pigstatusidJC)){
			//配种
			setPzRequest(pigCardRequest);
		}
	}

	/**
	 * All three boar slots are sent even if slots two and three are hidden or empty; btSave only
	 * requires the first one.
	 */
	private void setPzRequest(PigCardRequest pigCardRequest) {
		pigCardRequest.setPzdate(tvPzDate.getText().toString());
		//公猪耳标
		pigCardRequest.setSpearid(pzBoardOne.getText().toString());
		pigCardRequest.setEpearid(pzBoardTwo.getText().toString());
		pigCardRequest.setSanpearid(pzBoardThree.getText().toString());
	}

	private void setFmRequest(PigCardRequest pigCardRequest) {
		pigCardRequest.setFmdate(tvFmDate.getText().toString());
		pigCardRequest.setCztotalnum(etFmAll.getText().toString());
		pigCardRequest.setJznum(etJz.getText().toString());
		pigCardRequest.setRznum(etRz.getText().toString());
		pigCardRequest.setWeight(etFmWeight.getText().toString());
		pigCardRequest.setMnynum(etMz.getText().toString());
		pigCardRequest.setJxnum(etJx.getText().toString());
		pigCardRequest.setStnum(etSz.getText().toString());
	}


	/**
	 * Called only for ZDN, always together with setFmRequest and setPzRequest.
	 */
	private void setDlRequest(PigCardRequest pigCardRequest) {
		pigCardRequest.setDndate(tvDlDate.getText().toString());
		pigCardRequest.setDnweight(etDlWeight.getText().toString());
		pigCardRequest.setDnnum(etDlNumber.getText().toString());
	}

	/**
	 * Checks run in a fixed order, and the first failure shows a toast and stops. Phase-specific
	 * checks follow the common ones. ZHBGZ has no extra checks, and a ZJCMZ status outside the
	 * listed ids goes straight to setRequest.
	 */
	@Click
	void btSave() {

		if(utils.isNull(earbusinesstypeid)){
			ToastUtil.ToastCenter(context,"请选择业务类型");
		}else if(utils.isNull(etEarTag.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写耳标号");
		}else if(utils.isNull(bringmethod)){
			ToastUtil.ToastCenter(context,"请选择进场方式");
		}else if("1".equals(uSP.farmType().get())&&utils.isNull(tvBuild.getText().toString())){
			ToastUtil.ToastCenter(context,"请选择栋舍栏位");
		}else if(utils.isNull(columnid)||"0".equals(columnid)){
			ToastUtil.ToastCenter(context,"请前去完善栋舍单元栏位");
		}else if(utils.isNull(pigbreedsid)||"-1".equals(pigbreedsid)){
			ToastUtil.ToastCenter(context,"请选择猪只品种");
		}else if(utils.isNull(pigPhase)||"-1".equals(pigPhase)){
			ToastUtil.ToastCenter(context,"请选择猪只阶段");
		}else {
			if("ZGZ".equals(pigPhase)){
				if (utils.isNull(tvBirthdayDate.getText().toString())){
					ToastUtil.ToastCenter(context,"请选择出生日期");
					return;
				}
				//采精时间
				else if(utils.isNull(tvCollectDate.getText().toString())){
					ToastUtil.ToastCenter(context,"请选择采精日期");
					return;
				}
			}else if("ZHBMZ".equals(pigPhase)){
				if (utils.isNull(tvBirthdayDate.getText().toString())){
					ToastUtil.ToastCenter(context,"请选择出生日期");
					return;
				}
				//发情时间
				else if(!"ZINT".equals(pigstatusidEstrus)&&utils.isNull(tvEstrusDate.getText().toString())){
					ToastUtil.ToastCenter(context,"请选择发情日期");
					return;
				}
			}else if("ZJCMZ".equals(pigPhase)){
				if(utils.isNull(etNormalTai.getText().toString())){
					ToastUtil.ToastCenter(context,"请填写正常胎次");
					return;
				}else if (utils.isNull(tvBirthdayDate.getText().toString())){
					ToastUtil.ToastCenter(context,"请选择出生日期");
					return;
				}else if(utils.isNull(pigstatusidJC)||"-1".equals(pigstatusidJC)){
					ToastUtil.ToastCenter(context,"请选择当前状态");
					return;
				}else if("ZDN".equals(pigstatusidJC)){
					if(setCheckDn())
						return;
				}else if("ZPR".equals(pigstatusidJC)){
					if(setCheckFm())
						return;
				}else if("ZLCKH".equals(pigstatusidJC)||"ZKH".equals(pigstatusidJC)||"ZFQKH".equals(pigstatusidJC)){
					if(setCheckNomal())
						return;
				}else if("ZRS".equals(pigstatusidJC)||"ZYPWYJ".equals(pigstatusidJC)){
					if(setCheckPz())
						return;
				}
			}
			setRequest();
		}
	}

	/**
	 * Each of these check methods returns true when a check fails, after showing a toast, and
	 * btSave then returns without saving.
	 */
	private boolean setCheckPz() {
		if(utils.isNull(tvPzDate.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写配种日期");
			return true;
		} else if(utils.isNull(pzBoardOne.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写公猪耳标");
			return true;
		}
		return false;
	}

	private boolean setCheckNomal() {
		if(utils.isNull(tvLcDate.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写终止日期");
			return true;
		}else if(utils.isNull(tvPzDate.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写配种日期");
			return true;
		}else if(utils.isNull(pzBoardOne.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写公猪耳标");
			return true;
		}
		return false;
	}

	private boolean setCheckFm() {
		if(utils.isNull(tvFmDate.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写分娩日期");
			return true;
		}else if(utils.isNull(tvPzDate.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写配种日期");
			return true;
		}else if(utils.isNull(pzBoardOne.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写公猪耳标");
			return true;
		}else if(Constant.birthWeight&&utils.isNull(etFmWeight.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写分娩重量");
			return true;
		}else if(utils.isNull(etFmAll.getText().toString())||Integer.parseInt(utils.isNull(etFmAll.getText().toString())?"0":etFmAll.getText().toString())<=0){
			ToastUtil.ToastCenter(context,"请输入分娩仔猪数");
			return true;
		}
		return false;
	}





	/**
	 * Checks weaning first, then farrowing, breeding and the boar tag, then the optional weights
	 * controlled by the Constant flags, and last the litter total.
	 */
	private boolean setCheckDn() {
		if(utils.isNull(tvDlDate.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写断奶日期");
			return true;
		}else if(utils.isNull(tvFmDate.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写分娩日期");
			return true;
		}else if(utils.isNull(tvPzDate.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写配种日期");
			return true;
		}else if(utils.isNull(pzBoardOne.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写公猪耳标");
			return true;
		}else if(Constant.weaningWeight&&utils.isNull(etDlWeight.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写断奶重量");
			return true;
		}else if(Constant.birthWeight&&utils.isNull(etFmWeight.getText().toString())){
			ToastUtil.ToastCenter(context,"请填写分娩重量");
			return true;
		}else if(utils.isNull(etFmAll.getText().toString())||Integer.parseInt(utils.isNull(etFmAll.getText().toString())?"0":etFmAll.getText().toString())<=0){
			ToastUtil.ToastCenter(context,"请输入分娩仔猪数");
			return true;
		}
		return false;
	}

	/**
	 * Only the five count inputs are watched. etFmAll and etHz are written by afterTextChanged but
	 * not watched, so the sums do not call themselves again.
	 */
	public void setTextWatcherListener() {
		etJz.addTextChangedListener(this);
		etRz.addTextChangedListener(this);
		etMz.addTextChangedListener(this);
		etJx.addTextChangedListener(this);
		etSz.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Empty fields count as 0. Example: jz 8, rz 2, mz 1, jx 0, sz 1 gives all = 12 and hz = jz +
	 * rz = 10.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		int jz=Integer.parseInt(utils.isNull(etJz.getText().toString())?"0":etJz.getText().toString());
		int rz=Integer.parseInt(utils.isNull(etRz.getText().toString())?"0":etRz.getText().toString());
		int mz=Integer.parseInt(utils.isNull(etMz.getText().toString())?"0":etMz.getText().toString());
		int jx=Integer.parseInt(utils.isNull(etJx.getText().toString())?"0":etJx.getText().toString());
		int sz=Integer.parseInt(utils.isNull(etSz.getText().toString())?"0":etSz.getText().toString());

		int all=jz+rz+mz+jx+sz;
		int hz=jz+rz;
		etFmAll.setText(""+all);
		etHz.setText(""+hz);
	}

	/**
	 * Each request code is paired with the result code its screen returns. Codes 1040 and 1032
	 * both reset the business type, 1018 fills a boar slot, and 1036 with 1037 reloads breeds.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==1014&&resultCode==1015){
			if(!utils.isNull(data)){
				buildid=data.getStringExtra("buildId");
				String buildName=data.getStringExtra("buildName");
				unitid=data.getStringExtra("unitId");
				String unitName=data.getStringExtra("unitName");
				columnid=data.getStringExtra("columnId");
				String columnName=data.getStringExtra("columnName");
				// Missing unit or column names become empty strings, so the label joins the
				// available parts with spaces.
				tvBuild.setText(buildName+" "+(utils.isNull(unitName)?"":unitName)+" "+(utils.isNull(columnName)?"":columnName));
			}
		}
		if(requestCode==1018&&resultCode==1001){
			if(data!=null){
				String boarTag=data.getStringExtra("eartag");
				if(chooseBoard==0){
					pzBoardOne.setText(boarTag);
				}else if(chooseBoard==1){
					pzBoardTwo.setText(boarTag);
				}else if(chooseBoard==2){
					pzBoardThree.setText(boarTag);
				}
			}
		}
		if(requestCode==1040&&resultCode==1001){
			// Moving to position 0 fires the business-type listener whenever this changes the
			// selection, which refetches phases for the first type.
			spBusinessType.setSelection(0);
		}
		if(requestCode==1032&&resultCode==1001) {
			spBusinessType.setSelection(0);
		}if(requestCode==1032&&resultCode==1033) {
			spBusinessType.setSelection(0);
		}
		if(requestCode==1036&&resultCode==1037){
			// ld is shown again because getEarpigMats goes through setNet with ld, the same way as
			// the first load.
			ld.show();
			getEarpigMats();
		}

	}


}

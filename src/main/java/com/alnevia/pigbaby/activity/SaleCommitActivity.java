/*
 * Collects a commercial-pig sale entry (count, breed, average weight, wanted price and photos) and
 * submits it. btSave validates the form. addPhoto then filters the photo list with changeList and
 * uploads the remaining photos one at a time. commitPhoto runs on a background thread; setFileBack
 * returns to the UI thread, records the outcome, appends the server URL through addSourceImages,
 * and then either uploads the next photo or, after the last one, calls submitSaleCommit. mList,
 * hadUpdateNum and needUpdateNum are shared along this chain, so a second upload sequence started
 * part-way would overwrite them. Uploaded photos reach the server as the JSON string sourceImags.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.CommonAdapter;
import com.alnevia.pigbaby.model.PicInfo;
import com.alnevia.pigbaby.net.model.CommonIdAnName;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.UploadPhotoResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyEditTextView;
import com.mellalor.camera.model.FileInfo;
import com.mellalor.camera.view.MyPhotoGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sale_commit)
public class SaleCommitActivity extends BaseActivity implements
		MyPhotoGridView.OnImageDelClickLinstener {
	private LoadingDialog ld;
	@Extra
	String pigTypeStr;
	@ViewById
	Spinner spOne;
	@ViewById
	EditText etNum;
	@ViewById
	MyEditTextView etPrice, etWeight;
	@ViewById
	MyPhotoGridView mvPhoto;
	@ViewById
	Button btSave;
	@Extra
	String feedModeId;
	@Extra
	String carSeatId;
	@Extra
	String weighModelId;
	@Extra
	String standId;
	private String saleNum;
	private String wantPrice;
	private String avgWeight;

	private String pigCategoryId;
	private BaseResult baseResult;
	private List<CommonIdAnName> typeList;
	/**
	 * servicePhotoList and servicePhotoPaths are parallel: index i holds the server info and the
	 * local path of the same upload. setImageDelClick matches on the path to remove both entries
	 * together.
	 */
	private List<PicInfo> servicePhotoList;
	private List<String> servicePhotoPaths;
	private List<FileInfo> mList;
	private String sourceImags;
	/**
	 * needUpdateNum is the number of photos in the current upload pass, and hadUpdateNum is the
	 * index in mList of the photo being uploaded.
	 */
	private int needUpdateNum;
	private int hadUpdateNum;
	private int failUpdateNum;
	private UploadPhotoResult mResult;
	@Override
	void afterViews() {
		createPhotoView();
		setTitle("商品猪");
		setAdapter();
		setSpinnerListener();
		ld = new LoadingDialog(SaleCommitActivity.this);

	}

	@Background
	void submitSaleCommit() {
		baseResult = netHandler.postSubmitSaleInfo(feedModeId, carSeatId,
				weighModelId, standId, saleNum, wantPrice, avgWeight,
				pigCategoryId, sourceImags);
		setNet(baseResult, 1, ld, null);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			ToastUtil.ToastCenter(context, "提交成功");
			setResult(1001);
			finish();
		}
	}

	public void setAdapter() {
		typeList = (List<CommonIdAnName>) lSheft.String2SceneList(pigTypeStr);
		if (utils.isNull(typeList)) {
			typeList = new ArrayList<CommonIdAnName>();
		}
		// A placeholder with id "-1" goes at index 0, so spinner positions still match typeList
		// positions. Leaving it selected sets pigCategoryId to "-1", which btSave rejects.
		CommonIdAnName info = new CommonIdAnName();
		info.setId("-1");
		info.setName("请选择猪只品种");
		typeList.add(0, info);
		CommonAdapter estrusAdapter = new CommonAdapter(context, typeList);
		spOne.setAdapter(estrusAdapter);
	}

	private void setSpinnerListener() {
		spOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				pigCategoryId = typeList.get(position).getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Click
	void btSave() {
		saleNum = etNum.getText().toString();
		avgWeight = etWeight.getText().toString();
		wantPrice = etPrice.getText().toString();
		if (utils.isNull(saleNum)) {
			ToastUtil.ToastCenter(context, "请输入出售数量");
			return;
		}
		if (utils.isNull(pigCategoryId) || "-1".equals(pigCategoryId)) {
			ToastUtil.ToastCenter(context, "请选择猪只品种");
			return;
		}
		if (utils.isNull(avgWeight)) {
			ToastUtil.ToastCenter(context, "请输入猪只重量");
			return;
		}
		if (utils.isNull(wantPrice)) {
			ToastUtil.ToastCenter(context, "请输入意向价格");
			return;
		}
		// A choose list with one entry or fewer counts as having no photo.
		if (utils.isNull(mvPhoto.getChooseList())
				|| mvPhoto.getChooseList().size() <= 1) {
			ToastUtil.ToastCenter(context, "请上传照片");
			return;
		}

		ld.show();
		addPhoto();
	}

	private void createPhotoView() {
		mvPhoto.setMaxNum(3);
		mvPhoto.setOnImageDelClickLinstener(this);
	}

	@Override
	public void setImageDelClick(int position, FileInfo fileInfo) {
		if (utils.isNull(servicePhotoList) || !(servicePhotoList.size() > 0)) {
			return;
		}
		for (int i = servicePhotoList.size() - 1; i >= 0; i--) {
			// Walking backwards keeps the indices valid while entries are removed.
			if (servicePhotoPaths.get(i).equals(fileInfo.getPath())) {
				servicePhotoList.remove(i);
				servicePhotoPaths.remove(i);
			}
		}
		// The JSON is rebuilt from the remaining entries, so the next submit leaves out the
		// deleted photo.
		sourceImags = jacksonUtil.toListJson(servicePhotoList);
	}

	void addPhoto() {
		mList = mvPhoto.getChooseList();
		needUpdateNum = mList.size();
		hadUpdateNum = 0;
		// changeList drops entries of type 2, 3 or 4, and also entries whose type2 is "1", the
		// mark setFileBack gives a successful upload.
		changeList();
		// When nothing is left to upload, the entry is submitted at once with the sourceImags
		// already built.
		if (mList.size() <= 0) {
			ld.show();
			submitSaleCommit();
			return;
		}
		// The count is taken again because the value set before changeList still included the
		// entries it removed.
		needUpdateNum = mList.size();
		ld.show();
		commitPhoto(mList.get(hadUpdateNum).getPath());
	}

	private void changeList() {
		Iterator<FileInfo> mIterator = mList.iterator();
		while (mIterator.hasNext()) {
			FileInfo mFileInfo = mIterator.next();
			if (mFileInfo.getType() == 2 || mFileInfo.getType() == 3
					|| mFileInfo.getType() == 4
					|| "1".equals(mFileInfo.getType2())) {
				mIterator.remove();
			}
		}
	}

	@Background
	void commitPhoto(String path) {
		mResult = netHandler.postUPloadPhoto(path);
		if (mResult == null) {
			setFileBack(false, getResources().getString(R.string.error_client));
			return;
		}
		// Only the code "c0" counts as success; any other code, or a null response, is reported as
		// a failure.
		if ("c0".equals(mResult.getCode())) {
			setFileBack(true, mResult.getDescribe());
			return;
		}
		setFileBack(false, mResult.getDescribe());
	}

	@UiThread
	void setFileBack(boolean success, String message) {
		if (!success) {
			failUpdateNum++;
			// A failure is counted and marked "0", but the chain still goes on, so the submit goes
			// ahead with whichever photos did succeed.
			mList.get(hadUpdateNum).setType2("0");
		} else {
			mList.get(hadUpdateNum).setType2("1");
		}
		addSourceImages();
		// For example, with 3 photos needUpdateNum is 3 and the indices run 0, 1, 2; the submit
		// starts once index 2 has returned.
		if (hadUpdateNum == needUpdateNum - 1) {
			ld.show();
			submitSaleCommit();
			return;
		}
		hadUpdateNum++;
		commitPhoto(mList.get(hadUpdateNum).getPath());
	}

	void addSourceImages() {
		// mResult holds the most recent upload response. A null response or a null body adds
		// nothing and shows a failure toast.
		if (mResult != null && mResult.getBody() != null) {
			String url = mResult.getBody().getUrl();
			String type = mResult.getBody().getType();
			PicInfo info = new PicInfo();
			info.setUrl(url);
			info.setType(type);
			if (utils.isNull(servicePhotoList)) {
				servicePhotoList = new ArrayList<PicInfo>();
				servicePhotoPaths = new ArrayList<String>();
			}
			servicePhotoList.add(info);
			servicePhotoPaths.add(mList.get(hadUpdateNum).getPath());
			sourceImags = jacksonUtil.toListJson(servicePhotoList);
		} else {

			ToastUtil.ToastCenter(this, "上传失败");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result is handed to the photo grid first, then passed to the default
		// handling.
		if (mvPhoto != null) {
			mvPhoto.onActivityForResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}

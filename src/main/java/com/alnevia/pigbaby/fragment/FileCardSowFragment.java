/*
 * Shows a paged list of sows filtered by ear number range, building, status, usage, adoption and
 * sort order. afterViews loads page 1, and getListData fetches pages on a background thread and
 * hands the result to setNet with type 1, which getDate handles by building or extending the
 * adapter. Pull-to-refresh and load-more arrive through setOnRecylerViewClick, and the host
 * activity re-filters through refresh. Tapping a sow opens its details, and the list reloads when
 * that screen finishes with result 1041.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FileCardActivity;
import com.alnevia.pigbaby.activity.FileCardDetailsActivity_;
import com.alnevia.pigbaby.adapter.FileCardSowAdapter;
import com.alnevia.pigbaby.net.model.FileCardSowInfo;
import com.alnevia.pigbaby.net.result.FileCardSowResult;
import com.alnevia.pigbaby.sp.UserSP_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_file_card)
public class FileCardSowFragment extends BaseFragment implements MyRecycleView.OnLoadingClickLinstener, FileCardSowAdapter.onClickItemListener {
	/**
	 * Page 1 rebuilds the adapter and later pages are appended to it.
	 */
	private int page = 1;
	private FileCardActivity mActivity;
	@ViewById
	MyRecycleView myList;
	private FileCardSowAdapter bAdapter;
	private LoadingDialog ld;
	public String search;

	/**
	 * 外部刷新用
	 */
	public String sort;
	/**
	 * Each filter is sent with every request, and empty strings are the defaults.
	 */
	public String earnumberstart = "";
	public String earnumberend = "";
	public String buildid = "";
	public String pigstatusid = "";
	public String isused = "";
	public String earidgroup = "";

	public String isadopt = "";


	private FileCardSowResult fileCardSowResult;

	@Pref
	UserSP_ uSP;

	@AfterInject
	void afterInject() {
		// The cast requires the host to be a FileCardActivity, otherwise a ClassCastException is
		// thrown.
		mActivity = (FileCardActivity) getActivity();
	}

	@Override
	void afterViews() {
		page = 1;
		ld = new LoadingDialog(getActivity());
		// Arguments must be set; an absent "search" key gives null.
		search = getArguments().getString("search");
		myList.startLoad();
		// Farm type "1" sorts with "1" and any other value, null included, with "3".
		if ("1".equals(mainApp.getFarmtype())) {
			sort = "1";
		}
		else {
			sort = "3";
		}
		getListData();
	}

	@Background
	void getListData() {
		// The page is sent as text with a fixed size of "20". The ear group comes from the
		// activity, not from this fragment's earidgroup field.
		fileCardSowResult = netHandler.postFileCardSowResult(page + "", "20", earnumberstart, earnumberend, buildid, pigstatusid, isused, sort, mActivity.earidgroup, search, isadopt);
		setNet(fileCardSowResult, 1, ld, myList);
	}

	@Override
	void getDate(int type) {
		switch (type) {
			case 1:
				if (myList != null) {
					// The adapter gets layout type 1 for farm type "1" and 0 otherwise.
					int types = 0;
					if ("1".equals(mainApp.getFarmtype())) {
						types = 1;
					}
					else {
						types = 0;
					}
					setSowSuccess(types);
				}
				break;
		}
	}

	private void setSowSuccess(int type) {
		// Search is cleared in both the fragment and the activity after each successful load.
		// Later pages and refreshes therefore send null unless refresh supplies a new value.
		search = null;
		((FileCardActivity) getActivity()).search = search;
		myList.setContentStr("共" + fileCardSowResult.getBody().getPignum() + "头");
		// For example, page 3 with an existing adapter appends, while page 1 or a missing adapter
		// starts a fresh one.
		if (page == 1 || null == bAdapter) {
			bAdapter = new FileCardSowAdapter(getContext(), fileCardSowResult.getBody().getSowlist(), R.layout.item_file_card_sow_new,type);
			myList.setOnLoadingClick(this);
			myList.setNeedLoadingMore(true);
			bAdapter.setOnClickIetmListener(this);
			myList.setAdapter(bAdapter);
		} else {
			bAdapter.addListMore(fileCardSowResult.getBody().getSowlist());
		}
	}

	@Override
	public void setOnRecylerViewClick(boolean isReflash, int page) {
		// The list view supplies the page to request, and reflash then resets it to 1.
		this.page = page;
        if(isReflash){
            reflash();
        }else{
            loadMore();
        }

	}

    void loadMore() {
		getListData();
	}

	void reflash() {
		page = 1;
		// The pager and the count text are reset before reloading, so the old total is not shown
		// during the fetch.
		myList.setPager(page);
		myList.startLoad();
		myList.setContentStr("");
		getListData();
	}

	/**
	 * 外部刷新
	 *
	 * @param earnumberstart 耳号开始
	 * @param earnumberend   耳号结束
	 * @param buildid        猪舍
	 * @param pigstatusid    猪状态
	 * @param isused         正常可用
	 * @param sort           排序
	 */
	public void refresh(String earnumberstart, String earnumberend, String buildid, String pigstatusid, String isused, String sort, String earidgroup, String search, String isadopt) {
		// Every filter is overwritten, with null too if the caller passes it, and then the list
		// reloads from page 1.
		this.earnumberstart = earnumberstart;
		this.earnumberend = earnumberend;
		this.buildid = buildid;
		this.pigstatusid = pigstatusid;
		this.isused = isused;
		this.sort = sort;
		this.earidgroup = earidgroup;

		this.search = search;
		this.isadopt = isadopt;

		reflash();
	}

	@Override
	public void onItemClick(int position, FileCardSowInfo t) {
		Intent intent = new Intent(getActivity(),FileCardDetailsActivity_.class);
		intent.putExtra("eartagsn",t.getEartagsn());
		intent.putExtra("pigearid",t.getPigearid());
		// Request code 1042 ties the details screen to the check in onActivityResult.
		startActivityForResult(intent,1042);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list reloads only when the details screen returns 1041 for this request.
		if(requestCode==1042&&resultCode==1041){
			reflash();
		}
	}
}

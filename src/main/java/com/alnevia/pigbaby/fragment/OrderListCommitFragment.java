/*
 * Shows a source list fetched from the server in a recycler view: afterViews shows a loading
 * dialog and starts getOrderListCommit in the background, which stores sourceListResult and hands
 * it to setNet with type 1. getDate then builds an OrderListCommitAdapter from that stored result.
 */
package com.alnevia.pigbaby.fragment;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.OrderListCommitAdapter;
import com.alnevia.pigbaby.net.result.SourceListResult;
import com.alnevia.pigbaby.utils.ImageUtils;
import com.alnevia.pigbaby.utils.imageinterface.IImageUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.common_recycleview)
public class OrderListCommitFragment extends BaseFragment {

	@ViewById
	MyRecycleView myList;

	@Bean(ImageUtils.class)
	IImageUtils imageUtils;

	private OrderListCommitAdapter bAdapter;
	private SourceListResult sourceListResult;

	private LoadingDialog ld;

	@Override
	void afterViews() {
		myList.canNotLoad();
		ld = new LoadingDialog(getActivity());
		ld.show();
		getOrderListCommit();
	}

	@Background
	void getOrderListCommit() {
		// Runs off the main thread; the result is kept in a field so that getDate can read it
		// later.
		sourceListResult = netHandler.postSourceList();
		setNet(sourceListResult, 1, ld, myList);
	}

	@Override
	void getDate(int type) {
		// Each call replaces any earlier adapter with a new one built from the result's body, the
		// item layout and the image helper.
		bAdapter = new OrderListCommitAdapter(getActivity(),
				sourceListResult.getBody(), R.layout.item_order_list_commit,
				imageUtils);
		myList.setLineVertical();
		myList.setAdapter(bAdapter);
	}

}

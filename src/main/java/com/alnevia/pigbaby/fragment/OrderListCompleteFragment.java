/*
 * Shows a non-paging list of completed sale orders. afterViews turns off loading on the list,
 * shows a loading dialog and starts the background request; getDate builds the adapter from the
 * stored response when asked for type 1.
 */
package com.alnevia.pigbaby.fragment;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.OrderListCompleteAdapter;
import com.alnevia.pigbaby.net.result.SaleHeadLIstResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 完成
 */
@EFragment(R.layout.common_recycleview)
public class OrderListCompleteFragment extends BaseFragment {
	@ViewById
	MyRecycleView myList;
	private LoadingDialog ld;
	private SaleHeadLIstResult saleHeadLIstResult;
	private OrderListCompleteAdapter bAdapter;

	@Override
	void afterViews() {
		myList.canNotLoad();
		ld = new LoadingDialog(getActivity());
		ld.show();
		getOrderListComplete();
	}

	@Background
	void getOrderListComplete() {
		saleHeadLIstResult = netHandler.postSaleHeadList();
		setNet(saleHeadLIstResult, 1, ld, myList);
	}

	@Override
	void getDate(int type) {
		// Only tag 1 is handled. getOrderListComplete passes the same tag to setNet, and it
		// assigns saleHeadLIstResult before making that call.
		if (type == 1) {
			bAdapter = new OrderListCompleteAdapter(getActivity(),
					saleHeadLIstResult.getBody(),
					R.layout.item_order_list_complete);
			myList.setLineVertical();
			myList.setAdapter(bAdapter);
		}
	}

}

/*
 * Lists boar culling records. afterViews puts the list into its loading state, turns off further
 * loading, and fetches records in the background. The result passes through setNet with type 0 and
 * the list, so failures are drawn by BaseFragment. On success, getDate(int) builds the adapter
 * from the stored body. Tapping a row opens one of two detail screens in showType 1, passing the
 * row's ear-id group.
 */
package com.alnevia.pigbaby.fragment;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FileCardActivity_;
import com.alnevia.pigbaby.activity.InitStockActivity_;
import com.alnevia.pigbaby.adapter.BoarEliminateAdapter;
import com.alnevia.pigbaby.net.model.BoarEliminateInfo;
import com.alnevia.pigbaby.net.result.BoarEliminateResult;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.common_recycleview)
public class BoarEliminateFragment extends BaseFragment implements BoarEliminateAdapter.onItemClickLinstener {
    @ViewById
    MyRecycleView myList;

    private BoarEliminateAdapter mAdapter;
    private BoarEliminateResult mResult;

    @Override
    void afterViews() {
        myList.startLoad();
        myList.canNotLoad();
        getDate();
    }

    @Background
    void getDate() {
        mResult = netHandler.postBoarEliminate(2);
        // No dialog is passed, so only myList reflects loading and errors.
        setNet(mResult, 0, null, myList);
    }

    @Override
    void getDate(int type) {
        // Reads mResult stored by getDate() just before setNet. setDate only calls this after a
        // "c0" result, so mResult is non-null here.
        mAdapter = new BoarEliminateAdapter(getActivity(), mResult.getBody(), R.layout.item_boar_eliminate);
        myList.setAdapter(mAdapter);
        mAdapter.setOnItemClickLinstener(this);
    }

    @Override
    public void onItemClick(BoarEliminateInfo t) {
        // Rows with id "YC07" open InitStockActivity_; any other id opens FileCardActivity_. Both
        // use the same extras and title.
        if ("YC07".equals(t.getId())) {
            InitStockActivity_.intent(BoarEliminateFragment.this).ListStr(t.getEaridgroup()).showType(1).
                    showTypeTitle("种猪淘汰详情").start();
        } else {
            FileCardActivity_.intent(BoarEliminateFragment.this).ListStr(t.getEaridgroup()).showType(1)
                    .showTypeTitle("种猪淘汰详情").start();
        }
    }
}

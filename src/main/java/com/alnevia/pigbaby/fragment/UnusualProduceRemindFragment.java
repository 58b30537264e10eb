/*
 * Fetches a one-page list of unusual production reminders in the background and binds it in
 * getDate(int). A tap on an entry opens a detail screen with that entry's ear id group.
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
public class UnusualProduceRemindFragment extends BaseFragment implements
        BoarEliminateAdapter.onItemClickLinstener {

    @ViewById
    MyRecycleView myList;

    private BoarEliminateAdapter mAdapter;

    private BoarEliminateResult mResult;


    @Override
    void afterViews() {
        myList.startLoad();
        // Paging is turned off, so the single fetch is the whole list.
        myList.canNotLoad();
        getDate();

    }

    @Background
    void getDate() {
        // Runs on a background thread; the no-argument getDate fetches, while getDate(int)
        // receives the result.
        mResult = netHandler.postBoarEliminate(1);
        setNet(mResult, 0, null, myList);
    }

    @Override
    void getDate(int type) {
        // Builds a new adapter on every call and ignores the type.
        mAdapter = new BoarEliminateAdapter(getActivity(), mResult.getBody(),
                R.layout.item_boar_eliminate);
        myList.setAdapter(mAdapter);
        mAdapter.setOnItemClickLinstener(this);
    }

    @Override
    public void onItemClick(BoarEliminateInfo t) {
        // Entry id "YC07" opens InitStockActivity_ and any other id opens FileCardActivity_; both
        // get the entry's earidgroup, showType 1 and the same title.
        if ("YC07".equals(t.getId())) {
            InitStockActivity_.intent(this).ListStr(t.getEaridgroup())
                    .showType(1).showTypeTitle("\u5f02\u5e38\u751f\u4ea7\u8be6\u60c5").start();
        } else {
            FileCardActivity_.intent(this).ListStr(t.getEaridgroup())
                    .showType(1).showTypeTitle("\u5f02\u5e38\u751f\u4ea7\u8be6\u60c5").start();
        }
    }
}

/*
 * Fragment bound to the build-permission layout, with a list injected as mvMv. Both hooks are
 * empty, so it requests and shows no data.
 */
package com.alnevia.pigbaby.fragment;

import com.alnevia.pigbaby.R;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_build_permission)
public class BuildPermissionFragment extends BaseFragment {

    @ViewById
    MyRecycleView mvMv;

    @Override
    void afterViews() {

    }



    @Override
    void getDate(int type) {

    }




}

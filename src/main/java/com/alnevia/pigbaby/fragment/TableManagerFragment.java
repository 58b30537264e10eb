/*
 * Fragment bound to the table manager layout whose data and view hooks do nothing, so it shows
 * only that layout.
 */
package com.alnevia.pigbaby.fragment;

import com.alnevia.pigbaby.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_table_manager)
public class TableManagerFragment extends BaseFragment {

    @Override
    void getDate(int type) {

    }

    @Override
    void afterViews() {

    }

}

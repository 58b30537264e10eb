/*
 * Shows the product-details layout as an inoculation tab; both BaseFragment hooks are empty, so
 * nothing loads.
 */
package com.alnevia.pigbaby.fragment;

import com.alnevia.pigbaby.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.frament_file_card_details_product)
public class FileCardDetailsInoculateFragment extends BaseFragment {
    @Override
    void afterViews() {

    }

    @Override
    void getDate(int type) {

    }
}

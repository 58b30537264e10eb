/*
 * Lists pig phases in the shared spinner row by pigphaseid and pigphasedes; it starts empty, so
 * setList must supply items before any row shows.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;

import com.alnevia.pigbaby.net.model.EarPigPhaseInfo;

/**
 * 猪只阶段下拉框
 */
public class EarTagPhaseAdapter extends SpinnerListAdapter<EarPigPhaseInfo> {

    public EarTagPhaseAdapter(Context context) {
        super(context, null);
    }

    @Override
    String id(EarPigPhaseInfo item) {
        return item.getPigphaseid();
    }

    @Override
    String name(EarPigPhaseInfo item) {
        return item.getPigphasedes();
    }
}

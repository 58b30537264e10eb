/*
 * Lists pig phase states in the shared spinner row by pigphasestatid and pigphasestatdes; it
 * starts empty until setList supplies items.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;

import com.alnevia.pigbaby.net.model.EarPigStatusInfo;

/**
 * 猪只当前状态下拉框
 */
public class EarTagStatusAdapter extends SpinnerListAdapter<EarPigStatusInfo> {

    public EarTagStatusAdapter(Context context) {
        super(context, null);
    }

    @Override
    String id(EarPigStatusInfo item) {
        return item.getPigphasestatid();
    }

    @Override
    String name(EarPigStatusInfo item) {
        return item.getPigphasestatdes();
    }
}

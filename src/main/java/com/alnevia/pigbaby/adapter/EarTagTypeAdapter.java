/*
 * Lists ear-tag types by id and name in the shared spinner row. One constructor starts empty and
 * waits for setList; the other takes its list up front. An id of "-1" is drawn as the grey
 * placeholder.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;

import com.alnevia.pigbaby.net.model.EarTagTypesInfo;

import java.util.List;

/**
 * 耳标录入的类型下拉框（业务类型、发情、来源）
 */
public class EarTagTypeAdapter extends SpinnerListAdapter<EarTagTypesInfo> {

    public EarTagTypeAdapter(Context context) {
        super(context, null);
    }

    public EarTagTypeAdapter(Context context, List<EarTagTypesInfo> list) {
        super(context, list);
    }

    @Override
    String id(EarTagTypesInfo item) {
        return item.getId();
    }

    @Override
    String name(EarTagTypesInfo item) {
        return item.getName();
    }
}

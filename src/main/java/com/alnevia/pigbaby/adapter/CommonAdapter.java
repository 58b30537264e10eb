/*
 * Shows plain id/name pairs in the shared spinner row from a list given at construction; an item
 * whose id is "-1" is drawn grey.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;

import com.alnevia.pigbaby.net.model.CommonIdAnName;

import java.util.List;

/**
 * 通用下拉框: id 与名称一对的列表
 */
public class CommonAdapter extends SpinnerListAdapter<CommonIdAnName> {

    public CommonAdapter(Context context, List<CommonIdAnName> list) {
        super(context, list);
    }

    @Override
    String id(CommonIdAnName item) {
        return item.getId();
    }

    @Override
    String name(CommonIdAnName item) {
        return item.getName();
    }
}

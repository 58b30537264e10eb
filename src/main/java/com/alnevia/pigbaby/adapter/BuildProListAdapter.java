/*
 * Lists building attributes in the shared spinner row, with farmattribid as the id and
 * farmattribdesc as the shown name; it starts with no items until setList is called.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;

import com.alnevia.pigbaby.net.model.FarmAttribBuildInfo;

/**
 * 建筑属性下拉框（建筑编辑列表中每行的属性选择）
 */
public class BuildProListAdapter extends SpinnerListAdapter<FarmAttribBuildInfo> {

    public BuildProListAdapter(Context context) {
        super(context, null);
    }

    @Override
    String id(FarmAttribBuildInfo item) {
        return item.getFarmattribid();
    }

    @Override
    String name(FarmAttribBuildInfo item) {
        return item.getFarmattribdesc();
    }
}

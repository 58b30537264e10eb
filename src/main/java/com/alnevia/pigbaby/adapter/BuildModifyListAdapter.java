/*
 * Lets the user edit a list of buildings in place. Each row has a name field, a spinner of
 * building attributes taken from buildProList, and a delete button. Edits are written straight
 * back into the bound BuildListsInfo objects: the name through a TextWatcher and the attribute id
 * through the spinner listener. The caller therefore reads the changed values from its own list.
 * Delete taps go to getModifyClick with the position and building id, and removing the item is
 * left to that callback.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.FarmAttribBuildInfo;
import com.alnevia.pigbaby.view.CLEditText;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 建筑编辑列表
 */

public class BuildModifyListAdapter extends RecyclerUniversalAdapter<BuildListsInfo> {
    getModifyClick onClick;

    public interface getModifyClick {
        void setDeleteClickListener(int position, String buildId);
    }

    /**
     * Holds the attribute choices shared by every row's spinner; a spinner index maps directly to
     * an index in this list.
     */
    private List<FarmAttribBuildInfo> buildProList;
    /**
     * Rebuilt on each bind that has attributes, so it holds only the adapter of the last bound
     * row.
     */
    private BuildProListAdapter spinnerAdapter;

    public BuildModifyListAdapter(Context context, List<BuildListsInfo> list, int id, List<FarmAttribBuildInfo> buildProList) {
        super(context, list, id);
        this.buildProList = buildProList;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final BuildListsInfo t, final int position) {
        final CLEditText etName = holder.getView(R.id.et_name);
        Spinner spFarmid = holder.getView(R.id.sp_farmid);
        ImageButton ibtDelete = holder.getView(R.id.ibt_delete);
        // Old watchers are cleared and the text is set before the new watcher is added. Setting
        // the name here therefore does not write back into t through this bind's watcher.
        etName.clearTextChangedListeners();
        etName.setText(t.getBuilddes());
        // With a null or empty attribute list the spinner gets no new adapter and no selection.
        if(buildProList != null && buildProList.size() > 0) {
            spinnerAdapter = new BuildProListAdapter(context);
            spinnerAdapter.setList(buildProList);
            spFarmid.setAdapter(spinnerAdapter);
            // Selects the item whose farmattribid equals the building's. If several match, the
            // last one wins because the loop does not stop early.
            for (int i = 0; i < buildProList.size(); i++) {
                if(t.getFarmbdattribid().equals(buildProList.get(i).getFarmattribid())) {
                    spFarmid.setSelection(i);
                }
            }
        }
        ibtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setDeleteClickListener(position, t.getBuildid());
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On every change, stores the full current text, or null when the Editable is
                // null.
                t.setBuilddes(s != null ? s.toString() : null);
            }
        });

        spFarmid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This position is the spinner item index, not the row position. It looks up the
                // chosen attribute in buildProList and saves its id into the row's record.
                t.setFarmbdattribid(buildProList.get(position).getFarmattribid());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setHeadDate(View headView, int status) {
    }

    @Override
    public void setFootDate(View footer, int status) {
    }

    @Override
    public int setBoadyView(BuildListsInfo list, int postion) {
        return 0;
    }

    public void setModifyClickListener(getModifyClick onClick) {
        this.onClick = onClick;
    }


}

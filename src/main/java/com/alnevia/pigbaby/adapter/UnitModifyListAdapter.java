/*
 * Binds editable unit rows. Each row's text field shows the item's unit description, and every
 * edit is written straight back into that same UnitListInfo, so the backing list itself holds the
 * edited values. The delete button only reports the row's bound position and unit id to the
 * listener registered through setUnitDelClickListener. Removing the item is left to that listener,
 * and this class sends the edits nowhere.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.view.CLEditText;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class UnitModifyListAdapter extends RecyclerUniversalAdapter<UnitListInfo> {

    /**
     * Listener for delete taps; it stays null until setUnitDelClickListener is called, and taps
     * are ignored while it is null.
     */
    getUnitDelClick onClick;

    public UnitModifyListAdapter(Context context, List<UnitListInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, final UnitListInfo t, final int position) {
        CLEditText etName = (CLEditText) holder.getView(R.id.et_name);
        ImageButton btDelete = (ImageButton) holder.getView(R.id.ibt_delete);

        // Watchers are cleared before setText because setText fires TextWatchers, so a watcher
        // kept from an earlier binding of this view would copy this row's text into the item it
        // was bound to before.
        etName.clearTextChangedListeners();
        etName.setText(t.getUnitdes());

        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // Reports the position and unit id captured when this row was bound, so the
                    // listener gets the index as of the last binding.
                    onClick.setUnitDelClickListener(position, t.getUnitid());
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
                t.setUnitdes(s != null ? s.toString() : null);

            }
        });
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(UnitListInfo list, int position) {
        return 0;
    }

    public interface getUnitDelClick {
        void setUnitDelClickListener(int position, String unitId);
    }

    public void setUnitDelClickListener(getUnitDelClick onClick) {
        this.onClick = onClick;
    }
}

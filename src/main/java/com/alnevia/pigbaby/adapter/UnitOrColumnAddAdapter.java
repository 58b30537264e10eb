/*
 * Binds rows of names being added. Each text field starts with the item's name, and every edit is
 * written back into that same UnitOrColumnNameInfo, so reading the list afterwards gives the typed
 * names. The delete button reports only the bound position to the listener set through
 * setDelClickListener, which has to remove the item and refresh the list itself.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.model.UnitOrColumnNameInfo;
import com.alnevia.pigbaby.view.CLEditText;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class UnitOrColumnAddAdapter extends RecyclerUniversalAdapter<UnitOrColumnNameInfo> {

    /**
     * Listener for delete taps; it is null until setDelClickListener is called, and taps are
     * dropped while it is null.
     */
    getDelClick onClick;

    public UnitOrColumnAddAdapter(Context context, List<UnitOrColumnNameInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);

    }

    @Override
    public void setDate(RecycleViewHolder holder, final UnitOrColumnNameInfo t, final int position) {
        CLEditText etName = (CLEditText) holder.getView(R.id.et_name);
        ImageButton btDelete = (ImageButton) holder.getView(R.id.ibt_delete);

        // Cleared before setText, since setText fires TextWatchers and a watcher left from an
        // earlier binding would write this name into the item bound previously.
        etName.clearTextChangedListeners();
        etName.setText(t.getName());

        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // Passes the position captured when this row was bound, so the listener gets
                    // the index as of the last binding.
                    onClick.setDelClickListener(position);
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
                t.setName(s != null ? s.toString() : null);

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
    public int setBoadyView(UnitOrColumnNameInfo list, int position) {
        return 0;
    }

    public interface getDelClick {
        void setDelClickListener(int position);
    }

    public void setDelClickListener(getDelClick onClick) {
        this.onClick = onClick;
    }
}

/*
 * Shows one editable name field per pen and writes each edit straight back into its ColumnListInfo
 * bean, so the host can read the edited names from the list. A delete button reports the row
 * position and pen id through a getDelClick callback registered with setColumnDelClickListener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.view.CLEditText;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 页面功能:猪栏列表栏名称修改
 */

public class ColumnModifyListAdapter extends RecyclerUniversalAdapter<ColumnListInfo> {
    getDelClick onClick;

    public ColumnModifyListAdapter(Context context, List<ColumnListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    //猪栏列表栏名称修改
    @Override
    public void setDate(RecycleViewHolder holder, final ColumnListInfo t, final int position) {
        CLEditText etName = (CLEditText) holder.getView(R.id.et_name);
        ImageButton ibtDelete = (ImageButton) holder.getView(R.id.ibt_delete);
        // Recycled rows keep the watcher from their previous bean; removing it first stops the
        // following setText, and later typing, from overwriting that other bean's name.
        etName.clearTextChangedListeners();
        etName.setText(t.getColumndes());
        ibtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // Passes the position and pen id; removing the row from the list is left to
                    // the callback.
                    onClick.setColumnDelClickListener(position, t.getColumnid());
                }
            }
        });
        // Only afterTextChanged does any work. It stores the full current text, or null for a null
        // Editable, into this row's bean.
        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,

                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,

                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                t.setColumndes(s != null ? s.toString() : null);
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
    public int setBoadyView(ColumnListInfo list, int position) {
        return 0;
    }

    public interface getDelClick {
        void setColumnDelClickListener(int position, String columnid);
    }

    public void setColumnDelClickListener(getDelClick onClick) {
        this.onClick = onClick;
    }
}

/*
 * Lists columns as selectable text rows. An item's select flag picks the highlight color, and a
 * tap on the name reports the bind-time position and the item to the listener. getColumn returns
 * the selected item. The adapter never changes select flags itself; the caller sets them on the
 * items and refreshes.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ChooseColumnAdapter extends RecyclerUniversalAdapter<ColumnListInfo> {

	private onColumnClickItemListener listener;

	public ChooseColumnAdapter(Context context, List<ColumnListInfo> list,
			int layoutId) {
		super(context, list, layoutId);
	}

	/**
	 * Returns the last selected item in list order, or null when the list is null, empty, or has
	 * nothing selected.
	 */
	public ColumnListInfo getColumn() {
		ColumnListInfo buildListsInfo = null;
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isSelect()) {
					buildListsInfo = list.get(i);
				}
			}
		}
		return buildListsInfo;

	}

	@Override
	public void setDate(RecycleViewHolder helper, final ColumnListInfo t,
			final int position) {
		helper.setText(R.id.tv_name, t.getColumndes());
		TextView tvName = helper.getView(R.id.tv_name);
		// Both branches set a color because a reused row keeps its previous text color.
		if (t.isSelect()) {
			tvName.setTextColor(context.getResources().getColor(R.color.blue_00b));
		} else {
			tvName.setTextColor(context.getResources().getColor(R.color.gray_3a));
		}
		tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onColumnItemClick(position, t);
				}
			}
		});
	}

	@Override
	public void setHeadDate(View view, int position) {

	}

	@Override
	public void setFootDate(View view, int position) {

	}

	@Override
	public int setBoadyView(ColumnListInfo list, int position) {
		return 0;
	}

	public void setOnColumnClickIetmListener(onColumnClickItemListener listener) {
		this.listener = listener;
	}

	public interface onColumnClickItemListener {
		void onColumnItemClick(int position, ColumnListInfo t);
	}

}

/*
 * Lists buildings as single-select text rows. Each item's select flag sets the row color, and a
 * tap on the name passes the bound position and item to the registered listener. The caller marks
 * the choice through setSelectBg and reads it back with getBuild. The flags live on the list
 * items, so they survive rebinds.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ChooseBuildAdapter extends RecyclerUniversalAdapter<BuildListsInfo> {

	private onBuildClickItemListener listener;
	private TextView tvName;

	public ChooseBuildAdapter(Context context, List<BuildListsInfo> list,
			int layoutId) {
		super(context, list, layoutId);
	}

	/**
	 * Clears every flag before setting the one at position, so at most one item is selected
	 * afterwards. position must be a valid index or list.get throws. notifyDataSetChanged rebinds
	 * all rows so setDate repaints the colors.
	 */
	public void setSelectBg(int position) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setSelect(false);
		}
		list.get(position).setSelect(true);
		notifyDataSetChanged();
	}

	public void clearBg() {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setSelect(false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Scans the whole list and keeps the last selected match. Returns null for a null or empty
	 * list, or when nothing is selected.
	 */
	public BuildListsInfo getBuild() {
		BuildListsInfo buildListsInfo = null;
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
	public void setDate(RecycleViewHolder helper, final BuildListsInfo t,
			final int position) {
		helper.setText(R.id.tv_name, t.getBuilddes());
		TextView tvName = helper.getView(R.id.tv_name);
		// Both branches set a color because a reused row would otherwise keep the previous item's
		// color.
		if (t.isSelect()) {
			tvName.setTextColor(context.getResources().getColor(R.color.blue_00b));
		} else {
			tvName.setTextColor(context.getResources().getColor(R.color.gray_3a));
		}
		tvName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onBuildItemClick(position, t);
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
	public int setBoadyView(BuildListsInfo list, int position) {
		return 0;
	}

	public void setOnBuildClickIetmListener(onBuildClickItemListener listener) {
		this.listener = listener;
	}

	public interface onBuildClickItemListener {
		void onBuildItemClick(int position, BuildListsInfo t);
	}
}

/*
 * Lists units as selectable text rows and highlights items whose select flag is set. A tap on the
 * name is forwarded, with the position captured at bind time, to the listener from
 * setOnUnitClickIetmListener. getUnit reads the choice back. Select flags are only read here, so
 * whoever changes them must refresh the adapter for the colors to follow.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ChooseUnitAdapter extends RecyclerUniversalAdapter<UnitListInfo> {

	private onUnitClickItemListener listener;

	public ChooseUnitAdapter(Context context, List<UnitListInfo> list,
                             int layoutId) {
		super(context, list, layoutId);
	}

	/**
	 * With several items selected the last one wins. A null or empty list, or no selection, yields
	 * null.
	 */
	public UnitListInfo getUnit() {
		UnitListInfo unitListInfo = null;
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isSelect()) {
					unitListInfo = list.get(i);
				}
			}
		}
		return unitListInfo;

	}

	@Override
	public void setDate(RecycleViewHolder helper, final UnitListInfo t,
			final int position) {
		helper.setText(R.id.tv_name, t.getUnitdes());
		TextView tvName = helper.getView(R.id.tv_name);
		if (t.isSelect()) {
			tvName.setTextColor(context.getResources().getColor(R.color.blue_00b));
		} else {
			tvName.setTextColor(context.getResources().getColor(R.color.gray_3a));
		}
		tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps made before a listener is set are dropped.
				if (listener != null) {
					listener.onUnitItemClick(position, t);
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
	public int setBoadyView(UnitListInfo list, int position) {
		return 0;
	}

	public void setOnUnitClickIetmListener(onUnitClickItemListener listener) {
		this.listener = listener;
	}

	public interface onUnitClickItemListener {
		void onUnitItemClick(int position, UnitListInfo t);
	}
}

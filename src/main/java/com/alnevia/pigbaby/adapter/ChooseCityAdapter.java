/*
 * Shows address items as tappable city labels whose color and background follow each item's check
 * flag. Taps go to the listener registered through setOnAdressClick, together with the position
 * captured when the row was bound. The adapter never changes check flags itself, so the caller
 * must update them and refresh the list.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.model.AddressInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ChooseCityAdapter extends RecyclerUniversalAdapter<AddressInfo> {

	private OnAdressClickLinstener onClick;

	public ChooseCityAdapter(Context context, List<AddressInfo> list,
                             int layoutId) {
		super(context, list, layoutId);

	}

	@Override
	public void setDate(final RecycleViewHolder helper,
			final AddressInfo addressInfo, final int position) {
		final TextView tvCity = helper.getView(R.id.tv_city);
		helper.setText(R.id.tv_city, addressInfo.getName());
		// Both styles are set explicitly so a reused row does not keep the previous item's
		// highlight.
		if (addressInfo.isCheck()) {
			tvCity.setTextColor(context.getResources().getColor(R.color.blue_0ae));
			tvCity.setBackgroundResource(R.drawable.blue_stock_dadius_3);
		} else {
			tvCity.setTextColor(context.getResources().getColor(R.color.gray_3a));
			tvCity.setBackgroundResource(R.drawable.gray_full_dadius_5);
		}
		tvCity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Taps made before a listener is registered are ignored.
				if (onClick != null) {
					onClick.onTextViewAdressClick(addressInfo, position);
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
	public int setBoadyView(AddressInfo list, int position) {
		return 0;
	}

	public void setOnAdressClick(OnAdressClickLinstener onClick) {
		this.onClick = onClick;
	}

	/**
	 * 点击地址监听
	 */
	public interface OnAdressClickLinstener {
		void onTextViewAdressClick(AddressInfo addressInfo, int position);

	}
}

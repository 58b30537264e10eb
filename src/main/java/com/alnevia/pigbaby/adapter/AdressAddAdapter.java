/*
 * Shows AddressInfo names as a list with one selectable highlight. setCheck clears every item's
 * check flag, sets it on the chosen one and redraws. setDate colours each row by that flag and
 * forwards taps to the registered listener.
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

public class AdressAddAdapter extends RecyclerUniversalAdapter<AddressInfo> {

    private OnAdressClickLinstener onClick;

    public AdressAddAdapter(Context ct, List<AddressInfo> ls, int res) {
        super(ct, ls, res);
        this.context = ct;
    }

    private Context context;

    @Override
    public void setHeadDate(View view, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(AddressInfo list, int position) {
        return 0;
    }

    /**
     * The position must be within the list or list.get throws. The loop leaves the chosen item as
     * the only checked one.
     */
    public void setCheck(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
        }
        list.get(position).setCheck(true);
        notifyDataSetChanged();
    }

    @Override
    public void setDate(RecycleViewHolder holder, final AddressInfo addressInfo, final int position) {
        TextView tvAdress = holder.getView(R.id.tv_address);
        tvAdress.setText(addressInfo.getName());
        if (addressInfo.isCheck()) {
            tvAdress.setTextColor(context.getResources().getColor(R.color.blue_0ae));
        } else {
            tvAdress.setTextColor(context.getResources().getColor(R.color.gray_a0a));
        }
        // A new listener is set on each bind and captures that bind's item and position; with no
        // listener registered, taps are ignored.
        tvAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onTextViewAdressClick(addressInfo, position);
                }
            }
        });
    }

    public void setOnAdressClick(OnAdressClickLinstener onClick) {
        this.onClick = onClick;
    }

    public interface OnAdressClickLinstener {
        void onTextViewAdressClick(AddressInfo address, int position);
    }

}

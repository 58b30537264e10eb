/*
 * Lists pig breeds for the farm settings screen, each name showing a left-side circle icon chosen
 * from the breed's isdel flag: 0 shows the chosen circle and any other value the empty one. A tap
 * on a name is passed to the registered listener along with its position and breed. setCheck flips
 * the flag and redraws the list, and getCheckId collects the ids of all breeds whose flag is 0.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.IrPigBreeds;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 猪场设置中的品种管理
 */

public class FarmSetBeerdsAdapter extends RecyclerUniversalAdapter<IrPigBreeds> {
    private TextView tvName;
    private final Context context;
    private onClickItemListener listener;

    /**
     * Keeps its own context reference so setTextView can load drawables from resources.
     */
    public FarmSetBeerdsAdapter(Context context, List<IrPigBreeds> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    /**
     * Flips isdel at the given position: 0 becomes 1 and any non-zero value becomes 0. A null or
     * empty list does nothing, and otherwise position must be inside the list.
     */
    public void setCheck(int position) {
        if (list !=null && list.size() > 0) {
            if (list.get(position).getIsdel() ==0) {
                list.get(position).setIsdel(1);
            } else {
                list.get(position).setIsdel(0);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Joins the pigbreedsid of every entry with isdel 0, separated by commas; for example,
     * selected ids 3 and 7 give "3,7". The result is empty when nothing matches or the list is
     * null or empty.
     */
    public String getCheckId() {
        String strId = "";
        if (list !=null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsdel() == 0) {
                    strId = strId + list.get(i).getPigbreedsid() + ",";
                }
            }
            // Removes the comma appended after the last id, while an empty result is left as it
            // is.
            strId = strId.length() > 0 ? strId.substring(0, strId.length()-1) : strId;
        }
        return strId;
    }

    @Override
    public void setDate(RecycleViewHolder holder, IrPigBreeds irPigBreeds, int position) {
        holder.setText(R.id.tv_name, irPigBreeds.getPigbrddes());
        tvName = (TextView) holder.getView(R.id.tv_name);
        // Here isdel 0 means chosen, the same test that getCheckId uses to collect ids.
        if (irPigBreeds.getIsdel() == 0) {
            setTextView(tvName, R.drawable.iv_choose_circle);
        } else {
            setTextView(tvName, R.drawable.iv_choose_circle_no);
        }

        // The listener is set again on each bind, so it receives the position and breed of the
        // row's current data.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, irPigBreeds);
                }

            }
        });
    }

    void setTextView(TextView tv, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 设置显示到左边
        tv.setCompoundDrawables(drawable, null, null, null);
    }


    @Override
    public void setHeadDate(View headView, int position) {

    }

    @Override
    public void setFootDate(View footView, int position) {

    }

    @Override
    public int setBoadyView(IrPigBreeds t, int position) {
        return 0;
    }


    /**
     * Item点击事件
     */
    public interface onClickItemListener {
        void onItemClick(int position, IrPigBreeds irPigBreeds);
    }

    /**
     * Keeps only one listener, and passing null makes taps do nothing.
     */
    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }
}

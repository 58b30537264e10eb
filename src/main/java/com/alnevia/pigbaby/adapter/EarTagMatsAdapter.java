/*
 * Supplies spinner rows of pig material descriptions from a list replaced through setList. Row 0
 * always gets gray_a3 text. Later rows whose pigmaterialid is "-2" get orange_ff6 text, and every
 * other row gets gray_3a.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.EarPigMatsInfo;

import java.util.List;

public class EarTagMatsAdapter extends BaseAdapter {
    private List<EarPigMatsInfo> list;
    private Context context;
    private TextView tvContent;
    private View inflate;
    public EarTagMatsAdapter(Context context) {
        this.context = context;
    }
    /**
     * Replaces the data reference and redraws the spinner.
     */
    public void setList(List<EarPigMatsInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so the spinner can be built before setList is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row for each call instead of reusing convertView, with no parent
        // attached.
        inflate = LayoutInflater.from(context).inflate(R.layout.item_spinner, null);
        tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        // Row 0 takes its color from its position alone, whatever its material id.
        if(position==0){
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_a3));
        }else{
            //空字母
            if ("-2".equals(list.get(position).getPigmaterialid())) {
                tvContent.setTextColor(context.getResources().getColor(R.color.orange_ff6));
            } else {
                tvContent.setTextColor(context.getResources().getColor(R.color.gray_3a));
            }
        }
        tvContent.setText(list.get(position).getPigmatdes());
        return inflate;
    }
}

/*
 * Renders a row of sort options and highlights the single option whose click flag is set. The
 * highlight uses a blue text color and a right-side drawable. setPxBg enforces that one-selection
 * rule on the shared datas list, and setDate redraws from it. Taps report the position and option
 * id to a getPxClick callback.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.CommonIdAnName;
import com.mellalor.myrecycleview.listview.UniversalAdapter;
import com.mellalor.myrecycleview.listview.ViewHolder;

import java.util.List;

public class CommonPxAdapter extends UniversalAdapter<CommonIdAnName>  {
    getPxClick onClick;
    private int isClickIcon = R.drawable.icon_pxclick_bg;
    private int notClickIcon = R.drawable.clear_full_dadius_bg;
    public CommonPxAdapter(Context context, List<CommonIdAnName> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    /**
     * Clears every flag and then sets the one at position, so exactly one option stays selected.
     * The position must be a valid index.
     */
    public void setPxBg(int position){
        for(int i = 0; i< datas.size(); i++){
            (datas.get(i)).setClick(false);
        }
        (datas.get(position)).setClick(true);
        notifyDataSetChanged();
    }

    @Override
    public void setDate(ViewHolder holder, final CommonIdAnName t, final int position) {

        LinearLayout llPx=(LinearLayout) holder.getView(R.id.ll_px);
        TextView tvName=(TextView) holder.getView(R.id.tv_name);
        tvName.setText(t.getName());
        // The selected option gets color blue_0ae with icon_pxclick_bg; every other option gets
        // gray_3a with clear_full_dadius_bg.
        if(t.isClick()){
            tvName.setTextColor(context.getResources().getColor(R.color.blue_0ae));
            setTextViewBg(tvName,isClickIcon);
        }else{
            tvName.setTextColor(context.getResources().getColor(R.color.gray_3a));
            setTextViewBg(tvName,notClickIcon);
        }
        llPx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick!=null){
                    onClick.setPxClickListener(position,t.getId());
                }
            }
        });
    }
    /**
     * Puts the drawable to the right of the text.
     */
    void  setTextViewBg(TextView tv,int res){
        Drawable drawable = context.getResources().getDrawable(res);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    public interface getPxClick{
        void setPxClickListener(int position,String pxId);
    }

    public void setPxClickListener(getPxClick onClick){
        this.onClick=onClick;
    }
}

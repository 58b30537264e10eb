/*
 * Binds each SourceLIstinfo to a recycler row with sale date, asking price, head count and total
 * weight. It loads the item's image through the IImageUtils given at construction and maps the
 * numeric status to a status label.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.SourceLIstinfo;
import com.alnevia.pigbaby.utils.imageinterface.IImageUtils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class OrderListCommitAdapter extends RecyclerUniversalAdapter<SourceLIstinfo> {

    private final IImageUtils imageUtils;


    public OrderListCommitAdapter(Context context, List<SourceLIstinfo> list, int layoutId,IImageUtils imageUtils) {
        super(context, list, layoutId);
        this.imageUtils = imageUtils;
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(SourceLIstinfo list, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, SourceLIstinfo t, int position) {
        holder.setText(R.id.tv_date, "日期：" + t.getSaleDate())
                .setText(R.id.tv_price, "报价：" + t.getWantPrice() + "元/公斤")
                .setText(R.id.tv_weight, "总头数" + t.getSaleNum() + "头  总重量" + t.getAllWeight() + "公斤");

        ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);

        // A null or empty URL clears the image and shows the icon_mr_small background, so a reused
        // row does not keep another item's picture; otherwise the round-corner loader fills
        // ivHead.
        if (t.getImgUrl()!=null && t.getImgUrl().length()>0){
            imageUtils.loadRoundCornerImage(t.getImgUrl(),ivHead);
        }else{
            ivHead.setImageDrawable(null);
            ivHead.setBackgroundResource(R.drawable.icon_mr_small);
        }

        // Statuses 1 and 2 share one label; a value outside 0 to 4 sets no text, leaving whatever
        // tvType last showed.
        TextView tvType = (TextView) holder.getView(R.id.tv_type);

        //0 已提交 1、2 处理中 3 处理失败 4 已完成
        if (t.getStatus() == 0){
            tvType.setText("已提交");
        }else if (t.getStatus() == 1 || t.getStatus() == 2){
            tvType.setText("处理中");
        }else if (t.getStatus() == 3){
            tvType.setText("处理失败");
        }else if (t.getStatus() == 4){
            tvType.setText("已完成");
        }

    }
}

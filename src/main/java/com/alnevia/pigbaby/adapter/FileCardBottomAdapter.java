/*
 * Renders the pig card's bottom action buttons: each entry's options code picks a label and icon,
 * and a tap on a row goes to the listener with its position and entry. Code "-1" is an
 * expand/collapse toggle whose look follows showMore, showing "更多" when true and "收起" when false.
 * Any other unknown code blanks both the label and the image, so a reused row keeps nothing from
 * earlier data.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FileCardBottomInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 猪卡  底部操作栏
 */

public class FileCardBottomAdapter extends RecyclerUniversalAdapter<FileCardBottomInfo> {

    private onClickItemListener listener;

    public FileCardBottomAdapter(Context context, List<FileCardBottomInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, FileCardBottomInfo t, int position) {
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);

        // The constant comes first in each comparison, so a null options value falls through to
        // the last branch instead of throwing.
        if ("ZCQ".equals(t.getOptions())) {
            tvName.setText("查情");
            ivImg.setImageResource(R.drawable.icon_new_search);
        } else if ("ZPZ".equals(t.getOptions())) {
            tvName.setText("配种");
            ivImg.setImageResource(R.drawable.icon_new_matting);
        } else if ("ZFM".equals(t.getOptions())) {
            tvName.setText("分娩");
            ivImg.setImageResource(R.drawable.icon_new_born);
        } else if ("ZDN".equals(t.getOptions())) {
            tvName.setText("断奶");
            ivImg.setImageResource(R.drawable.icon_new_weanning);
        } else if ("ZST".equals(t.getOptions())) {
            tvName.setText("死淘");
            ivImg.setImageResource(R.drawable.icon_new_death);
        } else if ("ZZL".equals(t.getOptions())) {  //  转栏
            tvName.setText("转栏");
            ivImg.setImageResource(R.drawable.icon_new_change);
        } else if ("ZYJ".equals(t.getOptions())) {
            tvName.setText("孕检");
            ivImg.setImageResource(R.drawable.icon_new_pre);
        } else if ("ZLKF".equals(t.getOptions())) {
            tvName.setText("流空返");
            ivImg.setImageResource(R.drawable.icon_new_null);
        } else if ("-1".equals(t.getOptions())) {
            // The adapter does not flip showMore itself, so the toggle's look changes only after
            // the entry is updated and the row is bound again.
            if (t.isShowMore()) {
                tvName.setText("更多");
                ivImg.setImageResource(R.drawable.icon_file_card_more);
            } else {
                tvName.setText("收起");
                ivImg.setImageResource(R.drawable.icon_file_card_searc);
            }
        } else {
            // Resource id 0 leaves the ImageView with no drawable.
            tvName.setText("");
            ivImg.setImageResource(0);
        }

        // Every entry is clickable, including the "-1" toggle and unknown codes, so the listener
        // must check the options value itself.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onItemClick(position, t);
                }
            }
        });
    }


    @Override
    public void setHeadDate(View headView, int position) {

    }

    @Override
    public void setFootDate(View footView, int position) {

    }

    @Override
    public int setBoadyView(FileCardBottomInfo t, int position) {
        return 0;
    }


    /**
     * Item点击事件
     *
     */
    public interface onClickItemListener {
        void onItemClick(int position, FileCardBottomInfo fileCardBottomInfo);
    }

    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }
}

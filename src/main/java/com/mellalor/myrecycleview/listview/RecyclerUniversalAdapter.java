package com.mellalor.myrecycleview.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list for {@link MyRecycleView}. Each row is inflated from the layout
 * setBoadyView returns for it (0 means the layout given to the constructor) and filled by setDate.
 * While MyRecycleView loads the next page, a footer row ("正在加载...") follows the rows and is
 * handed to setFootDate.
 */
public abstract class RecyclerUniversalAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {

    /**
     * Layout resource ids are positive and 0 means the default layout, so MIN_VALUE never clashes
     * with a row's view type.
     */
    static final int TYPE_FOOT = Integer.MIN_VALUE;

    protected Context context;
    protected List<T> list;
    protected int layoutId;
    private boolean showFoot;

    public RecyclerUniversalAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public abstract void setDate(RecycleViewHolder holder, T t, int position);

    public abstract void setHeadDate(View headView, int position);

    public abstract void setFootDate(View footView, int position);

    /** The layout of the row at position, or 0 for the constructor's layout. */
    public abstract int setBoadyView(T t, int position);

    public List<T> getList() {
        return list;
    }

    /** Replaces the rows with list and redraws. */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** Appends the rows of the next page. */
    public void addListMore(List<T> more) {
        // Nothing to append leaves the list and the display untouched.
        if (more == null || more.isEmpty()) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(more);
        notifyDataSetChanged();
    }

    /** Removes every row. */
    public void delList() {
        if (list != null) {
            // Clears the list object in place, so a list the caller handed in is emptied as well.
            list.clear();
        }
        notifyDataSetChanged();
    }

    int getListSize() {
        return list == null ? 0 : list.size();
    }

    void setFootShow(boolean show) {
        // Notifies only on a change, so repeated calls while paging do not redraw the whole list.
        if (showFoot != show) {
            showFoot = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The footer is the single extra row after the list: 5 rows with the footer showing give
        // 6.
        return getListSize() + (showFoot ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the list is the footer; with the footer hidden, getItemCount never
        // reaches one.
        if (position >= getListSize()) {
            return TYPE_FOOT;
        }
        return setBoadyView(list.get(position), position);
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            TextView foot = new TextView(context);
            foot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp in pixels: at density 3 this is 36.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            foot.setPadding(pad, pad, pad, pad);
            foot.setGravity(Gravity.CENTER);
            foot.setText("正在加载...");
            return new RecycleViewHolder(foot);
        }
        // The view type is the row's layout id itself; 0 falls back to the constructor's layout.
        int layout = viewType != 0 ? viewType : layoutId;
        return new RecycleViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOT) {
            setFootDate(holder.itemView, position);
        } else {
            setDate(holder, list.get(position), position);
        }
    }
}

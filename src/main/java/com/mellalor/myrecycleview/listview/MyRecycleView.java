package com.mellalor.myrecycleview.listview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * List view of the screens: a RecyclerView with pull-to-refresh, load-more at the end of the list,
 * a content line above the rows (e.g. "共20头") and a state text over the list for "no data" and
 * "no network". Tapping the state text reloads. Pages are counted from 1; the listener gets
 * (true, 1) to refresh and (false, page) to load that next page.
 */
public class MyRecycleView extends LinearLayout {

    public interface OnLoadingClickLinstener {
        /**
         * @param type  true: refresh from page 1; false: load page pager
         * @param pager the page to load
         */
        void setOnRecylerViewClick(boolean type, int pager);
    }

    private final TextView tvContent;
    private final SwipeRefreshLayout srlRefresh;
    private final RecyclerView rvList;
    private final TextView tvState;
    private RecyclerUniversalAdapter<?> adapter;
    private OnLoadingClickLinstener onLoading;
    /**
     * The page last asked for; 1 is the first page.
     */
    private int pager = 1;
    private boolean needLoadingMore;
    private boolean loadingMore;
    private boolean notShowViewBg;
    /** Row count when the last page was asked for; the same count at the next ask means no more. */
    private int countAtLoad = -1;
    /**
     * Set when a page adds no rows. It blocks loadMore until refresh, setAdapter or setPager(1).
     */
    private boolean noMore;

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tvContent = new TextView(context);
        tvContent.setPadding(pad, pad / 2, pad, pad / 2);
        tvContent.setVisibility(GONE);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout frame = new FrameLayout(context);
        // Height 0 with weight 1 lets the frame take all the space under the content line.
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        srlRefresh = new SwipeRefreshLayout(context);
        frame.addView(srlRefresh, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rvList = new RecyclerView(context);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        srlRefresh.addView(rvList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tvState = new TextView(context);
        tvState.setGravity(Gravity.CENTER);
        tvState.setPadding(pad, pad * 3, pad, pad * 3);
        tvState.setVisibility(GONE);
        frame.addView(tvState, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        tvState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only with a listener set. It hides the text, shows the spinner and asks for
                // page 1.
                if (onLoading != null) {
                    tvState.setVisibility(GONE);
                    startLoad();
                    refresh();
                }
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can ask for a next page.
                if (dy > 0 && adapter != null) {
                    // Needs a LinearLayoutManager. The GridLayoutManager of
                    // setAdapterGridViewVertical is one, so both layouts work.
                    int last = ((LinearLayoutManager) rvList.getLayoutManager()).findLastVisibleItemPosition();
                    if (last >= adapter.getItemCount() - 1) {
                        // not from inside the scroll callback, as loadMore changes the rows
                        rvList.post(new Runnable() {
                            @Override
                            public void run() {
                                loadMore();
                            }
                        });
                    }
                }
            }
        });
    }

    private void refresh() {
        // A refresh returns to page 1 and forgets the end-of-list state before asking.
        pager = 1;
        resetMore();
        if (onLoading != null) {
            onLoading.setOnRecylerViewClick(true, pager);
        } else {
            // Without a listener nothing will load, so the spinner is stopped at once.
            srlRefresh.setRefreshing(false);
        }
    }

    private void loadMore() {
        // Goes on only when load-more is on, no page is in flight, the end is not yet reached and
        // no refresh runs.
        if (!needLoadingMore || loadingMore || noMore || adapter == null || onLoading == null
                || srlRefresh.isRefreshing()) {
            return;
        }
        int count = adapter.getListSize();
        // Example: 20 rows, page 2 asked. If it adds none, the next end of list still counts 20,
        // so pager drops back to 1 and noMore is set.
        if (count == countAtLoad) {
            // the page asked for last added no rows: stay on the last page that had some
            noMore = true;
            pager--;
            return;
        }
        // The count is recorded before asking so the next call can compare against it.
        countAtLoad = count;
        // Stays true until stopLoad or setLoadingDissMiss. The caller must call one of them when
        // the page arrives or fails, or no further page is asked for.
        loadingMore = true;
        pager++;
        adapter.setFootShow(true);
        onLoading.setOnRecylerViewClick(false, pager);
    }

    private void resetMore() {
        countAtLoad = -1;
        noMore = false;
    }

    public void setAdapter(RecyclerUniversalAdapter<?> adapter) {
        this.adapter = adapter;
        // A new adapter starts end-of-list detection afresh.
        resetMore();
        tvState.setVisibility(GONE);
        rvList.setAdapter(adapter);
    }

    /** Rows one under the other (the default). */
    public void setLineVertical() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /** Rows as a grid of spanCount columns; the loading footer takes a whole line. */
    public void setAdapterGridViewVertical(final int spanCount) {
        GridLayoutManager grid = new GridLayoutManager(getContext(), spanCount);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter<?> a = rvList.getAdapter();
                // The loading footer spans every column; other items take one.
                return a != null && a.getItemViewType(position) == RecyclerUniversalAdapter.TYPE_FOOT
                        ? spanCount : 1;
            }
        });
        rvList.setLayoutManager(grid);
    }

    /** Fixes the height to hold size rows laid out in columns columns of itemHeight pixels each. */
    public void setRecycleHeight(int size, int columns, int itemHeight) {
        // Ceiling division: 7 items in 3 columns give 3 rows, and at 100 px each the height is
        // 300. It has effect only once layout params exist.
        int rows = (size + columns - 1) / columns;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = rows * itemHeight;
            setLayoutParams(lp);
        }
    }

    /** Turns pull-to-refresh off. */
    public void canNotLoad() {
        srlRefresh.setEnabled(false);
    }

    public void setNeedLoadingMore(boolean needLoadingMore) {
        this.needLoadingMore = needLoadingMore;
    }

    public void setOnLoadingClick(OnLoadingClickLinstener onLoading) {
        this.onLoading = onLoading;
    }

    public void setPager(int pager) {
        this.pager = pager;
        // Returning to page 1 also forgets the end-of-list state.
        if (pager == 1) {
            resetMore();
        }
    }

    public int getPager() {
        return pager;
    }

    /** Shows the refresh indicator. */
    public void startLoad() {
        srlRefresh.setRefreshing(true);
    }

    /** Ends the refresh indicator and the loading of a next page. */
    public void stopLoad() {
        srlRefresh.setRefreshing(false);
        // Clearing the flag lets the next end of list ask again.
        loadingMore = false;
        if (adapter != null) {
            adapter.setFootShow(false);
        }
    }

    /** Hides the loading footer and the state text. */
    public void setLoadingDissMiss() {
        loadingMore = false;
        if (adapter != null) {
            adapter.setFootShow(false);
        }
        tvState.setVisibility(GONE);
    }

    /** Shows "no data" over the empty list. */
    public void setLoadingNull() {
        showState("暂无数据，点击重新加载");
    }

    /** Shows "no network" over the empty list. */
    public void setNotNet() {
        showState("网络不可用，点击重新加载");
    }

    /** true: the "no data" and "no network" texts are never shown. */
    public void setNotShowViewBg(boolean notShowViewBg) {
        this.notShowViewBg = notShowViewBg;
        // Also hides a state text already showing.
        if (notShowViewBg) {
            tvState.setVisibility(GONE);
        }
    }

    private void showState(String text) {
        if (!notShowViewBg) {
            tvState.setText(text);
            tvState.setVisibility(VISIBLE);
        }
    }

    /** The line above the rows; hidden when empty. */
    public void setContentStr(String content) {
        tvContent.setText(content);
        // Null or "" hides the line.
        tvContent.setVisibility(content == null || content.length() == 0 ? GONE : VISIBLE);
    }

    public int getListSize() {
        return adapter == null ? 0 : adapter.getListSize();
    }

    public void clearList() {
        if (adapter != null) {
            adapter.delList();
        }
    }
}

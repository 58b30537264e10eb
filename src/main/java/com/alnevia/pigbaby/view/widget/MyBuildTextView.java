/*
 * A text view that acts as a drop-down picker over a list of BuildListsInfo items.
 * createPopupWindow stores the list, inflates the popup layout and builds the PopupWindow through
 * setViewDate. Clicks on the view then open or close the popup, and the view's tag chooses the
 * background for each state. Picking a row calls back through the adapter into onClickLinstener,
 * which closes the popup, shows the item's description and passes the item on. createPopupWindow
 * must run with a non-empty list before the first click, because the click path uses pop.
 */
package com.alnevia.pigbaby.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BuildPopupwindowAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BuildListsInfo;

import java.util.List;

/**
 * 点击弹出下拉列表的TextView
 */
public class MyBuildTextView extends AppCompatTextView implements View.OnClickListener,
        BuildPopupwindowAdapter.tvOnClickLinstener, PopupWindow.OnDismissListener {
    //view
    private View popView;
    private PopupWindow pop;
    private ListView lvPop;
    private BuildPopupwindowAdapter adapter;
    //宽度
    private int width;
    //判断是否显示
    private boolean isShow = false;
    //弹出来的集合数据
    private List<BuildListsInfo> list;
    //点击监听
    private OnBuildClickLinstener onClick;
    private String tag;
    private Context context;
    /**
     * Set by the first pre-draw pass after createPopupWindow and never cleared, so only that one
     * pass rebuilds the popup.
     */
    private boolean hasMeasured = false;
    /**
     * Reset by each createPopupWindow call and set by the pre-draw callback; while it is true, the
     * direct build at the end of createPopupWindow is skipped.
     */
    private boolean isIn = false;

    public MyBuildTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
    }

    public MyBuildTextView(Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("InflateParams")
    public void createPopupWindow(final List<BuildListsInfo> list) {
        this.list = list;
        isIn = false;
        // A null or empty list disables the view and returns here, leaving any earlier popup as it
        // was.
        if (ListIsNull()) return;
        popView = LayoutInflater.from(context).inflate(R.layout.popup_build, null, false);
        // The tag must be a String or null, because of this cast. It picks the background pair
        // used when the popup opens and closes.
        tag = (String) getTag();
        ViewTreeObserver vto = getViewTreeObserver();
        // Before the first draw the measured width can still be zero, so the popup is built again
        // once the view has been measured.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    isIn = true;
                    hasMeasured = true;
                    setViewDate(list);
                }
                return true;
            }
        });
        if (!isIn) setViewDate(list);
    }

    public void setViewDate(List<BuildListsInfo> list) {
        width = getMeasuredWidth();
        // Falls back to the declared layout width, which can be a constant such as MATCH_PARENT
        // rather than a pixel size.
        if (width == 0) width = getLayoutParams().width;

        // Height follows the item count: 12 items get dp325, 7 items get dp225, and 3 items wrap
        // their content.
        if (list.size() > 10) {
            pop = new PopupWindow(popView, width, (int) getResources().getDimension(R.dimen.dp325));
        } else if (list.size() > 5) {
            pop = new PopupWindow(popView, width, (int) getResources().getDimension(R.dimen.dp225));
        } else {
            pop = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(this);
        lvPop = (ListView) popView.findViewById(R.id.lv_pop);
        lvPop.getLayoutParams().width = width;
        adapter = new BuildPopupwindowAdapter(context, list);
        adapter.setOnBuildClickLinstener(this);
        lvPop.setAdapter(adapter);
        setOnClickListener(this);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    @Override
    public void onClick(View v) {
        if (ListIsNull()) return;
        if (isShow) {
            setPopDissMiss();
        } else {
            setPopDissMissShow();
        }
    }

    /**
     * 可进入
     */
    public void canPop() {
        setClick(true);
    }

    /**
     * 不可进入
     */
    public void canNotPop() {
        setClick(false);
    }

    /**
     * 显示
     */
    public void setPopDissMissShow() {
        // Tags "1" to "4" choose the open-state background. A null tag re-applies the current
        // background, and any other tag leaves it unchanged.
        pop.showAsDropDown(this, 0, 0);
        isShow = true;
        if (tag == null) {
            setBackgroundDrawable(this.getBackground());
        } else if ("2".equals(tag)) {
            setBackgroundResource(R.drawable.icon_build_check);
        } else if ("1".equals(tag)) {
            setBackgroundResource(R.drawable.title_down);
        } else if ("3".equals(tag)) {
            setBackgroundResource(R.drawable.clear_full_dadius_bg);
        } else if ("4".equals(tag)) {
            setBackgroundResource(R.drawable.spinner_gray_up);
        }
    }

    /**
     * 取消
     */
    public void setPopDissMiss() {
        // Also reached from onDismiss when the popup closes after an outside tap or back, so
        // isShow and the background return to the closed state either way.
        pop.dismiss();
        isShow = false;
        if (tag == null) {
            setBackgroundDrawable(getBackground());
        } else if ("2".equals(tag)) {
            setBackgroundResource(R.drawable.icon_build_normal);
        } else if ("1".equals(tag)) {
            setBackgroundResource(R.drawable.title_up);
        } else if ("3".equals(tag)) {
            setBackgroundResource(R.drawable.clear_full_dadius_bg);
        } else if ("4".equals(tag)) {
            setBackgroundResource(R.drawable.spinner_white_down);
        }
    }

    /**
     * 判断集合是否为空
     */
    public boolean ListIsNull() {
        // Enables the view only while there is at least one item, so a disabled, empty picker does
        // not react to taps. onClick and createPopupWindow both rely on this side effect.
        if (list == null || list.size() <= 0) {
            setClick(false);
            return true;
        } else {
            setClick(true);
            return false;
        }
    }

    public void setOnBuildClickLinstener(OnBuildClickLinstener onClick) {
        this.onClick = onClick;
    }

    public interface OnBuildClickLinstener {
        void onClickLinstener(BuildListsInfo build);
    }

    @Override
    public void onClickLinstener(BuildListsInfo mBuild) {
        // A pick is ignored when no listener is registered. Otherwise the popup closes, and the
        // text and listener are updated only while Constant.HASINTENTNET is true.
        if (onClick == null) return;
        setPopDissMiss();
        if (Constant.HASINTENTNET) {
            setText(mBuild.getBuilddes());
            onClick.onClickLinstener(mBuild);
        }
    }

    public void setClick(boolean b) {
        setEnabled(b);
    }

    @Override
    public void onDismiss() {
        setPopDissMiss();
    }
}

/*
 * A drop-down picker over BuildListsInfo items that uses a full-screen popup, gives its list an
 * explicit height and marks the current choice in the list. createPopupWindow stores the list and
 * builds the popup through setViewDate, once right away and once more on the first pre-draw pass.
 * Clicks open or close the popup and swap the text colour and the right-hand arrow icon. A pick
 * closes the popup and shows the item's description; through the setText override this also marks
 * the item checked in the adapter, and then the registered listener receives the item.
 */
package com.alnevia.pigbaby.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BuildPopupwindowNewAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BuildListsInfo;

import java.util.List;

/**
 * 点击弹出下拉列表的TextView
 */
public class MyBuildTextViewNew extends AppCompatTextView implements View.OnClickListener,
        BuildPopupwindowNewAdapter.tvOnClickLinstener, PopupWindow.OnDismissListener {
    //view
    private View popView;
    private PopupWindow pop;
    private ListView lvPop;
    private BuildPopupwindowNewAdapter adapter;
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
    private boolean hasMeasured = false;
    private boolean isIn = false;
    private LinearLayout llLl;

    public MyBuildTextViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
    }

    public MyBuildTextViewNew(Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("InflateParams")
    public void createPopupWindow(final List<BuildListsInfo> list) {
        this.list = list;
        isIn = false;
        // A null or empty list disables the view and returns before anything is inflated.
        if (ListIsNull()) return;
        popView = LayoutInflater.from(context).inflate(R.layout.popup_build_new, null, false);
        // The tag must be a String or null. Only "1" changes the styling: white text and no arrow
        // icon change.
        tag = (String) getTag();
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    isIn = true;
                    hasMeasured = true;
                    // The first pass after layout rebuilds the popup once. hasMeasured is never
                    // cleared, so later createPopupWindow calls rely only on the direct build
                    // below.
                    setViewDate(list);
                }
                return true;
            }
        });
        if (!isIn) setViewDate(list);
    }

    public void setViewDate(List<BuildListsInfo> list) {
        // The popup fills the screen, and only lvPop is given a limited height. Tapping llLl
        // closes the popup.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lvPop = (ListView) popView.findViewById(R.id.lv_pop);
        llLl = (LinearLayout) popView.findViewById(R.id.ll_ll);
        // The list height follows the item count: 12 items get dp325, 7 get dp225, and 4 get four
        // times dp44, one dp44 per row.
        if (list.size() > 10) {
            lvPop.getLayoutParams().height = (int) getResources().getDimension(R.dimen.dp325);
        } else if (list.size() > 5) {
            lvPop.getLayoutParams().height = (int) getResources().getDimension(R.dimen.dp225);
        } else {
            lvPop.getLayoutParams().height =
                    (int) (list.size() * getResources().getDimension(R.dimen.dp44));
        }
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(this);
        pop.setAnimationStyle(R.anim.push_top_in);
        llLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopDissMiss();
            }
        });
        // The view's current text is passed in as the selected value, so the matching row starts
        // out checked.
        adapter = new BuildPopupwindowNewAdapter(context, list, getText().toString());
        adapter.setOnBuildClickLinstener(this);
        lvPop.setAdapter(adapter);
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Until setViewDate has run, adapter is null, so text set earlier, such as during
        // construction, is not forwarded. After that, every text change, including the one made by
        // a pick, marks the matching item checked.
        if (text == null || adapter == null) return;
        adapter.setCheck("" + text, true);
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
        pop.showAsDropDown(this, 0, 0);
        isShow = true;
        // Any tag other than "1", including null, gets blue text and the up arrow icon. Tag "1"
        // only turns the text white.
        if (tag == null || !"1".equals(tag)) {
            setTextColor(getResources().getColor(R.color.blue_0ae));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_up_new);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to the
            // drawable's natural size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(null, null, drawable, null);
        } else {
            setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 取消
     */
    public void setPopDissMiss() {
        pop.dismiss();
        isShow = false;
        // Mirrors the open state: gray text and the down arrow, or white text for tag "1". Also
        // runs from onDismiss when the popup closes after an outside tap or back.
        if (tag == null || !"1".equals(tag)) {
            setTextColor(getResources().getColor(R.color.gray_333));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_up_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(null, null, drawable, null);
        } else {
            setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 判断集合是否为空
     */
    public boolean ListIsNull() {
        // Enables the view only while the list has items. onClick and createPopupWindow depend on
        // this side effect.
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
    public void onClickLinstener(int position, BuildListsInfo mBuild) {
        // With no listener the pick is ignored and the popup stays open. The position argument is
        // not used here.
        if (onClick == null) return;
        setPopDissMiss();
        // The description is shown and the listener is called only while Constant.HASINTENTNET is
        // true. Otherwise the pick just closes the popup.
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

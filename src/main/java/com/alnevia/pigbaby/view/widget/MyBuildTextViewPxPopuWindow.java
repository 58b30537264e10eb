/*
 * A text view that opens a full-screen list below itself and reports the picked row's position and
 * build id to a setPxClickListener. Each createPopupWindow call inflates a new popup and list and
 * hands the items to setAdapter, which keeps one adapter across calls. Clicks open or close the
 * popup, tracked by isShowPopuWin, and each state sets its own text colour and icon. A pick does
 * not change this view's text; it only marks the row checked in the adapter before calling the
 * listener.
 */
package com.alnevia.pigbaby.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BuildPopupwindowNewAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;

import java.util.List;

/**
 * 绑定点击的view
 */
public class MyBuildTextViewPxPopuWindow extends AppCompatTextView implements View.OnClickListener,
        PopupWindow.OnDismissListener, BuildPopupwindowNewAdapter.tvOnClickLinstener {

    private Context context;
    private View popView;
    private PopupWindow pop;
    private ListView lvLv;
    private BuildPopupwindowNewAdapter bAdapter;
    private View viewBottom;
    private setPxClickListener onClick;
    private boolean isShowPopuWin;

    public MyBuildTextViewPxPopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOnClickListener(this);
    }

    public MyBuildTextViewPxPopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
    }

    public MyBuildTextViewPxPopuWindow(Context context) {
        super(context);
        this.context = context;
        setOnClickListener(this);
    }

    public void createPopupWindow(List<BuildListsInfo> list) {
        popView = LayoutInflater.from(context).inflate(R.layout.pop_common_px, null, false);
        // Each call inflates a new layout and replaces pop. Tapping viewBottom closes the popup.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lvLv = (ListView) popView.findViewById(R.id.lv_lv);
        viewBottom = (View) popView.findViewById(R.id.view_bottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(this);
        pop.setAnimationStyle(R.anim.push_top_in);
        setAdapter(list);
        viewBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopDissMiss();
            }
        });
    }

    /**
     * Must run after lvLv is found, because the adapter is attached to it.
     */
    public void setAdapter(List<BuildListsInfo> rightList) {
        if (bAdapter == null) {
            // The adapter is created once with an empty selected value and kept for later lists.
            bAdapter = new BuildPopupwindowNewAdapter(context, rightList, "");
            bAdapter.setOnBuildClickLinstener(this);
            lvLv.setAdapter(bAdapter);
        } else {
            // A later createPopupWindow inflates a new lvLv, so the kept adapter takes the new
            // list and is attached again if the new list view does not already hold it.
            bAdapter.setList(rightList);
            if (lvLv.getAdapter() != bAdapter) lvLv.setAdapter(bAdapter);
        }
    }

    public void setPopDissMissShow() {
        // Opening does nothing until createPopupWindow has run. setPopDissMiss has no such check,
        // so it needs pop to exist.
        if (pop == null) return;
        pop.showAsDropDown(this, 0, 0);
        isShowPopuWin = true;
        this.setTextColor(context.getResources().getColor(R.color.blue_0ae));
        Drawable drawable = getResources().getDrawable(R.drawable.sa_normaled);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 取消
     */
    public void setPopDissMiss() {
        // Also runs from onDismiss, so the flag, colour and icon reset when the popup closes after
        // an outside tap or back.
        pop.dismiss();
        isShowPopuWin = false;
        this.setTextColor(context.getResources().getColor(R.color.gray_333));
        Drawable drawable = getResources().getDrawable(R.drawable.sa_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Toggles on the local flag; calling this before createPopupWindow shows nothing because pop is
     * still null.
     */
    @Override
    public void onClick(View v) {
        if (isShowPopuWin) {
            setPopDissMiss();
        } else {
            setPopDissMissShow();
        }
    }

    @Override
    public void onDismiss() {
        setPopDissMiss();
    }

    @Override
    public void onClickLinstener(int position, BuildListsInfo mBuild) {
        // With no listener the pick is ignored: the popup stays open and no row is marked.
        if (onClick == null) return;
        setPopDissMiss();
        // The row is marked checked by its description. The listener then receives the adapter
        // position together with the item's build id.
        if (bAdapter != null) bAdapter.setCheck("" + mBuild.getBuilddes(), true);
        onClick.setPxClickListener(position, mBuild.getBuildid());
    }

    public void setPxClickListener(setPxClickListener onClick) {
        this.onClick = onClick;
    }

    public interface setPxClickListener {
        void setPxClickListener(int px, String id);
    }
}

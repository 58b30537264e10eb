/*
 * Wraps CommissionFragment so that its helper fields, views and click handlers are set up around
 * the fragment lifecycle, and so that some of its work runs on the right thread. In onCreate,
 * init_ fills the helper fields and registers this object with a notifier before the parent's
 * onCreate runs. onCreateView keeps the parent's view or inflates fragment_commission.
 * onViewCreated then fires the notifier, and onViewChanged finds the widgets, attaches four click
 * handlers and calls afterView. setDate is posted to the UI thread, and getAddSaleInfo and
 * getSalesIndex run on a background executor; onDestroyView drops every view reference.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ListSheft_;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils_;
import com.alnevia.pigbaby.utils.SerializeUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyChildListView;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommissionFragment_ extends com.alnevia.pigbaby.fragment.CommissionFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener that init_ registers; it is fired once per view creation, from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current static one, so the registration inside init_
        // goes to it; the notifier that was current before is restored after the parent's
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate so the helper fields are already assigned when that
        // code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because lookups go through the
        // stored root view.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The parent's own view wins; the layout is inflated only when the parent returns null,
        // with attachToRoot false because the fragment manager adds the view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_commission, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and every bound widget once the view hierarchy is gone; the next
        // onViewCreated binds them again from the new view.
        contentView_ = null;
        myList = null;
        ivBack = null;
        tvTitle = null;
        tvPrice = null;
        tvUnit = null;
        tvNull = null;
        tyType = null;
        tvRequire = null;
        tvWeight = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is this fragment's own notifier
        // during onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mainApp = MainApp_.getInstance();
        // Each helper takes the host activity as its context, so init_ needs the fragment to be
        // attached, as it is in onCreate.
        netHandler = NetHandler_.getInstance_(getActivity());
        rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
        serializeUtils = SerializeUtils_.getInstance_(getActivity());
        code = ResultCode_.getInstance_(getActivity());
        iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
        utils = Utils_.getInstance_(getActivity());
        jacksonUtil = JacksonUtil_.getInstance_(getActivity());
        lSheft = ListSheft_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the view source; that needs contentView_,
        // which onCreateView sets before this point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; see FragmentBuilder_.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the id refers to that widget type in the layout; any other type throws
        // ClassCastException, and a missing id leaves the field null.
        myList = (MyChildListView) hasViews.internalFindViewById(R.id.my_list);
        ivBack = (ImageView) hasViews.internalFindViewById(R.id.iv_back);
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvPrice = (TextView) hasViews.internalFindViewById(R.id.tv_price);
        tvUnit = (TextView) hasViews.internalFindViewById(R.id.tv_unit);
        tvNull = (TextView) hasViews.internalFindViewById(R.id.tv_null);
        tyType = (TextView) hasViews.internalFindViewById(R.id.ty_type);
        tvRequire = (TextView) hasViews.internalFindViewById(R.id.tv_require);
        tvWeight = (TextView) hasViews.internalFindViewById(R.id.tv_weight);
        // These four views are used only for clicks and are not stored; the null checks below skip
        // any that the layout lacks.
        View view_tv_commit = hasViews.internalFindViewById(R.id.tv_commit);
        View view_tv_add = hasViews.internalFindViewById(R.id.tv_add);
        View view_tv_order = hasViews.internalFindViewById(R.id.tv_order);
        View view_tv_more = hasViews.internalFindViewById(R.id.tv_more);
        if (view_tv_commit != null) {
            view_tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommissionFragment_.this.tvCommit();
                }
            });
        }
        if (view_tv_add != null) {
            view_tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommissionFragment_.this.tvAdd();
                }
            });
        }
        if (view_tv_order != null) {
            view_tv_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommissionFragment_.this.tvOrder();
                }
            });
        }
        if (view_tv_more != null) {
            view_tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommissionFragment_.this.tvMore();
                }
            });
        }
        // Called last, so afterView sees every field bound and every click handler in place.
        afterView();
    }

    @Override
    public void setDate(final boolean b, final String string, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
        // Hands the parent's setDate to the UI thread with no delay, so callers on background
        // threads can update the list, dialog and views through it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CommissionFragment_.super.setDate(b, string, type, ld, mv, id);
            }
        }, 0L);
    }

    @Override
    void getAddSaleInfo() {
        // Returns at once; the parent's request runs on a background thread, and any Throwable is
        // passed to the default uncaught-exception handler rather than being lost inside the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                        CommissionFragment_.super.getAddSaleInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getSalesIndex() {
        // Same background hand-off and error forwarding as getAddSaleInfo, for the parent's
        // sales-index load.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                        CommissionFragment_.super.getSalesIndex();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds CommissionFragment_ instances but exposes them as CommissionFragment, so callers get
     * the wired subclass without naming it.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CommissionFragment> {

        @Override
        public CommissionFragment build() {
            CommissionFragment_ fragment_ = new CommissionFragment_();
            // args is the bundle collected through the FragmentBuilder base class.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

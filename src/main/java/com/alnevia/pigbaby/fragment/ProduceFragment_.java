/*
 * Wires up ProduceFragment's annotations. It fills the injected beans and preferences, binds the
 * annotated views and hooks the llColumn click. It also moves getUserTreeList onto a background
 * executor and setDate onto the UI thread. onCreate installs this fragment's notifier around
 * init_, so view binding happens when onViewCreated notifies it, and then onViewChanged calls
 * afterView. onDestroyView drops the view references, which is why the parent checks them for
 * null.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.utils.IntentUtils_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ListSheft_;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils_;
import com.alnevia.pigbaby.utils.SerializeUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogMulti_;
import com.alnevia.pigbaby.view.MyDialogSimple_;
import com.alnevia.pigbaby.view.MyDialogSingle_;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProduceFragment_
    extends ProduceFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during init_, so that only this fragment is told when its
     * views are ready.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier while init_ runs, so registerOnViewChangedListener
        // lands on it, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times
        // leave the view fields null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it makes one; otherwise it inflates fragment_produce without
        // attaching it, since the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_produce, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every bound view lets the parent's null checks catch callbacks that arrive
        // after the view is gone.
        contentView_ = null;
        tlProduce = null;
        mvBuild = null;
        mvMv = null;
        llColumn = null;
        viewView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Every injected field is set before aferInject runs last, which keeps the @AfterInject
        // ordering.
        bSp = new BuildSP_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mainApp = MainApp_.getInstance();
        netHandler = NetHandler_.getInstance_(getActivity());
        rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
        serializeUtils = SerializeUtils_.getInstance_(getActivity());
        code = ResultCode_.getInstance_(getActivity());
        iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
        utils = Utils_.getInstance_(getActivity());
        jacksonUtil = JacksonUtil_.getInstance_(getActivity());
        lSheft = ListSheft_.getInstance_(getActivity());
        mDialog = MyDialogSingle_.getInstance_(getActivity());
        multi = MyDialogMulti_.getInstance_(getActivity());
        intentUtils = IntentUtils_.getInstance_(getActivity());
        mDialogs = MyDialogSimple_.getInstance_(getActivity());
        aferInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged for the registered listener now that the view hierarchy exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProduceFragment_.FragmentBuilder_ builder() {
        return new ProduceFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tlProduce = ((Toolbar) hasViews.internalFindViewById(R.id.tl_produce));
        mvBuild = ((MyBuildTextViewNew) hasViews.internalFindViewById(R.id.mv_build));
        mvMv = ((MyRecycleView) hasViews.internalFindViewById(R.id.mv_mv));
        llColumn = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_column));
        viewView = hasViews.internalFindViewById(R.id.view_view);
        // Looked up again only to attach the click handler. If ll_column is missing, no handler is
        // attached.
        View view_llColumn = hasViews.internalFindViewById(R.id.ll_column);
        if (view_llColumn!= null) {
            view_llColumn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProduceFragment_.this.llColumn();
                }

            }
            );
        }
        // Runs only after every view field has been assigned.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProduceFragment_.FragmentBuilder_, ProduceFragment>
    {


        @Override
        public ProduceFragment build() {
            // Arguments collected by the builder are set before the fragment is returned.
            ProduceFragment_ fragment_ = new ProduceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void setDate(final boolean b, final String string, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
        // Posts the parent's setDate to the main thread with no delay, so it can be called from
        // any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProduceFragment_.super.setDate(b, string, type, ld, mv, id);
            }

        }, 0L);
    }

    @Override
    void getUserTreeList() {
        // Queues the parent's network call on the background executor and returns at once. A throw
        // is passed to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ProduceFragment_.super.getUserTreeList();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}

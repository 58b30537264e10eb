/*
 * Extends FileCardAddBabyAbNormalFragment with the lifecycle wiring its annotations depend on: it
 * fills the helper fields, inflates the layout, binds views and click handlers, and moves setDate
 * and AddGravid onto other threads. Control runs onCreate → init_ (registers this as the view
 * listener and fills the helpers) → onCreateView (inflates and keeps contentView_) →
 * onViewCreated, which fires onViewChanged to look up views, attach listeners and finally call
 * afterView. An instance of the parent class alone gets none of this wiring; builder() returns
 * this subclass. onDestroyView clears every reference bound in onViewChanged.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils_;
import com.alnevia.pigbaby.utils.SerializeUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileCardAddBabyAbNormalFragment_ extends FileCardAddBabyAbNormalFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view returned by onCreateView; internalFindViewById searches only inside it, and it is
     * null before inflation and after onDestroyView.
     */
    private View contentView_;
    /**
     * Per-instance notifier: onCreate makes it the current notifier so that
     * registerOnViewChangedListener in init_ attaches this fragment to it, and onViewCreated fires
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Install this instance's notifier only for init_ and super.onCreate, then restore the
        // previous one so that listeners registered by other code do not land on this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists yet or the view was destroyed; the
        // click-binding blocks in onViewChanged check for that null.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; only when it returns null is
        // fragment_file_card_add_baby_abnormal inflated, with attachToRoot false because the
        // fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.alnevia.pigbaby.R.layout.fragment_file_card_add_baby_abnormal, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Runs after the parent's teardown and drops the root and all 17 bound views, so
        // internalFindViewById returns null and the old hierarchy is not kept alive by this
        // fragment.
        super.onDestroyView();
        contentView_ = null;
        rgRg = null;
        rbLeft = null;
        rbCenter = null;
        rbRight = null;
        llLc = null;
        layoutNormal = null;
        tvLc = null;
        tvLcDate = null;
        viewLc = null;
        pzBoardOne = null;
        pzBoardTwo = null;
        pzBoardThree = null;
        tvPz = null;
        tvPzDate = null;
        pzBoardAdd = null;
        llPzBoardTwo = null;
        llPzBoardThree = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mainApp = MainApp_.getInstance();
        // Every helper except MainApp_ is obtained with getActivity() as its argument, so the
        // fragment must already be attached when init_ runs.
        netHandler = NetHandler_.getInstance_(getActivity());
        rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
        serializeUtils = SerializeUtils_.getInstance_(getActivity());
        code = ResultCode_.getInstance_(getActivity());
        iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
        utils = Utils_.getInstance_(getActivity());
        jacksonUtil = JacksonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated, with lookups going through
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type; an id missing from the layout leaves the field
        // null instead of failing.
        rgRg = ((RadioGroup) hasViews.internalFindViewById(R.id.rg_rg));
        rbLeft = ((RadioButton) hasViews.internalFindViewById(R.id.rb_left));
        rbCenter = ((RadioButton) hasViews.internalFindViewById(R.id.rb_center));
        rbRight = ((RadioButton) hasViews.internalFindViewById(R.id.rb_right));
        llLc = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_lc));
        layoutNormal = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_normal));
        tvLc = ((TextView) hasViews.internalFindViewById(R.id.tv_lc));
        tvLcDate = ((TextView) hasViews.internalFindViewById(R.id.tv_lc_date));
        viewLc = hasViews.internalFindViewById(R.id.view_lc);
        pzBoardOne = ((EditText) hasViews.internalFindViewById(R.id.pz_board_one));
        pzBoardTwo = ((EditText) hasViews.internalFindViewById(R.id.pz_board_two));
        pzBoardThree = ((EditText) hasViews.internalFindViewById(R.id.pz_board_three));
        tvPz = ((TextView) hasViews.internalFindViewById(R.id.tv_pz));
        tvPzDate = ((TextView) hasViews.internalFindViewById(R.id.tv_pz_date));
        pzBoardAdd = ((ImageView) hasViews.internalFindViewById(R.id.pz_board_add));
        llPzBoardTwo = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pz_board_two));
        llPzBoardThree = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pz_board_three));
        {
            // Views used only as click targets are looked up by id and skipped when absent; these
            // first three forward to the parent's tvPzBoardOne, tvPzBoardTwo and tvPzBoardThree.
            View view = hasViews.internalFindViewById(R.id.tv_pz_board_one);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileCardAddBabyAbNormalFragment_.this.tvPzBoardOne();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tv_pz_board_two);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileCardAddBabyAbNormalFragment_.this.tvPzBoardTwo();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tv_pz_board_three);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileCardAddBabyAbNormalFragment_.this.tvPzBoardThree();
                    }

                }
                );
            }
        }
        {
            // The save button routes to btSave in the parent.
            View view = hasViews.internalFindViewById(R.id.bt_save);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileCardAddBabyAbNormalFragment_.this.btSave();
                    }

                }
                );
            }
        }
        {
            // Views bound above are reused rather than looked up again, so this null check covers
            // a layout without tv_lc_date.
            View view = tvLcDate;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileCardAddBabyAbNormalFragment_.this.tvLcDate();
                    }

                }
                );
            }
        }
        {
            View view = tvPzDate;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileCardAddBabyAbNormalFragment_.this.tvPzDate();
                    }

                }
                );
            }
        }
        {
            View view = pzBoardAdd;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileCardAddBabyAbNormalFragment_.this.pzBoardAdd();
                    }

                }
                );
            }
        }
        // afterView runs last, so the parent sees every field and listener already in place.
        afterView();
    }

    @Override
    public void setDate(final boolean refresh, final String dateString, final int defaultLaoding, final LoadingDialog loadingDialog, final MyRecycleView recycleView, final int page) {
        // Whatever thread calls setDate, the parent's version is posted to the main thread with no
        // id and zero delay, so it may touch views; this call returns before that work runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FileCardAddBabyAbNormalFragment_.super.setDate(refresh, dateString, defaultLaoding, loadingDialog, recycleView, page);
            }
        }
        , 0L);
    }

    @Override
    void AddGravid(final String j) {
        // Runs the parent's AddGravid on the background executor with empty id and serial and zero
        // delay, keeping the network call off the main thread; the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FileCardAddBabyAbNormalFragment_.super.AddGravid(j);
                } catch (Throwable e) {
                    // A throwable from the background work is passed to the default
                    // uncaught-exception handler instead of being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Collects fragment arguments in the inherited args bundle before build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FileCardAddBabyAbNormalFragment>
    {


        @Override
        public FileCardAddBabyAbNormalFragment build() {
            // Creates this subclass rather than the parent, so the wiring above applies, and
            // attaches the collected args.
            FileCardAddBabyAbNormalFragment_ fragment_ = new FileCardAddBabyAbNormalFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

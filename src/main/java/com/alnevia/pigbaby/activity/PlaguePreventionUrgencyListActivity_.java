/*
 * Supplies its base list activity with helper objects, intent extras, bound views, click handlers
 * and thread dispatch, using the AndroidAnnotations runtime API. In onCreate it installs its own
 * view-change notifier, runs init_ before super.onCreate, restores the previous notifier and then
 * sets the layout. init_ creates the helpers, registers this activity as a listener, copies the
 * extras into fields and calls afterInject. Every setContentView variant fires the notifier, which
 * leads to onViewChanged: it looks up the views, attaches click handlers and finally calls
 * afterView. setDate is handed to the UI thread and getDataSave to a background executor, and
 * IntentBuilder_ writes extras under the same keys that injectExtras_ reads.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.constant.ImageContant_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.sp.UserSP_;
import com.alnevia.pigbaby.stackmanager.AppStackManager_;
import com.alnevia.pigbaby.utils.ImageUtils_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ListSheft_;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils_;
import com.alnevia.pigbaby.utils.SerializeUtils_;
import com.alnevia.pigbaby.utils.TextUtils_;
import com.alnevia.pigbaby.utils.UmengMessageUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlaguePreventionUrgencyListActivity_ extends PlaguePreventionUrgencyListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by injectExtras_ and the IntentBuilder_ setters. A caller that builds a
     * plain Intent must use these exact strings, or the matching field is never filled.
     */
    public final static String CREATE_DATE_EXTRA = "createDate";
    public final static String MAT_GROUP_ID_EXTRA = "matGroupId";
    public final static String USE_QUANTITY_EXTRA = "useQuantity";
    public final static String MAT_UNIT_ID_EXTRA = "matUnitId";
    public final static String FARM_BUILD_ID_EXTRA = "farmBuildId";
    public final static String PIG_PHASE_ID_EXTRA = "pigPhaseId";
    public final static String PIG_PHASE_EXTRA = "pigPhase";
    public final static String MAT_GROUP_EXTRA = "matGroup";
    public final static String LIST_RESULT_STR_EXTRA = "listResultStr";
    /**
     * Belongs to this instance and receives the listener that init_ registers, because onCreate
     * installs it as the current notifier first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the registration inside init_ lands here; the
        // returned notifier is kept so it can be put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so helpers and extra-backed fields are already set when the
        // base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called only after the previous notifier is restored; it fires onViewChanged through this
        // instance's own notifier, so views are bound only once the layout is inflated.
        setContentView(R.layout.activity_plague_prevention_urgency_list);
    }

    private void init_(Bundle savedInstanceState) {
        uSP = new UserSP_(this);
        // Registers with whichever notifier is current, which is onViewChangedNotifier_ only
        // because onCreate swapped it in just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mainApp = MainApp_.getInstance();
        imageUtils = ImageUtils_.getInstance_(this);
        iContant = ImageContant_.getInstance_(this);
        utils = Utils_.getInstance_(this);
        code = ResultCode_.getInstance_(this);
        rUtils = ReturnCodeSetUtils_.getInstance_(this);
        iUmengUtils = UmentEventUtils_.getInstance_(this);
        lSheft = ListSheft_.getInstance_(this);
        serializeUtils = SerializeUtils_.getInstance_(this);
        jacksonUtil = JacksonUtil_.getInstance_(this);
        aManager = AppStackManager_.getInstance_(this);
        umUtils = UmengMessageUtils_.getInstance_(this);
        netHandler = NetHandler_.getInstance_(this);
        textUtils = TextUtils_.getInstance_(this);
        // Extras are copied before afterInject, so afterInject can already read the values passed
        // in the intent.
        injectExtras_();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so replacing the content rebinds the views and
        // runs afterView again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view found is not the type the call site expects, a
        // ClassCastException is thrown there.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the current layout has no view with that id; for the three
        // clickable views, handlers are attached only when the view is non-null.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        myList = ((MyRecycleView) hasViews.internalFindViewById(R.id.my_list));
        tvPigtype = ((TextView) hasViews.internalFindViewById(R.id.tv_pigtype));
        tvMatgroup = ((TextView) hasViews.internalFindViewById(R.id.tv_matgroup));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        tv_all_select = ((TextView) hasViews.internalFindViewById(R.id.tv_all_select));
        tv_select_num = ((TextView) hasViews.internalFindViewById(R.id.tv_select_num));
        // Only needed to attach its click handler, so it stays a local variable and is not stored
        // as a field.
        View view_ll_commit = hasViews.internalFindViewById(R.id.ll_commit);
        if (ivBack!= null) {
            ivBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaguePreventionUrgencyListActivity_.this.ivBack();
                }

            }
            );
        }
        if (view_ll_commit!= null) {
            view_ll_commit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaguePreventionUrgencyListActivity_.this.llCommit();
                }

            }
            );
        }
        if (tv_all_select!= null) {
            tv_all_select.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaguePreventionUrgencyListActivity_.this.tv_all_select();
                }

            }
            );
        }
        // Runs last, after every field and listener is set, so afterView can rely on all bindings.
        afterView();
    }

    private void injectExtras_() {
        // If the intent has no extras, every field keeps its current value. If a key is absent,
        // only that field is skipped. A key that is present with a null value sets the field to
        // null.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CREATE_DATE_EXTRA)) {
                createDate = extras_.getString(CREATE_DATE_EXTRA);
            }
            if (extras_.containsKey(MAT_GROUP_ID_EXTRA)) {
                matGroupId = extras_.getString(MAT_GROUP_ID_EXTRA);
            }
            if (extras_.containsKey(USE_QUANTITY_EXTRA)) {
                useQuantity = extras_.getString(USE_QUANTITY_EXTRA);
            }
            if (extras_.containsKey(MAT_UNIT_ID_EXTRA)) {
                matUnitId = extras_.getString(MAT_UNIT_ID_EXTRA);
            }
            if (extras_.containsKey(FARM_BUILD_ID_EXTRA)) {
                farmBuildId = extras_.getString(FARM_BUILD_ID_EXTRA);
            }
            if (extras_.containsKey(PIG_PHASE_ID_EXTRA)) {
                pigPhaseId = extras_.getString(PIG_PHASE_ID_EXTRA);
            }
            if (extras_.containsKey(PIG_PHASE_EXTRA)) {
                pigPhase = extras_.getString(PIG_PHASE_EXTRA);
            }
            if (extras_.containsKey(MAT_GROUP_EXTRA)) {
                matGroup = extras_.getString(MAT_GROUP_EXTRA);
            }
            if (extras_.containsKey(LIST_RESULT_STR_EXTRA)) {
                listResultStr = extras_.getString(LIST_RESULT_STR_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the new intent; a key missing from the new
        // intent leaves the old value in place.
        injectExtras_();
    }

    @Override
    public void setDate(final boolean flag, final String date, final int type, final LoadingDialog dialog, final MyRecycleView recyclerView, final int id) {
        // Hands the base setDate to the UI thread executor with an empty id and no delay, so it
        // can be called from background work such as getDataSave.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PlaguePreventionUrgencyListActivity_.super.setDate(flag, date, type, dialog, recyclerView, id);
            }

        }, 0L);
    }

    @Override
    void getDataSave() {
        // Queues the base getDataSave on the background executor with no id, no delay and no
        // serial key, so the caller returns without waiting for the save.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    PlaguePreventionUrgencyListActivity_.super.getDataSave();
                } catch (Throwable e) {
                    // A throwable from the save is forwarded to the default uncaught-exception
                    // handler, so the failure is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Fluent builder for the intent that opens this activity; each extra setter returns the
     * builder, so calls can be chained before start or startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PlaguePreventionUrgencyListActivity_.IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these two fields, and startForResult uses them to
         * decide which object launches the activity.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PlaguePreventionUrgencyListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PlaguePreventionUrgencyListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PlaguePreventionUrgencyListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Checked in order: support fragment, platform fragment, Activity context, then any other
         * context. When a fragment starts the activity, the result goes to that fragment's
         * onActivityResult.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The overload that takes options exists only from Jelly Bean, so older
                    // devices start without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A non-Activity context cannot receive a result, so the request code
                            // is dropped and the activity is started plainly.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the value under CREATE_DATE_EXTRA; the setters below do the same for their own
         * keys.
         */
        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ createDate(String createDate) {
            return super.extra(CREATE_DATE_EXTRA, createDate);
        }

        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ matGroupId(String matGroupId) {
            return super.extra(MAT_GROUP_ID_EXTRA, matGroupId);
        }

        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ useQuantity(String useQuantity) {
            return super.extra(USE_QUANTITY_EXTRA, useQuantity);
        }

        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ matUnitId(String matUnitId) {
            return super.extra(MAT_UNIT_ID_EXTRA, matUnitId);
        }

        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ farmBuildId(String farmBuildId) {
            return super.extra(FARM_BUILD_ID_EXTRA, farmBuildId);
        }

        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ pigPhaseId(String pigPhaseId) {
            return super.extra(PIG_PHASE_ID_EXTRA, pigPhaseId);
        }

        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ pigPhase(String pigPhase) {
            return super.extra(PIG_PHASE_EXTRA, pigPhase);
        }

        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ matGroup(String matGroup) {
            return super.extra(MAT_GROUP_EXTRA, matGroup);
        }

        public PlaguePreventionUrgencyListActivity_ .IntentBuilder_ listResultStr(String listResultStr) {
            return super.extra(LIST_RESULT_STR_EXTRA, listResultStr);
        }

    }

}

/*
 * Subclass that carries out the wiring ChangeColumnHaveBatchSaveActivity declares through
 * AndroidAnnotations. onCreate fills the helper fields and intent extras before super.onCreate
 * runs, then setContentView triggers onViewChanged. onViewChanged looks up each view, attaches
 * clicks to iv_back and bt_save, and calls afterView. setBatchDateSave and saveDate are moved onto
 * BackgroundExecutor and setDate onto the UI thread, so the parent's network calls run off the
 * main thread and its screen updates run on it. IntentBuilder_ offers typed setters for the ten
 * extras and starts the screen from a context, a platform fragment or a support fragment.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ChangeColumnHaveBatchSaveActivity_
    extends ChangeColumnHaveBatchSaveActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each key equals its field name and must match both injectExtras_ and the IntentBuilder_
     * setters, or the value is silently not delivered.
     */
    public static final String BATCH_INFO_EXTRA = "batchInfo";
    public static final String BATCH_NAME_EXTRA = "batchName";
    public static final String BUILD_ID_EXTRA = "buildId";
    public static final String BUILD_NAME_EXTRA = "buildName";
    public static final String COLUMN_ID_EXTRA = "columnId";
    public static final String COLUMN_NAME_EXTRA = "columnName";
    public static final String DATE_EXTRA = "date";
    public static final String FLAG_EXTRA = "flag";
    public static final String IS_FIRST_PC_EXTRA = "isFirstPc";
    public static final String UNIT_ID_EXTRA = "unitId";
    /**
     * Belongs to this instance and collects the listeners registered while init_ runs;
     * notifyViewChanged later calls them back.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in so the registration inside init_ lands here, and the
        // previous one is restored afterwards so other instances keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so helpers and extras are already set when the base
        // class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below still uses this instance's
        // notifier and so binds the views.
        setContentView(R.layout.activity_change_column_have_batch_save);
    }

    private void init_(Bundle savedInstanceState) {
        // Every helper field is assigned before the extras are read and afterInject runs, so
        // afterInject can use both.
        uSP = new UserSP_(this);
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
        // Extras are injected before afterInject, so afterInject sees the caller's values rather
        // than defaults.
        injectExtras_();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ intent(Context context) {
        return new ChangeColumnHaveBatchSaveActivity_.IntentBuilder_(context);
    }

    public static ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChangeColumnHaveBatchSaveActivity_.IntentBuilder_(fragment);
    }

    public static ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ChangeColumnHaveBatchSaveActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. If the caller's field type doesn't match the real view, the
        // ClassCastException appears at the assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout returns null and leaves that field null.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        activityChangeColumnHaveBatchSave = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_change_column_have_batch_save));
        tvBatch = ((TextView) hasViews.internalFindViewById(R.id.tv_batch));
        cvCv = ((CardView) hasViews.internalFindViewById(R.id.cv_cv));
        tvEar = ((TextView) hasViews.internalFindViewById(R.id.tv_ear));
        tvTai = ((TextView) hasViews.internalFindViewById(R.id.tv_tai));
        tvNull = ((TextView) hasViews.internalFindViewById(R.id.tv_null));
        tvPigMatdes = ((TextView) hasViews.internalFindViewById(R.id.tv_pig_matdes));
        tvColum = ((TextView) hasViews.internalFindViewById(R.id.tv_colum));
        mvData = ((MyRecycleView) hasViews.internalFindViewById(R.id.mv_data));
        btSave = ((Button) hasViews.internalFindViewById(R.id.bt_save));
        {
            // Click handlers are attached only when the view exists, so a layout without bt_save
            // gets no btSave handler.
            View view = hasViews.internalFindViewById(R.id.iv_back);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ChangeColumnHaveBatchSaveActivity_.this.ivBack();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bt_save);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ChangeColumnHaveBatchSaveActivity_.this.btSave();
                    }

                }
                );
            }
        }
        // Runs last, after every view field and click handler is set.
        afterView();
    }

    private void injectExtras_() {
        // Without an extras bundle every field keeps its default (null, false or 0). A key that is
        // absent leaves its field untouched rather than resetting it.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(DATE_EXTRA)) {
                date = extras_.getString(DATE_EXTRA);
            }
            if (extras_.containsKey(BUILD_ID_EXTRA)) {
                buildId = extras_.getString(BUILD_ID_EXTRA);
            }
            if (extras_.containsKey(BUILD_NAME_EXTRA)) {
                buildName = extras_.getString(BUILD_NAME_EXTRA);
            }
            if (extras_.containsKey(UNIT_ID_EXTRA)) {
                unitId = extras_.getString(UNIT_ID_EXTRA);
            }
            if (extras_.containsKey(COLUMN_ID_EXTRA)) {
                columnId = extras_.getString(COLUMN_ID_EXTRA);
            }
            if (extras_.containsKey(COLUMN_NAME_EXTRA)) {
                columnName = extras_.getString(COLUMN_NAME_EXTRA);
            }
            if (extras_.containsKey(BATCH_NAME_EXTRA)) {
                batchName = extras_.getString(BATCH_NAME_EXTRA);
            }
            if (extras_.containsKey(BATCH_INFO_EXTRA)) {
                batchInfo = extras_.getString(BATCH_INFO_EXTRA);
            }
            if (extras_.containsKey(IS_FIRST_PC_EXTRA)) {
                isFirstPc = extras_.getBoolean(IS_FIRST_PC_EXTRA);
            }
            if (extras_.containsKey(FLAG_EXTRA)) {
                flag = extras_.getInt(FLAG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setDate(final boolean b, final String string, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
        // The parent's setDate body is posted to the UI thread with no delay, so background tasks
        // can call it directly.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChangeColumnHaveBatchSaveActivity_.super.setDate(b, string, type, ld, mv, id);
            }

        }
        , 0);
    }

    @Override
    void setBatchDateSave() {
        // The parent's body runs on BackgroundExecutor's thread with no delay, and this call
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ChangeColumnHaveBatchSaveActivity_.super.setBatchDateSave();
                } catch (Throwable e) {
                    // Any throwable is passed to the default uncaught-exception handler as if
                    // thrown on this thread, rather than being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void saveDate() {
        // Same background hand-off as setBatchDateSave, applied to the parent's save request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ChangeColumnHaveBatchSaveActivity_.super.saveDate();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChangeColumnHaveBatchSaveActivity_.IntentBuilder_>
    {

        /**
         * Only the constructor used sets one of these; the Context constructor leaves both null,
         * so startForResult falls through to the context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChangeColumnHaveBatchSaveActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the intent's context; the fragment is kept so the
            // result is delivered back to it.
            super(fragment.getActivity(), ChangeColumnHaveBatchSaveActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChangeColumnHaveBatchSaveActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checked in order: support fragment, then platform fragment, then Activity context. A
            // plain non-Activity context falls back to startActivity, which drops requestCode, so
            // no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The options bundle can be passed only on API 16 (JELLY_BEAN) and above;
                    // older devices start without it.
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
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The returned starter wraps the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Every setter writes under the same key as the matching constant and returns the builder,
         * so calls can be chained.
         */
        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ date(String date) {
            return super.extra("date", date);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ buildId(String buildId) {
            return super.extra("buildId", buildId);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ buildName(String buildName) {
            return super.extra("buildName", buildName);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ unitId(String unitId) {
            return super.extra("unitId", unitId);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ columnId(String columnId) {
            return super.extra("columnId", columnId);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ columnName(String columnName) {
            return super.extra("columnName", columnName);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ batchName(String batchName) {
            return super.extra("batchName", batchName);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ batchInfo(String batchInfo) {
            return super.extra("batchInfo", batchInfo);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ isFirstPc(boolean isFirstPc) {
            // Stored as a boolean because injectExtras_ reads this key with getBoolean.
            return super.extra("isFirstPc", isFirstPc);
        }

        public ChangeColumnHaveBatchSaveActivity_.IntentBuilder_ flag(int flag) {
            // Stored as an int to match getInt in injectExtras_. A value of 1 puts the screen in
            // choose mode; any other value saves.
            return super.extra("flag", flag);
        }

    }

}

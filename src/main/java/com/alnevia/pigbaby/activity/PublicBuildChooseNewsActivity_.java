/*
 * Sets up the choose activity at runtime. onCreate installs a notifier, fills the parent's helper
 * fields and intent extras, and sets the layout. Setting the layout binds the views and click
 * handlers and then calls afterView. The four list fetches run on BackgroundExecutor and setDate
 * is posted to the UI thread; each delegates to the parent's method of the same name. The nested
 * IntentBuilder_ writes the same extra keys that injectExtras_ reads, and starts the activity from
 * an Activity, a Context or either kind of Fragment.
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

public final class PublicBuildChooseNewsActivity_
    extends PublicBuildChooseNewsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered while init_ runs, which is this activity. Each setContentView
     * call uses it to report that the views now exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // This notifier replaces the current one while init_ and super.onCreate run, so
        // registerOnViewChangedListener in init_ attaches to it. The previous notifier is put back
        // afterwards, so registrations made elsewhere are not redirected here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the injected helpers and extras are already set
        // when the parent's onCreate and afterInject use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged through the override below, which binds the
        // views and then calls afterView. As a result, afterView always runs after afterInject.
        setContentView(R.layout.activity_public_build_choose_new);
    }

    /**
     * Fills every helper field the parent uses. UserSP_ is created new for this activity; the
     * others come from getInstance_ calls given this context. The order at the end matters: extras
     * are read before afterInject, so afterInject already sees buildid, unitid, the flags and
     * columnListStr.
     */
    private void init_(Bundle savedInstanceState) {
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
        injectExtras_();
        afterInject();
    }

    /**
     * Each of the three overloads notifies after the parent installs the view, so view binding
     * happens whichever variant is used. Calling setContentView a second time rebinds every field
     * and runs afterView again.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Keys for the intent extras. The IntentBuilder_ setters repeat these strings as literals, so
     * renaming a key on only one side silently drops that value.
     */
    public static final String IS_SHOW_PC_EXTRA = "isShowPc";
    public static final String COLUMN_LIST_STR_EXTRA = "columnListStr";
    public static final String UNITID_EXTRA = "unitid";
    public static final String BUILDID_EXTRA = "buildid";
    public static final String IS_SHOW_ZJZL_EXTRA = "isShowZJZL";
    public static final String COLUMNID_EXTRA = "columnid";
    public static final String IS_DISS_CREATE_EXTRA = "isDissCreate";
    public static final String IS_ONLY_PC_EXTRA = "isOnlyPc";
    public static final String IS_ONLY_LW_EXTRA = "isOnlyLw";
    public static final String PIG_TYPE_DATE_ID_EXTRA = "pigTypeDateId";
    public static final String TYPEID_EXTRA = "typeid";

    public static com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ intent(Context context) {
        return new com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_(context);
    }

    public static com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_(fragment);
    }

    public static com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_(fragment);
    }

    /**
     * The cast is unchecked: the caller picks T, and a mismatched view type only fails with
     * ClassCastException at the assignment site.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Looks up each view by id; an id that is not in the layout leaves its field null. Click
     * listeners are attached only when the view exists. afterView is called last, so it can rely
     * on every field having been assigned.
     */
    public void onViewChanged(HasViews hasViews) {
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        ivBack = (ImageView) hasViews.internalFindViewById(R.id.iv_back);
        llBuildTitle = (LinearLayout) hasViews.internalFindViewById(R.id.ll_build_title);
        llBatch = (LinearLayout) hasViews.internalFindViewById(R.id.ll_batch);
        tvBuild = (TextView) hasViews.internalFindViewById(R.id.tv_build);
        tvBuildTitle = (TextView) hasViews.internalFindViewById(R.id.tv_build_title);
        btHp = (TextView) hasViews.internalFindViewById(R.id.bt_hp);
        btCreate = (TextView) hasViews.internalFindViewById(R.id.bt_create);
        btZjzl = (TextView) hasViews.internalFindViewById(R.id.bt_zjzl);
        cvBuild = (CardView) hasViews.internalFindViewById(R.id.cv_build);
        cvCv = (CardView) hasViews.internalFindViewById(R.id.cv_cv);
        myBuildList = (MyRecycleView) hasViews.internalFindViewById(R.id.my_build_list);
        myUnitList = (MyRecycleView) hasViews.internalFindViewById(R.id.my_unit_list);
        myColumnList = (MyRecycleView) hasViews.internalFindViewById(R.id.my_column_list);
        myBatchList = (MyRecycleView) hasViews.internalFindViewById(R.id.my_batch_list);
        viewUnit = hasViews.internalFindViewById(R.id.view_unit);
        viewColumn = hasViews.internalFindViewById(R.id.view_column);
        viewBatch = hasViews.internalFindViewById(R.id.view_batch);
        viewNull = hasViews.internalFindViewById(R.id.view_null);
        viewBatchTitle = hasViews.internalFindViewById(R.id.view_batch_title);
        btSave = (Button) hasViews.internalFindViewById(R.id.bt_save);
        {
            // Each listener forwards the click to the parent method of the same name; for example,
            // a tap on iv_back calls ivBack().
            View view = hasViews.internalFindViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        PublicBuildChooseNewsActivity_.this.ivBack();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bt_save);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        PublicBuildChooseNewsActivity_.this.btSave();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bt_hp);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        PublicBuildChooseNewsActivity_.this.btHp();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bt_create);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        PublicBuildChooseNewsActivity_.this.btCreate();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bt_zjzl);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        PublicBuildChooseNewsActivity_.this.btZjzl();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ll_build_title);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        PublicBuildChooseNewsActivity_.this.llBuildTitle();
                    }

                }
                );
            }
        }
        // Runs only after all lookups and listeners are in place, so code in afterView may read
        // any bound field or trigger a click handler.
        afterView();
    }

    /**
     * Only keys present in the bundle overwrite a field, so a missing key keeps the parent's
     * default. An intent with no extras gives a null bundle and changes nothing. The flags are
     * read with getBoolean; the ids and columnListStr are read with getString.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(IS_ONLY_LW_EXTRA)) {
                isOnlyLw = extras_.getBoolean(IS_ONLY_LW_EXTRA);
            }
            if (extras_.containsKey(IS_ONLY_PC_EXTRA)) {
                isOnlyPc = extras_.getBoolean(IS_ONLY_PC_EXTRA);
            }
            if (extras_.containsKey(IS_SHOW_PC_EXTRA)) {
                isShowPc = extras_.getBoolean(IS_SHOW_PC_EXTRA);
            }
            if (extras_.containsKey(IS_SHOW_ZJZL_EXTRA)) {
                isShowZJZL = extras_.getBoolean(IS_SHOW_ZJZL_EXTRA);
            }
            if (extras_.containsKey(BUILDID_EXTRA)) {
                buildid = extras_.getString(BUILDID_EXTRA);
            }
            if (extras_.containsKey(UNITID_EXTRA)) {
                unitid = extras_.getString(UNITID_EXTRA);
            }
            if (extras_.containsKey(COLUMNID_EXTRA)) {
                columnid = extras_.getString(COLUMNID_EXTRA);
            }
            if (extras_.containsKey(TYPEID_EXTRA)) {
                typeid = extras_.getString(TYPEID_EXTRA);
            }
            if (extras_.containsKey(PIG_TYPE_DATE_ID_EXTRA)) {
                pigTypeDateId = extras_.getString(PIG_TYPE_DATE_ID_EXTRA);
            }
            if (extras_.containsKey(COLUMN_LIST_STR_EXTRA)) {
                columnListStr = extras_.getString(COLUMN_LIST_STR_EXTRA);
            }
            if (extras_.containsKey(IS_DISS_CREATE_EXTRA)) {
                isDissCreate = extras_.getBoolean(IS_DISS_CREATE_EXTRA);
            }
        }
    }

    /**
     * Reads the extras again whenever the intent is replaced. A key absent from the new intent
     * keeps the value taken from the earlier one rather than being reset.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Posts the parent's setDate to the main thread with zero delay, so a background fetch can
     * call it and still update the dialog and list views safely. The parameters are final so the
     * Runnable can capture them.
     */
    public void setDate(final boolean flag, final String text, final int type, final LoadingDialog loadingDialog, final MyRecycleView recycleView, final int id) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                PublicBuildChooseNewsActivity_.super.setDate(flag, text, type, loadingDialog, recycleView, id);
            }

        }
        , 0);
    }

    /**
     * Runs the parent's fetch on a BackgroundExecutor thread with an empty id, no delay and an
     * empty serial, so repeated calls are not queued behind each other and may overlap. Any
     * Throwable is handed to the default uncaught exception handler rather than being swallowed.
     * The caller returns at once and gets no result; results come back through setDate.
     */
    void getBuildListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PublicBuildChooseNewsActivity_.super.getBuildListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Uses the same background wrapping; buildId is captured as final and passed through
     * unchanged.
     */
    void getUnitListData(final String buildId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PublicBuildChooseNewsActivity_.super.getUnitListData(buildId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Uses the same background wrapping with both the build id and the unit id. Two quick calls,
     * for example after changing the unit twice, can finish in either order.
     */
    void getColumnListData(final String buildId, final String unitId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PublicBuildChooseNewsActivity_.super.getColumnListData(buildId, unitId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Same background wrapping. The argument order is typeId then columnId, the reverse of the
     * order of the two ids in the extras list above.
     */
    void getBatchListData(final String typeId, final String columnId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PublicBuildChooseNewsActivity_.super.getBatchListData(typeId, columnId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the launch Intent. Each setter returns this builder so calls can be chained; for
     * example, intent(ctx).buildid("3").isOnlyPc(true).startForResult(1) puts two extras and
     * starts the activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, by the matching constructor. startForResult
         * checks the support fragment first.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PublicBuildChooseNewsActivity_.class);
        }

        /**
         * The fragment's getActivity() supplies the context, so the fragment must already be
         * attached when the builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PublicBuildChooseNewsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PublicBuildChooseNewsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses how to start the activity in this order: the support fragment, then the platform
         * fragment, then the context if it is an Activity. On the platform fragment path,
         * lastOptions is passed only on API 16 and later. A context that is not an Activity cannot
         * receive a result, so it falls back to startActivity and requestCode is dropped.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.JELLY_BEAN)) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // ActivityCompat handles the options bundle across API levels, so no version
                    // check is needed on this path.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.JELLY_BEAN)) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned so the caller can chain a follow-up call on the same context.
            return new PostActivityStarter(context);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ isOnlyLw(boolean isOnlyLw) {
            return super.extra("isOnlyLw", isOnlyLw);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ isOnlyPc(boolean isOnlyPc) {
            return super.extra("isOnlyPc", isOnlyPc);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ isShowPc(boolean isShowPc) {
            return super.extra("isShowPc", isShowPc);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ isShowZJZL(boolean isShowZJZL) {
            return super.extra("isShowZJZL", isShowZJZL);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ buildid(String buildid) {
            return super.extra("buildid", buildid);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ unitid(String unitid) {
            return super.extra("unitid", unitid);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ columnid(String columnid) {
            return super.extra("columnid", columnid);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ typeid(String typeid) {
            return super.extra("typeid", typeid);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ pigTypeDateId(String pigTypeDateId) {
            return super.extra("pigTypeDateId", pigTypeDateId);
        }

        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ columnListStr(String columnListStr) {
            return super.extra("columnListStr", columnListStr);
        }

        /**
         * Written under the key that injectExtras_ reads into the isDissCreate field.
         */
        public com.alnevia.pigbaby.activity.PublicBuildChooseNewsActivity_.IntentBuilder_ isDissCreate(boolean isDissCreate) {
            return super.extra("isDissCreate", isDissCreate);
        }

    }

}

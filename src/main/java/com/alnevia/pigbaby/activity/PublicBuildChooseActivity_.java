/*
 * Adds the wiring that PublicBuildChooseActivity relies on: it fills the base class's helper
 * fields and launch parameters, binds its views and click handlers, and moves data loading onto
 * background threads. During onCreate, init_ creates the helpers, copies the intent extras into
 * fields and calls afterInject, all before the base onCreate runs. The later setContentView call
 * then triggers onViewChanged, which looks up views, attaches listeners and calls afterView. The
 * four list loaders run on background threads, and setDate is sent back to the main thread.
 * IntentBuilder_ writes the same extra keys that the activity later reads.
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

/**
 * Callers should start this subclass rather than the base class, because only this subclass sets
 * the injected fields, extras and views that the base code uses.
 */
public final class PublicBuildChooseActivity_
    extends PublicBuildChooseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These key strings must match the literals used in injectExtras_ and in the builder setters;
     * those places repeat the strings instead of using these constants, so renaming one means
     * changing all three.
     */
    public final static String IS_ONLY_LW_EXTRA = "isOnlyLw";
    public final static String IS_ONLY_PC_EXTRA = "isOnlyPc";
    public final static String BUILDID_EXTRA = "buildid";
    public final static String UNITID_EXTRA = "unitid";
    public final static String COLUMNID_EXTRA = "columnid";
    public final static String TYPEID_EXTRA = "typeid";
    public final static String ACTIVITY_EXTRA = "activity";
    public final static String IS_DISS_LW_EXTRA = "isDissLw";
    public final static String IS_SHOW_PC_EXTRA = "isShowPc";
    public final static String IS_SHOW_ZJZL_EXTRA = "isShowZJZL";
    public final static String DATE_EXTRA = "date";
    public final static String PIG_TYPE_DATE_ID_EXTRA = "pigTypeDateId";
    public final static String FLAG_EXTRA = "flag";
    /**
     * Holds the listener that init_ registers; setContentView fires it so the views get bound.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this instance's notifier the current one lets registerOnViewChangedListener in
        // init_ attach to it; the previous notifier is put back after super.onCreate so that other
        // instances are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so that helpers and extras are already set when the
        // base onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; it fires onViewChanged, so afterInject always runs
        // before afterView.
        setContentView(R.layout.activity_public_build_choose);
    }

    /**
     * Helpers come from getInstance_ factories, while UserSP_ is built new for each activity
     * instance; everything is assigned before injectExtras_ and afterInject.
     */
    private void init_(Bundle savedInstanceState) {
        this.uSP = new UserSP_(this);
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
        // Extras are read before afterInject so that it sees the launch values; a field whose key
        // is missing keeps the default from the base class.
        injectExtras_();
        afterInject();
    }

    /**
     * Every setContentView overload notifies the listener, so views are rebound whichever overload
     * is used; calling it a second time runs onViewChanged and afterView again.
     */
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

    /**
     * Each of the three factories returns a builder tied to its launcher; that launcher decides
     * where startForResult delivers the result.
     */
    public static PublicBuildChooseActivity_ .IntentBuilder_ intent(Context context) {
        return new PublicBuildChooseActivity_ .IntentBuilder_(context);
    }

    public static PublicBuildChooseActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PublicBuildChooseActivity_ .IntentBuilder_(fragment);
    }

    public static PublicBuildChooseActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PublicBuildChooseActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * The cast is unchecked, so a caller that asks for the wrong view type gets a
     * ClassCastException where it assigns the result, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up each view by id in the content layout; an id that is not in the layout leaves
        // the field null.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        myBuildList = ((MyRecycleView) hasViews.internalFindViewById(R.id.my_build_list));
        myUnitList = ((MyRecycleView) hasViews.internalFindViewById(R.id.my_unit_list));
        myColumnList = ((MyRecycleView) hasViews.internalFindViewById(R.id.my_column_list));
        myPcList = ((MyRecycleView) hasViews.internalFindViewById(R.id.my_pc_list));
        viewUnit = hasViews.internalFindViewById(R.id.view_unit);
        viewColumn = hasViews.internalFindViewById(R.id.view_column);
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        tvPc = ((TextView) hasViews.internalFindViewById(R.id.tv_pc));
        cvContent = ((CardView) hasViews.internalFindViewById(R.id.cv_content));
        cvCv = ((CardView) hasViews.internalFindViewById(R.id.cv_cv));
        btSave = ((Button) hasViews.internalFindViewById(R.id.bt_save));
        tvAdd = ((TextView) hasViews.internalFindViewById(R.id.tv_add));
        tvPcTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_pc_title));
        tvPcNoChange = ((TextView) hasViews.internalFindViewById(R.id.tv_pc_no_change));
        vLine = hasViews.internalFindViewById(R.id.v_line);
        vLineOne = hasViews.internalFindViewById(R.id.v_line_one);
        // A listener is attached only when its view exists, so a layout without one of these ids
        // does not crash; each click calls the matching base method.
        if (ivBack!= null) {
            ivBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublicBuildChooseActivity_ .this.ivBack();
                }

            }
            );
        }
        if (btSave!= null) {
            btSave.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublicBuildChooseActivity_ .this.btSave();
                }

            }
            );
        }
        if (tvAdd!= null) {
            tvAdd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublicBuildChooseActivity_ .this.tvAdd();
                }

            }
            );
        }
        if (tvPcNoChange!= null) {
            tvPcNoChange.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublicBuildChooseActivity_ .this.tvPcNoChange();
                }

            }
            );
        }
        // afterView runs only after every view field and listener is set.
        afterView();
    }

    /**
     * Copies launch extras into base fields, with a containsKey check on each key. Example: a
     * bundle holding only buildid "5" sets buildid to "5" and leaves the other fields as they
     * were. A null bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isOnlyLw")) {
                isOnlyLw = extras_.getBoolean("isOnlyLw");
            }
            if (extras_.containsKey("isOnlyPc")) {
                isOnlyPc = extras_.getBoolean("isOnlyPc");
            }
            if (extras_.containsKey("buildid")) {
                buildid = extras_.getString("buildid");
            }
            if (extras_.containsKey("unitid")) {
                unitid = extras_.getString("unitid");
            }
            if (extras_.containsKey("columnid")) {
                columnid = extras_.getString("columnid");
            }
            if (extras_.containsKey("typeid")) {
                typeid = extras_.getString("typeid");
            }
            if (extras_.containsKey("activity")) {
                activity = extras_.getString("activity");
            }
            if (extras_.containsKey("isDissLw")) {
                isDissLw = extras_.getBoolean("isDissLw");
            }
            if (extras_.containsKey("isShowPc")) {
                isShowPc = extras_.getBoolean("isShowPc");
            }
            if (extras_.containsKey("isShowZJZL")) {
                isShowZJZL = extras_.getBoolean("isShowZJZL");
            }
            if (extras_.containsKey("date")) {
                date = extras_.getString("date");
            }
            if (extras_.containsKey("pigTypeDateId")) {
                pigTypeDateId = extras_.getString("pigTypeDateId");
            }
            if (extras_.containsKey("flag")) {
                // Bundle.getInt returns 0 if the stored value is not an int.
                flag = extras_.getInt("flag");
            }
        }
    }

    /**
     * Re-reads the extras from the new intent so the fields match it; afterInject and afterView
     * are not run again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Runs the base setDate on the main thread, so the background loaders can call it to update
     * views; all six arguments, including both position and postion, are passed on unchanged.
     */
    @Override
    public void setDate(final boolean needRefresh, final String pid, final int position, final LoadingDialog loadingDialog, final MyRecycleView rvList, final int postion) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PublicBuildChooseActivity_ .super.setDate(needRefresh, pid, position, loadingDialog, rvList, postion);
            }

        }
        , 0L);
    }

    /**
     * Returns at once, and the base loader runs on a BackgroundExecutor thread. An empty serial
     * string gives no serial ordering, so the four loaders can overlap and finish in any order.
     * Any Throwable is handed to the default uncaught exception handler instead of being lost.
     */
    @Override
    void getBuildListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){


            @Override
            public void execute() {
                try {
                    PublicBuildChooseActivity_ .super.getBuildListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Same threading and error handling as getBuildListData, applied to the base unit loader.
     */
    @Override
    void getUnitListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){


            @Override
            public void execute() {
                try {
                    PublicBuildChooseActivity_ .super.getUnitListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Same threading and error handling as getBuildListData, applied to the base column loader.
     */
    @Override
    void getColumnListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){


            @Override
            public void execute() {
                try {
                    PublicBuildChooseActivity_ .super.getColumnListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Same threading and error handling as getBuildListData, applied to the base batch loader.
     */
    @Override
    void getBatchListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){


            @Override
            public void execute() {
                try {
                    PublicBuildChooseActivity_ .super.getBatchListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Fluent builder for the launching Intent; each setter stores one extra under the key that
     * injectExtras_ reads back.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PublicBuildChooseActivity_ .IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on which constructor was used;
         * startForResult reads them to choose where the result goes.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PublicBuildChooseActivity_ .class);
        }

        /**
         * Uses the fragment's host activity as the context, so the fragment must be attached when
         * the builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PublicBuildChooseActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PublicBuildChooseActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher in this order: support fragment, then framework fragment, then an
         * Activity context, and finally a plain start with no result. Example: a builder made from
         * a non-Activity Context with requestCode 3 calls startActivity, and the code is ignored
         * because such a context cannot receive results. The JELLY_BEAN checks choose between
         * overloads with and without the options bundle.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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
            // The returned starter wraps the same context so that callers can chain follow-up
            // calls after launch.
            return new PostActivityStarter(context);
        }

        /**
         * Boolean extras such as this one are read back with getBoolean; each setter returns the
         * builder so calls can be chained.
         */
        public PublicBuildChooseActivity_ .IntentBuilder_ isOnlyLw(boolean isOnlyLw) {
            return super.extra("isOnlyLw", isOnlyLw);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ isOnlyPc(boolean isOnlyPc) {
            return super.extra("isOnlyPc", isOnlyPc);
        }

        /**
         * The building id is stored as a String extra, and injectExtras_ reads it with getString
         * into buildid.
         */
        public PublicBuildChooseActivity_ .IntentBuilder_ buildid(String buildid) {
            return super.extra("buildid", buildid);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ unitid(String unitid) {
            return super.extra("unitid", unitid);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ columnid(String columnid) {
            return super.extra("columnid", columnid);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ typeid(String typeid) {
            return super.extra("typeid", typeid);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ activity(String activity) {
            return super.extra("activity", activity);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ isDissLw(boolean isDissLw) {
            return super.extra("isDissLw", isDissLw);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ isShowPc(boolean isShowPc) {
            return super.extra("isShowPc", isShowPc);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ isShowZJZL(boolean isShowZJZL) {
            return super.extra("isShowZJZL", isShowZJZL);
        }

        /**
         * The date goes in as a String extra; the builder does not parse or check its format.
         */
        public PublicBuildChooseActivity_ .IntentBuilder_ date(String date) {
            return super.extra("date", date);
        }

        public PublicBuildChooseActivity_ .IntentBuilder_ pigTypeDateId(String pigTypeDateId) {
            return super.extra("pigTypeDateId", pigTypeDateId);
        }

        /**
         * Stored as an int, so injectExtras_ must keep using getInt for this key.
         */
        public PublicBuildChooseActivity_ .IntentBuilder_ flag(int flag) {
            return super.extra("flag", flag);
        }

    }

}

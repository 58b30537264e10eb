/*
 * Sets up the activity at runtime. onCreate fills in the helper instances and intent extras before
 * the parent onCreate runs, then sets the layout. That notifies onViewChanged, which finds each
 * view by id, attaches the click handlers, and calls afterView. The three request methods are
 * overridden to run the parent bodies on BackgroundExecutor, and setDate is overridden to run the
 * parent body on the UI thread, so network calls run off the main thread and view updates run on
 * it. IntentBuilder_ puts the six extras under the same keys that injectExtras_ reads, and
 * launches the screen from a context, a fragment or a support fragment.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

public final class AutotrophicMakeEarAddActivity_
    extends AutotrophicMakeEarAddActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys are case-sensitive and mix styles, such as "buildid" and "columnId". A caller that uses
     * a different spelling leaves the field unset.
     */
    public final static String BATCH_INFO_EXTRA = "batchInfo";
    public final static String BUILDID_EXTRA = "buildid";
    public final static String BUILD_NAME_EXTRA = "buildName";
    public final static String COLUMN_ID_EXTRA = "columnId";
    public final static String UNITID_EXTRA = "unitid";
    public final static String UNIT_NAME_EXTRA = "unitName";
    /**
     * Holds the listeners registered during init_ and tells them when a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * replaceNotifier makes sure the registerOnViewChangedListener call in init_ lands on this
     * activity's notifier; the previous notifier is restored afterwards. setContentView comes
     * last, so views are bound only after the helpers and extras are in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_autotrophic_make);
    }

    private void init_(Bundle savedInstanceState) {
        // The helpers must be assigned before injectExtras_ and afterInject. Later steps such as
        // setInitData use serializeUtils, utils and mainApp.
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
     * Each setContentView overload sends the notification, so views are bound whichever overload
     * is used.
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
     * Each factory returns a new builder, so calls made on one builder never affect another.
     */
    public static AutotrophicMakeEarAddActivity_.IntentBuilder_ intent(Context context) {
        return new AutotrophicMakeEarAddActivity_.IntentBuilder_(context);
    }

    public static AutotrophicMakeEarAddActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AutotrophicMakeEarAddActivity_.IntentBuilder_(fragment);
    }

    public static AutotrophicMakeEarAddActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AutotrophicMakeEarAddActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * The cast is unchecked, and the caller's target type decides it. If the id points to another
     * widget type, a ClassCastException is thrown where the result is assigned.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        tvEar = ((TextView) hasViews.internalFindViewById(R.id.tv_ear));
        tvNum = ((TextView) hasViews.internalFindViewById(R.id.tv_num));
        tvPigMatdes = ((TextView) hasViews.internalFindViewById(R.id.tv_pig_matdes));
        tvDay = ((TextView) hasViews.internalFindViewById(R.id.tv_day));
        tvColumn = ((TextView) hasViews.internalFindViewById(R.id.tv_column));
        tvBuild = ((TextView) hasViews.internalFindViewById(R.id.tv_build));
        llColumn = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_column));
        etEarTag = ((EditText) hasViews.internalFindViewById(R.id.et_ear_tag));
        spPigType = ((Spinner) hasViews.internalFindViewById(R.id.sp_pig_type));
        spPigStep = ((Spinner) hasViews.internalFindViewById(R.id.sp_pig_step));
        tvClick = ((Button) hasViews.internalFindViewById(R.id.tv_click));
        btSave = ((Button) hasViews.internalFindViewById(R.id.bt_save));
        if (ivBack!= null) {
            ivBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AutotrophicMakeEarAddActivity_.this.ivBack();
                }

            }
            );
        }
        if (tvEar!= null) {
            tvEar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AutotrophicMakeEarAddActivity_.this.tvEar();
                }

            }
            );
        }
        if (tvBuild!= null) {
            tvBuild.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AutotrophicMakeEarAddActivity_.this.tvBuild();
                }

            }
            );
        }
        if (btSave!= null) {
            btSave.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AutotrophicMakeEarAddActivity_.this.btSave();
                }

            }
            );
        }
        // Runs only after every view field is assigned and every click listener is attached.
        afterView();
    }

    /**
     * Only keys present in the extras overwrite a field. An absent key, or no extras at all,
     * leaves the current value in place.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(BATCH_INFO_EXTRA)) {
                batchInfo = extras_.getString(BATCH_INFO_EXTRA);
            }
            if (extras_.containsKey(BUILDID_EXTRA)) {
                buildid = extras_.getString(BUILDID_EXTRA);
            }
            if (extras_.containsKey(BUILD_NAME_EXTRA)) {
                buildName = extras_.getString(BUILD_NAME_EXTRA);
            }
            if (extras_.containsKey(UNITID_EXTRA)) {
                unitid = extras_.getString(UNITID_EXTRA);
            }
            if (extras_.containsKey(UNIT_NAME_EXTRA)) {
                unitName = extras_.getString(UNIT_NAME_EXTRA);
            }
            if (extras_.containsKey(COLUMN_ID_EXTRA)) {
                columnId = extras_.getString(COLUMN_ID_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras from the new intent. Only the extra fields change here; nothing in this
     * method runs setInitData again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The parameters are final so the Runnable can capture them. The parent setDate runs on the UI
     * thread with an empty id and no delay.
     */
    @Override
    public void setDate(final boolean success, final String result, final int requestCode, final LoadingDialog ld, final MyRecycleView mv, final int loadMode) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AutotrophicMakeEarAddActivity_.super.setDate(success, result, requestCode, ld, mv, loadMode);
            }

        }
        , 0L);
    }

    @Override
    void getEarPigPhase() {
        // Runs the parent body, the phase list request, off the UI thread with an empty id and
        // serial and no delay. Any Throwable is passed to the thread's default uncaught exception
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AutotrophicMakeEarAddActivity_.super.getEarPigPhase();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getEarpigMats() {
        // Same pattern for the breed list request. A failure goes to the default uncaught
        // exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AutotrophicMakeEarAddActivity_.super.getEarpigMats();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getCreateEar() {
        // Same pattern for the create request that btSave triggers after its checks pass.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AutotrophicMakeEarAddActivity_.super.getCreateEar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Each chained setter returns this builder, so extras can be added one after another before
     * starting.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AutotrophicMakeEarAddActivity_.IntentBuilder_>
    {

        /**
         * A builder sets at most one of these, depending on the constructor used. startForResult
         * checks the support fragment first.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AutotrophicMakeEarAddActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context.
            super(fragment.getActivity(), AutotrophicMakeEarAddActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AutotrophicMakeEarAddActivity_.class);
            fragmentSupport_ = fragment;
        }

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
            // Returns a PostActivityStarter built on the builder's context.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter puts its value under the key that injectExtras_ reads for the matching
         * field.
         */
        public AutotrophicMakeEarAddActivity_.IntentBuilder_ batchInfo(String batchInfo) {
            return super.extra("batchInfo", batchInfo);
        }
        public AutotrophicMakeEarAddActivity_.IntentBuilder_ buildid(String buildid) {
            return super.extra("buildid", buildid);
        }
        public AutotrophicMakeEarAddActivity_.IntentBuilder_ buildName(String buildName) {
            return super.extra("buildName", buildName);
        }
        public AutotrophicMakeEarAddActivity_.IntentBuilder_ unitid(String unitid) {
            return super.extra("unitid", unitid);
        }
        public AutotrophicMakeEarAddActivity_.IntentBuilder_ unitName(String unitName) {
            return super.extra("unitName", unitName);
        }
        public AutotrophicMakeEarAddActivity_.IntentBuilder_ columnId(String columnId) {
            return super.extra("columnId", columnId);
        }

    }

}

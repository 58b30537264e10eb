/*
 * Subclass that runs InitStockAddActivity with its annotations applied. It injects helper objects
 * and intent extras before the base onCreate, finds the views and wires the three click handlers
 * once content is set, and runs the loader methods on a background executor. setDate is moved onto
 * the main thread so that results from those threads are handled there. The nested IntentBuilder_
 * puts the same extra keys that injectExtras_ reads and starts the screen from an Activity, a
 * framework Fragment or a support Fragment. Callers start the screen through intent(...) with this
 * builder rather than naming the base class.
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

public final class InitStockAddActivity_
    extends InitStockAddActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the builder's setters and injectExtras_, so a renamed key must
     * change in both places.
     */
    public final static String COLUMN_EXTRA = "column";
    public final static String BUILD_ID_EXTRA = "buildId";
    public final static String UNIT_ID_EXTRA = "unitId";
    public final static String COLUMN_ID_EXTRA = "columnId";
    public final static String UNIT_TAG_EXTRA = "unitTag";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current while init_ runs, so that the
        // registerOnViewChangedListener call inside init_ attaches this activity to
        // onViewChangedNotifier_. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Helpers and extras are in place before the base onCreate runs, so code there can already
        // use utils, mainApp, netHandler and the extras.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content triggers notifyViewChanged, which binds the views in onViewChanged.
        // This comes after init_, whose helpers the screen's set-up code uses.
        setContentView(R.layout.activity_init_stock_add);
    }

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
        // Extras are injected after the helper objects and before afterInject, so afterInject
        // already sees the caller's values.
        injectExtras_();
        afterInject();
    }

    /**
     * Each setContentView variant notifies the listener, so views are rebound whichever overload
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
     * Entry point for starting this screen. Chain the extra setters, then start.
     */
    public static InitStockAddActivity_.IntentBuilder_ intent(Context context) {
        return new InitStockAddActivity_.IntentBuilder_(context);
    }

    public static InitStockAddActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InitStockAddActivity_.IntentBuilder_(fragment);
    }

    public static InitStockAddActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new InitStockAddActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tvTitle and ivBack are fields of the base activity. The rest match the @ViewById fields
        // by id.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        viewLw = hasViews.internalFindViewById(R.id.view_lw);
        llLw = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_lw));
        spPigType = ((Spinner) hasViews.internalFindViewById(R.id.sp_pig_type));
        spPigStep = ((Spinner) hasViews.internalFindViewById(R.id.sp_pig_step));
        tvHead = ((TextView) hasViews.internalFindViewById(R.id.tv_head));
        tvColumn = ((TextView) hasViews.internalFindViewById(R.id.tv_column));
        etPc = ((EditText) hasViews.internalFindViewById(R.id.et_pc));
        etNum = ((EditText) hasViews.internalFindViewById(R.id.et_num));
        etDay = ((EditText) hasViews.internalFindViewById(R.id.et_day));
        etMzEar = ((EditText) hasViews.internalFindViewById(R.id.et_mz_ear));
        View view_bt_commit = hasViews.internalFindViewById(R.id.bt_commit);
        // A listener is attached only when the layout contains the view, so a missing id leaves
        // that click without effect instead of throwing.
        if (ivBack!= null) {
            ivBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InitStockAddActivity_.this.ivBack();
                }

            }
            );
        }
        if (tvColumn!= null) {
            tvColumn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InitStockAddActivity_.this.tvColumn();
                }

            }
            );
        }
        if (view_bt_commit!= null) {
            view_bt_commit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InitStockAddActivity_.this.btCommit();
                }

            }
            );
        }
        // Runs only after every field above is bound.
        afterView();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Without extras every field keeps its default: null strings and unitTag 0. A key that is
        // absent also leaves its field untouched, so values set earlier survive.
        if (extras_!= null) {
            if (extras_.containsKey(COLUMN_EXTRA)) {
                column = extras_.getString(COLUMN_EXTRA);
            }
            if (extras_.containsKey(BUILD_ID_EXTRA)) {
                buildId = extras_.getString(BUILD_ID_EXTRA);
            }
            if (extras_.containsKey(UNIT_ID_EXTRA)) {
                unitId = extras_.getString(UNIT_ID_EXTRA);
            }
            if (extras_.containsKey(COLUMN_ID_EXTRA)) {
                columnId = extras_.getString(COLUMN_ID_EXTRA);
            }
            if (extras_.containsKey(UNIT_TAG_EXTRA)) {
                unitTag = extras_.getInt(UNIT_TAG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setDate(final boolean sucess, final String msg, final int mewhat, final LoadingDialog ld, final MyRecycleView mv, final int count) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                InitStockAddActivity_.super.setDate(sucess, msg, mewhat, ld, mv, count);
            }

        }
        , 0L);
    }

    @Override
    void getEarPigPhase() {
        // The base method, which does the blocking network call, runs on the background executor,
        // and this call returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    InitStockAddActivity_.super.getEarPigPhase();
                } catch (Throwable e) {
                    // Any failure is handed to the default uncaught exception handler rather than
                    // ending silently inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getEarpigMats() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    InitStockAddActivity_.super.getEarpigMats();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getInserBatch(final String jSonRequest) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    InitStockAddActivity_.super.getInserBatch(jSonRequest);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects extras into an intent for InitStockAddActivity_. It remembers a Fragment so that
     * results go back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<InitStockAddActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InitStockAddActivity_.class);
        }

        /**
         * The fragment's activity supplies the context, so the fragment must be attached when the
         * builder is made.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), InitStockAddActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InitStockAddActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Priority is support fragment, then framework fragment, then activity context. The
            // first one set receives the result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Launch options are passed only on Jelly Bean and later, where this
                    // startActivityForResult overload exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context delivers the result to that activity's onActivityResult
                    // under requestCode.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the screen
                        // is started plainly and requestCode is dropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned so that a transition can be chained on the same context after the start.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the key injectExtras_ reads. unitTag is stored as an
         * int, matching getInt there.
         */
        public InitStockAddActivity_.IntentBuilder_ column(String column) {
            return super.extra(COLUMN_EXTRA, column);
        }

        public InitStockAddActivity_.IntentBuilder_ buildId(String buildId) {
            return super.extra(BUILD_ID_EXTRA, buildId);
        }

        public InitStockAddActivity_.IntentBuilder_ unitId(String unitId) {
            return super.extra(UNIT_ID_EXTRA, unitId);
        }

        public InitStockAddActivity_.IntentBuilder_ columnId(String columnId) {
            return super.extra(COLUMN_ID_EXTRA, columnId);
        }

        public InitStockAddActivity_.IntentBuilder_ unitTag(int unitTag) {
            return super.extra(UNIT_TAG_EXTRA, unitTag);
        }

    }

}

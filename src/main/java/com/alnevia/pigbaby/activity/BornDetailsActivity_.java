/*
 * Extends BornDetailsActivity and fills in its helper objects, intent extras and view references,
 * then routes its network and UI-update methods onto the right threads. onCreate makes its own
 * view-change notifier current and runs init_ before super.onCreate. init_ sets the helpers, reads
 * the extras and calls afterInject. onCreate then restores the previous notifier and sets the
 * layout, which fires onViewChanged; that binds the views, attaches the click handlers and finally
 * calls afterView. getBornDetails, getBatchListData and getBornSave run the parent's versions on a
 * background executor, while setDate hands the parent's version to the UI-thread executor. The
 * nested IntentBuilder_ writes the five extras under the same keys that injectExtras_ reads back.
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
import android.widget.EditText;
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

public final class BornDetailsActivity_
        extends BornDetailsActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the IntentBuilder_ setters, which write them, and injectExtras_,
     * which reads them; changing a key on one side only would leave the matching field unset.
     */
    public final static String EARTAGSN_EXTRA = "eartagsn";
    public final static String PIGEARID_EXTRA = "pigearid";
    public final static String PIGBRDDES_EXTRA = "pigbrddes";
    public final static String COLUMNID_EXTRA = "columnid";
    public final static String UNIT_TAG_EXTRA = "unitTag";
    /**
     * Belongs to this instance; each setContentView overload fires it, so onViewChanged re-binds
     * the views against whatever hierarchy was just installed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the registerOnViewChangedListener call in init_ attaches
        // this activity to onViewChangedNotifier_. The previous notifier is put back right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the helper fields and intent extras are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The notifier has already been restored at this point, but setContentView notifies
        // onViewChangedNotifier_ directly, so onViewChanged and afterView still run here.
        setContentView(R.layout.activity_born_details);
    }

    /**
     * The order matters: helpers first, then extras, then afterInject, so afterInject can use both
     * the helper objects and the intent values.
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
        // Extras are read before afterInject runs. A missing key leaves its field at the value the
        // parent class gave it.
        injectExtras_();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notification comes after super.setContentView so that the new views exist when
        // onViewChanged looks them up.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(
            View view,
            ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * These are the entry points for starting this screen. The Fragment variants keep the fragment
     * so that startForResult can send the result back to it.
     */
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
        // The cast is unchecked. A view of the wrong type shows up as a ClassCastException at the
        // cast inside onViewChanged, not here.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null. Listeners below are attached only
        // to views that were found, but afterView still sees the null fields.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        tvEar = ((TextView) hasViews.internalFindViewById(R.id.tv_ear));
        tvPigbrddes = ((TextView) hasViews.internalFindViewById(R.id.tv_pigbrddes));
        tvType = ((TextView) hasViews.internalFindViewById(R.id.tv_type));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        tvColumn = ((TextView) hasViews.internalFindViewById(R.id.tv_column));
        tvBatch = ((TextView) hasViews.internalFindViewById(R.id.tv_batch));
        viewColumn = hasViews.internalFindViewById(R.id.view_column);
        viewBatch = hasViews.internalFindViewById(R.id.view_batch);
        llColumn = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_column));
        llBatch = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_batch));
        tvTip = ((TextView) hasViews.internalFindViewById(R.id.tv_tip));
        cvCv = ((CardView) hasViews.internalFindViewById(R.id.cv_cv));
        tvHz = ((TextView) hasViews.internalFindViewById(R.id.tv_hz));
        tvAllNum = ((TextView) hasViews.internalFindViewById(R.id.tv_all_num));
        etJz = ((EditText) hasViews.internalFindViewById(R.id.et_jz));
        etJx = ((EditText) hasViews.internalFindViewById(R.id.et_jx));
        etMz = ((EditText) hasViews.internalFindViewById(R.id.et_mz));
        etRz = ((EditText) hasViews.internalFindViewById(R.id.et_rz));
        etSz = ((EditText) hasViews.internalFindViewById(R.id.et_sz));
        etFmWeight = ((EditText) hasViews.internalFindViewById(R.id.et_fm_weight));
        tvFmWeight = ((TextView) hasViews.internalFindViewById(R.id.tv_fm_weight));
        tvUnit = ((TextView) hasViews.internalFindViewById(R.id.tv_unit));
        // The save button is held only in a local variable because nothing needs it except its
        // click handler.
        View view_bt_save = hasViews.internalFindViewById(R.id.bt_save);
        if (ivBack!= null) {
            ivBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BornDetailsActivity_.this.ivBack();
                }

            }
            );
        }
        if (tvColumn!= null) {
            tvColumn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BornDetailsActivity_.this.tvColumn();
                }

            }
            );
        }
        if (tvBatch!= null) {
            tvBatch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BornDetailsActivity_.this.tvBatch();
                }

            }
            );
        }
        if (tvDate!= null) {
            tvDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BornDetailsActivity_.this.tvDate();
                }

            }
            );
        }
        if (view_bt_save!= null) {
            view_bt_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BornDetailsActivity_.this.btSave();
                }

            }
            );
        }
        // afterView is called last, after every view reference and listener is in place.
        afterView();
    }

    private void injectExtras_() {
        // getExtras returns null for an intent with no extras; in that case all five fields keep
        // their previous values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EARTAGSN_EXTRA)) {
                eartagsn = extras_.getString(EARTAGSN_EXTRA);
            }
            if (extras_.containsKey(PIGEARID_EXTRA)) {
                pigearid = extras_.getString(PIGEARID_EXTRA);
            }
            if (extras_.containsKey(PIGBRDDES_EXTRA)) {
                pigbrddes = extras_.getString(PIGBRDDES_EXTRA);
            }
            if (extras_.containsKey(COLUMNID_EXTRA)) {
                columnid = extras_.getString(COLUMNID_EXTRA);
            }
            if (extras_.containsKey(UNIT_TAG_EXTRA)) {
                // unitTag is read as an int, matching the int that IntentBuilder_.unitTag stores.
                // A value of another type under this key makes Bundle.getInt return 0.
                unitTag = extras_.getInt(UNIT_TAG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent overwrites only the extras it carries; fields whose keys are absent from it
        // keep their old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setDate(final boolean refresh, final String text, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
        // The call returns at once and the parent's setDate runs later through the UI-thread
        // executor, with no delay. This lets background tasks call setDate and still touch views.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BornDetailsActivity_.super.setDate(refresh, text, type, ld, mv, id);
            }
        }, 0L);
    }

    @Override
    void getBornDetails() {
        // The parent's getBornDetails runs on a background thread and the caller returns
        // immediately. Any Throwable is handed to the default uncaught-exception handler rather
        // than being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BornDetailsActivity_.super.getBornDetails();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getBatchListData() {
        // This works like getBornDetails: the parent's version runs on a background thread, and
        // failures go to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BornDetailsActivity_.super.getBatchListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getBornSave(final String bornInfo) {
        // bornInfo is final so the background task can capture it; the parent's getBornSave
        // receives the same value.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BornDetailsActivity_.super.getBornSave(bornInfo);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<BornDetailsActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on which constructor was used.
         * Both stay null when the builder is created from a Context.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BornDetailsActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BornDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BornDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is: support fragment first, then framework fragment, then an Activity
            // context, then any other context. For example, a builder made from an Application
            // context can only call startActivity, so no result is delivered and requestCode has
            // no effect.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // lastOptions is passed only on API 16 and later, where the overload that
                    // takes an options Bundle exists.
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
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the matching *_EXTRA key and returns the builder, so
         * calls can be chained before startForResult.
         */
        public BornDetailsActivity_.IntentBuilder_ eartagsn(String eartagsn) {
            return ((BornDetailsActivity_.IntentBuilder_) super.extra(EARTAGSN_EXTRA, eartagsn));
        }

        public BornDetailsActivity_.IntentBuilder_ pigearid(String pigearid) {
            return ((BornDetailsActivity_.IntentBuilder_) super.extra(PIGEARID_EXTRA, pigearid));
        }

        public BornDetailsActivity_.IntentBuilder_ pigbrddes(String pigbrddes) {
            return ((BornDetailsActivity_.IntentBuilder_) super.extra(PIGBRDDES_EXTRA, pigbrddes));
        }

        public BornDetailsActivity_.IntentBuilder_ columnid(String columnid) {
            return ((BornDetailsActivity_.IntentBuilder_) super.extra(COLUMNID_EXTRA, columnid));
        }

        /**
         * The value is stored as an int extra, which injectExtras_ reads back with getInt.
         */
        public BornDetailsActivity_.IntentBuilder_ unitTag(int unitTag) {
            return ((BornDetailsActivity_.IntentBuilder_) super.extra(UNIT_TAG_EXTRA, unitTag));
        }

    }

}

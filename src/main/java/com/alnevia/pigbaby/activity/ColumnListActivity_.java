/*
 * A subclass of ColumnListActivity that supplies what its annotations ask for: helper instances,
 * intent extras, view lookup, click handlers and thread switching. onCreate injects helpers and
 * extras, and then setContentView fires the view-changed notifier. The notifier's onViewChanged
 * binds the views and buttons before calling afterView. getColumnListData is moved onto
 * BackgroundExecutor and setDate back onto the UI thread, so the base class's network code crosses
 * threads through these two overrides. IntentBuilder_ builds the launch intent using the same
 * extra keys that injectExtras_ reads.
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
import com.alnevia.pigbaby.utils.PopupwindowUtils_;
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

public final class ColumnListActivity_ extends ColumnListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These are the extra keys. Each matches a field name in ColumnListActivity and the setter of
     * the same name in IntentBuilder_.
     */
    public final static String INFO_EXTRA = "info";
    public final static String BUILD_NAME_EXTRA = "buildName";
    public final static String BUILD_ID_EXTRA = "buildId";
    public final static String UNIT_NAME_EXTRA = "unitName";
    public final static String UNIT_ID_EXTRA = "unitId";
    public final static String IS_FROM_BUILD_EXTRA = "isFromBuild";
    /**
     * Collects the listener registered during init_, so notifyViewChanged reaches onViewChanged
     * once a layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's own while injection and
        // super.onCreate run, so registrations land here. It is then restored so later
        // registrations elsewhere are not caught by this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so views are bound only after init_ and
        // super.onCreate have run.
        setContentView(R.layout.activity_build_list);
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
        popUtils = PopupwindowUtils_.getInstance_(this);
        // Extras are read after every helper is assigned and before afterInject, so afterInject
        // can already see them.
        injectExtras_();
        afterInject();
    }

    /**
     * Each setContentView variant notifies after the base call, so views are looked up in the
     * layout that was just set.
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
     * Entry points for starting this screen from a context, a platform fragment or a support
     * fragment. Each returns a builder for the extras.
     */
    public static ColumnListActivity_.IntentBuilder_ intent(Context context) {
        return new ColumnListActivity_.IntentBuilder_(context);
    }

    public static ColumnListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ColumnListActivity_.IntentBuilder_(fragment);
    }

    public static ColumnListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ColumnListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast. The type the caller expects must match the actual view, or a
        // ClassCastException follows at the assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout come back null, and the click wiring below checks for
        // that. tvTitle and ivBack are declared in a superclass, not in ColumnListActivity.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        myList = ((MyRecycleView) hasViews.internalFindViewById(R.id.my_list));
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tvBuildnum = ((TextView) hasViews.internalFindViewById(R.id.tv_buildnum));
        tvUserAddress = ((TextView) hasViews.internalFindViewById(R.id.tv_user_address));
        vPop = hasViews.internalFindViewById(R.id.v_pop);
        // The modify button is only needed for its click, so it is held in a local rather than a
        // field.
        View view_bt_modify = hasViews.internalFindViewById(R.id.bt_modify);
        if (ivBack!= null) {
            ivBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ColumnListActivity_.this.ivBack();
                }

            });
        }
        if (tvUserAddress!= null) {
            tvUserAddress.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ColumnListActivity_.this.tvUserAddress();
                }

            });
        }
        if (view_bt_modify!= null) {
            view_bt_modify.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ColumnListActivity_.this.btModify();
                }

            });
        }
        // Runs only after every view and listener above is bound.
        afterView();
    }

    private void injectExtras_() {
        // With no extras at all, every extra field keeps its default: null for the strings and
        // false for isFromBuild.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field is overwritten only when its key is present, so a missing key leaves the
            // previous value in place.
            if (extras_.containsKey(INFO_EXTRA)) {
                info = extras_.getString(INFO_EXTRA);
            }
            if (extras_.containsKey(BUILD_NAME_EXTRA)) {
                buildName = extras_.getString(BUILD_NAME_EXTRA);
            }
            if (extras_.containsKey(BUILD_ID_EXTRA)) {
                buildId = extras_.getString(BUILD_ID_EXTRA);
            }
            if (extras_.containsKey(UNIT_NAME_EXTRA)) {
                unitName = extras_.getString(UNIT_NAME_EXTRA);
            }
            if (extras_.containsKey(UNIT_ID_EXTRA)) {
                unitId = extras_.getString(UNIT_ID_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_BUILD_EXTRA)) {
                isFromBuild = extras_.getBoolean(IS_FROM_BUILD_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after setIntent updates the fields for keys in the new intent. Keys the new
        // intent lacks keep the values from the old one.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setDate(final boolean b, final String string, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
        // Posts the base setDate to the main thread with no delay, so code on a background thread
        // can update views through it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ColumnListActivity_.super.setDate(b, string, type, ld, mv, id);
            }

        }
        , 0L);
    }

    @Override
    void getColumnListData() {
        // Runs the base request on BackgroundExecutor, so the network call stays off the UI
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ColumnListActivity_.super.getColumnListData();
                } catch (Throwable e) {
                    // Any throwable is handed to the default uncaught handler on the worker thread
                    // instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the launch intent for this screen. Each constructor sets at most one fragment, so a
     * result goes back to whichever fragment started it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ColumnListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ColumnListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ColumnListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ColumnListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then the context as an
         * activity. Only a plain non-activity context starts without a result, and there the
         * request code is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The options bundle is passed only from API 16, where the overload that takes
                    // it exists.
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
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
         * Each setter stores its value under the key that injectExtras_ reads back; for example,
         * info(s) puts s under "info".
         */
        public ColumnListActivity_.IntentBuilder_ info(String info) {
            return super.extra("info", info);
        }

        public ColumnListActivity_.IntentBuilder_ buildName(String buildName) {
            return super.extra("buildName", buildName);
        }

        public ColumnListActivity_.IntentBuilder_ buildId(String buildId) {
            return super.extra("buildId", buildId);
        }

        public ColumnListActivity_.IntentBuilder_ unitName(String unitName) {
            return super.extra("unitName", unitName);
        }

        public ColumnListActivity_.IntentBuilder_ unitId(String unitId) {
            return super.extra("unitId", unitId);
        }

        /**
         * If this is left unset, the screen takes the path that uses buildName, buildId, unitName
         * and unitId instead of a serialized info.
         */
        public ColumnListActivity_.IntentBuilder_ isFromBuild(boolean isFromBuild) {
            return super.extra("isFromBuild", isFromBuild);
        }

    }

}

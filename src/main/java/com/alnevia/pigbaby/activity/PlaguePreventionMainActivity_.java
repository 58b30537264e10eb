/*
 * Concrete subclass of PlaguePreventionMainActivity that the intent builders start: it fills the
 * injected helper fields, binds the layout's views to fields and click handlers once content is
 * set, runs getStringData on a background thread and runs setDate on the UI thread. Control goes
 * from onCreate to init_ (fields, then afterInject), then to the base onCreate, then to
 * setContentView, which fires onViewChanged; that binds the views and calls afterView. Because
 * getStringData is overridden here, the base afterViews call to getStringData makes the network
 * request off the main thread. IntentBuilder_ lets callers start this screen from a context, a
 * platform fragment or a support fragment.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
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

public final class PlaguePreventionMainActivity_
    extends PlaguePreventionMainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Own notifier, which collects the listeners registered during init_ and is fired by each
     * setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier while init_ runs makes the
        // registerOnViewChangedListener call inside init_ register here. The previous notifier is
        // restored afterward, so any notifier active outside this activity is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers notifyViewChanged, so the view fields
        // stay null until this line.
        setContentView(R.layout.activity_plague_prevention_main);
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
        umUtils=UmengMessageUtils_.getInstance_(this);
        netHandler=NetHandler_.getInstance_(this);
        textUtils=TextUtils_.getInstance_(this);
        popUtils=PopupwindowUtils_.getInstance_(this);
        afterInject();
    }

    /**
     * Each overload notifies listeners once the view tree exists, so onViewChanged can find views
     * by id.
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
     * Factory methods returning a builder for an intent aimed at this class; the overload chosen
     * decides how startForResult launches the screen.
     */
    public static PlaguePreventionMainActivity_ .IntentBuilder_ intent(Context context) {
        return new PlaguePreventionMainActivity_ .IntentBuilder_(context);
    }

    public static PlaguePreventionMainActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PlaguePreventionMainActivity_ .IntentBuilder_(fragment);
    }

    public static PlaguePreventionMainActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PlaguePreventionMainActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Unchecked cast: a wrong expected type fails with ClassCastException at the caller's
     * assignment, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        // Looks up each view by id; a view missing from the layout yields null and is skipped when
        // listeners are attached below.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        tvFyzx = ((TextView) hasViews.internalFindViewById(R.id.tv_fyzx));
        tvTqfy = ((TextView) hasViews.internalFindViewById(R.id.tv_tqfy));
        tvJjfy = ((TextView) hasViews.internalFindViewById(R.id.tv_jjfy));
        tvFylb = ((TextView) hasViews.internalFindViewById(R.id.tv_fylb));
        tvFyzq = ((TextView) hasViews.internalFindViewById(R.id.tv_fyzq));
        tvFyct = ((TextView) hasViews.internalFindViewById(R.id.tv_fyct));
        tvHbfy = ((TextView) hasViews.internalFindViewById(R.id.tv_hbfy));
        tvInform = ((TextView) hasViews.internalFindViewById(R.id.tv_inform));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        llInform = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_inform));
        vPop = hasViews.internalFindViewById(R.id.v_pop);
        tvUserAddress = ((TextView) hasViews.internalFindViewById(R.id.tv_user_address));
        // The back image calls ivBack() on the base class.
        if (ivBack!= null) {
            ivBack.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.ivBack();
                }

            }
            );
        }
        // All seven menu entries route to the single onClick, which branches on the clicked view.
        if (tvFyzx!= null) {
            tvFyzx.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.onClick(view);
                }

            }
            );
        }
        if (tvTqfy!= null) {
            tvTqfy.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.onClick(view);
                }

            }
            );
        }
        if (tvJjfy!= null) {
            tvJjfy.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.onClick(view);
                }

            }
            );
        }
        if (tvFylb!= null) {
            tvFylb.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.onClick(view);
                }

            }
            );
        }
        if (tvFyzq!= null) {
            tvFyzq.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.onClick(view);
                }

            }
            );
        }
        if (tvFyct!= null) {
            tvFyct.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.onClick(view);
                }

            }
            );
        }
        if (tvHbfy!= null) {
            tvHbfy.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.onClick(view);
                }

            }
            );
        }
        // The title-bar text view toggles the drop-down popup.
        if (tvUserAddress!= null) {
            tvUserAddress.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PlaguePreventionMainActivity_.this.tvUserAddress();
                }

            }
            );
        }
        // Runs only after every field is bound and every listener attached.
        afterView();
    }

    /**
     * Posts the base setDate to the main thread with no delay, so background code may call it. The
     * arguments are final so the runnable can capture them.
     */
    public void setDate(final boolean b, final String string, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                PlaguePreventionMainActivity_ .super.setDate(b, string, type, ld, mv, id);
            }

        }
        , 0L);

    }

    void getStringData() {
        // Queues the base method as a task with an empty id and serial and no delay. Any throwable
        // is handed to the default uncaught-exception handler instead of staying inside the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                	PlaguePreventionMainActivity_.super.getStringData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Holds at most one of the two fragment kinds, set by whichever constructor was used; a
     * builder made from a context leaves both null.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PlaguePreventionMainActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PlaguePreventionMainActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the launching context.
            super(fragment.getActivity(), PlaguePreventionMainActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PlaguePreventionMainActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher in this order: support fragment, platform fragment, activity
         * context, plain context. A platform fragment or a plain context passes lastOptions only
         * on API 16 and above, where the overloads that take options exist. A non-Activity context
         * cannot receive a result, so it starts the screen normally and requestCode is dropped.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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
            // Returned so further calls can be chained with the same context.
            return new PostActivityStarter(context);
        }

    }

}

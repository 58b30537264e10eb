/*
 * Wires FileCardDetailsEditActivity into the AndroidAnnotations runtime. It sets the helper
 * singletons and preferences before the parent's onCreate runs. It binds layout views and click
 * handlers once the content view is set. It moves setDate onto the UI thread and
 * UpdateGravida/DeleteGravida onto a background executor. Every setContentView overload fires this
 * instance's notifier, which calls onViewChanged to look up views and then afterView. The nested
 * IntentBuilder_ builds the launching intent from a Context or from either kind of Fragment, and
 * decides who receives the result.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileCardDetailsEditActivity_
    extends FileCardDetailsEditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_; notifyViewChanged on it runs onViewChanged
     * after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static replaceNotifier makes this instance's notifier the current one, so
        // registerOnViewChangedListener inside init_ attaches to it; the previous notifier is put
        // back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the parent's onCreate already sees every helper
        // field set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the previous notifier is restored still binds views, because
        // setContentView notifies this instance's own notifier directly.
        setContentView(R.layout.activity_file_card_details_edit);
    }

    /**
     * Assigns each helper field from its getInstance_ factory, except UserSP_, which is
     * constructed here. It then registers this activity as the view listener and calls afterInject
     * only once every field is filled.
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
        afterInject();
    }

    /**
     * Each setContentView overload lets the parent install the hierarchy first, then notifies, so
     * the fields are bound against the new views. Calling it a second time rebinds every field and
     * runs afterView again.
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
     * Static entry points return an IntentBuilder_; the Fragment variants make startForResult
     * deliver the result to that fragment instead of its activity.
     */
    public static FileCardDetailsEditActivity_ .IntentBuilder_ intent(Context context) {
        return new FileCardDetailsEditActivity_ .IntentBuilder_(context);
    }

    public static FileCardDetailsEditActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FileCardDetailsEditActivity_ .IntentBuilder_(fragment);
    }

    public static FileCardDetailsEditActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FileCardDetailsEditActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * The unchecked cast returns the view as whatever type the caller assigns it to; a mismatched
     * type fails with ClassCastException at that call site.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Looks up each view by id, and an id absent from the layout leaves its field null. A click
     * listener is attached only to a view that was found, and each listener calls the parent
     * method of the matching name. afterView runs last, so it can rely on every lookup having been
     * done.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        ivBack = (ImageView) hasViews.internalFindViewById(R.id.iv_back);
        tvEar = (TextView) hasViews.internalFindViewById(R.id.tv_ear);
        tvOld = (TextView) hasViews.internalFindViewById(R.id.tv_old);
        tvDate = (TextView) hasViews.internalFindViewById(R.id.tv_date);
        tvPigbrddes = (TextView) hasViews.internalFindViewById(R.id.tv_pigbrddes);
        tvColum = (TextView) hasViews.internalFindViewById(R.id.tv_colum);
        tvRemark = (TextView) hasViews.internalFindViewById(R.id.tv_remark);
        tvAllNum = (TextView) hasViews.internalFindViewById(R.id.tv_all_num);
        tvAllJz = (TextView) hasViews.internalFindViewById(R.id.tv_all_jz);
        tvNull = (TextView) hasViews.internalFindViewById(R.id.tv_null);
        tvTai = (TextView) hasViews.internalFindViewById(R.id.tv_tai);
        tvTc = (TextView) hasViews.internalFindViewById(R.id.tv_tc);
        dlNumber = (TextView) hasViews.internalFindViewById(R.id.dl_number);
        dlWeight = (TextView) hasViews.internalFindViewById(R.id.dl_weight);
        fmAllNumber = (TextView) hasViews.internalFindViewById(R.id.fm_all_number);
        fmJznumber = (TextView) hasViews.internalFindViewById(R.id.fm_jznumber);
        fmRznumber = (TextView) hasViews.internalFindViewById(R.id.fm_rznumber);
        fmSznumber = (TextView) hasViews.internalFindViewById(R.id.fm_sznumber);
        fmAllWeight = (TextView) hasViews.internalFindViewById(R.id.fm_all_weight);
        fmHznumber = (TextView) hasViews.internalFindViewById(R.id.fm_hznumber);
        fmMznumber = (TextView) hasViews.internalFindViewById(R.id.fm_mznumber);
        fmJiznumber = (TextView) hasViews.internalFindViewById(R.id.fm_jiznumber);
        tvBoardOne = (TextView) hasViews.internalFindViewById(R.id.tv_board_one);
        tvBoardTwo = (TextView) hasViews.internalFindViewById(R.id.tv_board_two);
        tvBoardThree = (TextView) hasViews.internalFindViewById(R.id.tv_board_three);
        tvLc = (TextView) hasViews.internalFindViewById(R.id.tv_lc);
        dlDate = (TextView) hasViews.internalFindViewById(R.id.dl_date);
        flDate = (TextView) hasViews.internalFindViewById(R.id.fl_date);
        lcDate = (TextView) hasViews.internalFindViewById(R.id.lc_date);
        pzDate = (TextView) hasViews.internalFindViewById(R.id.pz_date);
        ivLc = (TextView) hasViews.internalFindViewById(R.id.iv_lc);
        llDl = (LinearLayout) hasViews.internalFindViewById(R.id.ll_dl);
        llFm = (LinearLayout) hasViews.internalFindViewById(R.id.ll_fm);
        llLc = (LinearLayout) hasViews.internalFindViewById(R.id.ll_lc);
        llPz = (LinearLayout) hasViews.internalFindViewById(R.id.ll_pz);
        llPzText = (LinearLayout) hasViews.internalFindViewById(R.id.ll_pz_text);
        llDlText = (RelativeLayout) hasViews.internalFindViewById(R.id.ll_dl_text);
        llFmText = (RelativeLayout) hasViews.internalFindViewById(R.id.ll_fm_text);
        viewLc = hasViews.internalFindViewById(R.id.view_lc);
        viewView = hasViews.internalFindViewById(R.id.view_view);
        llBuild = (LinearLayout) hasViews.internalFindViewById(R.id.ll_build);
        // The delete and save buttons are kept only as locals, used just to attach their listeners
        // below.
        View view_bt_detele = hasViews.internalFindViewById(R.id.bt_detele);
        View view_bt_save = hasViews.internalFindViewById(R.id.bt_save);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileCardDetailsEditActivity_ .this.ivBack();
                }

            }
            );
        }
        if (dlDate!= null) {
            dlDate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileCardDetailsEditActivity_ .this.dlDate();
                }

            }
            );
        }
        if (flDate!= null) {
            flDate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileCardDetailsEditActivity_ .this.flDate();
                }

            }
            );
        }
        if (lcDate!= null) {
            lcDate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileCardDetailsEditActivity_ .this.lcDate();
                }

            }
            );
        }
        if (pzDate!= null) {
            pzDate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileCardDetailsEditActivity_ .this.pzDate();
                }

            }
            );
        }
        if (view_bt_detele!= null) {
            view_bt_detele.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileCardDetailsEditActivity_ .this.btDetele();
                }

            }
            );
        }
        if (view_bt_save!= null) {
            view_bt_save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileCardDetailsEditActivity_ .this.btSave();
                }

            }
            );
        }
        afterView();
    }

    /**
     * Posts the parent's setDate to the main thread with zero delay, so a caller on any thread can
     * trigger it and the view updates still happen on the UI thread.
     */
    @Override
    public void setDate(final boolean flag, final String text, final int type, final LoadingDialog ld, final com.mellalor.myrecycleview.listview.MyRecycleView rv, final int page) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FileCardDetailsEditActivity_ .super.setDate(flag, text, type, ld, rv, page);
            }

        }
        , 0L);
    }

    /**
     * Runs the parent's UpdateGravida on the BackgroundExecutor, so the caller returns at once and
     * the work never blocks the UI thread.
     */
    @Override
    void UpdateGravida() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FileCardDetailsEditActivity_ .super.UpdateGravida();
                } catch (Throwable e) {
                    // Any throwable from the background work goes to the default
                    // uncaught-exception handler instead of being swallowed by the executor
                    // thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Same background hand-off as UpdateGravida, applied to the parent's DeleteGravida.
     */
    @Override
    void DeleteGravida() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FileCardDetailsEditActivity_ .super.DeleteGravida();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects the intent and launch options for the edit screen and remembers which kind of
     * fragment, if any, started it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<FileCardDetailsEditActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FileCardDetailsEditActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment must already be
            // attached when the builder is created.
            super(fragment.getActivity(), FileCardDetailsEditActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FileCardDetailsEditActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the result receiver in a fixed order: a support fragment first, then a platform
         * fragment, then an Activity context. A platform fragment gets lastOptions only on API 16
         * or newer. A non-Activity context cannot receive a result, so the activity is simply
         * started and requestCode is dropped.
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
            return new PostActivityStarter(context);
        }

    }

}

/*
 * Finishes the MattingSettingActivity screen by injecting its helper objects and launch extras,
 * binding its views and moving some calls onto other threads, using AndroidAnnotations helpers.
 * onCreate makes this instance's notifier current, runs init_ to register this activity, fill the
 * helper fields, read the extras and call afterInject, and only then runs the parent onCreate.
 * setContentView then fires the notifier, which calls onViewChanged to look up views, attach click
 * handlers and finally call afterView. setDate is queued onto the main thread, while getDataSave
 * and getNoPlanSave run the parent versions on a background executor. IntentBuilder_ builds the
 * Intent that starts this screen with the same two extra keys that injectExtras_ reads.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.mellalor.myrecycleview.listview.MyChildListView;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MattingSettingActivity_ extends MattingSettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These key strings are repeated as literals in injectExtras_ and IntentBuilder_, so a renamed
     * key must be changed in all three places.
     */
    public static final String MATTING_PIG_STR_EXTRA = "mattingPigStr";
    public static final String TYPE_EXTRA = "type";
    /**
     * Each instance has its own notifier; views are bound through it only because init_ registers
     * this activity while it is the current static notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState)
    {
        // replaceNotifier swaps the static current notifier and returns the old one;
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so init_
        // must run between this swap and the restore below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent onCreate runs after injection, so the helper fields and extras are already
        // set when it runs.
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations from other objects out of this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the restore, but the override below notifies onViewChangedNotifier_
        // directly, so onViewChanged still fires.
        setContentView(R.layout.activity_matting_setting);
    }

    /**
     * uSP is a new object for each activity, while the other helpers come from getInstance_
     * factories or MainApp_.getInstance(). Extras are read before afterInject, so afterInject can
     * already use mattingPigStr and type.
     */
    private void init_(Bundle savedInstanceState)
    {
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
     * Each setContentView overload notifies after the parent call, so the views exist when
     * onViewChanged looks them up; a second call binds the views again, adds the click listeners
     * again and runs afterView again.
     */
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use chains the extras before starting, e.g.
     * intent(ctx).mattingPigStr(s).type(2).start().
     */
    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport)
    {
        return new IntentBuilder_(fragmentSupport);
    }

    /**
     * The cast is unchecked: the caller's assignment decides T, so an id that refers to a
     * different view class fails with ClassCastException at that assignment.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Any id that is missing from the inflated layout leaves its field null, and the click
     * handlers below are attached only to views that were found. The sow row, commit button and
     * boar ear-id row are kept only in local variables because only their clicks are used.
     * afterView runs last, after all fields have been bound.
     */
    public void onViewChanged(HasViews hasViews)
    {
        tvTitle = (TextView)hasViews.internalFindViewById(R.id.tv_title);
        ivBack = (ImageView)hasViews.internalFindViewById(R.id.iv_back);
        tvMoveScore = (TextView)hasViews.internalFindViewById(R.id.tv_move_score);
        tvLockScore = (TextView)hasViews.internalFindViewById(R.id.tv_lock_score);
        tvBackflowScore = (TextView)hasViews.internalFindViewById(R.id.tv_backflow_score);
        tvDate = (TextView)hasViews.internalFindViewById(R.id.tv_date);
        tvYcdate = (TextView)hasViews.internalFindViewById(R.id.tv_ycdate);
        tvBoarEarId = (TextView)hasViews.internalFindViewById(R.id.tv_boar_ear_id);
        tvSowNum = (TextView)hasViews.internalFindViewById(R.id.tv_sow_num);
        tvEarBreed = (TextView)hasViews.internalFindViewById(R.id.tv_ear_breed);
        rgMove = (RadioGroup)hasViews.internalFindViewById(R.id.rg_move);
        rgLock = (RadioGroup)hasViews.internalFindViewById(R.id.rg_lock);
        rgBackflow = (RadioGroup)hasViews.internalFindViewById(R.id.rg_backflow);
        rbMoveAlways = (RadioButton)hasViews.internalFindViewById(R.id.rb_move_always);
        rbMoveAlittle = (RadioButton)hasViews.internalFindViewById(R.id.rb_move_alittle);
        rbMoveNever = (RadioButton)hasViews.internalFindViewById(R.id.rb_move_never);
        rbLockNever = (RadioButton)hasViews.internalFindViewById(R.id.rb_lock_never);
        rbLockAlittle = (RadioButton)hasViews.internalFindViewById(R.id.rb_lock_alittle);
        rbLockAlways = (RadioButton)hasViews.internalFindViewById(R.id.rb_lock_always);
        rbBackflowAlways = (RadioButton)hasViews.internalFindViewById(R.id.rb_backflow_always);
        rbBackflowAlittle = (RadioButton)hasViews.internalFindViewById(R.id.rb_backflow_alittle);
        rbBackflowNever = (RadioButton)hasViews.internalFindViewById(R.id.rb_backflow_never);
        myList = (MyChildListView)hasViews.internalFindViewById(R.id.my_list);
        View view_ll_sow = hasViews.internalFindViewById(R.id.ll_sow);
        View view_bt_commit = hasViews.internalFindViewById(R.id.bt_commit);
        View view_ll_boar_ear_id = hasViews.internalFindViewById(R.id.ll_boar_ear_id);
        if(ivBack != null)
            ivBack.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ivBack();
                }
            });
        if(view_ll_sow != null)
            view_ll_sow.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    llSow();
                }

            });
        if(view_bt_commit != null)
            view_bt_commit.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    btCommit();
                }
            });
        if(tvDate != null)
            tvDate.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    tvDate();
                }
            });
        if(view_ll_boar_ear_id != null)
            view_ll_boar_ear_id.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    llBoarEarId();
                }
            });
        afterView();
    }

    /**
     * A key that is absent leaves its field at its current value, so without a "type" extra, type
     * keeps its default. A bundle that is null is skipped completely.
     */
    private void injectExtras_()
    {
        Bundle extras_ = getIntent().getExtras();
        if(extras_ != null)
        {
            if(extras_.containsKey("mattingPigStr"))
                mattingPigStr = extras_.getString("mattingPigStr");
            if(extras_.containsKey("type"))
                type = extras_.getInt("type");
        }
    }

    /**
     * Extras are read again from a replacement intent; only the keys it contains overwrite the
     * fields.
     */
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The parent setDate is queued onto the main thread with no delay and an empty id, so
     * background callers can pass a dialog and list to it and still have the views updated on the
     * UI thread.
     */
    public void setDate(final boolean isShow, final String content, final int type, final LoadingDialog ld, final MyRecycleView recycleView, final int page)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                MattingSettingActivity_.super.setDate(isShow, content, type, ld, recycleView, page);
            }

        }, 0L);
    }

    /**
     * Runs the parent getDataSave on a background executor thread; a Throwable is passed to the
     * default uncaught-exception handler so the executor does not swallow it.
     */
    void getDataSave()
    {
        BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    MattingSettingActivity_.super.getDataSave();
                }
                catch(Throwable _ex)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _ex);
                }
            }

        });
    }

    /**
     * Uses the same background pattern as getDataSave: it runs off the main thread, and a
     * Throwable goes to the default uncaught-exception handler.
     */
    void getNoPlanSave()
    {
        BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    MattingSettingActivity_.super.getNoPlanSave();
                }
                catch(Throwable _ex)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _ex);
                }
            }

        });
    }

    /**
     * Each constructor sets at most one of the two fragment fields, and startForResult uses that
     * field to decide which object receives the result.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        /**
         * Dispatch order is support fragment, then framework fragment (launch options only on API
         * 16 and later), then an Activity context through ActivityCompat with options. A plain
         * Context can only startActivity, so requestCode is ignored there. The returned
         * PostActivityStarter wraps the same context.
         */
        public PostActivityStarter startForResult(int requestCode)
        {
            if(fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, requestCode);
            else
            if(fragment_ != null)
            {
                if(Build.VERSION.SDK_INT >= 16)
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                else
                    fragment_.startActivityForResult(intent, requestCode);
            } else
            if(context instanceof Activity)
            {
                Activity activity = (Activity)context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else
            if(Build.VERSION.SDK_INT >= 16)
                context.startActivity(intent, lastOptions);
            else
                context.startActivity(intent);
            return new PostActivityStarter(context);
        }

        /**
         * The key matches the one injectExtras_ reads, so this value arrives in the mattingPigStr
         * field.
         */
        public IntentBuilder_ mattingPigStr(String mattingPigStr)
        {
            return super.extra("mattingPigStr", mattingPigStr);
        }

        /**
         * This is stored as an int, and injectExtras_ reads it back with getInt.
         */
        public IntentBuilder_ type(int type)
        {
            return super.extra("type", type);
        }

        public IntentBuilder_(Context context)
        {
            super(context, com.alnevia.pigbaby.activity.MattingSettingActivity_.class);
        }

        /**
         * The fragment's activity becomes the Intent's context, but startForResult launches from
         * the fragment so the result is delivered to the fragment.
         */
        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), com.alnevia.pigbaby.activity.MattingSettingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), com.alnevia.pigbaby.activity.MattingSettingActivity_.class);
            fragmentSupport_ = fragment;
        }
    }

}

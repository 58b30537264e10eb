/*
 * Subclass of EarTagEntryActivity that fills its helper fields, binds its views and click
 * handlers, and moves chosen methods onto background or UI threads. In onCreate, init_ fills the
 * helper fields and registers this activity with a temporary notifier. setContentView then fires
 * that notifier, which calls onViewChanged to look up every view, attach the listeners and finally
 * call afterView. The overridden fetch and save methods hand the parent's work to
 * BackgroundExecutor, while setDate posts the parent's version to the main thread. IntentBuilder_
 * builds the Intent for this activity from a context or either kind of fragment and starts it.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class EarTagEntryActivity_
  extends EarTagEntryActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds the listeners registered during init_ and is fired from every setContentView overload;
   * it is the current notifier only while the parent's onCreate runs.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  /**
   * Entry points for starting this activity; each returns a builder whose startForResult picks how
   * to launch from the source it was given.
   */
  public static IntentBuilder_ intent(Context context)
  {
    return new IntentBuilder_(context);
  }
  
  public static IntentBuilder_ intent(Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }
  
  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
  {
    return new IntentBuilder_(supportFragment);
  }
  
  /**
   * Runs before super.onCreate, so the parent already has uSP, netHandler, utils and the other
   * helpers when its own onCreate runs; afterInject is called last so it can rely on every one of
   * them.
   */
  private void init_(Bundle savedInstanceState)
  {
    uSP = new UserSP_(this);
    // Adds this activity to the current notifier, which at this point is onViewChangedNotifier_
    // because onCreate swapped it in; without that swap, onViewChanged would never be called for
    // this instance.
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
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this activity's notifier current for init_ and super.onCreate only, then restores the
    // previous one, so other objects created later do not register here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout goes through the overridden setContentView, which notifies listeners
    // and so runs onViewChanged; no view field is set before this line.
    setContentView(R.layout.activity_ear_tag_entry);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id) {
      // Unchecked cast: the type at the call site decides T, so a wrong view type fails with
      // ClassCastException where the result is assigned.
      return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Looks up each view field the parent declares; an id missing from the inflated layout leaves
    // that field null instead of throwing.
    this.tvTitle = ((TextView)hasViews.internalFindViewById(R.id.tv_title));
    this.ivBack = ((ImageView)hasViews.internalFindViewById(R.id.iv_back));
    this.spBusinessType = ((Spinner)hasViews.internalFindViewById(R.id.sp_business_type));
    this.spInType = ((Spinner)hasViews.internalFindViewById(R.id.sp_in_type));
    this.spPigType = ((Spinner)hasViews.internalFindViewById(R.id.sp_pig_type));
    this.etEarTag = ((EditText)hasViews.internalFindViewById(R.id.et_ear_tag));
    this.tvBirthdayDate = ((TextView)hasViews.internalFindViewById(R.id.tv_birthday_date));
    this.tvBuild = ((TextView)hasViews.internalFindViewById(R.id.tv_build));
    this.llColumn = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_column));
    this.llBrithday = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_brithday));
    this.viewColumn = hasViews.internalFindViewById(R.id.view_column);
    this.viewBrithday = hasViews.internalFindViewById(R.id.view_brithday);
    this.spPigStep = ((Spinner)hasViews.internalFindViewById(R.id.sp_pig_step));
    this.spEstrus = ((Spinner)hasViews.internalFindViewById(R.id.sp_estrus));
    this.spNowType = ((Spinner)hasViews.internalFindViewById(R.id.sp_now_type));
    this.etNormalTai = ((EditText)hasViews.internalFindViewById(R.id.et_normal_tai));
    this.tvCollectDate = ((TextView)hasViews.internalFindViewById(R.id.tv_collect_date));
    this.tvEstrusDate = ((TextView)hasViews.internalFindViewById(R.id.tv_estrus_date));
    this.llCollect = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_collect));
    this.llEstrus = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_estrus));
    this.llEstrusDate = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_estrus_date));
    this.llNormalTai = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_normal_tai));
    this.llNowType = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_now_type));
    this.viewCollect = hasViews.internalFindViewById(R.id.view_collect);
    this.viewEstrus = hasViews.internalFindViewById(R.id.view_estrus);
    this.viewEstrusDate = hasViews.internalFindViewById(R.id.view_estrus_date);
    this.viewNormalTai = hasViews.internalFindViewById(R.id.view_normal_tai);
    this.viewNowType = hasViews.internalFindViewById(R.id.view_now_type);
    this.cvZc = ((CardView)hasViews.internalFindViewById(R.id.cv_zc));
    this.llLc = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_lc));
    this.layoutNormal = ((LinearLayout)hasViews.internalFindViewById(R.id.layout_normal));
    this.tvLc = ((TextView)hasViews.internalFindViewById(R.id.tv_lc));
    this.tvLcDate = ((TextView)hasViews.internalFindViewById(R.id.tv_lc_date));
    this.viewLc = hasViews.internalFindViewById(R.id.view_lc);
    this.pzBoardOne = ((EditText)hasViews.internalFindViewById(R.id.pz_board_one));
    this.pzBoardTwo = ((EditText)hasViews.internalFindViewById(R.id.pz_board_two));
    this.pzBoardThree = ((EditText)hasViews.internalFindViewById(R.id.pz_board_three));
    this.tvPz = ((TextView)hasViews.internalFindViewById(R.id.tv_pz));
    this.tvPzDate = ((TextView)hasViews.internalFindViewById(R.id.tv_pz_date));
    this.pzBoardAdd = ((ImageView)hasViews.internalFindViewById(R.id.pz_board_add));
    this.llPzBoardTwo = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_pz_board_two));
    this.llPzBoardThree = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_pz_board_three));
    this.llDl = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_dl));
    this.llDlText = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_dl_text));
    this.etDlNumber = ((EditText)hasViews.internalFindViewById(R.id.et_dl_number));
    this.etDlWeight = ((EditText)hasViews.internalFindViewById(R.id.et_dl_weight));
    this.tvDlDate = ((TextView)hasViews.internalFindViewById(R.id.tv_dl_date));
    this.tvDlWeight = ((TextView)hasViews.internalFindViewById(R.id.tv_dl_weight));
    this.tvDlUnit = ((TextView)hasViews.internalFindViewById(R.id.tv_dl_unit));
    this.llFm = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_fm));
    this.rlFmText = ((RelativeLayout)hasViews.internalFindViewById(R.id.rl_fm_text));
    this.etFmAll = ((EditText)hasViews.internalFindViewById(R.id.et_fm_all));
    this.etJz = ((EditText)hasViews.internalFindViewById(R.id.et_jz));
    this.etRz = ((EditText)hasViews.internalFindViewById(R.id.et_rz));
    this.etFmWeight = ((EditText)hasViews.internalFindViewById(R.id.et_fm_weight));
    this.etHz = ((EditText)hasViews.internalFindViewById(R.id.et_hz));
    this.etMz = ((EditText)hasViews.internalFindViewById(R.id.et_mz));
    this.etJx = ((EditText)hasViews.internalFindViewById(R.id.et_jx));
    this.etSz = ((EditText)hasViews.internalFindViewById(R.id.et_sz));
    this.tvFmDate = ((TextView)hasViews.internalFindViewById(R.id.tv_fm_date));
    this.tvFmWeight = ((TextView)hasViews.internalFindViewById(R.id.tv_fm_weight));
    this.tvFmUnit = ((TextView)hasViews.internalFindViewById(R.id.tv_fm_unit));
    // These four views are needed only to attach listeners, so they stay local instead of becoming
    // fields.
    View tvPzBoardOneView = hasViews.internalFindViewById(R.id.tv_pz_board_one);
    View tvPzBoardTwoView = hasViews.internalFindViewById(R.id.tv_pz_board_two);
    View tvPzBoardThreeView = hasViews.internalFindViewById(R.id.tv_pz_board_three);
    View btSaveView = hasViews.internalFindViewById(R.id.bt_save);
    // Each listener is attached only when its view was found, so a layout without that id just
    // loses the handler instead of crashing; every handler forwards to the parent's click method
    // of the same name.
    if (this.ivBack != null) {
      this.ivBack.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.ivBack();
        }
      });
    }
    if (this.tvBirthdayDate != null) {
      this.tvBirthdayDate.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvBirthdayDate();
        }
      });
    }
    if (this.tvCollectDate != null) {
      this.tvCollectDate.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvCollectDate();
        }
      });
    }
    if (this.tvEstrusDate != null) {
      this.tvEstrusDate.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvEstrusDate();
        }
      });
    }
    if (this.tvPzDate != null) {
      this.tvPzDate.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvPzDate();
        }
      });
    }
    if (this.tvFmDate != null) {
      this.tvFmDate.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvFmDate();
        }
      });
    }
    if (this.tvDlDate != null) {
      this.tvDlDate.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvDlDate();
        }
      });
    }
    if (this.tvLcDate != null) {
      this.tvLcDate.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvLcDate();
        }
      });
    }
    if (tvPzBoardOneView != null) {
      tvPzBoardOneView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvPzBoardOne();
        }
      });
    }
    if (tvPzBoardTwoView != null) {
      tvPzBoardTwoView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvPzBoardTwo();
        }
      });
    }
    if (tvPzBoardThreeView != null) {
      tvPzBoardThreeView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvPzBoardThree();
        }
      });
    }
    if (this.pzBoardAdd != null) {
      this.pzBoardAdd.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.pzBoardAdd();
        }
      });
    }
    if (this.tvBuild != null) {
      this.tvBuild.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.tvBuild();
        }
      });
    }
    if (btSaveView != null) {
      btSaveView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          EarTagEntryActivity_.this.btSave();
        }
      });
    }
    // Runs after all lookups and listeners, so the parent's afterView can use any bound view; it
    // runs again each time a setContentView overload is called.
    afterView();
  }
  
  /**
   * All three overloads notify after the content is set, so binding repeats on any later content
   * change, not only the first inflate.
   */
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setDate(boolean isFooter, String data, int type, LoadingDialog loading, MyRecycleView listView, int id)
  {
    // Posts the parent's setDate to the main thread with no delay and an empty id, so callers on
    // background threads can pass results to code that updates views.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        EarTagEntryActivity_.super.setDate(isFooter, data, type, loading, listView, id);
      }
    }, 0L);
  }
  
  @Override
  void getEarTagTypes()
  {
    // Runs the parent's request on a background thread with no delay and empty id and serial; this
    // method returns at once, so callers cannot expect the request's results to be in place when
    // it returns.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          EarTagEntryActivity_.super.getEarTagTypes();
        }
        catch (Throwable e)
        {
          // A throwable from the background work is passed to the default uncaught handler instead
          // of being lost on the executor thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  void getEarPigPhase()
  {
    // Same background hand-off as getEarTagTypes, for the parent's phase request.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          EarTagEntryActivity_.super.getEarPigPhase();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  void getEarpigMats()
  {
    // Same background hand-off as getEarTagTypes.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          EarTagEntryActivity_.super.getEarpigMats();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  void getEarpigStatus()
  {
    // Same background hand-off as getEarTagTypes.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          EarTagEntryActivity_.super.getEarpigStatus();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  void saveEarTagEntry()
  {
    // The save runs off the main thread, so the parent's saveEarTagEntry must route any view
    // update through the main thread, as setDate does.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          EarTagEntryActivity_.super.saveEarTagEntry();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  /**
   * Holds the Intent for this activity and remembers an optional framework or support fragment, so
   * a result can return to that fragment.
   */
  public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;
    
    public IntentBuilder_(Context context)
    {
      super(context, EarTagEntryActivity_.class);
    }
    
    public IntentBuilder_(Fragment fragment)
    {
      // Uses the fragment's host activity as the context, so the fragment must be attached when
      // the builder is created.
      super(fragment.getActivity(), EarTagEntryActivity_.class);
      this.fragment_ = fragment;
    }
    
    public IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), EarTagEntryActivity_.class);
      this.fragmentSupport_ = fragment;
    }
    
    /**
     * Picks the launcher in order: support fragment, framework fragment, activity, then plain
     * context. For example, built from a support fragment, the result reaches that fragment's
     * onActivityResult; built from a non-activity context, requestCode is dropped because
     * startActivity returns no result.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      if (this.fragmentSupport_ != null) {
        this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
      }
      else if (this.fragment_ != null)
      {
        // The overload that takes an options Bundle exists from API 16, so lastOptions is passed
        // only on 16 and later.
        if (Build.VERSION.SDK_INT >= 16) {
          this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
        } else {
          this.fragment_.startActivityForResult(this.intent, requestCode);
        }
      }
      else if ((this.context instanceof Activity))
      {
        Activity activity = (Activity)this.context;
        ActivityCompat.startActivityForResult(activity, this.intent, requestCode, this.lastOptions);
      }
      else if (Build.VERSION.SDK_INT >= 16)
      {
        this.context.startActivity(this.intent, this.lastOptions);
      }
      else
      {
        this.context.startActivity(this.intent);
      }
      // The returned starter wraps the context for follow-up calls after the launch.
      return new PostActivityStarter(this.context);
    }
  }
}

/*
 * Wraps the login fragment so that its views, helper singletons, listeners and threading are wired
 * in before its own code runs. `onCreate` swaps in this fragment's own notifier while `init_`
 * registers the fragment and fills the helper fields. Once the view exists, `onViewCreated` fires
 * that notifier, and `onViewChanged` then looks up the views, attaches click and text-change
 * listeners that forward to the parent's handlers, and finally calls `afterView`. Some overrides
 * re-post the parent's method to the main thread or to a background pool. `onDestroyView` drops
 * every view reference until the next view is created.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.utils.BuildListGetUtils_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils_;
import com.alnevia.pigbaby.utils.SerializeUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginDemoFragment_
  extends LoginDemoFragment
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped so that the registration in `init_` lands on this fragment's
    // notifier; the previous one is restored afterwards so other components keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before `onCreateView` and after `onDestroyView`, which is why `onViewChanged`
    // null-checks every view before attaching a listener.
    return ((contentView_) == null) ?(null):(contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the parent takes priority; `fragment_login_message` is inflated only when the
    // parent returns null. It is inflated with `attachToRoot` false because the fragment manager
    // attaches it.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_login_message, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these fields releases the destroyed view hierarchy; they and their listeners are
    // set again by the next `onViewChanged`.
    contentView_ = null;
    etTel = null;
    etVerificat = null;
    btVerificat = null;
    btLogin = null;
    ivTelDel = null;
    ivVerificatDel = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // `mainApp` and `mApp` both receive the same application instance.
    mainApp = MainApp_.getInstance();
    mApp = MainApp_.getInstance();
    netHandler = NetHandler_.getInstance_(getActivity());
    rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
    serializeUtils = SerializeUtils_.getInstance_(getActivity());
    code = ResultCode_.getInstance_(getActivity());
    iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
    utils = Utils_.getInstance_(getActivity());
    jacksonUtil = JacksonUtil_.getInstance_(getActivity());
    bUtils = BuildListGetUtils_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the parent's `onViewCreated`, so `contentView_` is already set when
    // `onViewChanged` performs its lookups.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static LoginDemoFragment_.FragmentBuilder_ builder() {
    return new LoginDemoFragment_.FragmentBuilder_();
  }

  public void onViewChanged(HasViews hasViews) {
    etTel = ((EditText) hasViews.internalFindViewById(R.id.et_tel));
    etVerificat = ((EditText) hasViews.internalFindViewById(R.id.et_verificat));
    btVerificat = ((Button) hasViews.internalFindViewById(R.id.bt_verificat));
    btLogin = ((Button) hasViews.internalFindViewById(R.id.bt_login));
    ivTelDel = ((ImageView) hasViews.internalFindViewById(R.id.iv_tel_del));
    ivVerificatDel = ((ImageView) hasViews.internalFindViewById(R.id.iv_verificat_del));
    if (btVerificat!= null) {
      btVerificat.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View viewArg) {
          LoginDemoFragment_ .this.btVerificat();
        }

      });
    }
    if (btLogin!= null) {
      btLogin.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View viewArg) {
          LoginDemoFragment_ .this.btLogin();
        }

      });
    }
    if (ivTelDel!= null) {
      ivTelDel.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View viewArg) {
          LoginDemoFragment_ .this.ivTelDel();
        }

      });
    }
    if (ivVerificatDel!= null) {
      ivVerificatDel.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View viewArg) {
          LoginDemoFragment_ .this.ivVerificatDel();
        }

      });
    }
    {
      // The verification-code field is looked up again as a `TextView` only to attach the watcher;
      // only `onTextChanged` forwards, so the handler runs on every edit.
      TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_verificat));
      if (view!= null) {
        view.addTextChangedListener(new TextWatcher() {


          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            LoginDemoFragment_ .this.etVerificat();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }

        });
      }
    }
    {
      TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_tel));
      if (view!= null) {
        view.addTextChangedListener(new TextWatcher() {


          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            LoginDemoFragment_ .this.etTel();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }

        });
      }
    }
    // Called last so that every view field and listener is in place before the parent's setup code
    // uses them.
    afterView();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<LoginDemoFragment_ .FragmentBuilder_, LoginDemoFragment>
  {


    @Override
    public LoginDemoFragment build() {
      // Building this subclass rather than the parent ensures the injection, view binding and
      // thread switching above apply; arguments collected by the builder are passed through.
      LoginDemoFragment_ fragment_ = new LoginDemoFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

  @Override
  public void setDate(final boolean b, final String string, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
    // Posts the parent's `setDate` to the main thread, so callers on any thread get its UI work
    // there.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        // Calling `super` skips this override; calling `setDate` here would post the task again
        // without end.
        LoginDemoFragment_.super.setDate(b, string, type, ld, mv, id);
      }

    }, 0);

  }

  @Override
  void updateSmsTimer() {
    // The timer setup is moved to the main thread, so it can be called from a background result
    // handler.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        LoginDemoFragment_ .super.updateSmsTimer();
      }

    }, 0);

  }

  @Override
  void countDown() {
    // Each `countDown` is re-posted to the main thread, so a caller on a timer thread can still
    // touch views safely.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        LoginDemoFragment_ .super.countDown();
      }

    }, 0);

  }

  @Override
  public void setVerificationCode() {
    // Runs the parent's request on `BackgroundExecutor`'s pool with no delay, keeping network work
    // off the main thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          LoginDemoFragment_ .super.setVerificationCode();
        } catch (Throwable e) {
          // Any `Throwable` goes to the process's default uncaught-exception handler instead of
          // being lost inside the pool.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  @Override
  void setLogin() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          // Same as `setVerificationCode`: the login request runs in the background and failures
          // reach the default handler.
          LoginDemoFragment_ .super.setLogin();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

}

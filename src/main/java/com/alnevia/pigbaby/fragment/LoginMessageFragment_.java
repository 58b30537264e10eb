/*
 * Subclass of LoginMessageFragment that supplies the wiring the parent declares. In onCreate it
 * fills the parent's helper, preference and application fields. onCreateView inflates the layout
 * when the parent returns no view, and onViewCreated then has the notifier call onViewChanged,
 * which looks up each view, attaches the click, long-click and text listeners, and finally calls
 * afterView. Several overridden methods send the parent's work elsewhere: some are queued to the
 * main thread through UiThreadExecutor and others run on BackgroundExecutor's pool. builder() is
 * the path that yields this subclass, so instances made any other way get none of this wiring.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.sp.SaveTheAccount_;
import com.alnevia.pigbaby.utils.BuildListGetUtils_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ListSheft_;
import com.alnevia.pigbaby.utils.PopupwindowUtils_;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils_;
import com.alnevia.pigbaby.utils.SerializeUtils_;
import com.alnevia.pigbaby.utils.UmengBindUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple_;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginMessageFragment_
        extends LoginMessageFragment
        implements HasViews, OnViewChangedListener {

    /**
     * One notifier per fragment instance; it holds the listener that init_ registers and fires it
     * once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view kept from onCreateView until onDestroyView; internalFindViewById reads it, so
     * lookups before inflation or after destruction return null instead of throwing.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration inside init_ land on it
        // rather than on whatever notifier was active; the old one is put back so other components
        // being created are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the injected fields are already set when the
        // parent's onCreate code executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view; the layout is inflated only when it
        // returns null, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_login_message, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every view field after super lets the destroyed hierarchy be
        // freed; onViewChanged fills them again when a new view is created.
        contentView_ = null;
        etTel = null;
        etVerificat = null;
        btVerificat = null;
        btLogin = null;
        ivTelDel = null;
        ivVerificatDel = null;
        ivMore = null;
        viewTel = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Needs an attached activity, which holds during onCreate where init_ is called.
        saveTheAccountSp = new SaveTheAccount_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // mainApp and mApp end up pointing at the same application instance.
        mainApp = MainApp_.getInstance();
        mApp = MainApp_.getInstance();
        netHandler = NetHandler_.getInstance_(getActivity());
        rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
        serializeUtils = SerializeUtils_.getInstance_(getActivity());
        code = ResultCode_.getInstance_(getActivity());
        iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
        utils = Utils_.getInstance_(getActivity());
        jacksonUtil = JacksonUtil_.getInstance_(getActivity());
        uBindUtils = UmengBindUtils_.getInstance_(getActivity());
        bUtils = BuildListGetUtils_.getInstance_(getActivity());
        lSheft = ListSheft_.getInstance_(getActivity());
        popUtils = PopupwindowUtils_.getInstance_(getActivity());
        mDialogSimple = MyDialogSimple_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated has run, so view lookup and afterView happen
        // last.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout yields null, and each listener block below skips null
        // views.
        etTel = ((EditText) hasViews.internalFindViewById(R.id.et_tel));
        etVerificat = ((EditText) hasViews.internalFindViewById(R.id.et_verificat));
        btVerificat = ((Button) hasViews.internalFindViewById(R.id.bt_verificat));
        btLogin = ((Button) hasViews.internalFindViewById(R.id.bt_login));
        ivTelDel = ((ImageView) hasViews.internalFindViewById(R.id.iv_tel_del));
        ivVerificatDel = ((ImageView) hasViews.internalFindViewById(R.id.iv_verificat_del));
        ivMore = ((ImageView) hasViews.internalFindViewById(R.id.iv_more));
        viewTel = hasViews.internalFindViewById(R.id.view_tel);
        if (ivMore != null) {
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMessageFragment_.this.ivMore();
                }
            });
        }

        if (ivTelDel != null) {
            ivTelDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMessageFragment_.this.ivTelDel();
                }
            });
        }

        if (ivVerificatDel != null) {
            ivVerificatDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMessageFragment_.this.ivVerificatDel();
                }
            });
        }

        if (btVerificat != null) {
            btVerificat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMessageFragment_.this.btVerificat();
                }
            });
        }

        if (btLogin != null) {
            btLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMessageFragment_.this.btLogin();
                }
            });
            // Returning true consumes the long press, so no ordinary click follows it.
            btLogin.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LoginMessageFragment_.this.bt_login();
                    return true;
                }
            });
        }
        {
            // et_tel is looked up again as a TextView; the watcher calls etTel on every text
            // change, including ones made by setText.
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_tel));
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        LoginMessageFragment_.this.etTel();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
            }
        }
        {
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_verificat));
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        LoginMessageFragment_.this.etVerificat();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
            }
        }
        // afterView runs only after every view field and listener above is in place.
        afterView();
    }

    @Override
    public void setDate(final boolean refresh, final String tag, final int type, final LoadingDialog loadingDialog, final MyRecycleView recycleView, final int id) {
        // runTask with zero delay queues the parent's call on the main thread, so it may be called
        // from background work; this method returns before the parent's code runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginMessageFragment_.super.setDate(refresh, tag, type, loadingDialog, recycleView, id);
            }
        }, 0L);
    }

    @Override
    void updateSmsTimer() {
        // Same main-thread queuing for the timer update, letting a background countdown touch
        // views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginMessageFragment_.super.updateSmsTimer();
            }
        }, 0L);
    }

    @Override
    void countDown() {
        // countDown is likewise posted to the main thread rather than run in place.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginMessageFragment_.super.countDown();
            }
        }, 0L);
    }

    @Override
    public void setVerificationCode() {
        // Runs the parent's method on a pool thread; the empty id and serial put it in no
        // cancellable group and no serial queue.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LoginMessageFragment_.super.setVerificationCode();
                } catch (Throwable e) {
                    // Exceptions are handed to the process-wide default handler instead of
                    // disappearing inside the pool.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void setLogin() {
        // The parent's login request runs on a pool thread with the same exception forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LoginMessageFragment_.super.setLogin();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects arguments into the inherited args Bundle before build().
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, LoginMessageFragment> {

        @Override
        public LoginMessageFragment build() {
            // Builds this subclass, not the parent, so the lifecycle wiring above applies to the
            // returned fragment.
            LoginMessageFragment_ fragment_ = new LoginMessageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

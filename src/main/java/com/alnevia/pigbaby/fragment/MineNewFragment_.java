/*
 * Generated subclass that wires MineNewFragment into the fragment lifecycle. onCreate fills the
 * bean fields through init_, onCreateView inflates the layout, and onViewCreated fires the
 * notifier so that onViewChanged finds every view, attaches click listeners that forward to the
 * parent's handlers, and then calls afterView. setDate and checkVersion are overridden to move the
 * parent's code onto the UI thread and a background thread respectively. onDestroyView clears the
 * view fields, which are found again when a new view is created. FragmentBuilder_ is how instances
 * carrying arguments are built.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.constant.ImageContant_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.utils.FileUtils_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils_;
import com.alnevia.pigbaby.utils.SerializeUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.utils.VersionUtil_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple_;
import com.mellalor.camera.utils.PermissionUtils_;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineNewFragment_
    extends MineNewFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: init_ registers this fragment on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's so that the registration in
        // init_ lands here, then restored after super.onCreate so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so every bean field is already set when the base
        // class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; onViewChanged turns that into
        // null fields and skipped listeners.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it supplies one; otherwise the annotated layout is inflated
        // with attachToRoot false, because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_mine_new, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed view hierarchy be collected while the
        // fragment object lives on; onViewChanged binds them again for the next view.
        contentView_ = null;
        rlFarm = null;
        rlPassword = null;
        rlManager = null;
        rlCall = null;
        rlVersion = null;
        rlChace = null;
        rlProblem = null;
        rlHelp = null;
        rlCompany = null;
        rlUser = null;
        rlApp = null;
        rlLogin = null;
        ivBack = null;
        tvTitle = null;
        tvFarm = null;
        tvCall = null;
        tvVersion = null;
        tvChace = null;
        btExit = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier onCreate installed, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These assignments fill fields declared in MineNewFragment and its base class, and each
        // getInstance_ call takes the hosting activity as its context.
        mainApp = MainApp_.getInstance();
        netHandler = NetHandler_.getInstance_(getActivity());
        rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
        serializeUtils = SerializeUtils_.getInstance_(getActivity());
        code = ResultCode_.getInstance_(getActivity());
        iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
        utils = Utils_.getInstance_(getActivity());
        jacksonUtil = JacksonUtil_.getInstance_(getActivity());
        vUtils = VersionUtil_.getInstance_(getActivity());
        iContant = ImageContant_.getInstance_(getActivity());
        fileUtils = FileUtils_.getInstance_(getActivity());
        iPermissionUtils = PermissionUtils_.getInstance_(getActivity());
        mDialogSimple = MyDialogSimple_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this same instance, after the base onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // Entry point for creating instances; build always returns a MineNewFragment_, so the
        // wiring in this class applies.
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through internalFindViewById, so an id absent from the layout leaves
        // its field null.
        rlFarm = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_farm));
        rlPassword = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_password));
        rlManager = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_manager));
        rlCall = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_call));
        rlVersion = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_version));
        rlChace = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_chace));
        rlProblem = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_problem));
        rlHelp = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_help));
        rlCompany = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_company));
        rlUser = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_user));
        rlApp = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_app));
        rlLogin = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_login));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvFarm = ((TextView) hasViews.internalFindViewById(R.id.tv_farm));
        tvCall = ((TextView) hasViews.internalFindViewById(R.id.tv_call));
        tvVersion = ((TextView) hasViews.internalFindViewById(R.id.tv_version));
        tvChace = ((TextView) hasViews.internalFindViewById(R.id.tv_chace));
        btExit = ((Button) hasViews.internalFindViewById(R.id.bt_exit));
        // A listener is added only when the view was found, and it simply forwards to the handler
        // of the same name in the parent class; the text views and ivBack get no listener.
        if (rlFarm!= null) {
            rlFarm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlFarm();
                }

            }
            );
        }
        if (rlPassword!= null) {
            rlPassword.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlPassword();
                }

            }
            );
        }
        if (rlManager!= null) {
            rlManager.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlManager();
                }

            }
            );
        }
        if (rlCall!= null) {
            rlCall.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlCall();
                }

            }
            );
        }
        if (rlVersion!= null) {
            rlVersion.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlVersion();
                }

            }
            );
        }
        if (rlChace!= null) {
            rlChace.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlChace();
                }

            }
            );
        }
        if (rlProblem!= null) {
            rlProblem.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlProblem();
                }

            }
            );
        }
        if (rlHelp!= null) {
            rlHelp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlHelp();
                }

            }
            );
        }
        if (rlCompany!= null) {
            rlCompany.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlCompany();
                }

            }
            );
        }
        if (rlUser!= null) {
            rlUser.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlUser();
                }

            }
            );
        }
        if (rlApp!= null) {
            rlApp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlApp();
                }

            }
            );
        }
        if (btExit!= null) {
            btExit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.btExit();
                }

            }
            );
        }
        if (rlLogin!= null) {
            rlLogin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineNewFragment_.this.rlLogin();
                }

            }
            );
        }
        // Called only after all view fields and listeners are set, so the parent's setup code can
        // use any of them.
        afterView();
    }

    @Override
    public void setDate(final boolean isVail, final String msg, final int code, final LoadingDialog ld, final MyRecycleView recycleView, final int type) {
        // Posts the parent's setDate to the main thread with no delay, so callers on background
        // threads, such as checkVersion, can hand over results.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                superSetDate(isVail, msg, code, ld, recycleView, type);
            }

        }
        , 0L);
    }

    /**
     * Needed because the Runnable cannot call super.setDate itself; it only forwards the
     * arguments.
     */
    private void superSetDate(boolean isVail, String msg, int code, LoadingDialog ld, MyRecycleView recycleView, int type) {
        super.setDate(isVail, msg, code, ld, recycleView, type);
    }

    @Override
    void checkVersion() {
        // Queues the parent's checkVersion on the background executor with no delay, so rlVersion
        // returns immediately after showing the loading dialog.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    superCheckVersion();
                } catch (Throwable e) {
                    // Any exception from the request is passed to the default uncaught handler
                    // rather than being swallowed on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Forwards to the parent for the same reason as superSetDate: the anonymous task cannot call
     * super directly.
     */
    private void superCheckVersion() {
        super.checkVersion();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MineNewFragment>
    {


        @Override
        public MineNewFragment build() {
            MineNewFragment_ fragment_ = new MineNewFragment_();
            // args is collected through the FragmentBuilder API before build, and setArguments
            // must come before the fragment is attached.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

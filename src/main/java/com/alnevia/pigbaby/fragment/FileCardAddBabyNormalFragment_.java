/*
 * Adds the view binding, click wiring, helper injection and thread dispatch that
 * FileCardAddBabyNormalFragment relies on. In onCreate it briefly installs its own
 * OnViewChangedNotifier so that init_ can register this fragment and fill the helper fields before
 * the superclass onCreate runs. onCreateView keeps the root view, and onViewCreated fires the
 * notifier, which calls onViewChanged. That method looks up every view field, attaches the click
 * handlers and finally calls afterView. setDate is handed to the main thread and AddGravid to a
 * background executor, and onDestroyView drops every view reference.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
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

public final class FileCardAddBabyNormalFragment_
        extends FileCardAddBabyNormalFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; init_ registers this fragment on it, and onViewCreated fires it once
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view searched by internalFindViewById; it is null before onCreateView and again after
     * onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so registerOnViewChangedListener
        // inside init_ binds to this fragment's notifier and not to another one; the old notifier
        // is restored right after.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the helper fields are already set when the superclass
        // creation code executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view yet or it has been destroyed, which is why
        // onViewChanged null-checks each view before attaching listeners.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may build its own view; only when it returns null is the layout inflated,
        // with attachToRoot false because the fragment framework adds the view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_file_card_add_baby_normal, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so clearing these fields stops it holding
        // the detached hierarchy; each field is bound again on the next onViewChanged.
        contentView_ = null;
        etTai = null;
        pzBoardOne = null;
        pzBoardTwo = null;
        pzBoardThree = null;
        tvPz = null;
        tvPzDate = null;
        pzBoardAdd = null;
        llPzBoardTwo = null;
        llPzBoardThree = null;
        llDl = null;
        llDlText = null;
        etDlNumber = null;
        etDlWeight = null;
        tvDlDate = null;
        tvDlWeight = null;
        tvDlUnit = null;
        llFm = null;
        rlFmText = null;
        etFmAll = null;
        etJz = null;
        etRz = null;
        etFmWeight = null;
        etHz = null;
        etMz = null;
        etJx = null;
        etSz = null;
        tvFmDate = null;
        tvFmWeight = null;
        tvFmUnit = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each helper comes from a shared getter, and all but MainApp_ take the host activity, so
        // this must run while the fragment is attached, as it is during onCreate.
        mainApp = MainApp_.getInstance();
        netHandler = NetHandler_.getInstance_(getActivity());
        rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
        serializeUtils = SerializeUtils_.getInstance_(getActivity());
        code = ResultCode_.getInstance_(getActivity());
        iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
        utils = Utils_.getInstance_(getActivity());
        jacksonUtil = JacksonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, registered in init_, after onCreateView has stored
        // contentView_ so lookups succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // Instances should be created through this builder so the arguments bundle is set on the
        // subclass that carries the wiring.
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves the field null, while an id bound to a different
        // widget type throws ClassCastException at this cast.
        etTai = ((EditText) hasViews.internalFindViewById(R.id.et_tai));
        pzBoardOne = ((EditText) hasViews.internalFindViewById(R.id.pz_board_one));
        pzBoardTwo = ((EditText) hasViews.internalFindViewById(R.id.pz_board_two));
        pzBoardThree = ((EditText) hasViews.internalFindViewById(R.id.pz_board_three));
        tvPz = ((TextView) hasViews.internalFindViewById(R.id.tv_pz));
        tvPzDate = ((TextView) hasViews.internalFindViewById(R.id.tv_pz_date));
        pzBoardAdd = ((ImageView) hasViews.internalFindViewById(R.id.pz_board_add));
        llPzBoardTwo = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pz_board_two));
        llPzBoardThree = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pz_board_three));
        llDl = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_dl));
        llDlText = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_dl_text));
        etDlNumber = ((EditText) hasViews.internalFindViewById(R.id.et_dl_number));
        etDlWeight = ((EditText) hasViews.internalFindViewById(R.id.et_dl_weight));
        tvDlDate = ((TextView) hasViews.internalFindViewById(R.id.tv_dl_date));
        tvDlWeight = ((TextView) hasViews.internalFindViewById(R.id.tv_dl_weight));
        tvDlUnit = ((TextView) hasViews.internalFindViewById(R.id.tv_dl_unit));
        llFm = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_fm));
        rlFmText = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_fm_text));
        etFmAll = ((EditText) hasViews.internalFindViewById(R.id.et_fm_all));
        etJz = ((EditText) hasViews.internalFindViewById(R.id.et_jz));
        etRz = ((EditText) hasViews.internalFindViewById(R.id.et_rz));
        etFmWeight = ((EditText) hasViews.internalFindViewById(R.id.et_fm_weight));
        etHz = ((EditText) hasViews.internalFindViewById(R.id.et_hz));
        etMz = ((EditText) hasViews.internalFindViewById(R.id.et_mz));
        etJx = ((EditText) hasViews.internalFindViewById(R.id.et_jx));
        etSz = ((EditText) hasViews.internalFindViewById(R.id.et_sz));
        tvFmDate = ((TextView) hasViews.internalFindViewById(R.id.tv_fm_date));
        tvFmWeight = ((TextView) hasViews.internalFindViewById(R.id.tv_fm_weight));
        tvFmUnit = ((TextView) hasViews.internalFindViewById(R.id.tv_fm_unit));
        // These four views are looked up only to receive click listeners and are not kept in
        // fields.
        View view_tv_pz_board_one = hasViews.internalFindViewById(R.id.tv_pz_board_one);
        View view_tv_pz_board_two = hasViews.internalFindViewById(R.id.tv_pz_board_two);
        View view_tv_pz_board_three = hasViews.internalFindViewById(R.id.tv_pz_board_three);
        View view_bt_save = hasViews.internalFindViewById(R.id.bt_save);
        // Each listener is attached only if its view exists, and each one delegates to the
        // superclass method of the same name.
        if (tvPzDate != null) {
            tvPzDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileCardAddBabyNormalFragment_.this.tvPzDate();
                }
            });
        }
        if (tvFmDate != null) {
            tvFmDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileCardAddBabyNormalFragment_.this.tvFmDate();
                }
            });
        }
        if (tvDlDate != null) {
            tvDlDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileCardAddBabyNormalFragment_.this.tvDlDate();
                }
            });
        }
        if (view_tv_pz_board_one != null) {
            view_tv_pz_board_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileCardAddBabyNormalFragment_.this.tvPzBoardOne();
                }
            });
        }
        if (view_tv_pz_board_two != null) {
            view_tv_pz_board_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileCardAddBabyNormalFragment_.this.tvPzBoardTwo();
                }
            });
        }
        if (view_tv_pz_board_three != null) {
            view_tv_pz_board_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileCardAddBabyNormalFragment_.this.tvPzBoardThree();
                }
            });
        }
        if (pzBoardAdd != null) {
            pzBoardAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileCardAddBabyNormalFragment_.this.pzBoardAdd();
                }
            });
        }
        if (view_bt_save != null) {
            view_bt_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileCardAddBabyNormalFragment_.this.btSave();
                }
            });
        }
        // Called last, so afterView sees every field bound and every listener in place.
        afterView();
    }

    @Override
    public void setDate(final boolean flag, final String text, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
        // The call is posted to the main thread with no delay, so background code such as
        // AddGravid can call setDate and the view updates still happen on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FileCardAddBabyNormalFragment_.super.setDate(flag, text, type, ld, mv, id);
            }
        }, 0L);
    }

    @Override
    void AddGravid(final String json) {
        // The caller returns at once, and the superclass AddGravid runs off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FileCardAddBabyNormalFragment_.super.AddGravid(json);
                } catch (Throwable e) {
                    // Any exception is passed to the process-wide default handler rather than
                    // being swallowed inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, FileCardAddBabyNormalFragment> {

        @Override
        public FileCardAddBabyNormalFragment build() {
            // Builds this subclass, not the plain fragment, and copies in the arguments gathered
            // by the builder.
            FileCardAddBabyNormalFragment_ fragment_ = new FileCardAddBabyNormalFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

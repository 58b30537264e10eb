/*
 * Hosts the login form of phone number, password, a show-password checkbox and clear buttons, on
 * top of LoginPasswordFragment, and wires its views and helpers. onCreate installs this fragment's
 * notifier and runs init_, which fetches the helper singletons and registers for view callbacks.
 * onCreateView keeps the root view, and onViewCreated fires the notifier so that onViewChanged
 * looks up the widgets, attaches click, long-click and text listeners, and then calls afterView.
 * setDate is pushed onto the UI thread and setLogin onto a background thread. onDestroyView clears
 * every view reference.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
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

/**
 * View lookups go through contentView_, so they work only between onCreateView and onDestroyView.
 */
public final class LoginPasswordFragment_ extends LoginPasswordFragment implements HasViews, OnViewChangedListener {

	private View contentView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in before init_ so that the registerOnViewChangedListener call
		// inside init_ attaches to this fragment's notifier. The previous one is restored
		// afterwards so that other components are not affected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed, which is why onViewChanged
        // null-checks each widget.
        return (contentView_ == null)? null: contentView_.findViewById(id);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view returned by the parent class wins, and the login layout is inflated only when
		// super returns null.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			contentView_ = inflater.inflate(R.layout.fragment_login_password, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
        // Dropping these references lets the destroyed view tree be released while the fragment
        // instance stays alive, for example on the back stack.
        contentView_ = null;
        etTel = null;
        etPassword = null;
        ckPassword = null;
        btLogin = null;
        ivTelDel = null;
        ivPasswordDel = null;
        ivMore = null;
        viewTel = null;
	}

	private void init_(Bundle savedInstanceState) {
		// getActivity() is used here during onCreate, so every helper is bound to the hosting
		// activity.
		saveTheAccountSp = new SaveTheAccount_(getActivity());
    	OnViewChangedNotifier.registerOnViewChangedListener(this);
    	mainApp = MainApp_.getInstance();
        // mainApp and mApp are given the same instance.
        mApp = MainApp_.getInstance();
        netHandler = com.alnevia.pigbaby.net.NetHandler_.getInstance_(getActivity());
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
		// Runs onViewChanged below, which binds the widgets before afterView is called.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		etTel = ((EditText) hasViews.internalFindViewById(R.id.et_tel));
		etPassword = ((EditText) hasViews.internalFindViewById(R.id.et_password));
		ckPassword = ((CheckBox) hasViews.internalFindViewById(R.id.ck_password));
		btLogin = ((Button) hasViews.internalFindViewById(R.id.bt_login));
		ivTelDel = ((ImageView) hasViews.internalFindViewById(R.id.iv_tel_del));
		ivPasswordDel = ((ImageView) hasViews.internalFindViewById(R.id.iv_password_del));
		ivMore = ((ImageView) hasViews.internalFindViewById(R.id.iv_more));
		viewTel = hasViews.internalFindViewById(R.id.view_tel);
		if (btLogin != null) {
			btLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					LoginPasswordFragment_.this.btLogin();
				}

			});
			// A long press calls bt_login rather than btLogin. Returning true consumes the event,
			// so the normal click does not also fire when the finger lifts.
			btLogin.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					LoginPasswordFragment_.this.bt_login();
					return true;
				}
			});
		}
		if (ckPassword != null) {
			ckPassword.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					LoginPasswordFragment_.this.ckPassword();
				}

			});
		}
		if (ivMore != null) {
			ivMore.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					LoginPasswordFragment_.this.ivMore();
				}

			});
		}
		if (ivTelDel != null) {
			ivTelDel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					LoginPasswordFragment_.this.ivTelDel();
				}

			});
		}
		if (ivPasswordDel != null) {
			ivPasswordDel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					LoginPasswordFragment_.this.ivPasswordDel();
				}

			});
		}
		{
			TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_tel));
			if (view!= null) {
				// onTextChanged calls etTel on every edit of the phone field, including text set
				// from code. The before and after callbacks do nothing.
				view.addTextChangedListener(new TextWatcher() {

					@Override
					public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
						LoginPasswordFragment_.this.etTel();
					}

					@Override
					public void afterTextChanged(Editable editable) {
					}

				}) ;
			}
		}
		{
			TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_password));
			if (view!= null) {
				view.addTextChangedListener(new TextWatcher() {

					@Override
					public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
						LoginPasswordFragment_.this.etPassword();
					}

					@Override
					public void afterTextChanged(Editable editable) {
					}

				}) ;
			}
		}
		// Called last, so afterView can rely on every widget and listener already being in place.
		afterView();
	}

	@Override
	public void setDate(final boolean flag, final String str, final int line_num, final LoadingDialog dialog, final MyRecycleView listView, final int aa) {
		// Posted to the main thread with no delay, so callers may call setDate from the background
		// thread that setLogin uses.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				LoginPasswordFragment_.super.setDate(flag, str, line_num, dialog, listView, aa);
			}
		}, 0L);
	}

	@Override
	void setLogin() {
		// Runs the parent's login work off the UI thread with an empty id and serial, so the task
		// cannot be cancelled by id.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					LoginPasswordFragment_.super.setLogin();
				} catch (Throwable e) {
					// A failure is handed to the default uncaught-exception handler instead of
					// dying silently inside the executor.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, LoginPasswordFragment> {

		@Override
		public LoginPasswordFragment build() {
			// Always creates this subclass so that the view binding above takes effect, passing
			// along the arguments collected by the builder.
			LoginPasswordFragment_ fragment_ = new LoginPasswordFragment_();
            fragment_.setArguments(args);
			return fragment_;
		}

	}
}

/*
 * Extends MainNewFragment to wire up its annotated members. onCreate swaps in this instance's
 * notifier while init_ registers the fragment and fills the injected helpers. onCreateView
 * inflates fragment_main_new, and onViewCreated fires the notifier, whose onViewChanged binds
 * every view field, attaches the click handlers and then calls afterView(). getBannerAnMessage is
 * moved onto BackgroundExecutor and setDate onto the UI thread. onDestroyView clears the view
 * fields, and FragmentBuilder_ creates instances carrying arguments.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.utils.ImageUtils_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils_;
import com.alnevia.pigbaby.utils.SerializeUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;
import com.alnevia.pigbaby.view.BaseViewPager;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.banner.MyCirclePageIndicator;
import com.mellalor.camera.utils.PermissionUtils_;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainNewFragment_
  extends MainNewFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier that collects the listener registered in init_; onViewCreated fires it
   * once the layout exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier installs this instance's notifier as the current one and returns the
    // previous one. As a result, the registration in init_ lands here, and the previous notifier
    // is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
    // then.
    return (contentView_ == null)?null:(T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated only when the superclass returns no view; attachToRoot is false
    // because the fragment framework adds the returned view to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_main_new, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this, any code that reads these view fields sees null until onViewChanged binds a new
    // layout.
    contentView_ = null;
    vpVp = null;
    cpCp = null;
    tvToday = null;
    tvTodayMore = null;
    tvProduct = null;
    tvProductMore = null;
    tvTitle = null;
    tvContent = null;
    tvDate = null;
    tvRead = null;
    tvCity = null;
    tvZxing = null;
    tvMessage = null;
    mvList = null;
    llItem = null;
    llProduct = null;
    llBottom = null;
    ivImg = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Registration must come first so that onViewChanged is called when onViewCreated notifies.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Fills the shared helper fields that MainNewFragment and its base read, such as utils,
    // netHandler, imageUtils and iPermissionUtils, each from its singleton accessor.
    mainApp = MainApp_.getInstance();
    netHandler = NetHandler_.getInstance_(getActivity());
    rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
    serializeUtils = SerializeUtils_.getInstance_(getActivity());
    code = ResultCode_.getInstance_(getActivity());
    iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
    utils = Utils_.getInstance_(getActivity());
    jacksonUtil = JacksonUtil_.getInstance_(getActivity());
    imageUtils = ImageUtils_.getInstance_(getActivity());
    iPermissionUtils = PermissionUtils_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged on every registered listener, here this fragment, now that contentView_
    // is set.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static MainNewFragment_.FragmentBuilder_ builder() {
    return new MainNewFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each field is looked up by id in contentView_; an id absent from the layout leaves that
    // field null.
    vpVp = ((BaseViewPager) hasViews.internalFindViewById(R.id.vp_vp));
    cpCp = ((MyCirclePageIndicator) hasViews.internalFindViewById(R.id.cp_cp));
    tvToday = ((TextView) hasViews.internalFindViewById(R.id.tv_today));
    tvTodayMore = ((TextView) hasViews.internalFindViewById(R.id.tv_today_more));
    tvProduct = ((TextView) hasViews.internalFindViewById(R.id.tv_product));
    tvProductMore = ((TextView) hasViews.internalFindViewById(R.id.tv_product_more));
    tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
    tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
    tvDate = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
    tvRead = ((TextView) hasViews.internalFindViewById(R.id.tv_read));
    tvCity = ((TextView) hasViews.internalFindViewById(R.id.tv_city));
    tvZxing = ((TextView) hasViews.internalFindViewById(R.id.tv_zxing));
    tvMessage = ((TextView) hasViews.internalFindViewById(R.id.tv_message));
    mvList = ((MyRecycleView) hasViews.internalFindViewById(R.id.mv_list));
    llItem = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_item));
    llProduct = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_product));
    llBottom = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_bottom));
    ivImg = ((ImageView) hasViews.internalFindViewById(R.id.iv_img));
    // ll_price has no field, so it is looked up only to attach the llPrice click handler.
    View view_ll_price = hasViews.internalFindViewById(R.id.ll_price);
    // Each listener is attached only when its view was found, so a layout without that view skips
    // it.
    if (tvZxing!= null) {
      tvZxing.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MainNewFragment_.this.tvZxing();
        }

      }
      );
    }
    if (tvCity!= null) {
      tvCity.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MainNewFragment_.this.tvCity();
        }

      }
      );
    }
    if (tvMessage!= null) {
      tvMessage.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MainNewFragment_.this.tvMessage();
        }

      }
      );
    }
    if (llProduct!= null) {
      llProduct.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MainNewFragment_.this.llProduct();
        }

      }
      );
    }
    if (view_ll_price!= null) {
      view_ll_price.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MainNewFragment_.this.llPrice();
        }

      }
      );
    }
    if (llBottom!= null) {
      llBottom.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MainNewFragment_.this.llBottom();
        }

      }
      );
    }
    // Runs after all fields and listeners are bound, so the code it calls can use them.
    afterView();
  }

  @Override
  public void setDate(final boolean b, final String string, final int type, final LoadingDialog ld, final MyRecycleView mv, final int id) {
    // Posts the superclass call to the main thread with no delay, so setDate can be called from a
    // background thread such as getBannerAnMessage's.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        MainNewFragment_.super.setDate(b, string, type, ld, mv, id);
      }

    }
    , 0L);
  }

  @Override
  void getBannerAnMessage() {
    // Runs the superclass request on a BackgroundExecutor thread with no delay, so the calling
    // thread returns at once.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          MainNewFragment_.super.getBannerAnMessage();
        } catch (Throwable e) {
          // Any failure is passed to the default uncaught exception handler instead of being lost
          // on the executor thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, MainNewFragment> {


    @Override
    public MainNewFragment build() {
      // Creates the subclass, so its wiring applies, and attaches the arguments gathered by the
      // builder.
      MainNewFragment_ fragment_ = new MainNewFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}

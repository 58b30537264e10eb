/*
 * Wraps FileCardDetailsProductFragment with the lifecycle wiring its base class relies on.
 * onCreate fills the helper fields through init_ while this fragment's notifier is current, and
 * onCreateView inflates the layout when the base supplies no view. onViewCreated then fires
 * onViewChanged, which binds the views, hooks the remark click and calls afterView. setDate is
 * re-posted to the main thread, while getHeadContent and getList run their base versions on
 * BackgroundExecutor. Instances come from builder(), which passes the argument bundle on.
 */
package com.alnevia.pigbaby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mellalor.myrecycleview.listview.MyChildListView;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileCardDetailsProductFragment_ extends FileCardDetailsProductFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FileCardDetailsProductFragment_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // This fragment's notifier is made current so that registerOnViewChangedListener in init_
        // registers against it. The previous notifier is restored afterwards, and init_ runs
        // before super.onCreate so the helper fields are already set when the base onCreate runs.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Gives null before onCreateView and after onDestroyView, so any lookup made outside that
     * window leaves the bound field null.
     */
    public <T extends View> T internalFindViewById(int i)
    {
        if(contentView_ == null)
            return null;
        else
            return (T) contentView_.findViewById(i);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.frament_file_card_details_product, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // View references are cleared after super.onDestroyView so the old hierarchy is not held.
        // They are bound again by the next onViewChanged.
        contentView_ = null;
        tvEar = null;
        tvOld = null;
        tvDate = null;
        tvPigbrddes = null;
        tvColum = null;
        tvRemark = null;
        tvAllNum = null;
        tvAllJz = null;
        tvNull = null;
        tvTai = null;
        myList = null;
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mainApp = MainApp_.getInstance();
        netHandler = NetHandler_.getInstance_(getActivity());
        rUtils = ReturnCodeSetUtils_.getInstance_(getActivity());
        serializeUtils = SerializeUtils_.getInstance_(getActivity());
        code = ResultCode_.getInstance_(getActivity());
        iUmengUtils = UmentEventUtils_.getInstance_(getActivity());
        utils = Utils_.getInstance_(getActivity());
        jacksonUtil = JacksonUtil_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Calls onViewChanged on the listener that init_ registered, so view binding happens only
        // once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup can return null if the layout lacks that id.
        tvEar = (TextView)hasviews.internalFindViewById(R.id.tv_ear);
        tvOld = (TextView)hasviews.internalFindViewById(R.id.tv_old);
        tvDate = (TextView)hasviews.internalFindViewById(R.id.tv_date);
        tvPigbrddes = (TextView)hasviews.internalFindViewById(R.id.tv_pigbrddes);
        tvColum = (TextView)hasviews.internalFindViewById(R.id.tv_colum);
        tvRemark = (TextView)hasviews.internalFindViewById(R.id.tv_remark);
        tvAllNum = (TextView)hasviews.internalFindViewById(R.id.tv_all_num);
        tvAllJz = (TextView)hasviews.internalFindViewById(R.id.tv_all_jz);
        tvNull = (TextView)hasviews.internalFindViewById(R.id.tv_null);
        tvTai = (TextView)hasviews.internalFindViewById(R.id.tv_tai);
        myList = (MyChildListView)hasviews.internalFindViewById(R.id.my_list);
        // The remark click is wired only when the view was found.
        if(tvRemark != null)
            tvRemark.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    tvRemark();
                }

            }
);
        // afterView runs last so it sees every bound field.
        afterView();
    }

    /**
     * Runs the base setDate on the main thread with no delay, so background methods can call it
     * and still touch views. The myList and tvColum parameters shadow the fields of the same
     * names.
     */
    public void setDate(final boolean addData, final String msg, final int countData, final LoadingDialog ld2mDialog, final MyRecycleView myList, final int tvColum)
    {
    	final String tag = "";
        UiThreadExecutor.runTask(tag, new Runnable() {

            public void run()
            {
                FileCardDetailsProductFragment_.super.setDate(addData, msg, countData, ld2mDialog, myList, tvColum);
            }
        }
, 0L);
    }

    void getHeadContent()
    {
    	final String tag = "";
        BackgroundExecutor.Task task = new BackgroundExecutor.Task(tag, 0L, "") {

            public void execute()
            {
                try
                {
                    FileCardDetailsProductFragment_.super.getHeadContent();
                }
                catch(Throwable throwable)
                {
                    // A failure in the base method is handed to the process's default uncaught
                    // exception handler instead of escaping the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        }
;
        BackgroundExecutor.execute(task);
    }

    void getList()
    {
    	final String tag = "";
        BackgroundExecutor.Task task = new BackgroundExecutor.Task(tag, 0L, "") {

            public void execute()
            {
                try
                {
                    FileCardDetailsProductFragment_.super.getList();
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        }
;
        // Returns at once; the base getList runs later on the executor.
        BackgroundExecutor.execute(task);
    }

    /**
     * build always returns this subclass, the one with the wiring, carrying the argument bundle
     * gathered by FragmentBuilder.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FileCardDetailsProductFragment>
    {

        public FileCardDetailsProductFragment build()
        {
            FileCardDetailsProductFragment_ filecarddetailsproductfragment_ = new FileCardDetailsProductFragment_();
            filecarddetailsproductfragment_.setArguments(args);
            return filecarddetailsproductfragment_;
        }

        public FragmentBuilder_()
        {
        }
    }

}

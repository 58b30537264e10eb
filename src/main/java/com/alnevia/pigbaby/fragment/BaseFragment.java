/*
 * Funnels each network result either into the subclass's getDate(type) or into error display. A
 * subclass fetches data, usually in an @Background method, and passes the result to setNet. setNet
 * treats code "c0" as success and calls setDate, while other codes go to rUtils.resultSet. setDate
 * runs on the UI thread: it closes the loading dialog, ends the list's loading state, and then
 * shows an empty, no-network or toast state on failure, or calls getDate on success. The id
 * overload of setNet counts results per id in idMap, so a dialog shared by several requests closes
 * only when the count returns to 0. onResume and onPause report page start and end to
 * MobclickAgent under the concrete class name.
 */
package com.alnevia.pigbaby.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.entity.ResultCode;
import com.alnevia.pigbaby.net.INetHandler;
import com.alnevia.pigbaby.net.NetHandler;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.IUmentEventUtils;
import com.alnevia.pigbaby.utils.IUtils;
import com.alnevia.pigbaby.utils.JacksonUtil;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils;
import com.alnevia.pigbaby.utils.SerializeUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.utils.UmentEventUtils;
import com.alnevia.pigbaby.utils.Utils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

/**
 * @ClassName: BaseFragment
 * @Description: 所有Fragment的基类
 */
@EFragment
public abstract class BaseFragment extends Fragment {

    /**
     * These AndroidAnnotations-injected beans are shared by every subclass. ResultCode is a
     * singleton, so code.X gives the same request codes everywhere.
     */
    @Bean
    ResultCode code;
    @Bean
    ReturnCodeSetUtils rUtils;
    @Bean
    JacksonUtil jacksonUtil;
    @Bean(Utils.class)
    IUtils utils;
    @Bean(UmentEventUtils.class)
    IUmentEventUtils iUmengUtils;
    @Bean
    SerializeUtils serializeUtils;
    @Bean(NetHandler.class)
    INetHandler netHandler;
    @App
    MainApp mainApp;

    /**
     * 能否取消
     */
    private boolean canDissMiss = true;
    /**
     * Set in onAttach. setNet and setDate use it for the error string and for toasts.
     */
    private Activity mActivity;
    /**
     * Last dialog passed to setDate, kept so onDestroy can dismiss it.
     */
    private LoadingDialog ld;
    /**
     * Count per request id: the id overload of setNet increments it and setDate decrements it when
     * the id is present.
     */
    private Map<Integer, Integer> idMap = new HashMap<>();

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        try {
            mActivity = getActivity();
        } catch (Exception e) {
        }
    }

    @AfterViews
    void afterView() {
        afterViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    /**
     * 主线程中调用
     *
     * @param mResult
     * @param type
     * @param ld      master为null
     * @param mv      master为null
     */
    public void setNet(BaseResult mResult, int type, LoadingDialog ld, MyRecycleView mv) {
        // A null result is a client-side failure. setDate gets false and the error_client text,
        // with id -1 so the dialog closes without idMap being touched.
        if (mResult == null) {
            setDate(false, mActivity.getResources().getString
                    (R.string.error_client), type, ld, mv, -1);
        } else if ("c0".equals(mResult.getCode())) {
            setDate(true, "", type, ld, mv, -1);
        } else {
            rUtils.resultSet(mActivity, mResult.getCode(), mResult.getDescribe(), ld, mv);
        }
    }

    /**
     * 主线程中调用(多次请求同意处理)
     *
     * @param mResult
     * @param type    master为null
     * @param ld      master为null
     * @param mv      master为null
     */
    public void setNet(BaseResult mResult, int type, LoadingDialog ld, MyRecycleView mv, int id) {

        // Example for id 5: if two results reach here before either posted setDate runs, the count
        // goes 1 then 2. setDate then takes it to 1, leaving the dialog open, and then to 0,
        // closing it.
        if (idMap.containsKey(id)) {
            int num = idMap.get(id);
            num++;
            idMap.put(id, num);
        } else {
            idMap.put(id, 1);
        }

        if (mResult == null) {
            setDate(false, mActivity.getResources().getString(R.string.error_client), type, ld, mv, id);
        } else if ("c0".equals(mResult.getCode())) {
            setDate(true, "", type, ld, mv, id);
        } else {
            // This path skips setDate and its decrement, so idMap and id are handed to resultSet
            // along with the dialog and list.
            rUtils.resultSet(mActivity, mResult.getCode(), mResult.getDescribe(), ld, mv, idMap, id);
        }
    }

    @UiThread
    public void setDate(boolean success, String message, int type, LoadingDialog ld, MyRecycleView mv, int id) {
        // Remembered so onDestroy can dismiss the most recent dialog.
        this.ld = ld;


        // num stays 0 for an id not in idMap, such as -1 from the id-less setNet.
        int num = 0;
        if (idMap.containsKey(id)) {
            num = idMap.get(id);
            num--;
            idMap.put(id, num);
        }

        // Id -1 always closes a showing dialog. For a counted id, the dialog closes only when its
        // count has dropped to 0.
        if (ld != null && ld.isShowing() && (id == -1 || num == 0)) {
            ld.dismiss();
        }
        // The list's loading indicators are stopped for both success and failure.
        if (mv != null) {
            mv.stopLoad();
            mv.setLoadingDissMiss();
        }
        if (!success) {
            // A failed first-page load clears rows left from earlier, so stale data is not shown
            // under an error.
            if (mv != null && mv.getListSize() > 0 && mv.getPager() == 1) {
                mv.clearList();
            }
            // With a list that is still empty, the empty view is chosen by Constant.HASINTENTNET.
            // Otherwise, including when mv is null, a toast appears: "无网络" when offline, else the
            // given message.
            if (mv != null && mv.getListSize() < 1 && Constant.HASINTENTNET) {
                mv.setLoadingNull();
            } else if (mv != null && mv.getListSize() < 1 && !Constant.HASINTENTNET) {
                mv.setNotNet();
            } else if (!Constant.HASINTENTNET) {
                ToastUtil.ToastCenter(mActivity, "无网络");
            } else {
                ToastUtil.ToastCenter(mActivity, message);
            }

            // Returning here keeps getDate from running on failure. Subclasses can therefore read
            // their stored result in getDate without re-checking it.
            return;
        }

        getDate(type);
    }


    /**
     * 初始化View,Data
     */
    abstract void afterViews();

    /**
     * Called by setDate only on success, on the UI thread, with the type given to setNet.
     * Subclasses switch on it to tell which request finished.
     */
    abstract void getDate(int type);


    /**
     * Dismisses the last dialog seen by setDate so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        if (ld != null)
            ld.dismiss();
        super.onDestroy();
    }
}

/*
 * Drives the home screen: a banner pager, today's price and production reminder text, one news
 * item, a fixed grid of six module shortcuts and a city label. afterViews builds the grid and,
 * depending on the location permission check, starts the shared location service. When a fix
 * reports a city that differs from the label, a dialog offers to switch to it. Accepting sets
 * Constant.city and calls getBannerAnMessageRequest, which posts the city to netHandler off the
 * main thread and stores the response; getDate with type 1 then reads that response and fills the
 * views. Grid taps branch on tree id, and a scanned code is opened only when its host and port
 * match Constant.URL.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.AbnormalDieOutActivity_;
import com.alnevia.pigbaby.activity.CaptureActivity_;
import com.alnevia.pigbaby.activity.ChooseCityActivity_;
import com.alnevia.pigbaby.activity.DailyAndWeeklyActivity_;
import com.alnevia.pigbaby.activity.FileCardActivity_;
import com.alnevia.pigbaby.activity.MainActivity;
import com.alnevia.pigbaby.activity.ModuleReportActivity_;
import com.alnevia.pigbaby.activity.ProductParamActivity_;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.adapter.BannerAdapter;
import com.alnevia.pigbaby.adapter.MainNewFragmentAdapter;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.baiduLocation.LocationService;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BannerInfo;
import com.alnevia.pigbaby.net.model.HomePageInfo;
import com.alnevia.pigbaby.net.model.UserTreeInfo;
import com.alnevia.pigbaby.net.result.HomePageInfoResult;
import com.alnevia.pigbaby.utils.ImageUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.utils.imageinterface.IImageUtils;
import com.alnevia.pigbaby.view.BaseViewPager;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.banner.BannerOnClickListener;
import com.alnevia.pigbaby.view.banner.MyCirclePageIndicator;
import com.mellalor.camera.utils.IPermissionUtils;
import com.mellalor.camera.utils.PermissionUtils;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_main_new)
public class MainNewFragment extends BaseFragment
        implements MainNewFragmentAdapter.onItemClickLinstener {
    @ViewById
    BaseViewPager vpVp;
    @ViewById
    MyCirclePageIndicator cpCp;
    @ViewById
    TextView tvToday, tvTodayMore, tvProduct, tvProductMore,
            tvTitle, tvContent, tvDate, tvRead, tvCity, tvZxing,tvMessage;
    @ViewById
    MyRecycleView mvList;
    /**
     * Holds one inflated banner ImageView per banner entry; setBanner clears and refills it, then
     * hands it to a new BannerAdapter.
     */
    private List<View> viewsTop = new ArrayList<>();
    @ViewById
    LinearLayout llItem, llProduct, llBottom;
    @ViewById
    ImageView ivImg;
    private LoadingDialog ld;
    /**
     * Body of the last home page response; it stays null until getDate(1) runs, and llBottom
     * checks it before use.
     */
    private HomePageInfo homePageInfo;
    private HomePageInfoResult homePageInfoResult;
    /**
     * City from the latest location fix, held only until the dialog's yes button copies it into
     * Constant.city.
     */
    private String cityStr;
    @Bean(ImageUtils.class)
    IImageUtils imageUtils;

    @Bean(PermissionUtils.class)
    IPermissionUtils iPermissionUtils;
    private MainNewFragmentAdapter mAdapter;

    @Override
    void afterViews() {
        mvList.canNotLoad();
        // The location service is registered and started only when Location() returns false;
        // otherwise locationService stays null, which the null checks in tvCity and onDestroy
        // allow for.
        if (!iPermissionUtils.Location()) {
            locationService = ((MainApp) getActivity().getApplicationContext()).locationService;
            //注册监听
            locationService.registerListener(mListener);
            locationService.start();// 定位SDK
        }
        setAdapter();
        ld = new LoadingDialog(getActivity());
        // The location listener shows this dialog, so it is built once here and reused for every
        // later city change.
        creatCityChangeDialog();
    }

    public void getBannerAnMessageRequest() {
        // Skips the request while no city is known, so the label and loading dialog stay untouched
        // until a city is set.
        if (utils != null && !utils.isNull(Constant.city)) {
            tvCity.setText(Constant.city);
            // This dialog is passed to setNet from the background call, which runs after this
            // method returns.
            ld.show();
            getBannerAnMessage();
        }
    }

    @Background
    void getBannerAnMessage() {
        // Runs on a background thread, because the subclass overrides this method to use
        // BackgroundExecutor; the result goes into a field so getDate can read it later.
        homePageInfoResult = netHandler.postHomePageInfo("zhuzhibao",Constant.city);
        setNet(homePageInfoResult, 1, ld, null);
    }

    /**
     * 扫描
     */
    @Click
    void tvZxing() {
        // The scanner opens only when Camer() returns false; onActivityResult checks the result
        // code, not this request code 1.
        if (!iPermissionUtils.Camer()) {
            Intent intent = new Intent(getContext(), CaptureActivity_.class);
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    @Override
    void getDate(int type) {
        // Type 1 is the tag that getBannerAnMessage passes to setNet for this request.
        if (type == 1) {
            homePageInfo = homePageInfoResult.getBody();
            tvToday.setText(homePageInfo.getPigPrice());
            tvProduct.setText(homePageInfo.getProRemind());
            setBanner(homePageInfo.getListBannerhome());
            // News views are filled only when the response has news; otherwise they keep their
            // previous text and image.
            if (!utils.isNull(homePageInfo.getNews())) {
                tvTitle.setText(homePageInfo.getNews().getTitle());
                tvContent.setText(homePageInfo.getNews().getContent());
                imageUtils.loadImage(homePageInfo.getNews().getImgIcon(), ivImg);
                tvDate.setText(homePageInfo.getNews().getPublishDate());
            }

        }
    }
    /**
     * Builds one clickable image per banner, and each image opens its entry's urlTo through
     * BannerOnClickListener. A null or empty list leaves the pager as it was. A null entry or a
     * null image URL ends the method before any adapter is set.
     */
    void setBanner(List<BannerInfo> mList) {
        if (mList != null && mList.size() > 0) {
            BannerAdapter bannerAdapter = new BannerAdapter();
            viewsTop.clear();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i) == null || mList.get(i).getImageUrl() == null) {
                    return;
                }
                ImageView view = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_banner, null);
                imageUtils.loadImage(mList.get(i).getImageUrl(), view);
                view.setOnClickListener(new BannerOnClickListener(getActivity(), mList.get(i).getUrlTo()));
                viewsTop.add(view);
            }
            bannerAdapter.addAll(viewsTop);
            vpVp.setAdapter(bannerAdapter);
            // The indicator is bound only after the adapter is set, so it sees the new page count.
            cpCp.setViewPager(vpVp);
            vpVp.setRollable(true);
        }
    }

    /**
     * Six fixed entries with ids 1, 2, 3, 6, 7 and 8, which must match the cases in
     * setOnItemClick; a tap on an id with no case does nothing.
     */
    private void setAdapter() {
        List<UserTreeInfo> list = new ArrayList<>();
        UserTreeInfo info = new UserTreeInfo();
        info.setTreeid(1);
        info.setTreename("生产操作");
        list.add(info);
        UserTreeInfo info1 = new UserTreeInfo();
        info1.setTreeid(2);
        info1.setTreename("日报周报");
        list.add(info1);
        UserTreeInfo info2 = new UserTreeInfo();
        info2.setTreeid(3);
        info2.setTreename("报表分析");
        list.add(info2);
        UserTreeInfo info3 = new UserTreeInfo();
        info3.setTreeid(6);
        info3.setTreename("生产参数");
        list.add(info3);
        UserTreeInfo info4 = new UserTreeInfo();
        info4.setTreeid(7);
        info4.setTreename("财务管理");
        list.add(info4);
        UserTreeInfo info5 = new UserTreeInfo();
        info5.setTreeid(8);
        info5.setTreename("种猪档案");
        list.add(info5);
        mAdapter = new MainNewFragmentAdapter(getActivity(), list, R.layout.item_main_new);
        mvList.setAdapterGridViewVertical(4);//设置GridView竖向  item个数
        // The height is given the item count, the columns per row and a per-item height; for
        // example, 6 items at 4 per row span two rows of dp90.
        mvList.setRecycleHeight(list.size(), 4, (int) getResources().getDimension(R.dimen.dp90));//设置item高度
        mvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickLinstener(this);
    }

    /**
     * 地址列表
     */
    @Click
    void tvCity() {
        // Stops listening so later fixes no longer prompt a switch; the service itself is stopped
        // only in onDestroy or by the listener.
        if (locationService != null) {
            locationService.unregisterListener(mListener); //注销掉监听
        }
        Intent intent = new Intent(getContext(), ChooseCityActivity_.class);
        startActivity(intent);
    }

    /**
     * 消息列表
     */
    @Click
    void tvMessage() {
        // Farm and user ids from mainApp are appended as query parameters to the message report
        // URL.
        PublicWebViewActivity_.intent(this).title("消息列表").url(Constant.URL +"messageReportAction!messageType_report?head.farmid="+mainApp.getFarmid() + "&head.userid=" + mainApp.getUserid()).start();
    }
    /**
     * 异常淘汰
     */
    @Click
    void llProduct() {
        AbnormalDieOutActivity_.intent(getContext()).start();
    }
    /**
     * 行情分析
     */
    @Click
    void llPrice(){

    }
    /**
     * 资讯
     */
    @Click
    void llBottom() {
        if (!utils.isNull(homePageInfo) && !utils.isNull(homePageInfo.getNews())) {
        }
    }

    @Override
    public void setOnItemClick(UserTreeInfo userTreeInfo, int position) {
        // Case 1 does not open an activity; it switches the host's production tab by passing its
        // radio button to MainActivity, so the host must be a MainActivity.
        switch (userTreeInfo.getTreeid()) {
            case 1:
                ((MainActivity) getActivity()).setOnRbClick(getActivity().findViewById(R.id.rb_produce));
                break;
            case 2:
                DailyAndWeeklyActivity_.intent(getActivity()).start();
                break;
            case 3:
                ModuleReportActivity_.intent(getActivity()).start();
                break;
            case 6://生产参数
                ProductParamActivity_.intent(getContext()).start();
                break;
            case 7: // 财务管理
                PublicWebViewActivity_.intent(this).title("财务管理").url(Constant.URL + "materialCreditAction!creditInfo_report?head.farmid=" + mainApp.getFarmid() + "&head.userid=" + mainApp.getUserid()).start();
                break;
            case 8: // 种猪档案
                // Records a usage event before opening the breeding pig file screen.
                iUmengUtils.setReportUserTime(getActivity(), "12", "种猪档案管理");
                FileCardActivity_.intent(getActivity()).start();
                break;
        }
    }

    /**
     * 二维码回调事件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with non-null data is handled; the request code is not checked.
        if (resultCode == 1 && data != null) {
            String loginUrl = data.getStringExtra("result");
            if (!isServerUrl(loginUrl)) {
                ToastUtil.ToastCenter(getActivity(), "无法识别的二维码");
                return;
            }
            // Farm and user parameters are joined straight onto the scanned text; no '?' or '&' is
            // inserted here.
            String loginUrls = loginUrl+
                    "head.farmid=" + mainApp.getFarmid() +
                    "&head.userid=" + mainApp.getUserid();
            PublicWebViewActivity_.intent(this).title("扫描登录确认").url(loginUrls).start();
        }
    }

    private boolean isServerUrl(String url) {
        if (url == null || Constant.URL == null) {
            return false;
        }
        Uri target = Uri.parse(url.trim());
        Uri server = Uri.parse(Constant.URL);
        String scheme = target.getScheme();
        String host = target.getHost();
        return scheme != null && host != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host.equalsIgnoreCase(server.getHost())
                && target.getPort() == server.getPort();
    }

    //-----------------------------------------------------baidu Location----------------------------------------------------------
    private LocationService locationService;

    //定位Listener
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix or a server error is ignored and the service keeps running; any other fix
            // stops the service once it has been handled.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                if (!utils.isNull(location.getCity())) {
                    // Compares with the label text rather than Constant.city, so a fix for the
                    // city already shown raises no dialog.
                    if (!tvCity.getText().toString().equals(location.getCity())) {
                        cityStr = location.getCity();
                        myDialog.show();
                    }
                } else {
                    ToastUtil.ToastCenter(getActivity(), "定位失败,请重试");
                }
                locationService.stop();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters and stops before super.onDestroy so no fix reaches the listener after the
        // fragment is gone.
        if (locationService != null) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onDestroy();
    }

    //-----------------------------------------------------切换本机定位DIalog----------------------------------------------------------
    private MyDialog myDialog;


    void creatCityChangeDialog() {
        myDialog = new MyDialog(getActivity(), "提示", "是否切换到当前城市？", true,
                true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                // Saves the pending city before the reload, because getBannerAnMessageRequest
                // reads Constant.city.
                Constant.city = cityStr;
                getBannerAnMessageRequest();
                myDialog.dismiss();
            }

            @Override
            public void myDialogNo() {
                myDialog.dismiss();
            }
        });
        myDialog.setMyDialogYes("切换");
        myDialog.setMyDialogNo("取消");
    }
}

/*
 * Live-pig trading screen. getSalexIndexRequest shows one loading dialog and starts two background
 * requests: sale setup info (type 1) and the city price index with recent orders (type 2). Each
 * result passes through BaseFragment.setNet. On success, getDate(type) either records whether the
 * farm lacks a facility, or fills price, pig type, requirement, weight range and the order list.
 * The sell button then opens the facility-adding screen or the sale-commit screen according to
 * that flag. afterViews loads nothing; loading starts when getSalexIndexRequest runs, and
 * onActivityResult calls it again after any BACK result.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FarmSetAddActivity_;
import com.alnevia.pigbaby.activity.OrderListActivity_;
import com.alnevia.pigbaby.activity.SaleCommitActivity_;
import com.alnevia.pigbaby.activity.SalePigListActivity_;
import com.alnevia.pigbaby.adapter.CommissionAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.AddSaleCommonInfo;
import com.alnevia.pigbaby.net.model.OrderListInfo;
import com.alnevia.pigbaby.net.model.PigPurchaseInfo;
import com.alnevia.pigbaby.net.result.AddSaleCommonResult;
import com.alnevia.pigbaby.net.result.SalesIndexResult;
import com.alnevia.pigbaby.utils.ListSheft;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyChildListView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 生猪交易辅助
 */
@EFragment(R.layout.fragment_commission)
public class CommissionFragment extends BaseFragment implements CommissionAdapter.onClickItemListener {
    @ViewById
    TextView tyType;
    @ViewById
    TextView tvTitle;
    @ViewById
    MyChildListView myList;
    @ViewById
    TextView tvNull;
    @ViewById
    TextView tvPrice;
    @ViewById
    TextView tvUnit;
    @ViewById
    ImageView ivBack;
    @Bean
    ListSheft lSheft;
    @ViewById
    TextView tvRequire;
    @ViewById
    TextView tvWeight;

    private SalesIndexResult salesIndexResult;
    private LoadingDialog ld;
    /**
     * Written only by a type-1 result that has farm info. Until then it keeps its last value,
     * false at first.
     */
    private boolean isShowFarmAdd;//是否跳入猪舍界面添加
    /**
     * Cleared at the start of each load. tvCommit checks it before navigating, so no stale setup
     * info is used.
     */
    private AddSaleCommonInfo commonInfo;
    private AddSaleCommonResult addSaleCommonResult;

    @Override
    void afterViews() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("生猪交易");
        ld = new LoadingDialog(getActivity());
    }

    public void getSalexIndexRequest() {
        // Both requests below use the id-less setNet, so the shared dialog is closed by whichever
        // result reaches setDate first.
        commonInfo = null;
        ld.show();
        getAddSaleInfo();
        getSalesIndex();
    }


    @Background
    void getAddSaleInfo() {
        addSaleCommonResult = netHandler.postAddSaleInfoCommon();
        setNet(addSaleCommonResult, 1, ld, null);
    }


    @Background
    void getSalesIndex() {
        salesIndexResult = netHandler.postSalesIndex(Constant.city);
        setNet(salesIndexResult, 2, ld, null);
    }

    @Override
    void getDate(int type) {

        if (type == 1) {
            // Reached only after a "c0" result, so addSaleCommonResult is the one just stored by
            // getAddSaleInfo.
            commonInfo = addSaleCommonResult.getBody();

            if (!utils.isNull(commonInfo.getFarmInfo())) {
                // Any one of the four facility flags equal to "N" sends the seller to add
                // facilities. Example: car seat "N" with the rest "Y" gives true; all four "Y"
                // gives false.
                if ("N".equals(commonInfo.getFarmInfo().getIsHaveCarSeat()) || "N".equals(commonInfo.getFarmInfo().getIsHaveFeedMode()) ||
                        "N".equals(commonInfo.getFarmInfo().getIsHavePigStand()) || "N".equals(commonInfo.getFarmInfo().getIsHaveWeighMode())) {
                    isShowFarmAdd = true;
                } else
                    isShowFarmAdd = false;
            }
        } else if (type == 2) {
            // Placeholders are reset first, so a response without price or fields shows tvNull and
            // the "无" texts instead of values from a previous load.
            tvPrice.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
            tvWeight.setVisibility(View.GONE);
            tyType.setText("猪只类型：无");
            tvRequire.setText("猪只要求：无");

            if (salesIndexResult != null && salesIndexResult.getBody() != null) {
                //生猪报价
                if (salesIndexResult.getBody().getPigPurchase() != null) {
                    PigPurchaseInfo pigPurchase = salesIndexResult.getBody().getPigPurchase();

                    // Only "下跌" picks the down icon; any other trend, including null, gets the up
                    // icon.
                    if ("下跌".equals(pigPurchase.getPriceTrend()))
                        setTextView(tvPrice, R.drawable.icon_sale_down);
                    else
                        setTextView(tvPrice, R.drawable.icon_sale_up);

                    if (!utils.isNull(pigPurchase.getPrice())) {
                        tvPrice.setVisibility(View.VISIBLE);
                        tvUnit.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.GONE);
                        // Concatenating with "" turns the price into text whatever its type.
                        tvPrice.setText("" + pigPurchase.getPrice());
                    }
                    //  猪只类型
                    if (!utils.isNull(pigPurchase.getPigType())) {
                        tyType.setText("生猪(" + pigPurchase.getPigType() + ")");
                    }

                    //  猪只要求
                    if (!utils.isNull(pigPurchase.getRequire())) {
                        tvRequire.setText(pigPurchase.getRequire());
                    }
                    //   重量区间
                    if (!utils.isNull(pigPurchase.getRangeWeight())) {
                        tvWeight.setVisibility(View.VISIBLE);
                        tvWeight.setText(pigPurchase.getRangeWeight());
                    }
                }
                List<OrderListInfo> orderList = salesIndexResult.getBody().getOrderList();
                // A new adapter is built on each load, replacing the old order rows.
                CommissionAdapter bAdapter = new CommissionAdapter(getActivity(), orderList, R.layout.item_commission);
                bAdapter.setOnClickIetmListener(this);
                myList.setAdapter(bAdapter);
            }
        }
    }

    /**
     * 我要卖猪
     */
    @Click
    void tvCommit() {

        // Relies on the type-1 result. If it has not arrived or failed, the flag from an earlier
        // load decides.
        if (isShowFarmAdd) {
            //调到添加设施界面
            if (!utils.isNull(commonInfo)) {
                // commonInfo is passed as a serialized string extra, with FARM_SET_ADD as the
                // request code.
                FarmSetAddActivity_.intent(getActivity()).AddSaleCommonInfoStr(serializeUtils.serialize(commonInfo)).startForResult(code.FARM_SET_ADD);
            }
        } else {
            if (!utils.isNull(commonInfo) && !utils.isNull(commonInfo.getPigCategoryList())) {
                // The sale screen opens only when setup info exists and has a pig category list,
                // which lSheft turns into a string extra.
                SaleCommitActivity_.intent(getActivity()).pigTypeStr(lSheft.SceneList2String(commonInfo.getPigCategoryList())).startForResult(code.SALE_COMMIT_ACTIVITY);
            }
        }
    }

    /**
     * 添加猪只
     */
    @Click
    void tvAdd() {
        // Started with a plain Intent and FROMSALEPIGSHOPPCART as the request code. Its return is
        // handled only through the BACK check in onActivityResult.
        Intent intent = new Intent(getContext(), SalePigListActivity_.class);
        startActivityForResult(intent, code.FROMSALEPIGSHOPPCART);
    }

    /**
     * 订单查询
     */
    @Click
    void tvOrder() {
        OrderListActivity_.intent(getContext()).start();
    }

    @Click
    void tvMore() {
        //跳转到交易订单界面
        OrderListActivity_.intent(getContext()).start();
    }

    @Override
    public void onItemClick(int posi, OrderListInfo t) {

        // turnFlag "1" opens the order list with activity(1), the audit view according to the
        // inline comment. Any other value opens the default order list.
        if ("1".equals(t.getTurnFlag())) {
            //跳转到审核
            OrderListActivity_.intent(getContext()).activity(1).start();

        } else
            //跳转到交易订单界面
            OrderListActivity_.intent(getContext()).start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any child screen returning BACK triggers a full reload of
        // both requests.
        if (resultCode == code.BACK) {
            getSalexIndexRequest();
        }
    }


    void setTextView(TextView tv, int id) {
        Drawable d = getResources().getDrawable(id);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size here. Without bounds the icon would not appear.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv.setCompoundDrawables(d, null, null, null);
    }
}

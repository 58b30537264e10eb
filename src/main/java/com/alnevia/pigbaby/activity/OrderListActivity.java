/*
 * Shows orders in two tabs, OrderListCommitFragment_ on the left and OrderListCompleteFragment_ on
 * the right, in a ViewPager driven by a radio group. Checking a radio button moves the pager and
 * restyles the tabs, and swiping the pager restyles them through setButtonRight, so either control
 * keeps the other's look in step. The activity extra picks the starting tab: 1 opens the right
 * tab, any other value the left. A title-bar button toggles a popup whose help item opens a web
 * page of help documents.
 */
package com.alnevia.pigbaby.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.FragmentAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.fragment.OrderListCommitFragment_;
import com.alnevia.pigbaby.fragment.OrderListCompleteFragment_;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_list)
public class OrderListActivity extends BaseActivity {
    private List<Fragment> fragments = new ArrayList<>();
    @ViewById
    ViewPager pager;
    @ViewById
    RadioGroup rgRg;
    @ViewById
    RadioButton rbLeft, rbRight;
    @ViewById
    View lineLeft, lineRight;
    /**
     * Starting tab selector read from the intent; only the value 1 selects the right tab.
     */
    @Extra
    int activity;
    @ViewById
    TextView tvUserAddress;
    @ViewById
    View viewVp;
    private OrderListCommitFragment_ orderListCommitFragment;
    private OrderListCompleteFragment_ orderListCompleteFragment;
    private View vBottom;
    private View vLeft;
    private TextView tvAdd;
    private View mPop;
    private PopupWindow morePop;
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;

    @Override
    void afterViews() {
        setTitle("订单列表");
        // Must run before the user can tap tvUserAddress, because it also creates morePop through
        // setPopWindow.
        setTitleRight(true);
        // Fragments and adapter are set up before the check calls below, so the listener's
        // setCurrentItem has pages to move to.
        addFragments();
        setButtonChange();
        setPageChange();
        // Calling check fires the listener from setButtonChange when the checked id changes, which
        // moves the pager and styles the buttons.
        if (activity == 1) {
            rgRg.check(R.id.rb_right);
        } else {
            rgRg.check(R.id.rb_left);
        }
    }

    @Click
    void tvUserAddress() {
        // The same button opens the popup under viewVp and closes it if it is already open.
        if (!morePop.isShowing()) {
            morePop.showAsDropDown(viewVp, 0, 0);
        } else {
            morePop.dismiss();
        }
    }

    private void setTitleRight(boolean isShow) {
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_more_white);
        // setCompoundDrawables draws only with bounds set by the caller, so the icon is sized to
        // its minimum width and height.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvUserAddress.setCompoundDrawables(nav_up, null, null, null);
        tvUserAddress.setVisibility(isShow ? View.VISIBLE : View.GONE);
        setPopWindow();

    }

    //设置点击按钮的弹框
    void setPopWindow() {
        // popUtils builds the PopupWindow from pop_more_add; getPopView returns its content view,
        // used next to find the item views.
        morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
        mPop = popUtils.getPopView();
        morePop.setAnimationStyle(R.anim.push_top_in);
        nFindViewById(mPop);
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (morePop.isShowing()) {
                    morePop.dismiss();
                }
            }
        });
    }

    //点击按钮弹出视图
    void nFindViewById(View mPop) {
        tvAdd = (TextView) mPop.findViewById(R.id.tv_add);
        tvAdd.setText("帮助");
        setTextViewLeft(tvAdd, R.drawable.icon_help);
        vLeft = (View) mPop.findViewById(R.id.v_left);
        vBottom = (View) mPop.findViewById(R.id.v_bottom);
        // All three views share one listener: tv_add opens help, and a tap on any of them then
        // closes the popup.
        tvAdd.setOnClickListener(onTvClick);
        vLeft.setOnClickListener(onTvClick);
        vBottom.setOnClickListener(onTvClick);
    }

    void setTextViewLeft(TextView tv, int res) {
        Drawable nav_up = getResources().getDrawable(res);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tv.setCompoundDrawables(nav_up, null, null, null);
    }

    /**
     * Created with the activity instance, so it is ready when nFindViewById attaches it during
     * afterViews.
     */
    View.OnClickListener onTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvAdd) {
                //打开帮助文档
                PublicWebViewActivity_.intent(OrderListActivity.this)
                        .title("帮助文档")
                        .url(Constant.URL + "docAction!showDocList_doc?functionId=cddlb")
                        .start();
            }
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        }
    };

    @Override
    void getDate(int type) {

    }

    private void setPageChange() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, matching the two fragments added in addFragments.
                if (position == 0) {
                    setButtonRight(true, false, getResources().getColor(R.color.blue_0ae)
                            , getResources().getColor(R.color.gray_3a), R.color.blue_0ae, R.color.white);
                } else if (position == 1) {
                    setButtonRight(false, true, getResources().getColor(R.color.gray_3a)
                            , getResources().getColor(R.color.blue_0ae), R.color.white, R.color.blue_0ae);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setButtonChange() {
        rgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_left:
                        setButtonRight(true, false, getResources().getColor(R.color.blue_0ae)
                                , getResources().getColor(R.color.gray_3a), R.color.blue_0ae, R.color.white);
                        pager.setCurrentItem(0);
                        break;
                    case R.id.rb_right:
                        pager.setCurrentItem(1);
                        setButtonRight(false, true, getResources().getColor(R.color.gray_3a)
                                , getResources().getColor(R.color.blue_0ae), R.color.white, R.color.blue_0ae);
                        break;
                }
            }
        });
    }

    /**
     * The first two arguments set each button's checked state and the next two are resolved colour
     * values for their text; the last two are colour resource ids used as backgrounds of the
     * underline views below each tab.
     */
    private void setButtonRight(boolean checked, boolean checked2, int color, int color2, int gray_a0a, int green_049) {
        rbLeft.setChecked(checked);
        rbRight.setChecked(checked2);
        rbLeft.setTextColor(color);
        rbRight.setTextColor(color2);
        lineLeft.setBackgroundResource(gray_a0a);
        lineRight.setBackgroundResource(green_049);
    }

    private void addFragments() {
        orderListCommitFragment = new OrderListCommitFragment_();
        orderListCompleteFragment = new OrderListCompleteFragment_();
        fragments.add(orderListCommitFragment);
        fragments.add(orderListCompleteFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(fragmentAdapter);

    }
}

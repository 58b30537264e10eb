/*
 * Hosts two fragment pages in a ViewPager, with a two-button RadioGroup above it acting as tabs,
 * and passes the incoming eartagsn to both pages. afterViews builds the pages first, then wires
 * the radio group and the pager. A tap on a button moves the pager, and a swipe restyles the
 * buttons. setButtonRight is the shared routine that paints the selected state. Page 0 is the
 * normal fragment and page 1 the abnormal one, and both listeners rely on that order.
 */
package com.alnevia.pigbaby.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.FragmentAdapter;
import com.alnevia.pigbaby.fragment.FileCardAddBabyAbNormalFragment;
import com.alnevia.pigbaby.fragment.FileCardAddBabyAbNormalFragment_;
import com.alnevia.pigbaby.fragment.FileCardAddBabyNormalFragment;
import com.alnevia.pigbaby.fragment.FileCardAddBabyNormalFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_file_cardd_add_baby)
public class FileCardAddBabyActivity extends BaseActivity {

    /**
     * Filled from the launching intent's extra of the same name and copied into the Bundle given
     * to both fragments, so a null here reaches them unchanged.
     */
    @Extra
    String eartagsn;//耳标号

    @ViewById
    RadioGroup rgRg;
    @ViewById
    RadioButton rbLeft;
    @ViewById
    RadioButton rbRight;
    @ViewById
    View lineLeft;
    @ViewById
    View lineRight;
    @ViewById
    ViewPager pager;

    private FileCardAddBabyNormalFragment fileCardAddBabyNormalFragment;//正常榜档案分娩版
    private FileCardAddBabyAbNormalFragment fileCardAddBabyAbNormalFragment;//异常榜档案版
    /**
     * Pages in pager order; indexes 0 and 1 must stay in step with the positions handled in
     * setPageChange and the radio ids handled in setButtonChange.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    void afterViews() {
        setTitle("新增胎次");
        addFragments();
        setButtonChange();//按钮切换 选中颜色以及横线背景显示

        setPageChange();//页面切换
    }

    private void setPageChange() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int postion) {
                // Only positions 0 and 1 are handled, matching the two fragments; a swipe restyles
                // the buttons so the tab highlight follows the visible page.
                if (postion == 0) {
                    setButtonRight(true, false, getResources().getColor(R.color.green_049), getResources().getColor(R.color.gray_3a), R.color.green_049, R.color.gray_a0a);
                } else if (postion == 1) {
                    setButtonRight(false, true, getResources().getColor(R.color.gray_3a), getResources().getColor(R.color.green_049), R.color.gray_a0a, R.color.green_049);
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
                // A tap moves the pager with setCurrentItem; when the page actually changes,
                // onPageSelected applies the same styling again, so both paths end in the same
                // state.
                switch (checkedId) {
                    case R.id.rb_left:
                        setButtonRight(true, false, getResources().getColor(R.color.green_049), getResources().getColor(R.color.gray_3a), R.color.green_049, R.color.gray_a0a);
                        pager.setCurrentItem(0);
                        break;
                    case R.id.rb_right:
                        pager.setCurrentItem(1);
                        setButtonRight(false, true, getResources().getColor(R.color.gray_3a), getResources().getColor(R.color.green_049), R.color.gray_a0a, R.color.green_049);
                        break;
                }

            }
        });
    }

    /**
     * Text colours arrive as resolved colour ints, while the two underline arguments are colour
     * resource ids because setBackgroundResource resolves its argument itself; swapping the two
     * kinds would paint the wrong colour or fail to find a resource.
     */
    private void setButtonRight(boolean isleft, boolean isright, int leftColor, int rightColor, int lineLeftBg, int lineRightBg) {
        rbLeft.setChecked(isleft);
        rbRight.setChecked(isright);
        rbLeft.setTextColor(leftColor);
        rbRight.setTextColor(rightColor);
        lineLeft.setBackgroundResource(lineLeftBg);
        lineRight.setBackgroundResource(lineRightBg);
    }

    private void addFragments() {
        fileCardAddBabyNormalFragment = new FileCardAddBabyNormalFragment_();
        fileCardAddBabyAbNormalFragment = new FileCardAddBabyAbNormalFragment_();
        fragments.add(fileCardAddBabyNormalFragment);
        fragments.add(fileCardAddBabyAbNormalFragment);

        // One Bundle instance is shared by both fragments and is set before the adapter is
        // attached, so each page can read eartagsn from its arguments once it is created.
        Bundle bundle = new Bundle();
        bundle.putString("eartagsn", eartagsn);
        fileCardAddBabyNormalFragment.setArguments(bundle);
        fileCardAddBabyAbNormalFragment.setArguments(bundle);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(fragmentAdapter);
    }

    @Override
    void getDate(int type) {

    }
}

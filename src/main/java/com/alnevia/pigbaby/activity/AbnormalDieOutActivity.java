/*
 * Shows two reminder pages in a swipeable pager, with a two-button radio bar above it that stays
 * in step with the pager in both directions. Page 0 is the unusual-produce reminder fragment and
 * page 1 is the boar-eliminate fragment. Tapping a button moves the pager, and swiping the pager
 * recolours the buttons and their underline bars through the same helper. The `activity` extra
 * picks the page that is open first.
 */
package com.alnevia.pigbaby.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.FragmentAdapter;
import com.alnevia.pigbaby.fragment.BoarEliminateFragment_;
import com.alnevia.pigbaby.fragment.UnusualProduceRemindFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 淘汰转入提醒代办以及异常死淘出栏提醒代办
 *
 */
@EActivity(R.layout.activity_abnormal_die_out)
public class AbnormalDieOutActivity extends BaseActivity {
	/**
	 * 用于判断从哪个页面过来并显示
	 */
	@Extra
	int activity;
	/**
	 * Checking a button in this group fires the listener set in setButtonChange, and that listener
	 * moves the pager.
	 */
	@ViewById
	RadioGroup rgRg;
	// 左边按钮
	@ViewById
	RadioButton rbLeft;
	// 右边按钮
	@ViewById
	RadioButton rbRight;
	@ViewById
	View lineLeft;
	@ViewById
	View lineRight;
	// 暂时叫pager
	@ViewById
	ViewPager pager;
	// 两个Fragment对象
	private BoarEliminateFragment_ boarEliminateFragment;
	/**
	 * The order in which the fragments are added to `fragments` fixes their page index: the
	 * unusual-produce fragment is 0 and the boar-eliminate fragment is 1.
	 */
	private UnusualProduceRemindFragment_ unusualProduceRemindFragment;
	// Fragment集合
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Left empty, so this screen handles no data type through this hook itself.
	 */
	@Override
	void getDate(int type) {

	}

	/**
	 * The order matters: the adapter and both listeners must exist before rgRg.check runs,
	 * otherwise checking the button would not move the pager or colour the bars.
	 */
	@Override
	void afterViews() {
		setTitle("生产提醒");
		// 添加Fragments
		addFragments();
		// button切换
		setButtonChange();
		// pager切换
		setPageChange();

		// 接受数据判断从哪个页面跳过来的
		if (activity == 1) {
			// Only an extra of 1 opens on the right page (index 1). Any other value, including the
			// default 0 when no extra is sent, opens on the left page.
			rgRg.check(R.id.rb_right);
		} else {
			rgRg.check(R.id.rb_left);
		}
	}

	/** page监听 */
	private void setPageChange() {

		// Keeps the buttons in step when the user swipes rather than taps. Positions other than 0
		// and 1 change nothing.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// position：当前所在页面的索引
				if (position == 0) {
					// For page 0 the left text and left line are blue, and the right text is gray
					// with a white line. The tab branches pass the same values.
					setButtonRight(true, false,
							getResources().getColor(R.color.blue_0ae),
							getResources().getColor(R.color.gray_3a),
							R.color.blue_0ae, R.color.white);
				} else if (position == 1) {
					setButtonRight(false, true,
							getResources().getColor(R.color.gray_3a),
							getResources().getColor(R.color.blue_0ae),
							R.color.white, R.color.blue_0ae);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void setButtonChange() {
		rgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup rg, int checkedId) {
				switch (checkedId) {
				case R.id.rb_left:
					setButtonRight(true, false,
							getResources().getColor(R.color.blue_0ae),
							getResources().getColor(R.color.gray_3a),
							R.color.blue_0ae, R.color.white);
					// setCurrentItem fires onPageSelected, which calls setButtonRight again with
					// the same values. The second call changes nothing, so the order of these two
					// steps in each branch does not matter.
					pager.setCurrentItem(0);
					break;
				case R.id.rb_right:
					pager.setCurrentItem(1);
					setButtonRight(false, true,
							getResources().getColor(R.color.gray_3a),
							getResources().getColor(R.color.blue_0ae),
							R.color.white, R.color.blue_0ae);

					break;
				}
			}
		});
	}

	/**
	 * @param rLeft
	 *            左边RadioButton是否选中
	 * @param rRight
	 *            右边RadioButton是否选中
	 * @param qcL
	 *            左边文字颜色
	 * @param qcR
	 *            右边文字颜色
	 * @param id
	 *            左边线背景资源 id
	 * @param id1
	 *            右边线背景资源 id
	 */
	private void setButtonRight(boolean rLeft, boolean rRight, int qcL,
			int qcR, int id, int id1) {

		// The two text colours arrive as resolved colour values, but the two line backgrounds
		// arrive as colour resource IDs. Callers must keep that difference.
		rbLeft.setChecked(rLeft);
		rbRight.setChecked(rRight);

		rbLeft.setTextColor(qcL);
		rbRight.setTextColor(qcR);

		lineLeft.setBackgroundResource(id);
		lineRight.setBackgroundResource(id1);

	}

	/*** 添加Fragment */
	private void addFragments() {

		// Both fragments are created once per activity and held for the life of the pager.
		unusualProduceRemindFragment = new UnusualProduceRemindFragment_();
		boarEliminateFragment = new BoarEliminateFragment_();

		fragments.add(unusualProduceRemindFragment);
		fragments.add(boarEliminateFragment);

		FragmentAdapter fragmentAdapter = new FragmentAdapter(
				getSupportFragmentManager(), fragments);
		// The adapter reads the shared `fragments` list, so the list must be filled before this
		// line.
		pager.setAdapter(fragmentAdapter);

	}

}

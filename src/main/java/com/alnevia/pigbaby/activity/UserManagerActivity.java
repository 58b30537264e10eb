/*
 * Shows a staff list screen with a pager of a user list fragment and a role list fragment, plus
 * tab buttons with underline views and an add button. The radio-group listener and the pager's
 * page listener both keep isUser and the tab styling in step. isUser decides which detail screen
 * btAdd opens and which fragment reloads when that screen reports result 1001. When
 * mainApp.getFarmMannager() is true, only the user fragment is added and the tabs are hidden, so
 * the screen stays on users.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.FragmentAdapter;
import com.alnevia.pigbaby.fragment.UserManagerRoleFragment_;
import com.alnevia.pigbaby.fragment.UserManagerUserFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_user_manager)
public class UserManagerActivity extends BaseActivity {

    @ViewById
    RadioGroup rgRg;
    @ViewById
    RadioButton rbLeft, rbRight;
    @ViewById
    ViewPager pager;
    @ViewById
    View lineLeft, lineRight;
    @ViewById
    Button btAdd;

    private UserManagerUserFragment_ userFragment;
    private UserManagerRoleFragment_ roleFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Starts true because index 0 in fragments is always the user fragment, and that page is shown
     * first.
     */
    private boolean isUser = true;

    @Override
    void afterViews() {
        setTitle("员工管理");
        addFragments();
        setButtonChange();
        setPageChange();
    }

    @Override
    void getDate(int type) {

    }

    @Click
    void btAdd() {
        // isModify false tells the detail screen to open an empty form, so no id extra is needed.
        Intent intent = new Intent();
        if (isUser) {
            intent.setClass(this, UserManagerUserDetailActivity_.class);
        } else {
            intent.setClass(this, UserManagerRoleDetailActivity_.class);
        }
        intent.putExtra("isModify", false);
        // 1009: request code for adding or modifying a user or role
        startActivityForResult(intent, 1009);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1009) {
            // 1001: the detail page saved changes, reload the list
            if (resultCode == 1001) {
                // isUser can only turn false on page 1 or through rbRight. Both exist only when
                // the role fragment was added, so roleFragment is set whenever this branch uses
                // it.
                if (isUser) {
                    userFragment.setRefresh();
                } else {
                    roleFragment.setRefresh();
                }
            }
        }
    }

    private void addFragments() {
        // The order of the adds matters: the listeners below map position 0 and rb_left to users
        // and position 1 and rb_right to roles.
        if (!mainApp.getFarmMannager()) {
            rgRg.setVisibility(View.VISIBLE);
            lineLeft.setVisibility(View.VISIBLE);
            lineRight.setVisibility(View.VISIBLE);
            // A new fragment instance is kept in a field so that onActivityResult can call
            // setRefresh on that same instance.
            userFragment = new UserManagerUserFragment_();
            roleFragment = new UserManagerRoleFragment_();
            fragments.add(userFragment);
            fragments.add(roleFragment);
        } else {
            rgRg.setVisibility(View.GONE);
            lineLeft.setVisibility(View.GONE);
            lineRight.setVisibility(View.GONE);
            userFragment = new UserManagerUserFragment_();
            fragments.add(userFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(fragmentAdapter);
    }

    private void setPageChange() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping only changes the page, so this re-syncs the tab state. Position 1 occurs
                // only when two fragments were added.
                if (position == 0) {
                    isUser = true;
                    btAdd.setText("新增用户");
                    setButtonRight(true, false, getResources().getColor(
                            R.color.green_049), getResources().getColor(
                            R.color.gray_3a), R.color.green_049, R.color.gray_a0a);
                } else if (position == 1) {
                    isUser = false;
                    btAdd.setText("新增角色");
                    setButtonRight(false, true,
                            getResources().getColor(R.color.gray_3a),
                            getResources().getColor(R.color.green_049), R.color.gray_a0a, R.color.green_049);
                }
            }

        });
    }

    private void setButtonChange() {
        rgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_left:
                        isUser = true;
                        btAdd.setText("新增用户");
                        setButtonRight(true, false, getResources().getColor(
                                R.color.green_049), getResources().getColor(
                                R.color.gray_3a), R.color.green_049, R.color.gray_a0a);
                        // Moving the pager fires onPageSelected, which applies the same state
                        // again. The buttons already hold that checked state, so the group does
                        // not fire again.
                        pager.setCurrentItem(0);
                        break;
                    case R.id.rb_right:
                        isUser = false;
                        btAdd.setText("新增角色");
                        pager.setCurrentItem(1);
                        setButtonRight(false, true,
                                getResources().getColor(R.color.gray_3a),
                                getResources().getColor(R.color.green_049), R.color.gray_a0a, R.color.green_049);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * l and r are resolved color ints, but line1 and line2 are color resource ids passed to
     * setBackgroundResource, so the two pairs cannot be swapped. For example, selecting the left
     * tab passes (true, false, green_049 color, gray_3a color, R.color.green_049,
     * R.color.gray_a0a).
     */
    private void setButtonRight(boolean boo1, boolean boo2, int l, int r, int line1,
                                int line2) {
        rbLeft.setChecked(boo1);
        rbRight.setChecked(boo2);
        rbLeft.setTextColor(l);
        rbRight.setTextColor(r);
        lineLeft.setBackgroundResource(line1);
        lineRight.setBackgroundResource(line2);
    }

}

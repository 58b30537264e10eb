/*
 * Turns a text view into a toggle for a full-screen, two-pane filter popup. createPopupWindow must
 * run before the popup can be shown, cancelled or confirmed, because it inflates the layout,
 * builds both adapters and wires the buttons. Tapping a left row puts that row's own list into the
 * right pane, and tapping a right row calls setCheck on both adapters. Confirm closes the popup
 * and hands the left adapter's id list to the registered OnSureClickListener. Cancel clears every
 * check and resets the selection to the first row.
 */
package com.alnevia.pigbaby.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BuildPopuWindowLeftAdapter;
import com.alnevia.pigbaby.adapter.BuildPopupwindowNewAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;

import java.util.List;

public class MyBuildTextViewSxPopuWindow extends AppCompatTextView implements
		View.OnClickListener, PopupWindow.OnDismissListener,
		BuildPopuWindowLeftAdapter.OnLeftClickListener, BuildPopupwindowNewAdapter.tvOnClickLinstener {
	private Context context;
	private PopupWindow pop;
	private View popView, viewBottom;
	private Button btSxCancle, btSxSure;
	private ListView lvLeft, lvRight;
	private BuildPopuWindowLeftAdapter leftAdapter;
	private BuildPopupwindowNewAdapter rightAdapter;
	private boolean isShowPopuWin; // popupwindow是否正在显示
	private OnSureClickListener onClick;

	/**
	 * Each constructor registers the view as its own click listener, so every tap goes to onClick
	 * and toggles the popup.
	 */
	public MyBuildTextViewSxPopuWindow(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		setOnClickListener(this);
	}

	public MyBuildTextViewSxPopuWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOnClickListener(this);

	}

	public MyBuildTextViewSxPopuWindow(Context context) {
		super(context);
		this.context = context;
		setOnClickListener(this);
	}

	/**
	 * Each call builds a new popup and new view references. With a null or empty leftList, the
	 * right adapter is never created.
	 */
	public void createPopupWindow(List<BuildListsInfo> leftList) {
		popView = LayoutInflater.from(context).inflate(
				R.layout.pop_common_sx, null, false);
		// MATCH_PARENT in both directions makes the popup fill the space below the anchor, and
		// viewBottom is the shaded part under the lists.
		pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lvLeft = (ListView) popView.findViewById(R.id.lv_left);
		lvRight = (ListView) popView.findViewById(R.id.lv_right);
		viewBottom = popView.findViewById(R.id.view_bottom);
		btSxCancle = (Button) popView.findViewById(R.id.bt_sx_cancle);
		btSxSure = (Button) popView.findViewById(R.id.bt_sx_sure);

		// A non-null background, together with focus and outside touch, lets outside taps and the
		// back key dismiss the popup on older platform versions.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		// Dismissals not started by this class, such as an outside tap or the back key, still
		// reach onDismiss, which resets the text colour and icon.
		pop.setOnDismissListener(this);
		pop.setAnimationStyle(R.anim.push_top_in);
		// The list views are new, so new adapters are set on them.
		leftAdapter = null;
		rightAdapter = null;
		setLeftAdapte(leftList);

		// 下面阴影部分，点击隐藏popupwindow
		viewBottom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setPopDissMiss();
			}
		});
		// 取消按钮
		btSxCancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelSave();
			}
		});
		btSxSure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup is closed before reporting. Without a registered listener, the
				// selection stays only in the adapters.
				setPopDissMiss();
				if (onClick != null) {
					onClick.OnSureClickIdListListener(leftAdapter.getIdList());
				}
			}
		});

	}

	/**
	 * 设置左边的内容
	 * 
	 * @param leftList
	 */
	public void setLeftAdapte(List<BuildListsInfo> leftList) {
		// The first call creates the adapter and hooks this view as its left-click listener. Later
		// calls only swap the list on the same adapter.
		if (leftAdapter == null) {
			leftAdapter = new BuildPopuWindowLeftAdapter(context, leftList);
			leftAdapter.setOnClickLeftListener(this);
			lvLeft.setAdapter(leftAdapter);
		} else {
			leftAdapter.setList(leftList);
		}
		// The right pane follows the first left row. A null or empty list leaves the right pane as
		// it was.
		if (leftList != null) {
			if (leftList.size() > 0) {
				setRightAdapter(leftList.get(0).getRightList());
			}
		}

	}

	private void setRightAdapter(List<BuildListsInfo> rightList) {
		if (rightAdapter == null) {
			rightAdapter = new BuildPopupwindowNewAdapter(context, rightList,
					"");
			rightAdapter.setOnBuildClickLinstener(this);
			lvRight.setAdapter(rightAdapter);
		} else {
			rightAdapter.setList(rightList);
		}
	}

	/**
	 * Needs createPopupWindow first, and each left item needs a non-null getRightList. For
	 * example, with three rows and the second highlighted, after this call no check is set
	 * anywhere, the first row is highlighted, and the right pane shows the first row's children.
	 */
	public void cancelSave() {
		List<BuildListsInfo> list = leftAdapter.getList();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setCheck(false);
				list.get(i).setCheckIng(false);
				for (int j = 0; j < list.get(i).getRightList().size(); j++) {
					list.get(i).getRightList().get(j).setCheck(false);
				}
			}
			// Guards the highlight step so that an empty list does not throw.
			if (!list.isEmpty()) {
				list.get(0).setCheckIng(true);
			}
			// Re-applying the list refreshes the left pane and points the right pane back at the
			// first row's children.
			setLeftAdapte(list);
		}
	}

	@Override
	public void onClick(View v) {
		// The toggle goes by the isShowPopuWin flag, which both setPopDissMissShow and
		// setPopDissMiss keep in step.
		if (isShowPopuWin) {
			setPopDissMiss();
		} else {
			setPopDissMissShow();
		}

	}

	/**
	 * popupwindow显示
	 */
	public void setPopDissMissShow() {
		// Before createPopupWindow has run, a tap does nothing.
		if (pop == null) return;
		pop.showAsDropDown(this, 0, 0);
		isShowPopuWin = true;
		setTextColor(context.getResources().getColor(R.color.blue_0ae));
		Drawable drawable = getResources().getDrawable(R.drawable.sa_user);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		setCompoundDrawables(null, null, drawable, null);
	}

	/**
	 * popupwindow隐藏
	 */
	public void setPopDissMiss() {
		// dismiss() on a showing popup fires onDismiss, which calls this method again. The second
		// dismiss finds the popup hidden and only repeats the colour and icon reset.
		pop.dismiss();
		isShowPopuWin = false;
		setTextColor(context.getResources().getColor(R.color.gray_333));
		Drawable drawable = getResources().getDrawable(R.drawable.sa_no_user);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		setCompoundDrawables(null, null, drawable, null);
	}

	@Override
	public void onDismiss() {
		setPopDissMiss();
	}

	@Override
	public void OnLeftClickListener(int position, BuildListsInfo mBuild) {
		// The row is marked by its buildid, then the right pane is switched to that row's list.
		leftAdapter.setCheckIng(mBuild.getBuildid(), true);
		setRightAdapter(mBuild.getRightList());
	}

	@Override
	public void onClickLinstener(int position, BuildListsInfo mBuild) {
		if (rightAdapter != null) {
			rightAdapter.setCheck(mBuild.getBuilddes(), true);
		}
		if (leftAdapter != null) {
			leftAdapter.setCheck(mBuild.getBuildidMana(), true);
		}
	}

	public void setOnSureListener(OnSureClickListener onClick) {
		this.onClick = onClick;
	}

	public interface OnSureClickListener {
		public void OnSureClickIdListListener(List<String> idList);
	}
}

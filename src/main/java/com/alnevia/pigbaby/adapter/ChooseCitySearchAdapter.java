/*
 * Shows address search results with every occurrence of the current search text colored inside the
 * name. setList swaps in new results and the keyword together, then refreshes. setDate builds each
 * label through getText, which hands the name to the recursive setColorForText. Taps on a row go
 * to the listener set with setOnAdressClick.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.model.AddressInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ChooseCitySearchAdapter extends RecyclerUniversalAdapter<AddressInfo> {

	private String search;
	private final Utils utils;
	private OnAdressClickLinstener onClick;

	public ChooseCitySearchAdapter(Context context, List<AddressInfo> list,
                                   int layoutId) {
		super(context, list, layoutId);
		utils = new Utils();
	}

	/**
	 * Replaces the list reference rather than copying items; the new keyword applies to the next
	 * bind of every row.
	 */
	public void setList(List<AddressInfo> list, String search) {
		this.list = list;
		this.search = search;
		notifyDataSetChanged();
	}

	@Override
	public void setDate(RecycleViewHolder helper, final AddressInfo t, final int position) {
		TextView tvAddress = helper.getView(R.id.tv_address);
		tvAddress.setTextColor(context.getResources().getColor(R.color.gray_3a));
		tvAddress.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		tvAddress.setText(getText(t.getName()));

		/**
		 * 点击调用
		 */
		tvAddress.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (onClick != null) {
					onClick.onTextViewAdressClick(t, position);
				}
			}
		});
	}

	@Override
	public void setHeadDate(View view, int position) {
	}

	@Override
	public void setFootDate(View view, int position) {

	}

	@Override
	public int setBoadyView(AddressInfo list, int position) {

		return 0;
	}

	/**
	 * 获取TextView 关键字颜色
	 *
	 * @param name
	 * @return
	 */
	public SpannableString getText(String name) {
		SpannableString sp = new SpannableString(name);
		// A null or empty keyword skips highlighting. This matters because indexOf finds an empty
		// string at index 0, so the recursion would never end.
		if (!utils.isNull(search) && search.length() > 0) {
			sp = setColorForText(sp, name, 0);
		}
		return sp;
	}

	/**
	 * 给关键字设置颜色，然后在剩余的字符串中递归查找下一个关键字
	 *
	 * @param sp
	 * @param sourceStr
	 *            待查找的字符串
	 * @param n
	 *            sourceStr 在原字符串中的起始位置
	 * @return
	 */
	public SpannableString setColorForText(SpannableString sp,
										   String sourceStr, int n) {

		// Matches are searched in the remaining substring, so n shifts them back to positions in
		// the full name. For name "abcab" and search "ab", the first span covers 0 to 2. The
		// recursion then gets "cab" with n=2 and spans 3 to 5, then gets "" with n=5 and stops.
		// Matches never overlap.
		int field = sourceStr.indexOf(search);
		if (field > -1) {
			int tempnum = field + search.length();

			sp.setSpan(
					new ForegroundColorSpan(context.getResources().getColor(R.color.blue_0ae)),
					field + n, tempnum + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Spans are added to the same sp object, so the recursive call's return value is not
			// needed.
			setColorForText(sp, sourceStr.substring(tempnum), n + tempnum);

			return sp;
		} else {
			return sp;

		}
	}

	public void setOnAdressClick(OnAdressClickLinstener onClick) {
		this.onClick = onClick;
	}

	/**
	 * 点击关键字进入列表
	 */
	public interface OnAdressClickLinstener {
		void onTextViewAdressClick(AddressInfo addressInfo, int position);
	}
}

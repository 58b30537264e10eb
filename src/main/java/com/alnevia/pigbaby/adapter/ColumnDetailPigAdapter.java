/*
 * Renders pig rows for a column, choosing one of two layouts by pigType. "0" gets the full sow row
 * with phase, due dates and return counts; any other value gets a shorter row with age and
 * operation text. The activity value gates the batch tag (0) and the check box (1 or 2). Check
 * flags live on the items: setCheck, setCheckAll and getCheckList edit and read them, and each
 * refresh rebinds the check icon. Taps on the ear tag, remark, batch tag or check box all go to
 * one listener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColumnDetailPigAdapter extends
		RecyclerUniversalAdapter<SowAndBoarColumnDetailInfo> {

	private String pigType;
	private final Utils utils;
	private onClickItemListener listener;
	private ImageView ivIv;
	/**
	 * Mode value: 0 allows the batch tag, while 1 or 2 show the check box.
	 */
	private final int activity;

	public ColumnDetailPigAdapter(Context context,
								  List<SowAndBoarColumnDetailInfo> list, int layoutId, String pigType,
								  int activity) {
		super(context, list, layoutId);
		this.pigType = pigType;
		this.activity = activity;
		utils = new Utils();
	}

	/**
	 * Toggles one item's flag; position must be a valid index. A null or empty list is left
	 * untouched and causes no refresh.
	 */
	public void setCheck(int position) {
		if (!utils.isNull(list) && list.size() > 0) {
			if (list.get(position).isCheck()) {
				list.get(position).setCheck(false);
			} else {
				list.get(position).setCheck(true);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * type 0 checks every item; any other value unchecks them all.
	 */
	public void setCheckAll(int type) {
		if (!utils.isNull(list) && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (type == 0) {
					list.get(i).setCheck(true);
				} else {
					list.get(i).setCheck(false);
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Collects checked items into a new list in list order. The result is empty, never null, when
	 * nothing is checked.
	 */
	public List<SowAndBoarColumnDetailInfo> getCheckList() {
		List<SowAndBoarColumnDetailInfo> listCheck = new ArrayList<>();
		if (!utils.isNull(list) && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isCheck()) {
					listCheck.add(list.get(i));
				}
			}
		}
		return listCheck;
	}

	@Override
	public void setDate(RecycleViewHolder helper,
						final SowAndBoarColumnDetailInfo t, final int position) {
		// Each visibility is set in both branches of its condition because rows are reused and
		// would otherwise keep the previous item's state.
		if ("0".equals(pigType)) {
			helper.setText(R.id.tv_ear, t.getEartagsn())
					.setText(R.id.tv_pig_matdes, t.getPigmatdes())
					.setText(R.id.tv_tai, "第" + t.getTcnum() + "胎")
					.setText(R.id.tv_null, "流空返" + t.getLkfcount() + "次")
					.setText(R.id.tv_colum, t.getColumndes())
					.setText(R.id.tv_batch, "仔猪批：" + t.getBatchname())
					.setText(R.id.tv_remark, "备注：" + t.getRemark());
			final TextView tvEar = helper.getView(R.id.tv_ear);
			final TextView tvOld = helper.getView(R.id.tv_old);
			final TextView tvNull = helper.getView(R.id.tv_null);
			final TextView tvBatch = helper.getView(R.id.tv_batch);
			final TextView tvDay = helper.getView(R.id.tv_day);
			final TextView tvRemark = helper.getView(R.id.tv_remark);
			final ImageView ivXh = helper.getView(R.id.iv_xh);

			// The mark shows only when the contract field is exactly "1".
			if (t.getContract()!=null && "1".equals(t.getContract())) {
				ivXh.setVisibility(View.VISIBLE);
			} else {
				ivXh.setVisibility(View.GONE);
			}
			// For "未发情" only the status text is shown and the enlarged span is empty. Otherwise
			// status, day count and "天" are joined with the count enlarged, and a null status
			// becomes "".
			if ("未发情".equals(t.getPigphasestatdes())) {
				setSpanTextSize("未发情", "", "", tvDay);
			} else {
				setSpanTextSize(t.getPigphasestatdes() == null ? "" : t.getPigphasestatdes(), t.getDay(), "天", tvDay);
			}

			// Status ids ZRS, ZSP, ZEP and ZSANP show the due date, and ZPR shows the date from
			// getExpectDnDate. A null or any other id hides the line.
			if (!utils.isNull(t.getPigphasestatid())
					&& ("ZRS".equals(t.getPigphasestatid())
							|| "ZSP".equals(t.getPigphasestatid())
							|| "ZEP".equals(t.getPigphasestatid())
							|| "ZSANP".equals(t.getPigphasestatid()))) {
				tvOld.setVisibility(View.VISIBLE);
				tvOld.setText("预产期" + t.getDuedate());
			} else if (!utils.isNull(t.getPigphasestatid())
					&& "ZPR".equals(t.getPigphasestatid())) {
				tvOld.setVisibility(View.VISIBLE);
				tvOld.setText("预计断奶" + t.getExpectDnDate());
			} else {
				tvOld.setVisibility(View.GONE);
			}
			// A null count is treated as 0. A count of three or more shows the tag in red, 1 or 2
			// in orange, and 0 hides it; "2" takes the orange branch. A non-numeric count makes
			// parseInt throw.
			if (Integer.parseInt((utils.isNull(t.getLkfcount()) ? "0"
					: t.getLkfcount())) >= 3) {
				tvNull.setVisibility(View.VISIBLE);
				tvNull.setTextColor(context.getResources().getColor(R.color.red_c32));
				tvNull.setBackgroundResource(R.drawable.red_line_dadius_3);
			} else {
				if (Integer.parseInt((utils.isNull(t.getLkfcount()) ? "0"
						: t.getLkfcount())) > 0) {
					tvNull.setVisibility(View.VISIBLE);
					tvNull.setTextColor(context.getResources().getColor(R.color.orange_ff5));
					tvNull.setBackgroundResource(R.drawable.orange_dadius_stoke_2);
				} else {
					tvNull.setVisibility(View.GONE);
				}
			}
			if (!utils.isNull(t.getRemark())) {
				tvRemark.setVisibility(View.VISIBLE);
			} else {
				tvRemark.setVisibility(View.GONE);
			}
			// The batch tag needs both activity 0 and a non-null batch name.
			if (activity == 0 && !utils.isNull(t.getBatchname())) {
				tvBatch.setVisibility(View.VISIBLE);
			} else {
				tvBatch.setVisibility(View.GONE);
			}
			// Handlers are attached even when the view is hidden. In this branch the ear tag and
			// remark always get handlers.
			tvBatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onBatchTagClick(t.getBatchid());
					}
				}

			});
			tvEar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onEarTagClick(position, t);
					}
				}
			});

			tvRemark.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onRemarkClick(position, t);
					}
				}
			});

		} else {
			helper.setText(R.id.tv_ear, t.getEartagsn())
					.setText(R.id.tv_pig_matdes, t.getPigmatdes())
					.setText(R.id.tv_column, t.getColumndes())
					.setText(R.id.tv_tai, t.getOperateDes())
					.setText(R.id.tv_remark, "备注：" + t.getRemark());
			final TextView tvEar = helper.getView(R.id.tv_ear);
			final TextView tvOld = helper.getView(R.id.tv_old);
			final TextView tvTai = helper.getView(R.id.tv_tai);
			final TextView tvRemark = helper.getView(R.id.tv_remark);
			final ImageView ivXh = helper.getView(R.id.iv_xh);

			// Age is shown as the enlarged number followed by "天"; for old 45 the span covers 0 to
			// 2 of "45天".
			setSpanTextSize("", t.getOld() + "", "天", tvOld);
			if (!utils.isNull(t.getRemark())) {
				tvRemark.setVisibility(View.VISIBLE);
			} else {
				tvRemark.setVisibility(View.GONE);
			}

			if (!utils.isNull(t.getOperateDes())) {
				tvTai.setVisibility(View.VISIBLE);
			} else {
				tvTai.setVisibility(View.GONE);
			}

			// Only pigType "4" items whose description contains the sow term get the mark and
			// click handlers; in other cases the mark is hidden and the handlers are cleared.
			if ("4".equals(pigType) && t.getPigmatdes().contains("母猪")) {
				if (t.getContract() != null && "1".equals(t.getContract())) {
					ivXh.setVisibility(View.VISIBLE);
				} else {
					ivXh.setVisibility(View.GONE);
				}
				tvEar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onEarTagClick(position, t);
						}
					}
				});
				tvRemark.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onRemarkClick(position, t);
						}
					}
				});
			} else {
				ivXh.setVisibility(View.GONE);
				tvEar.setOnClickListener(null);
				tvRemark.setOnClickListener(null);
			}
		}

		// ivIv is a field overwritten on every bind, so it only holds the most recently bound
		// row's view.
		ivIv = helper.getView(R.id.iv_iv);
		// the check box is only shown for activity types 1 and 2
		if (activity == 1 || activity == 2) {
			ivIv.setVisibility(View.VISIBLE);
			// Tapping the box only reports the item. Its flag changes only through setCheck or
			// setCheckAll, which then refresh the icon.
			ivIv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(position, t);
					}
				}
			});
			if (t.isCheck()) {
				ivIv.setImageResource(R.drawable.iv_check);
			} else {
				ivIv.setImageResource(R.drawable.iv_uncheck);
			}
		} else {
			ivIv.setVisibility(View.GONE);
		}

	}

	@Override
	public void setHeadDate(View view, int position) {

	}

	@Override
	public void setFootDate(View view, int position) {

	}

	@Override
	public int setBoadyView(SowAndBoarColumnDetailInfo list, int position) {
		return 0;
	}

	public void setOnClickIetmListener(onClickItemListener listener) {
		this.listener = listener;
	}

	/**
	 * 点击
	 *
	 */
	public interface onClickItemListener {
		void onBatchTagClick(String id);

		void onRemarkClick(int position, SowAndBoarColumnDetailInfo t);

		void onEarTagClick(int position, SowAndBoarColumnDetailInfo t);

		void onItemClick(int position, SowAndBoarColumnDetailInfo t);

	}

	/**
	 * 拼接三段文字，并放大中间一段的字号
	 *
	 * @param start
	 * @param days
	 * @param daysDes
	 * @param daysView
	 */
	public void setSpanTextSize(String start, String days, String daysDes,
								TextView daysView) {
		// Joins the three parts and enlarges only the middle one to the sp30 dimension, which
		// getDimension returns in pixels. For start "A", days "12" and daysDes "天", the span
		// covers 1 to 3. An empty days yields an empty span.
		SpannableString ss = new SpannableString(start + days + daysDes);
		ss.setSpan(
				new AbsoluteSizeSpan((int) (context.getResources()
						.getDimension(R.dimen.sp30))), start.length(), (start + days).length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		daysView.setText(ss);
	}
}

/*
 * Binds one sow parity record per list row. Each row shows mating, farrowing, weaning and
 * abnormal-event sections only when that section's date is present. setDate looks up every child
 * view from the holder and stores it in an instance field. It then fills or hides each section in
 * turn and computes the day intervals between pairs of dates. A tap on the update view is
 * forwarded with the row position and record to the listener set through setOnClickIetmListener,
 * which is read at tap time.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FileCardDetailsInfo;
import com.alnevia.pigbaby.utils.TextUtils;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.UniversalAdapter;
import com.mellalor.myrecycleview.listview.ViewHolder;

import java.util.List;

public class FileCardSowDetailsAdapter extends UniversalAdapter<FileCardDetailsInfo> {
    private final TextUtils textUtils = new TextUtils();
    private final Utils utils = new Utils();
    private onClickItemListener listener;
    /**
     * setDate overwrites these view fields at the start of every call. They only point at the row
     * currently being bound and are meaningful only inside that call.
     */
    private TextView tvTc, tvUpdate;
    private LinearLayout llDl, llFm, llPz;
    private TextView dlDate, dlNumber, dlWeight, flDate, fmAllNumber, fmJzNumber, fmRzNumber, fmSzNumber,
            fmAllWeight, fmHzNumber, fmMzNumber, fmJizNumber, pzDatre, tvBoardOne, tvBoardTwo, tvBoardThree;
    private TextView itemDayNum;
    private RelativeLayout llDlText, llFmText, rlLc;
    private LinearLayout llPzText;
    private TextView tvLc, lcDate;
    private View viewLc;

    private TextView dlDayNum, fmDayNum, lcDayNum;

    public FileCardSowDetailsAdapter(Context context, List<FileCardDetailsInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void setDate(ViewHolder holder, FileCardDetailsInfo t, int position) {
        tvTc = (TextView) holder.getView(R.id.tv_tc);
        tvUpdate = (TextView) holder.getView(R.id.tv_update);
        llDl = (LinearLayout) holder.getView(R.id.ll_dl);
        dlDate = (TextView) holder.getView(R.id.dl_date);
        llDlText = (RelativeLayout) holder.getView(R.id.ll_dl_text);
        dlNumber = (TextView) holder.getView(R.id.dl_number);
        dlWeight = (TextView) holder.getView(R.id.dl_weight);
        llFm = (LinearLayout) holder.getView(R.id.ll_fm);
        flDate = (TextView) holder.getView(R.id.fl_date);
        llFmText = (RelativeLayout) holder.getView(R.id.ll_fm_text);
        fmAllNumber = (TextView) holder.getView(R.id.fm_all_number);
        fmJzNumber = (TextView) holder.getView(R.id.fm__jznumber);
        fmRzNumber = (TextView) holder.getView(R.id.fm_rznumber);
        fmSzNumber = (TextView) holder.getView(R.id.fm_sznumber);
        fmAllWeight = (TextView) holder.getView(R.id.fm_all_weight);
        fmHzNumber = (TextView) holder.getView(R.id.fm_hznumber);
        fmMzNumber = (TextView) holder.getView(R.id.fm_mznumber);
        fmJizNumber = (TextView) holder.getView(R.id.fm__jiznumber);
        rlLc = (RelativeLayout) holder.getView(R.id.rl_lc);
        tvLc = (TextView) holder.getView(R.id.tv_lc);
        lcDate = (TextView) holder.getView(R.id.lc_date);
        viewLc = holder.getView(R.id.view_lc);
        llPz = (LinearLayout) holder.getView(R.id.ll_pz);
        pzDatre = (TextView) holder.getView(R.id.pz_date);
        llPzText = (LinearLayout) holder.getView(R.id.ll_pz_text);
        tvBoardOne = (TextView) holder.getView(R.id.tv_board_one);
        tvBoardTwo = (TextView) holder.getView(R.id.tv_board_two);
        tvBoardThree = (TextView) holder.getView(R.id.tv_board_three);
        dlDayNum = (TextView) holder.getView(R.id.dl_day_num);
        fmDayNum = (TextView) holder.getView(R.id.fm_day_num);
        lcDayNum = (TextView) holder.getView(R.id.lc_day_num);
        itemDayNum = (TextView) holder.getView(R.id.item_day_num);
        // An abnormal date turns the header into a red abnormal-parity label and shows the
        // abnormal-phase row. Otherwise the header shows the parity number in blue and that row is
        // hidden.
        if (!utils.isNull(t.getAbnormaldate())) {
            rlLc.setVisibility(View.VISIBLE);
            viewLc.setVisibility(View.VISIBLE);
            // This is not the final say on lcDayNum. The interval check further down needs a
            // mating date as well and sets its visibility again.
            lcDayNum.setVisibility(View.VISIBLE);
            tvTc.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvTc.setText("异常胎次");
            tvLc.setText(t.getPigphasestatdes());
            lcDate.setText(t.getAbnormaldate());
        } else {
            lcDayNum.setVisibility(View.GONE);
            viewLc.setVisibility(View.GONE);
            rlLc.setVisibility(View.GONE);
            tvTc.setText("第" + t.getTcnum() + "胎");
            tvTc.setTextColor(context.getResources().getColor(R.color.blue_00b));
        }
        // Weaning section: date, head count and weight are filled only when a weaning date exists.
        // The else branch hides the two containers and leaves the inner texts untouched.
        if (!utils.isNull(t.getDndate())) {
            llDl.setVisibility(View.VISIBLE);
            llDlText.setVisibility(View.VISIBLE);
            dlDate.setText(t.getDndate());
            dlNumber.setText(textUtils.getSpanTextCenter("断奶 ", t.getDnnum(), " 头", 0, context.getResources().getColor(R.color.green_049)));
            dlWeight.setVisibility(View.VISIBLE);
            dlWeight.setText(textUtils.getSpanTextCenter("断奶重 ", t.getDnweight(), " 公斤", 0, context.getResources().getColor(R.color.green_049)));
        } else {
            llDl.setVisibility(View.GONE);
            llDlText.setVisibility(View.GONE);
        }
        if (!utils.isNull(t.getFmdate())) {
            llFm.setVisibility(View.VISIBLE);
            llFmText.setVisibility(View.VISIBLE);
            flDate.setText(t.getFmdate());
            fmAllNumber.setText(textUtils.getSpanTextAfter("总产仔 ", t.getTotalnum(), 0, context.getResources().getColor(R.color.green_049)));
            fmJzNumber.setText(textUtils.getSpanTextAfter("健 ", t.getJznum(), 0, context.getResources().getColor(R.color.green_049)));
            fmRzNumber.setText(textUtils.getSpanTextAfter("弱 ", t.getRznum(), 0, context.getResources().getColor(R.color.green_049)));
            fmSzNumber.setText(textUtils.getSpanTextAfter("死 ", t.getStnum(), 0, context.getResources().getColor(R.color.green_049)));
            fmAllWeight.setVisibility(View.VISIBLE);
            fmAllWeight.setText(textUtils.getSpanTextCenter("均重 ", t.getWeight(), " 公斤", 0, context.getResources().getColor(R.color.green_049)));
            // The live-born count is weak plus healthy, with an absent count read as "0". For
            // example, weak "2" and healthy "9" give "11". Present values must be numeric strings,
            // since Integer.parseInt throws on anything else.
            fmHzNumber.setText(textUtils.getSpanTextAfter("活仔     ", Integer.parseInt(utils.isNull(t.getRznum())? "0":t.getRznum()) + Integer.parseInt(utils.isNull(t.getJznum())? "0":t.getJznum()) + "", 0, context.getResources().getColor(R.color.green_049)));
            fmMzNumber.setText(textUtils.getSpanTextAfter("木 ", t.getMnynum(), 0, context.getResources().getColor(R.color.green_049)));
            fmJizNumber.setText(textUtils.getSpanTextAfter("畸 ", t.getJxnum(), 0, context.getResources().getColor(R.color.green_049)));
        } else {
            llFm.setVisibility(View.GONE);
            llFmText.setVisibility(View.GONE);
        }
        // Each of the up to three boar tags is shown only if present and hidden otherwise, so a
        // reused row does not display a tag from another record.
        if (!utils.isNull(t.getPzdate())) {
            llPz.setVisibility(View.VISIBLE);
            llPzText.setVisibility(View.VISIBLE);
            pzDatre.setText(t.getPzdate());
            if (!utils.isNull(t.getSpearsn())) {
                tvBoardOne.setVisibility(View.VISIBLE);
                tvBoardOne.setText(t.getSpearsn());
            } else {
                tvBoardOne.setVisibility(View.GONE);
            }
            if (!utils.isNull(t.getEpearsn())) {
                tvBoardTwo.setVisibility(View.VISIBLE);
                tvBoardTwo.setText(t.getEpearsn());
            } else {
                tvBoardTwo.setVisibility(View.GONE);
            }
            if (!utils.isNull(t.getSanpearsn())) {
                tvBoardThree.setVisibility(View.VISIBLE);
                tvBoardThree.setText(t.getSanpearsn());
            } else {
                tvBoardThree.setVisibility(View.GONE);
            }
        } else {
            llPz.setVisibility(View.GONE);
            llPzText.setVisibility(View.GONE);
        }
        // The weaning interval is measured from farrowing when a farrowing date exists. It falls
        // back to the mating date only when there is no farrowing date. So for a record with all
        // three dates, the farrowing-to-weaning gap is the one shown.
        if (!utils.isNull(t.getDndate()) && !utils.isNull(t.getFmdate())) {
            int dayNum = utils.getDays(t.getFmdate(), t.getDndate());
            dlDayNum.setText(dayNum + "天");
            dlDayNum.setVisibility(View.VISIBLE);
        } else if (!utils.isNull(t.getDndate()) && !utils.isNull(t.getPzdate())) {
            int dayNum = utils.getDays(t.getPzdate(), t.getDndate());
            dlDayNum.setText(dayNum + "天");
            dlDayNum.setVisibility(View.VISIBLE);
        } else {
            dlDayNum.setVisibility(View.GONE);
        }
        // The farrowing interval needs both dates and passes them to utils.getDays in
        // mating-then-farrowing order.
        if (!utils.isNull(t.getFmdate()) && !utils.isNull(t.getPzdate())) {
            int dayNum = utils.getDays(t.getPzdate(), t.getFmdate());
            fmDayNum.setText(dayNum + "天");
            fmDayNum.setVisibility(View.VISIBLE);
        } else {
            fmDayNum.setVisibility(View.GONE);
        }
        // This overrides the visibility set in the abnormal block above. With an abnormal date but
        // no mating date, lcDayNum ends up hidden.
        if (!utils.isNull(t.getAbnormaldate()) && !utils.isNull(t.getPzdate())) {
            int dayNum = utils.getDays(t.getPzdate(), t.getAbnormaldate());
            lcDayNum.setText(dayNum + "天");
            lcDayNum.setVisibility(View.VISIBLE);
        } else {
            lcDayNum.setVisibility(View.GONE);
        }
        // The spacing between parities comes ready-made from the record and is only given a day
        // suffix here.
        if (!utils.isNull(t.getTcspacing())) {
            itemDayNum.setVisibility(View.VISIBLE);
            itemDayNum.setText(t.getTcspacing() + "天");
        } else {
            itemDayNum.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the space the update view occupies, so the row layout
        // does not shift whether or not it is offered.
        if (t.isShow()) {
            tvUpdate.setVisibility(View.VISIBLE);
        } else {
            tvUpdate.setVisibility(View.INVISIBLE);
        }

        // A fresh listener is attached on every bind, capturing this row's position and record.
        // The listener field is checked at tap time, so one set after binding still receives taps.
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, t);
                }
            }
        });
    }

    /**
     * Keeps a single listener, and a later call replaces it. With null stored, update taps are
     * ignored.
     */
    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }

    public interface onClickItemListener {
        void onItemClick(int position, FileCardDetailsInfo info);
    }
}

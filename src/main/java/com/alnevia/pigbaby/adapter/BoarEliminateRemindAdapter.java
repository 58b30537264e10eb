/*
 * Lists FarmSetDieErrorListInfo settings whose light flag and num value the user edits in place on
 * the model items. The checkbox toggles light between "ON" and "OFF" and redraws, and light
 * decides whether the number fields look active and take touch focus. A num or bak holding a comma
 * is shown as two fields. Text watchers write typed numbers straight back into num, so returnList
 * hands back the edited data.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FarmSetDieErrorListInfo;
import com.alnevia.pigbaby.view.CLEditText;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class BoarEliminateRemindAdapter extends RecyclerUniversalAdapter<FarmSetDieErrorListInfo> {

    public BoarEliminateRemindAdapter(Context ct, List<FarmSetDieErrorListInfo> ls, int res) {
        super(ct, ls, res);
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    /**
     * Any value other than "ON", including null, becomes "ON". The whole list is redrawn, not just
     * this row.
     */
    public void setCbCheckBg(int position) {
        if ("ON".equals(list.get(position).getLight())) {
            list.get(position).setLight("OFF");
        } else {
            list.get(position).setLight("ON");
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so it carries every edit already written back by the
     * watchers.
     */
    public List<FarmSetDieErrorListInfo> returnList() {
        return list;
    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(FarmSetDieErrorListInfo list, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final FarmSetDieErrorListInfo t, final int position) {
        holder.setText(R.id.tv_name, t.getName());

        final CLEditText etNum = holder.getView(R.id.et_num);
        final CLEditText etSecondNum = holder.getView(R.id.et_second_num);
        // Cleared before the setText calls below and before new watchers are added, since a
        // recycled holder may still carry watchers bound to the item it showed before.
        etNum.clearTextChangedListeners();
        etSecondNum.clearTextChangedListeners();
        final TextView tvBak = holder.getView(R.id.tv_bak);
        final TextView tvSecondBak = holder.getView(R.id.tv_second_bak);
        CheckBox cbLight = holder.getView(R.id.cb_light);
        // Only touch focus and colours change with light; the fields keep their text either way.
        if ("ON".equals(t.getLight())) {
            cbLight.setChecked(true);
            etNum.setTextColor(context.getResources().getColor(R.color.gray_3a));
            etSecondNum.setTextColor(context.getResources().getColor(R.color.gray_3a));
            tvBak.setTextColor(context.getResources().getColor(R.color.gray_3a));
            tvSecondBak.setTextColor(context.getResources().getColor(R.color.gray_3a));
            etNum.setFocusableInTouchMode(true);
            etSecondNum.setFocusableInTouchMode(true);
        } else {
            cbLight.setChecked(false);
            etNum.setTextColor(context.getResources().getColor(R.color.gray_cc));
            etSecondNum.setTextColor(context.getResources().getColor(R.color.gray_cc));
            tvBak.setTextColor(context.getResources().getColor(R.color.gray_cc));
            tvSecondBak.setTextColor(context.getResources().getColor(R.color.gray_cc));
            etNum.setFocusableInTouchMode(false);
            etSecondNum.setFocusableInTouchMode(false);
        }

        // A comma in either num or bak switches to the two-field layout; both strings are then
        // split into two parts, a missing second part being empty, e.g. "3,5" gives fields 3
        // and 5.
        if (t.getNum().contains(",") || t.getBak().contains(",")) {
            etSecondNum.setVisibility(View.VISIBLE);
            tvSecondBak.setVisibility(View.VISIBLE);
            numArr = splitTwo(t.getNum());
            String[] bakArr = splitTwo(t.getBak());
            etNum.setText(numArr[0]);
            etSecondNum.setText(numArr[1]);
            tvBak.setText(bakArr[0]);
            tvSecondBak.setText(bakArr[1]);
        } else {
            etSecondNum.setVisibility(View.GONE);
            tvSecondBak.setVisibility(View.GONE);
            etNum.setText(t.getNum());
            tvBak.setText(t.getBak());
        }

        // Toggles the model's light through setCbCheckBg rather than using the box's own checked
        // state, so the redraw sets the box from the model.
        cbLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbCheckBg(position);
            }
        });

        // Watchers are added after the setText calls above, so binding itself does not write back.
        // Which watcher is used depends on num alone: without a comma, the typed text replaces num
        // whole.
        if (!t.getNum().contains(",")) {
            etNum.addTextChangedListener(new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    t.setNum(s.toString());
                }
            });
        } else {
            // A local two-part copy shared by both watchers. Each edit replaces its own slot and
            // rejoins the two, e.g. with parts 3 and 5, typing 7 in the second field sets num to
            // "3,7".
            final String[] numArr = splitTwo(t.getNum());
            etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    numArr[0] = s.toString();
                    t.setNum(numArr[0] + "," + numArr[1]);
                }
            });
            etSecondNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    numArr[1] = s.toString();
                    t.setNum(numArr[0] + "," + numArr[1]);
                }
            });
        }
    }

    private String[] numArr;

    /**
     * The limit of -1 keeps trailing empty parts, so "5," gives "5" and "". A string with no comma
     * gives itself and "". More than one comma yields more than two parts, of which only the first
     * two are read.
     */
    private static String[] splitTwo(String s) {
        String[] parts = s.split(",", -1);
        return parts.length > 1 ? parts : new String[]{s, ""};
    }
}

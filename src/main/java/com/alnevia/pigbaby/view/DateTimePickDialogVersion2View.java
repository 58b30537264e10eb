/*
 * Wraps a DatePicker in an AlertDialog whose confirm button writes the picked date, formatted
 * according to type, into a TextView and passes it to an optional callback. dateTimePicKDialog
 * must run first: it inflates the picker, builds the dialog and computes the first text.
 * setMaxDate and setMinDate dereference datePicker, so they only work after it. Every date change
 * reruns onDateChanged, which refreshes dateTime, the string the confirm button reads.
 */
package com.alnevia.pigbaby.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickDialogVersion2View implements
        DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    private DatePicker datePicker;
    private AlertDialog aDialog;
    private String dateTime;
    private String initDateTime = "";
    private Activity activity;
    private Utils utils;
    private AlertDialog.Builder build;
    /**
     * Picks both the column hidden in setYEAR_MONTH_DAY and the pattern in onDateChanged; any
     * other value, including the default 0, hides nothing and formats as yyyy-MM-dd.
     */
    private int type = 0;// 1--MM-dd 2--yyyy-dd 3--年月

    public interface setOnSureClick {
        void setSureClick(String date);
    }

    private setOnSureClick onClick;

    public void setOnSureClickLinsterer(setOnSureClick onClick) {
        this.onClick = onClick;
    }

    public DateTimePickDialogVersion2View(Activity activity, int type) {
        this.activity = activity;
        utils = new Utils();
        this.type = type;
    }

    /**
     * Leaves type at 0, so this dialog shows the full yyyy-MM-dd date.
     */
    public DateTimePickDialogVersion2View(Activity activity, String dateTimeStr) {
        this.activity = activity;
        this.initDateTime = dateTimeStr;
        utils = new Utils();
    }

    /**
     * Caps the picker at utils.TimeNow(), starts it on the current date, and registers this object
     * so every change reaches onDateChanged.
     */
    public void init(DatePicker datePicker) {
        setYEAR_MONTH_DAY(datePicker);
        datePicker.setMaxDate(utils.TimeNow());
        Calendar calendar = Calendar.getInstance();

        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    /**
     * Hides the child at index 0, 1 or 2 of the picker's inner container; the casts assume the
     * first child and its first child are ViewGroups, and throw ClassCastException otherwise.
     */
    private void setYEAR_MONTH_DAY(DatePicker datePicker) {
        if (datePicker != null) {
            if (type == 1) {
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
            } else if (type == 2) {
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
            } else if (type == 3) {
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 弹出日期时间选择对话框
     */
    public void dateTimePicKDialog(final TextView inputDate) {
        // A fresh layout is inflated on each call, so datePicker is replaced and bounds set
        // earlier through setMaxDate or setMinDate do not carry over.
        LinearLayout dateTimeLayout = (LinearLayout) activity
                .getLayoutInflater().inflate(R.layout.common_datatime, null, false);
        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
        init(datePicker);
        build = new AlertDialog.Builder(activity);
        // 确定 sits in the negative slot and 取消 in the positive slot, so confirmation runs in the
        // negative listener; the cancel listener dismisses explicitly.
        build.setTitle("请选择月份").setView(dateTimeLayout).setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        inputDate.setText(dateTime);
                        if (onClick != null) {
                            onClick.setSureClick(dateTime);
                        }
                    }
                }).setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        aDialog.dismiss();
                    }
                });
        aDialog = build.create();
        // Dummy arguments suffice because onDateChanged reads the picker itself; this fills
        // dateTime so confirming at once writes the starting date.
        onDateChanged(null, 0, 0, 0);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        onDateChanged(null, 0, 0, 0);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        // DatePicker months and Calendar.MONTH are both zero-based, so the month passes straight
        // through; with type 3, month index 2 prints as yyyy-03.
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth());
        SimpleDateFormat sdf;
        if (type == 1) {
            sdf = new SimpleDateFormat("MM-dd");
        } else if (type == 2) {
            sdf = new SimpleDateFormat("yyyy-dd");
        } else if (type == 3) {
            sdf = new SimpleDateFormat("yyyy-MM");
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
        }
        dateTime = sdf.format(calendar.getTime());
        build.setTitle(dateTime);
    }

    public void setDialogShow() {
        if (aDialog != null) {
            aDialog.show();
        }
    }

    public void setMaxDate(long minDate) {
        datePicker.setMaxDate(minDate);
    }

    public void setMinDate(long minDate) {
        datePicker.setMinDate(minDate);
    }
}

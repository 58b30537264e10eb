package com.alnevia.pigbaby.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker for a record date: opens on the given date (yyyy-MM-dd) or today, allows no date
 * after today, and on confirm writes the picked date as yyyy-MM-dd into the TextView (whose text
 * watchers then react).
 */
public class DateTimePickDialogView implements DatePickerDialog.OnDateSetListener {

	/**
	 * The same pattern parses initDateTime and formats the result, so a picked date can be passed
	 * back in.
	 */
	static final String FORMAT = "yyyy-MM-dd";

	private final Activity activity;
	private final String initDateTime;
	private final String title;
	private TextView inputDate;
	/** Whether dates after today are refused. */
	boolean upToToday = true;

	public DateTimePickDialogView(Activity activity, String initDateTime) {
		this(activity, initDateTime, null);
	}

	/** title is shown above the picker, e.g. "断奶时间 ". */
	public DateTimePickDialogView(Activity activity, String initDateTime, String title) {
		this.activity = activity;
		this.initDateTime = initDateTime;
		this.title = title;
	}

	/** Shows the picker; the confirmed date goes into inputDate. */
	public void dateTimePicKDialog(TextView inputDate) {
		this.inputDate = inputDate;
		Calendar c = Calendar.getInstance();
		if (initDateTime != null && initDateTime.trim().length() > 0) {
			try {
				// A text that doesn't parse leaves c at now. The parser is lenient, so
				// "2020-13-01" opens on 2021-01-01.
				c.setTime(new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(initDateTime.trim()));
			} catch (ParseException e) {
				// not a date: open on today
			}
		}
		DatePickerDialog dialog = new DatePickerDialog(activity, this, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		if (upToToday) {
			// The limit is the end of today, so today itself stays selectable.
			Calendar end = Calendar.getInstance();
			end.set(Calendar.HOUR_OF_DAY, 23);
			end.set(Calendar.MINUTE, 59);
			end.set(Calendar.SECOND, 59);
			dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
		}
		// A null or blank title keeps the dialog's default title.
		if (title != null && title.trim().length() > 0) {
			dialog.setTitle(title.trim());
		}
		dialog.show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		// Month is 0-based, as the picker gives it. The time of day is left as now, but only the
		// date is formatted.
		c.set(year, month, dayOfMonth);
		inputDate.setText(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(c.getTime()));
	}
}

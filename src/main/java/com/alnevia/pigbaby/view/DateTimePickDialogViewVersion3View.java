package com.alnevia.pigbaby.view;

import android.app.Activity;

/**
 * Date picker for epidemic-prevention dates: like DateTimePickDialogView (yyyy-MM-dd into the
 * TextView) but future dates are allowed, since plans and vaccinations are set ahead.
 */
public class DateTimePickDialogViewVersion3View extends DateTimePickDialogView {

	public DateTimePickDialogViewVersion3View(Activity activity, String initDateTime) {
		super(activity, initDateTime);
		// This takes effect because upToToday is read only when the dialog is shown.
		upToToday = false;
	}
}

/*
 * Forwards clicks on the activity's action button to cancelPattern, which cancels or notifies the
 * listener.
 */
package com.quarira.transkey.pattern;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final TransKeyPatternActivity	activity;


	CancelClickListener(TransKeyPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancelPattern();
	}
}

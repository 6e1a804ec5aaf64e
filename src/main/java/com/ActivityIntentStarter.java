package com;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.internal.zag;

/**
 * Starts the given intent for a result when it is not null.
 */
public final class ActivityIntentStarter extends zag {
	public final Intent intent;
	public final Activity activity;
	public final int requestCode;

	public ActivityIntentStarter(Intent intent,Activity activity, int requestCode) {
		this.intent = intent;
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public final void zaa() {
		// A null intent does nothing. Otherwise the result comes back to the activity's
		// onActivityResult with requestCode.
		if (this.intent != null) {
			this.activity.startActivityForResult(this.intent, this.requestCode);
		}
	}
}

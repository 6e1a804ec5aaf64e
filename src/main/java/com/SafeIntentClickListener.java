/*
 * Click handler that starts a fixed intent from a fixed context. If no activity can handle the
 * intent, the click is dropped rather than the exception being thrown; other exceptions still
 * propagate.
 */
package com;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class SafeIntentClickListener implements View.OnClickListener {
    public final Context context;

    public final Intent intent;

    @Override
    public final void onClick(View view) {
        try {
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public SafeIntentClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
}

/*
 * Runnable that writes a fixed string into the main activity's text view, reaching the activity
 * through the callback it was given.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

public class SetTextTask implements Runnable {
    public final MainActivity.TextCallback owner;
    public final String text;

    public SetTextTask(MainActivity.TextCallback callback, String str) {
        this.owner = callback;
        this.text = str;
    }

    @Override
    public void run() {
        // Skips the update once the activity is dead, so views of a destroyed activity are not
        // touched.
        if (owner.activity.isActivityDead()) {
            return;
        }
        owner.activity.binding.textView.setText(this.text);
    }
}

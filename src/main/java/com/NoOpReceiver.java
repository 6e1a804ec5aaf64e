package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * {@link BroadcastReceiver} that ignores every broadcast.
 */
public class NoOpReceiver extends BroadcastReceiver {
  /**
   * Nothing is read from the intent. Every broadcast ends here.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    // No-op
  }
}

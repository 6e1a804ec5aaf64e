/*
 * Rx error consumer for the dialpad fragment that discards every Throwable it receives; the
 * fragment passed to the constructor is not stored.
 */
package com;

import io.reactivex.rxjava3.functions.Consumer;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

public class ErrorConsumer implements Consumer<Throwable> {
  public ErrorConsumer(DialpadFragment fragment) {
  }

  @Override
  public void accept(Throwable throwable) throws Throwable {
    // Errors are ignored.
  }
}

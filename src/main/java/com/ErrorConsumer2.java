/*
 * RxJava consumer built with a MainActivity: it casts each received value to Throwable and takes
 * no further action.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

public class ErrorConsumer2 implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public ErrorConsumer2(MainActivity mainActivity) {
    }

    @Override
    public void accept(Object o) throws Throwable {
        Throwable throwable = (Throwable) o;
    }
}

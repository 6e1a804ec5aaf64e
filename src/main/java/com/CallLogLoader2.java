/*
 * Serves as the Rx source for a dialpad's call-log list. It is bound to the fragment given at
 * construction, and each subscription pushes one list to its emitter.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.bean.CallLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import java.util.List;
import java.util.Objects;

public class CallLogLoader2 implements ObservableOnSubscribe<List<CallLogBean>> {
    public final DialpadFragment fragment;

    public CallLogLoader2(DialpadFragment dialpadFragment) {
        this.fragment = dialpadFragment;
    }

    /**
     * Emits exactly one list, created here with no entries added.
     */
    @Override
    public void subscribe(ObservableEmitter<List<CallLogBean>> emitter) throws Throwable {
        ArrayList arrayList = new ArrayList();
        DialpadFragment dialpadFragment = this.fragment;
        int i = DialpadFragment.DEFAULT_VALUE;
        // Throws NullPointerException before anything is emitted when the constructor got a null
        // fragment. Inside Observable.create, that exception reaches the subscriber as onError.
        Objects.requireNonNull(dialpadFragment);
        // Only onNext is called and no onComplete follows, so the stream stays open after its
        // single item.
        emitter.onNext(arrayList);
    }
}

package com;

import com.torteren.number.tracker.mobile.locator.callerid.bean.CallLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CallLogLoader2 implements EmissionSource<List<CallLogBean>> {
    public final DialpadFragment fragment;

    public CallLogLoader2(DialpadFragment dialpadFragment) {
        this.fragment = dialpadFragment;
    }

    /**
     * Emits exactly one list, created here with no entries added. The emitter must be an
     * EmitterImpl.ItemEmitter or the cast throws ClassCastException.
     */
    @Override
    public void emitTo(ValueEmitter<List<CallLogBean>> emitter) throws Throwable {
        ArrayList arrayList = new ArrayList();
        DialpadFragment dialpadFragment = this.fragment;
        int i = DialpadFragment.DEFAULT_VALUE;
        Objects.requireNonNull(dialpadFragment);
        ((EmitterImpl.ItemEmitter) emitter).emit(arrayList);
    }
}

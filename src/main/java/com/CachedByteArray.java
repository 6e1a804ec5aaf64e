/*
 * Supplies getBytes through a weakly held cache filled by the subclass's computeBytes, so the
 * array can be reclaimed under memory pressure and rebuilt on the next call.
 */
package com;

import java.lang.ref.WeakReference;

public abstract class CachedByteArray extends TypeOption {
    public static final WeakReference EMPTY_REF = new WeakReference(null);
    /**
     * Starts as the shared EMPTY_REF, whose get() is null, so the first getBytes call always
     * computes.
     */
    public WeakReference cachedBytes = EMPTY_REF;

    public CachedByteArray(byte[] bArr) {
        super(bArr);
    }

    public abstract byte[] computeBytes();

    // Bytes are held weakly and recomputed once collected
    @Override
    public final byte[] getBytes() {
        // Locking on this makes the check, compute and store one step, so concurrent callers do
        // not each compute the bytes.
        synchronized (this) {
            byte[] bArr = (byte[]) this.cachedBytes.get();
            if (bArr != null) {
                return bArr;
            }
            bArr = computeBytes();
            this.cachedBytes = new WeakReference(bArr);
            return bArr;
        }
    }
}

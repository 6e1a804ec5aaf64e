/*
 * Combines two Glide keys so cached source data is found only when both match: equals, hashCode
 * and the disk digest each use the source key and the signature together, keeping equal keys on
 * one disk entry.
 */
package com;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** The disk cache key of original source data: its source key plus the signature. */
public final class DataCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataCacheKey && sourceKey.equals(((DataCacheKey) o).sourceKey)
                && signature.equals(((DataCacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        // Order matters: swapping the two parts generally yields a different hash, just as the
        // digest feeds the source key before the signature.
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}

/*
 * Computes a SHA-1 digest of an installed package's signing certificate. It reads package info
 * with signatures through the shared package manager, requires exactly one signer and hashes that
 * signature's bytes. The digest helper returns null instead of throwing when the algorithm is
 * unavailable.
 */
package com;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 获取应用签名
 */
public class SignatureHasher {
    @Nullable
    @Deprecated
    public static byte[] getSha1Signature(@NonNull Context context, @NonNull String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for an unknown package; the caller must handle it.
        final PackageInfo packageInfo = AppManagerHolder.getManager(context).getPackageInfo(packageName,
                PackageManager.GET_SIGNATURES);
        // Packages with no signature or with several signers give null, so the result always
        // identifies a single certificate.
        if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return null;
        }

        final MessageDigest sha1Digest = getMessageDigest("SHA1");
        if (sha1Digest != null) {
            // Returns the 20-byte SHA-1 hash of the encoded signature.
            return sha1Digest.digest(packageInfo.signatures[0].toByteArray());
        } else {
            return null;
        }
    }

    @Nullable
    public static MessageDigest getMessageDigest(@NonNull String digestName) {
        // Makes at most two lookup attempts and returns the first non-null instance.
        // NoSuchAlgorithmException is swallowed on each attempt, so after two failures the method
        // returns null.
        for (int i = 0; i < 2; i++) {
            try {
                final MessageDigest instance = MessageDigest.getInstance(digestName);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }

        }
        return null;
    }
}

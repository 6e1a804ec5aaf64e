/*
 * Implements a dynamite version policy that chooses the remote module whenever its version is
 * non-zero and otherwise falls back to a non-zero local version.
 */
package com;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader implements DynamiteModule.VersionPolicy {
    public DynamiteLoader() {
    }

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // The value from zzb, called with the flag true, is stored as the remote version and
        // checked first.
        result.remoteVersion = versions.zzb(context, str, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
        } else {
            // The local version is only queried when the remote one is 0. If both are 0, selection
            // keeps whatever value the SelectionResult constructor set.
            result.localVersion = versions.zza(context, str);
            if (result.localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }
}

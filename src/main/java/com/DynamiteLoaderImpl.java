/*
 * Chooses between a local and a remote copy of a dynamite module by comparing the versions that
 * the IVersions lookups report. The local copy wins a tie, and zero on both sides means nothing
 * can be loaded.
 */
package com;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoaderImpl implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId,
            DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, moduleId);
        int remoteVersion;
        if (result.localVersion != 0) {
            remoteVersion = result.remoteVersion = versions.zzb(context, moduleId, false);
        } else {
            remoteVersion = result.remoteVersion = versions.zzb(context, moduleId, true);
        }
        // 0: nothing available, -1: use the local module, 1: use the remote module
        if (result.localVersion == 0 && remoteVersion == 0) {
            result.selection = 0;
        } else if (result.localVersion >= remoteVersion) {
            // Ties go to the local copy, so local 4 and remote 4 selects -1. Local 3 with remote
            // 5, or local 0 with any positive remote, falls through and selects 1.
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}

/*
 * Holds the account, scopes, package names and sign-in options used to set up a Play services
 * client. The constructor wraps the scopes as an unmodifiable set and derives requiredScopes from
 * them. The nested Builder collects account, scopes and package names and passes them with
 * SignInOptions.zaa into the constructor.
 */
package com;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.SignInOptions;

public final class h20 {
    public final String packageName;
    public final Set<Scope> requiredScopes;
    @Nullable
    public final Account account;
    public final Set<Scope> scopes;
    public final String realClientPackageName;
    public Integer sessionId;
    public final SignInOptions signInOptions;
    public final Map<Api<?>, EmptyHolder2> serviceOptions;
    @Nullable
    public final View viewForPopups;

    public h20(@Nullable Account account, @NonNull Set scopes, @NonNull Map serviceOptions, int gravityForPopups, @Nullable View viewForPopups, @NonNull String packageName, @NonNull String realClientPackageName, @Nullable SignInOptions options) {
        this.account = account;
        // A null scope set becomes an empty set, e.g. for a Builder whose scopes were never set.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.serviceOptions = Collections.emptyMap();
        this.viewForPopups = null;
        this.packageName = packageName;
        this.realClientPackageName = realClientPackageName;
        this.signInOptions = options;

        // requiredScopes starts as a copy of scopes; with serviceOptions set to the empty map, it
        // ends with exactly the same elements, held in its own unmodifiable set.
        Set<Scope> mergedScopes = new HashSet<>(this.scopes);
        for (EmptyHolder2 holder : this.serviceOptions.values()) {
            Objects.requireNonNull(holder);
            mergedScopes.addAll(null);
        }
        this.requiredScopes = Collections.unmodifiableSet(mergedScopes);
    }

    public static final class Builder {
        @Nullable
        public Account account;
        public ArraySet<Scope> scopes;
        public String packageName;
        public String realClientPackageName;

        @NonNull
        public h20 build() {
            // Passes null for the map, 0 for popup gravity and null for the popup view.
            return new h20(account, scopes, null, 0, null, packageName, realClientPackageName, SignInOptions.zaa);
        }
    }
}

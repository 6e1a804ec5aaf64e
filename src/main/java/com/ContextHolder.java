/*
 * Holds one Context in a public, mutable field for other code to read or replace.
 */
package com;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

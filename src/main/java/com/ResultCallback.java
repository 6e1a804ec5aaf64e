/*
 * Single-method callback that receives a MaterialDialog when a result is delivered.
 */
package com;

import com.afollestad.materialdialogs.MaterialDialog;

public interface ResultCallback {
    void onResult(MaterialDialog dialog);
}

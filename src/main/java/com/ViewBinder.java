/*
 * Single-method callback that receives a View and a PhoneNumberInfo; implementers decide how the
 * info is applied to the view.
 */
package com;

import android.view.View;

public interface ViewBinder {
    void onViewBound(View view, PhoneNumberInfo phoneNumberInfo);
}

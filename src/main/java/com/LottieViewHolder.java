/*
 * A TextDelegate built around a LottieAnimationView that also keeps the view's Context in a public
 * field.
 */
package com;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;

public class LottieViewHolder extends TextDelegate {

    public Context context;

    public LottieViewHolder(LottieAnimationView itemView) {
        super(itemView);
        context = itemView.getContext();
    }
}

package com;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

public class LottieViewHolder extends LottieViewDelegate {

    public Context context;

    public LottieViewHolder(LottieAnimationView itemView) {
        super(itemView);
        // Caches the view's context for the holder's later use.
        context = itemView.getContext();
    }
}

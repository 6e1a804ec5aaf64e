package com;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.parser.DropShadowEffect;

/**
 * What a layer is made of: its name and its optional blur and drop shadow.
 */
public class LayerModel {
    public final String name;
    @Nullable public final BlurEffect blurEffect;
    @Nullable public final DropShadowEffect dropShadowEffect;

    public LayerModel(String name, @Nullable BlurEffect blurEffect, @Nullable DropShadowEffect dropShadowEffect) {
        this.name = name;
        this.blurEffect = blurEffect;
        this.dropShadowEffect = dropShadowEffect;
    }

    /** One line per layer, each starting with prefix. */
    public String toString(String prefix) {
        return prefix + name + "\n";
    }

    @Override
    public String toString() {
        return toString("");
    }
}

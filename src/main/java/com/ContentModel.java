package com;

import androidx.annotation.Nullable;

/**
 * A parsed shape item that can make the content that draws it.
 */
public interface ContentModel {
    @Nullable
    Changeable toContent(Dispatcher dispatcher, BaseLayer layer);
}

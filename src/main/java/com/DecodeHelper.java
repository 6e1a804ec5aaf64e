package com;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request settings shared by the theme and key images: decoded images are cached on disk.
 */
public class DecodeHelper {
    public static final DiskCacheStrategy strategy = DiskCacheStrategy.RESOURCE;
    public static final DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
    public static final RequestOptions OPTIONS = RequestOptions.diskCacheStrategyOf(strategy);
}

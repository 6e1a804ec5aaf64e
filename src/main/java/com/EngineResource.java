package com;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/** A decoded resource as the engine hands it out, with the key and listener it is released to. */
public class EngineResource<Z> {
    public final Resource<Z> resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final Key key;
    public final ResourceListener listener;

    public EngineResource(Resource<Z> resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public interface ResourceListener {
        void onResourceReleased(Key key, EngineResource<?> resource);
    }
}

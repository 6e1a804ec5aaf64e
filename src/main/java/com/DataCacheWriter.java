/*
 * Glide disk-cache writer that holds data and options and hands both, together with the target
 * file, to the encoder. write returns the encoder's success flag unchanged.
 */
package com;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class DataCacheWriter<DataType> implements DiskCache.Writer {
    public final Options options;
    public final DataType data;
    public final FileEncoder<DataType> encoder;

    public DataCacheWriter(FileEncoder<DataType> fileEncoder, DataType datatype, Options options) {
        this.encoder = fileEncoder;
        this.data = datatype;
        this.options = options;
    }

    @Override
    public boolean write(File file) {
        return encoder.encode(data, file, options);
    }
}

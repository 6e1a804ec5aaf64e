/*
 * Contract for writing data of type T to a file with Glide options.
 */
package com;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileEncoder<T> {
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}

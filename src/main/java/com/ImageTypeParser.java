/*
 * Contract for reading an image's type through a given ImageHeaderParser; it may throw
 * IOException.
 */
package com;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Parses image header. */
public interface ImageTypeParser {
    ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser) throws IOException;
}

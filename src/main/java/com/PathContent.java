package com;

import android.graphics.Path;

/**
 * Content that supplies a path.
 */
public interface PathContent extends Changeable {
    Path getPath();
}

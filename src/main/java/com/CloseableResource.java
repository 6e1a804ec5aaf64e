/*
 * Marker type that adds nothing to Closeable, so implementers provide only close().
 */
package com;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}

package com;

import android.os.IInterface;

/**
 * Marker type for binder-backed service interfaces; it adds nothing beyond IInterface.
 */
public interface ServiceBinderInterface extends IInterface {}

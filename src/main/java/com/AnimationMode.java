/*
 * Enumerates four animation modes as plain constants with no fields or behavior.
 */
package com;

public enum AnimationMode {
    ONLY_3LAYERS,
    ONLY_AUTO,
    AB_TEST,
    BY_PERCENT;

}

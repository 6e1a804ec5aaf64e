/*
 * Enumerates three display modes: always, adaptive and never.
 */
package com;

public enum DisplayMode {
    ALWAYS,
    ADAPTIVE,
    NEVER;

    DisplayMode() {
    }
}

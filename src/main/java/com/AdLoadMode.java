package com;

/**
 * How the splash waits for its ad: NORMAL runs the splash task at once, AB_TEST waits 3 s while
 * the test group's online value is missing.
 */
public enum AdLoadMode {
    NORMAL, AB_TEST
}

package com;

import android.content.Context;

/**
 * A seeding step of MyApp's start-up worker. Its content is not recoverable: the built-in themes,
 * the default contact row, the first reward and the dialer theme defaults are all written by MyApp
 * itself, and nothing in the tree shows what else was seeded here, so it does nothing.
 */
public final class ThemeSeeder {
    public static void seed(Context context) {
    }
}

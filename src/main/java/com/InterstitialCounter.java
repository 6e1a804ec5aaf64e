package com;

/**
 * Taps on the photo-dialer create tile: odd counts try an interstitial first (1, 2, 3 give ad,
 * direct, ad).
 */
public class InterstitialCounter {
    public static int count = 1;
}

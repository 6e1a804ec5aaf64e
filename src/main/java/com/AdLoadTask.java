package com;

/**
 * A screen's ad request, run directly or posted; the screens override run.
 */
public class AdLoadTask implements Runnable {
    @Override
    public void run() {
    }
}

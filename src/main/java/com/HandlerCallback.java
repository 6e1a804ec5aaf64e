package com;

import android.os.Handler;
import android.os.Message;

/**
 * Installed into ActivityThread's main handler by MyApp. It handles no message itself, so every
 * message still reaches the handler.
 */
public class HandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}

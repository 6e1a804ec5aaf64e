/*
 * Enum of three horizontal alignments, each of which converts to a gravity value or to a
 * text-alignment value.
 */
package com;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;

public enum Alignment {
    START, CENTER, END;

    @SuppressLint("RtlHardcoded")
    public int toGravity() {
        // Each current constant has its own case, so none of them reaches the exception.
        switch (this) {
            case START:
                return 8388611;
            case CENTER:
                return 1;
            case END:
                return 8388613;
            default:
                throw new IllegalStateException("Invalid gravity constant");
        }
    }

    @TargetApi(17)
    public int toTextAlignment() {
        switch (this) {
            case START:
                return 5;
            case CENTER:
                // CENTER leaves the switch and takes the final return, so it maps to 4, while
                // START maps to 5 and END to 6.
                break;
            case END:
                return 6;
            default:
                return 5;
        }
        return 4;
    }
}

package com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment;

/**
 * Holds the dialpad whose key sound and vibration DialpadFeedbackEmitter plays.
 */
public class DialpadFragment$KeyFeedbackHandler {
    public final DialpadFragment this$0;

    public DialpadFragment$KeyFeedbackHandler(DialpadFragment fragment) {
        this.this$0 = fragment;
    }
}

/*
 * Single source that plays the dialpad key sound and vibrates, each only if the fragment's
 * matching flag is on. It reaches the fragment through the handler's outer-instance field. It
 * never signals success or error on the emitter.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment$KeyFeedbackHandler;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public class DialpadFeedbackEmitter implements SingleOnSubscribe<Object> {
    public final DialpadFragment$KeyFeedbackHandler holder;

    public DialpadFeedbackEmitter(DialpadFragment$KeyFeedbackHandler keyFeedbackHandler) {
        this.holder = keyFeedbackHandler;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws Throwable {
        DialpadFragment dialpadFragment = this.holder.this$0;
        if (dialpadFragment.soundEnabled) {
            // Plays at full volume on both channels, with priority 0, no loop, and normal playback
            // rate.
            dialpadFragment.soundPool.play(dialpadFragment.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        DialpadFragment dialpadFragment2 = this.holder.this$0;
        if (dialpadFragment2.vibrationEnabled) {
            // Vibrates for 100 milliseconds.
            dialpadFragment2.vibrator.vibrate(100L);
        }
    }
}

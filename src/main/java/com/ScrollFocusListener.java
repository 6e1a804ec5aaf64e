/*
 * One-shot layout listener for a MaterialDialog. When the dialog's scrollState is 2 and a
 * selection exists, it focuses the content view and scrolls the list to the selected row after the
 * layout pass.
 */
package com;

import android.view.ViewTreeObserver;

public class ScrollFocusListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MaterialDialog host;

    public ScrollFocusListener(MaterialDialog host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so it fires only once, even on the early returns.
        host.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int scrollState = host.scrollState;
        if (!(scrollState == 2 || scrollState == 3)){
            return;
        }
        if (scrollState == 2) {
            final int position = host.holder.selectedIndex;
            if (position < 0){
                return;
            }
            host.contentView.post(new Runnable() {
                @Override
                public void run() {
                    host.contentView.requestFocus();
                    host.holder.recyclerView.scrollToPosition(position);
                }
            });
        }
    }
}

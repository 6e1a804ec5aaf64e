/*
 * Runs on the main thread after DeleteTask emits. It logs a completion event, drops the deleted
 * preview from the adapter's list and redraws the banner.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter;

import io.reactivex.rxjava3.functions.Consumer;

import com.AnalyticsHelper;

public class DeleteSuccessConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final DeleteDialogListener deleteDialogListener;

    public DeleteSuccessConsumer(DeleteDialogListener deleteDialogListener) {
        this.deleteDialogListener = deleteDialogListener;
    }

    @Override
    public void accept(Object obj) {
        AnalyticsHelper.logEvent("call_screen_preview_click", "delete_done");
        try {
            // The bean is removed by object rather than by index, so positions that shifted since
            // the dialog opened do not matter. Any exception from the removal or the refresh is
            // printed and swallowed, leaving the list as it was.
            this.deleteDialogListener.deleteListener.adapter.previews.remove(this.deleteDialogListener.deleteListener.bean);
            this.deleteDialogListener.deleteListener.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

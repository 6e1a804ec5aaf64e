package com;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.PreviewAdapter;

/**
 * Tap on a preview page: a neighbour page shown at the side of the gallery scrolls in.
 */
public class PreviewItemClickListener implements ItemClickListener<PreviewAdapter.ViewHolder> {
    public final CallScreenPreviewActivity activity;

    public PreviewItemClickListener(CallScreenPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PreviewAdapter.ViewHolder holder, int position) {
        if (position >= 0 && activity.previewAdapter.getRealPosition(position) != activity.currentPosition) {
            activity.binding.banner.setCurrentItem(position, true);
        }
    }
}

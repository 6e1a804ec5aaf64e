/*
 * Receives item clicks from the preview adapter and starts the download for the tapped page's
 * theme.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.PreviewAdapter;

/**
 * The play icon of a built-in theme without its video: downloads the video.
 */
public class PreviewLongClickListener implements ItemClickListener<PreviewAdapter.ViewHolder> {
    public final CallScreenPreviewActivity activity;

    public PreviewLongClickListener(CallScreenPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PreviewAdapter.ViewHolder holder, int position) {
        if (position >= 0) {
            // The gallery position goes through getRealPosition before previewBeans is indexed,
            // because the two numberings need not match. A negative position is ignored.
            CallScreenPreviewActivity.downloadTheme(activity, activity.previewBeans.get(activity.previewAdapter.getRealPosition(position)).themeEntity);
        }
    }
}

package com;

import com.youth.banner.listener.OnPageChangeListener;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;

/**
 * A new page of the preview gallery: it becomes the playing one and the bottom panel follows it.
 */
public class PreviewPageChangeListener implements OnPageChangeListener {
    public final CallScreenPreviewActivity activity;

    public PreviewPageChangeListener(CallScreenPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.previewAdapter.currentPosition = position;
        activity.previewAdapter.notifyDataSetChanged();
        activity.showThemeStatus(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Sets each picker tab's title when TabLayoutMediator asks, inflating a fresh custom tab view per
 * tab.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemPickTabBinding;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

/**
 * Titles of the picker tabs: videos, then photos (photos only for the photo dialer).
 */
public class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final PickFileActivity activity;

    public TabTitleStrategy(PickFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        ItemPickTabBinding binding = ItemPickTabBinding.inflate(activity.getLayoutInflater());
        // Image when photoDialerJump is set or the tab is the second; otherwise video. Example:
        // without photoDialerJump tab 0 reads video and tab 1 image; with it every tab reads
        // image.
        binding.tv.setText(activity.photoDialerJump || position == 1 ? R.string.image : R.string.video);
        tab.setCustomView(binding.getRoot());
    }
}

package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

/**
 * The folder name in the picker's title opens or closes the folder list.
 */
public class FolderToggleClickListener implements View.OnClickListener {
    public final PickFileActivity activity;

    public FolderToggleClickListener(PickFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PickFileActivity.toggleFolderPanel(activity);
    }
}

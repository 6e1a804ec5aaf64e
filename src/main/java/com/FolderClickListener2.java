/*
 * Switches the file picker to a tapped folder. It records the folder name on the activity and
 * points the video and image preview adapters at that folder's lists. It then relabels the folder
 * button, refreshes the media views and toggles the folder panel.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.bean.FolderBean;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.MediaPreviewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

public class FolderClickListener2 implements ItemClickListener {
    public final PickFileActivity activity;

    public FolderClickListener2(PickFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int position) {
        FolderBean folderBean = (FolderBean) item;
        this.activity.selectedFolder = folderBean.folderName;
        // Either map may not be loaded yet; when a map is absent, its adapter keeps showing its
        // old list. A folder missing from a map gives the adapter a null list.
        if (this.activity.videoMap != null) {
            MediaPreviewAdapter mediaPreviewAdapter = this.activity.videoAdapter;
            mediaPreviewAdapter.mediaList = this.activity.videoMap.get(this.activity.selectedFolder);
            mediaPreviewAdapter.notifyDataSetChanged();
        }
        if (this.activity.imageMap != null) {
            MediaPreviewAdapter mediaPreviewAdapter2 = this.activity.imageAdapter;
            mediaPreviewAdapter2.mediaList = this.activity.imageMap.get(this.activity.selectedFolder);
            mediaPreviewAdapter2.notifyDataSetChanged();
        }
        this.activity.binding.tvFolder.setText(folderBean.folderName);
        PickFileActivity.updateMediaViews(this.activity);
        PickFileActivity.toggleFolderPanel(this.activity);
    }
}

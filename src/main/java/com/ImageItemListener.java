package com;

import com.torteren.number.tracker.mobile.locator.callerid.bean.ImageBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.Media;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

/**
 * A picked photo becomes a custom call-screen image theme (the file at its path, no uri).
 */
public class ImageItemListener implements ItemClickListener<Media> {
    public final PickFileActivity activity;

    public ImageItemListener(PickFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Media item, int position) {
        ImageBean image = (ImageBean) item;
        if (!activity.photoDialerJump)
            VideoItemListener.addTheme(activity, new ThemeEntity(image.path, "", true));
    }
}

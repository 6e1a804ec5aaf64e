/*
 * Lists photo-dialer themes in two row kinds chosen by each bean's view type: 0 is a theme tile,
 * and any other value is an "add theme" tile that this adapter inflates but does not fill. A theme
 * tile shows its thumbnail (an asset image, or a file path for custom type 1), a delete button for
 * every type except 0, and checked and locked overlays taken from the bean's flags.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DecodeHelper;
import com.ThemeDeleteClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewHolder;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;
import com.bumptech.glide.Glide;

public class PhotoDialerThemeRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {

    public OnThemeItemListener listener;

    public PhotoDialerThemeRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry counts as view type 0, so it gets the theme layout, while onBindViewHolder
        // leaves that layout unfilled.
        return getData(position) == null ? 0 : ((PhotoDialerThemeBean) getData(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbsBaseRecyclerViewHolder baseRecyclerViewHolder = (AbsBaseRecyclerViewHolder) holder;

        PhotoDialerThemeBean item = (PhotoDialerThemeBean) getData(position);
        // Add-theme rows and null entries are left exactly as the layout inflated them.
        if (item == null || item.getViewType() != 0)
            return;


        ImageView image = (ImageView) baseRecyclerViewHolder.getView(R.id.iv_image);
        ImageView imageChecked = (ImageView) baseRecyclerViewHolder.getView(R.id.iv_image_checked);
        ImageView imageLocked = (ImageView) baseRecyclerViewHolder.getView(R.id.iv_image_locked);
        ImageView delete = (ImageView) baseRecyclerViewHolder.getView(R.id.iv_delete);

        // 类型 1 为自定义主题（本地图片路径），其余使用内置缩略图
        if (item.getType() != 1) {
            Glide
                    .with(context)
                    .load("file:///android_asset/photo_dialer_theme/theme_thumb/" + ((PhotoDialerThemeBean) getData(position)).getThumbName() + ".png")
                    .apply(DecodeHelper.OPTIONS)
                    .placeholder(R.mipmap.icon_photo_dailer_theme_add_custom)
                    .centerCrop()
                    .into(image);
        } else {
            Glide
                    .with(context)
                    .load(item.getPath())
                    .apply(DecodeHelper.OPTIONS)
                    .placeholder(R.mipmap.icon_photo_dailer_theme_add_custom)
                    .centerCrop()
                    .into(image);
        }

        // Only type 0 hides the delete button; every other type shows it.
        if (item.getType() != 0) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }

        if (item.isChecked()) {
            imageChecked.setVisibility(View.VISIBLE);
        } else {
            imageChecked.setVisibility(View.GONE);
        }

        if (item.isLocked()) {
            imageLocked.setVisibility(View.VISIBLE);
        } else {
            imageLocked.setVisibility(View.GONE);
        }


        // The row position goes on the delete view as its tag, alongside a listener built around
        // this adapter.
        delete.setTag(position);
        delete.setOnClickListener(new ThemeDeleteClickListener(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matches getItemViewType: 0 inflates the theme tile, and any other value inflates the
        // add-theme tile.
        if (viewType == 0) {
            return createItemViewHolder(parent, R.layout.item_photo_dialer_theme_layout);
        } else {
            return createItemViewHolder(parent, R.layout.item_photo_dialer_add_theme_layout);
        }
    }

    public interface OnThemeItemListener {
    }

}

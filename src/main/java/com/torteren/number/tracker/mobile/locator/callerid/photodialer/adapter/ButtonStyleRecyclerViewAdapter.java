/*
 * Binds button-style theme entries to grid items. For each item it loads a PNG from the app's
 * assets named after the theme, and shows a checked marker and a locked marker according to the
 * entry's flags. Holders come from the base adapter's createItemViewHolder with
 * item_button_style_layout, and entries come from its getData(position).
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DecodeHelper;
import com.google.gson.Gson;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewHolder;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ButtonStyleThemeBean;
import com.bumptech.glide.Glide;

public class ButtonStyleRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {

    public ButtonStyleRecyclerViewAdapter(Context context) {
        super(context);
    }

    @NonNull
    public AbsBaseRecyclerViewHolder buildHolder(@NonNull ViewGroup parent) {
        // Every item is inflated from this one layout.
        return createItemViewHolder(parent, R.layout.item_button_style_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AbsBaseRecyclerViewHolder viewHolder = (AbsBaseRecyclerViewHolder) holder;
        // The cast requires every data item to be a ButtonStyleThemeBean; any other type throws
        // ClassCastException.
        ButtonStyleThemeBean buttonStyleThemeBeanRef = (ButtonStyleThemeBean) getData(position);
        Gson gson = new Gson();
        gson.toJson(buttonStyleThemeBeanRef);
        ImageView ivImage = (ImageView) viewHolder.getView(R.id.iv_image);
        ImageView ivImageChecked = (ImageView) viewHolder.getView(R.id.iv_image_checked);
        ImageView ivImageLocked = (ImageView) viewHolder.getView(R.id.iv_image_locked);
        Glide.with(context)
                .load("file:///android_asset/" + "btn_style_theme/" + ((ButtonStyleThemeBean) getData(position)).getName() + ".png")
                .diskCacheStrategy(DecodeHelper.strategy)
                .placeholder(R.mipmap.icon_photo_dailer_theme_add_custom)
                .fitCenter()
                .into(ivImage);
        // Both markers are set in both branches because holders are recycled. If either were left
        // unset, a row could keep a previous theme's checked or locked state.
        if (buttonStyleThemeBeanRef.isChecked()) {
            ivImageChecked.setVisibility(View.VISIBLE);
        } else {
            ivImageChecked.setVisibility(View.GONE);
        }
        if (buttonStyleThemeBeanRef.isLocked()) {
            ivImageLocked.setVisibility(View.VISIBLE);
        } else {
            ivImageLocked.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all items share one holder type.
        return buildHolder(parent);
    }

}

/*
 * Binds a grid of dialpad keys: each row takes a KeyboardBean.CharBean from the base adapter's
 * data, draws the key background from the bean's style and loads the character image from the
 * app's assets with Glide. Each key view carries its row position as a tag and gets a click
 * listener built around this adapter; only the '0' key also gets a long-click listener.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DecodeHelper;
import com.DialpadKeyClickListener;
import com.KeyboardItemLongClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewHolder;
import com.torteren.number.tracker.mobile.locator.callerid.bean.KeyboardBean;
import com.bumptech.glide.Glide;

public class KeyboardRecyclerAdapter extends AbsBaseRecyclerViewAdapter {
    public OnKeyboardItemListener listener;

    public KeyboardRecyclerAdapter(Context context) {
        super(context);
    }

    @NonNull
    public AbsBaseRecyclerViewHolder createHolder(@NonNull ViewGroup parent) {
        return createItemViewHolder(parent, R.layout.item_keyboard_char_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbsBaseRecyclerViewHolder baseRecyclerViewHolder = (AbsBaseRecyclerViewHolder) holder;
        // The data list must hold CharBean items; any other type fails this cast.
        KeyboardBean.CharBean bean = (KeyboardBean.CharBean) getData(position);
        ImageView keyView = (ImageView) baseRecyclerViewHolder.getView(R.id.iv_key);
        ImageView charView = (ImageView) baseRecyclerViewHolder.getView(R.id.iv_char);
        keyView.setBackgroundResource(bean.getKeyboardStyleBackground());

        Glide
                .with(context)
                .load("file:///android_asset/keyboard/" + bean.getFolder() + "/" + bean.getName() + ".png")
                .apply(DecodeHelper.OPTIONS)
                .placeholder(R.mipmap.icon_btn_style_0_key_defualt)
                .centerCrop()
                .into(charView);


        // The row position is stored on the key view so handlers that receive the view can find
        // the matching bean.
        keyView.setTag(position);

        keyView.setOnClickListener(new DialpadKeyClickListener(this));
        if (bean.getCharacter() == '0') {
            keyView.setTag(position);
            keyView.setOnLongClickListener(new KeyboardItemLongClickListener(this));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every key uses the same layout.
        return createHolder(parent);
    }

    /**
     * Callback contract that hands over the pressed key's bean, once for a click and once for a
     * long click.
     */
    public interface OnKeyboardItemListener {
        void onItemClick(KeyboardBean.CharBean charBean);

        void onItemLongClick(KeyboardBean.CharBean charBean);
    }

}

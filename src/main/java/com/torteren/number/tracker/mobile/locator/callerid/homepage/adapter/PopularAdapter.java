/*
 * Draws each PopularBean as a banner page holding a nested poster banner, an icon, a name and an
 * install button. The banner library calls onCreateHolder and onBindView. The first inflates the
 * page and builds its binding by hand, and the second casts the holder and data and passes them to
 * bindPopular. An install click logs an analytics label chosen from the holder's current position.
 * It then passes the entry's package name to NativeAdBinder.openStore, together with the activity
 * given at construction.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.AnalyticsHelper;
import com.NativeAdBinder;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PopularBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemPopularAppBigBinding;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class PopularAdapter extends BannerAdapter {

    /**
     * Set once by the constructor and used only when the install button opens the store.
     */
    public Activity activity;

    public PopularAdapter(List<PopularBean> mDatas, Activity activity) {
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // The casts expect holders from onCreateHolder and data made of PopularBean entries; any
        // other type throws ClassCastException.
        bindPopular((ViewHolder) holder, (PopularBean) data);
    }

    public void bindPopular(ViewHolder holder, PopularBean popularBean) {
        // A new inner adapter is built on every bind from the entry's posters, and each poster is
        // an image resource id set directly on the image. The inner holder parameter shadows the
        // outer one.
        holder.binding.banner.setAdapter(new BannerImageAdapter<Integer>(popularBean.posters) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setImageResource(data);
            }
        });

        // A new indicator is also created and attached on every bind.
        RectangleIndicator indicator = new RectangleIndicator(holder.itemView.getContext());
        holder.binding.banner.setIndicator(indicator);

        holder.binding.tvName.setText(popularBean.name);
        holder.binding.ivIcon.setImageResource(popularBean.iconId);

        holder.binding.btInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time. Positions without a case,
                // including -1 for an unbound holder, log nothing but still open the store.
                int adapterPosition = holder.getAdapterPosition();
                switch (adapterPosition){
                    case 0:
                        // The label follows the position, not the entry: position 0 logs this
                        // label whatever PopularBean sits there.
                        AnalyticsHelper.logEvent("popular_apps_click","ad_number_locator");
                        break;
                    case 1:
                        AnalyticsHelper.logEvent("popular_apps_click","ad_gps_location");
                        break;
                    case 2:
                        AnalyticsHelper.logEvent("popular_apps_click","ad_speed_camera_radar");
                        break;
                    case 3:
                        AnalyticsHelper.logEvent("popular_apps_click","ad_fake_gps");
                        break;
                }
                // Runs after the logging step for every position.
                NativeAdBinder.openStore(activity, popularBean.pkgName, "94PHONELOCATORNEW_MAIN_ICON");
            }
        });
    }

    /**
     * Every view below must exist: a missing one throws a NullPointerException naming its
     * resource, and a root that is not a ConstraintLayout fails at the cast.
     */
    public ViewHolder inflateHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_app_big, parent, false);
        int id;
        id = R.id.banner;
        Banner banner = rootView.findViewById(id);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bt_install;
        Button btInstall = rootView.findViewById(id);
        if (btInstall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cv_icon;
        CardView cvIcon = rootView.findViewById(id);
        if (cvIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_ad_bg;
        ImageView ivAdBg = rootView.findViewById(id);
        if (ivAdBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_fg;
        ImageView ivFg = rootView.findViewById(id);
        if (ivFg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_tag;
        ImageView ivTag = rootView.findViewById(id);
        if (ivTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rb_rating;
        AppCompatRatingBar rbRating = rootView.findViewById(id);
        if (rbRating == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_name;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // cvIcon, ivAdBg, ivFg, ivTag and rbRating go into the binding but are not set in this
        // class, so they show whatever the layout defines.
        ItemPopularAppBigBinding binding = new ItemPopularAppBigBinding((ConstraintLayout) rootView, banner, btInstall, cvIcon, ivAdBg, ivFg, ivIcon, ivTag, rbRating, tvName);

        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemPopularAppBigBinding binding;

        public ViewHolder(@NonNull ItemPopularAppBigBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}

/*
 * Shows a screen of two app cards in a gallery-style banner and closes on the back arrow. onCreate
 * inflates the layout, looks up the three required views by hand and wraps them in the view
 * binding, then sets it as content and applies ImmersionBar. It then builds a list of two
 * PopularBean entries, each with a name, a randomly chosen icon, a package name and five poster
 * images. It hands the list to PopularAdapter, which draws each card and its install button. The
 * list order fixes the card positions that PopularAdapter uses to pick its analytics labels.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.AppUtils;
import com.NativeAdBinder;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PopularBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityMoreAppBinding;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.PopularAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreAppActivity extends BaseActivity {

    /**
     * Holds the hand-built binding; it is set once in onCreate and read there for the banner and
     * the back arrow.
     */
    public ActivityMoreAppBinding binding;
    public PopularAdapter popularAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent view; setContentView attaches it further down.
        View view = getLayoutInflater().inflate(R.layout.activity_more_app, null, false);
        int id;
        id = R.id.banner;
        Banner banner = view.findViewById(id);
        // Each lookup fails at once with a NullPointerException that names the missing resource,
        // instead of failing later on first use.
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The layout root must be a ConstraintLayout or this cast throws; the same root is passed
        // twice to the binding, once as its root and once as a view field.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        id = R.id.iv_back;
        ImageView ivBack = view.findViewById(id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_title;
        TextView tvTitle = view.findViewById(id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        binding = new ActivityMoreAppBinding(rootLayout, banner, rootLayout, ivBack, tvTitle);
        setContentView(rootLayout);

        // Applies ImmersionBar's default system bar styling to this activity.
        ImmersionBar.with(this).init();

        List<PopularBean> list = new ArrayList<>();
        // pick one of three random icons for each promoted app
        switch (NativeAdBinder.randomInt(2)){
            default:
                list.add(new PopularBean(getString(R.string.name_locator), R.mipmap.ic_random_locator1, "com.mobile.number.locator.phone.caller.location", Arrays.asList(R.mipmap.ic_popular_locator1, R.mipmap.ic_popular_locator2, R.mipmap.ic_popular_locator3, R.mipmap.ic_popular_locator4, R.mipmap.ic_popular_locator5)));
                break;
            case 1:
                list.add(new PopularBean(getString(R.string.name_locator), R.mipmap.ic_random_locator2, "com.mobile.number.locator.phone.caller.location", Arrays.asList(R.mipmap.ic_popular_locator1, R.mipmap.ic_popular_locator2, R.mipmap.ic_popular_locator3, R.mipmap.ic_popular_locator4, R.mipmap.ic_popular_locator5)));
                break;
            case 2:
                list.add(new PopularBean(getString(R.string.name_locator), R.mipmap.ic_random_locator3, "com.mobile.number.locator.phone.caller.location", Arrays.asList(R.mipmap.ic_popular_locator1, R.mipmap.ic_popular_locator2, R.mipmap.ic_popular_locator3, R.mipmap.ic_popular_locator4, R.mipmap.ic_popular_locator5)));
                break;
        }
        // This draw is independent of the first switch, so the two cards' icon variants are not
        // tied to each other.
        switch (NativeAdBinder.randomInt(2)){
            default:
                list.add(new PopularBean(getString(R.string.name_gps), R.mipmap.ic_random_gps1, "com.gps.route.finder.mobile.location.tracker.maps.navigation", Arrays.asList(R.mipmap.ic_popular_gps1, R.mipmap.ic_popular_gps2, R.mipmap.ic_popular_gps3, R.mipmap.ic_popular_gps4, R.mipmap.ic_popular_gps5)));
                break;
            case 1:
                list.add(new PopularBean(getString(R.string.name_gps), R.mipmap.ic_random_gps2, "com.gps.route.finder.mobile.location.tracker.maps.navigation", Arrays.asList(R.mipmap.ic_popular_gps1, R.mipmap.ic_popular_gps2, R.mipmap.ic_popular_gps3, R.mipmap.ic_popular_gps4, R.mipmap.ic_popular_gps5)));
                break;
            case 2:
                list.add(new PopularBean(getString(R.string.name_gps), R.mipmap.ic_random_gps3, "com.gps.route.finder.mobile.location.tracker.maps.navigation", Arrays.asList(R.mipmap.ic_popular_gps1, R.mipmap.ic_popular_gps2, R.mipmap.ic_popular_gps3, R.mipmap.ic_popular_gps4, R.mipmap.ic_popular_gps5)));
                break;
        }
        // Entry 0 is the locator card and entry 1 the GPS card; PopularAdapter logs a different
        // click label for each of these positions.
        popularAdapter = new PopularAdapter(list,MoreAppActivity.this);

        binding.banner.setAdapter(popularAdapter);
        // Both sizes scale with the screen width in dp and are truncated to int. For a width of
        // 360 dp they are 27 (0.075 × 360) and 16 (0.047 × 360 = 16.92).
        binding.banner.setBannerGalleryEffect(Float.valueOf(0.075f*AppUtils.pxToDp(AppUtils.getScreenWidth())).intValue(), Float.valueOf(0.047f*AppUtils.pxToDp(AppUtils.getScreenWidth())).intValue(), 0.95f);

        // The back arrow calls onBackPressed, so it acts like the system back key.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

/*
 * Holds typed references to the media picker screen: a TabLayout over a ViewPager2, a folder
 * RecyclerView with its label and indicator images, and an empty-state image and text. inflate
 * builds the tree with no parent and performs every id lookup in one constructor call.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Binding for activity_pick_file: video / photo tabs, the folder list and the empty state.
 */
public final class ActivityPickFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Constraint-layout groups switch the visibility of all the views they reference at once. The
     * empty state and the folder views are therefore each shown or hidden as a unit.
     */
    @NonNull
    public final Group groupEmpty;
    @NonNull
    public final Group groupFolder;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivIndicator;
    @NonNull
    public final ImageView ivIndicator2;
    @NonNull
    public final ImageView ivTriangleRb;
    @NonNull
    public final RecyclerView rvFolder;
    /**
     * tabLayout and viewPager are separate views in this binding, and nothing here links tab
     * selection to pages.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvFolder;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityPickFileBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmpty, @NonNull Group groupFolder,
            @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivIndicator,
            @NonNull ImageView ivIndicator2, @NonNull ImageView ivTriangleRb, @NonNull RecyclerView rvFolder,
            @NonNull TabLayout tabLayout, @NonNull TextView tvEmpty, @NonNull TextView tvFolder, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.groupEmpty = groupEmpty;
        this.groupFolder = groupFolder;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivIndicator = ivIndicator;
        this.ivIndicator2 = ivIndicator2;
        this.ivTriangleRb = ivTriangleRb;
        this.rvFolder = rvFolder;
        this.tabLayout = tabLayout;
        this.tvEmpty = tvEmpty;
        this.tvFolder = tvFolder;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPickFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until the caller
        // attaches it.
        View v = inflater.inflate(R.layout.activity_pick_file, null, false);
        // The ids mix styles: tabLayout and viewPager are camelCase, the rest snake_case. Each
        // must match the layout exactly or findViewById yields null, and the root must be a
        // ConstraintLayout for the cast.
        return new ActivityPickFileBinding((ConstraintLayout) v, v.findViewById(R.id.group_empty), v.findViewById(R.id.group_folder),
                v.findViewById(R.id.iv_back), v.findViewById(R.id.iv_empty), v.findViewById(R.id.iv_indicator),
                v.findViewById(R.id.iv_indicator2), v.findViewById(R.id.iv_triangle_rb), v.findViewById(R.id.rv_folder),
                v.findViewById(R.id.tabLayout), v.findViewById(R.id.tv_empty), v.findViewById(R.id.tv_folder),
                v.findViewById(R.id.viewPager));
    }
}

/*
 * Feeds a ViewPager2 from a fixed list of fragments supplied by the caller: the page count is the
 * list size, and each position returns the prebuilt fragment at that index instead of creating a
 * new one.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class PhotoDialerViewPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public PhotoDialerViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> list) {
        super(fragmentManager, lifecycle);
        this.fragments = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}

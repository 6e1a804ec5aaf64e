/*
 * Swaps the activity's place-type list as the sliding panel changes state. Collapsing shows
 * nearbyPlaceTypes and stops the list scrolling, and leaving the collapsed state shows
 * allPlaceTypes. Each swap refreshes the adapter.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SearchPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
	public final OSMSearchNearbyActivity activity;

	public SearchPanelListener(OSMSearchNearbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {

	}

	@Override
	public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

		if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
			activity.placeTypeList.clear();
			activity.placeTypeList.addAll(activity.nearbyPlaceTypes);
			activity.adapter.notifyDataSetChanged();
			activity.binding.rvSearchPlaceTypeList.stopScroll();
		}
		// This check runs after the first block, so a change from COLLAPSED to COLLAPSED ends with
		// allPlaceTypes showing.
		if (previousState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
			activity.placeTypeList.clear();
			activity.placeTypeList.addAll(activity.allPlaceTypes);
			activity.adapter.notifyDataSetChanged();
		}
	}
}

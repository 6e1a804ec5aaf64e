/*
 * Forwards a click on a country row to the adapter's listener, passing the clicked item and its
 * position.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.CountryAdapter;

public class CountryItemClickListener implements View.OnClickListener {

  public final CountryAdapter adapter;
  public final CountryAdapter.CountryViewHolder holder;

  public CountryItemClickListener(CountryAdapter adapter, CountryAdapter.CountryViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    int index = holder.getAdapterPosition();
    // getAdapterPosition is negative when the holder is no longer bound to a position. The click
    // is then ignored instead of calling items.get with -1.
    if (index < 0) {
      return;
    }
    adapter.listener.onItemClick(adapter.items.get(index), index);
  }
}

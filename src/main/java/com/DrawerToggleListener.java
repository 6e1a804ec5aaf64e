/*
 * Toggles the main screen's navigation drawer on the start edge: a click closes it when open and
 * opens it otherwise. START follows the layout direction, so in right-to-left layouts the drawer
 * sits on the right.
 */
package com;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = activity;
        if (mainActivity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mainActivity.binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}

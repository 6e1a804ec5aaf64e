/*
 * Declares an empty BaseActivity subclass that adds no members of its own.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.activity;

import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;

public class MyLocationActivity extends BaseActivity {
}

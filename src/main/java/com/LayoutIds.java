/*
 * Fixed integer view ids for the action bar container and the immersion overlap, navigation-bar
 * and status-bar views, assigned once in the static initializer.
 */
package com;

public final class LayoutIds {

    public static final int action_bar_container;
    public static final int immersion_fits_layout_overlap;
    public static final int immersion_navigation_bar_view;
    public static final int immersion_status_bar_view;

    static {
        action_bar_container = 0x7f0a0045;
        immersion_fits_layout_overlap = 0x7f0a0198;
        immersion_navigation_bar_view = 0x7f0a0199;
        immersion_status_bar_view = 0x7f0a019a;
    }

}

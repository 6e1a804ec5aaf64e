/*
 * Pairs a ThemeEntity with an int type that defaults to 0.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

public class PreviewBean {
    public int type = 0;
    public ThemeEntity themeEntity;

    /**
     * The constructor overwrites that default with the given type.
     */
    public PreviewBean(int type, ThemeEntity themeEntity) {
        this.type = type;
        this.themeEntity = themeEntity;
    }
}

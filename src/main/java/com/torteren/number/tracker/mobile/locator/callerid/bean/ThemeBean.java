/*
 * Parses a JSON string with Gson into a version number and a list of themes, each with a name and
 * a folder.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class ThemeBean {

    public Integer version;

    public List<ThemeDTO> lists;

    public static ThemeBean fromJson(String jsonStr) {
        // A null jsonStr throws here, because trim runs before the empty check. Blank input
        // returns null.
        if (!TextUtils.isEmpty(jsonStr.trim())) {
            Gson gson = new Gson();
            try {
                ThemeBean bean = gson.fromJson(jsonStr, ThemeBean.class);
                return bean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static class ThemeDTO {
        public String name;
        public String folder;
    }
}

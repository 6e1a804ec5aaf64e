package com;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Store of the photo-dialer themes: the built-in ("advanced") list MyApp writes as JSON, the
 * user's own ("simple", type 1, an image path) list, and the selected index. The index points into
 * the list the theme page shows: [create tile, simple..., advanced...].
 */
public class ThemeRepository {
    public static final String KEY_ADVANCED = "save_default_photo_dialer_theme";
    public static final String KEY_SIMPLE = "save_custom_photo_dialer_theme";
    public static final String KEY_SELECTED = "save_photo_dialer_theme_index";

    public static List<PhotoDialerThemeBean> getAdvancedThemes(Context context) {
        return read(context, KEY_ADVANCED);
    }

    public static List<PhotoDialerThemeBean> getSimpleThemes(Context context) {
        return read(context, KEY_SIMPLE);
    }

    /** 1 (the first built-in theme) until the user picks another. */
    public static int getSelectedIndex(Context context) {
        return AppUtils.getInt(context, KEY_SELECTED, 1);
    }

    public static void saveSelectedIndex(Context context, int index) {
        AppUtils.getEditor(context).putInt(KEY_SELECTED, index).commit();
    }

    /** The selected theme, or the first built-in one when the index is out of range. */
    public static PhotoDialerThemeBean getSelectedTheme(Context context) {
        List<PhotoDialerThemeBean> simple = getSimpleThemes(context);
        List<PhotoDialerThemeBean> advanced = getAdvancedThemes(context);
        int index = getSelectedIndex(context) - 1;
        if (index >= 0 && index < simple.size()) {
            return simple.get(index);
        }
        index -= simple.size();
        if (index >= 0 && index < advanced.size()) {
            return advanced.get(index);
        }
        return advanced.isEmpty() ? new PhotoDialerThemeBean("icon_photo_dailer_theme_1", "icon_photo_dailer_theme_thumb_1") : advanced.get(0);
    }

    public static void unlockAdvanced(Context context, PhotoDialerThemeBean theme) {
        List<PhotoDialerThemeBean> advanced = getAdvancedThemes(context);
        for (PhotoDialerThemeBean bean : advanced) {
            if (TextUtils.equals(bean.getBigName(), theme.getBigName())) {
                bean.setLocked(false);
            }
        }
        write(context, KEY_ADVANCED, advanced);
    }

    /** Puts a theme made from the image at path first among the user's themes and selects it. */
    public static void addCustomTheme(Context context, String path) {
        PhotoDialerThemeBean theme = new PhotoDialerThemeBean();
        theme.setType(1);
        theme.setPath(path);
        List<PhotoDialerThemeBean> simple = getSimpleThemes(context);
        simple.add(0, theme);
        write(context, KEY_SIMPLE, simple);
        saveSelectedIndex(context, 1);
    }

    /** Removes a user theme; the selection follows its theme, or falls back to the first built-in one. */
    public static void deleteCustomTheme(Context context, PhotoDialerThemeBean theme) {
        List<PhotoDialerThemeBean> simple = getSimpleThemes(context);
        int removed = -1;
        for (int i = 0; i < simple.size(); i++) {
            if (TextUtils.equals(simple.get(i).getPath(), theme.getPath())) {
                removed = i + 1;
                simple.remove(i);
                break;
            }
        }
        if (removed < 0) {
            return;
        }
        write(context, KEY_SIMPLE, simple);
        int selected = getSelectedIndex(context);
        if (selected == removed) {
            saveSelectedIndex(context, simple.size() + 1);
        } else if (selected > removed) {
            saveSelectedIndex(context, selected - 1);
        }
    }

    public static List<PhotoDialerThemeBean> read(Context context, String key) {
        String json = AppUtils.getString(context, key, "");
        List<PhotoDialerThemeBean> list = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<List<PhotoDialerThemeBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void write(Context context, String key, List<PhotoDialerThemeBean> list) {
        AppUtils.getEditor(context).putString(key, new Gson().toJson(list)).commit();
    }
}

/*
 * Helpers for theme files on local storage. They find the video file of a contact's or a theme's
 * folder, returning null when it is absent, and find custom themes whose local folder and source
 * uri are both unreachable. A static list of themes is shared by all callers.
 */
package com;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeFiles {

    public static String lastPath;
    public static final List<ThemeEntity> themes = new ArrayList<>();

    public static File getContactVideoFile(ContactEntity contact) {
        // Returns null when the theme folder has no video.mp4, so callers must check before using
        // the file.
        File file = new File(contact.themePath + "/video.mp4");
        return file.exists() ? file : null;
    }

    public static File getThemeVideoFile(ThemeEntity theme) {
        File file = new File(theme.path + "/video.mp4");
        return file.exists() ? file : null;
    }

    /** Returns the custom themes whose local file and source uri are both gone. */
    public static List<ThemeEntity> findMissingThemes(Context context, List<ThemeEntity> themes) {
        List<ThemeEntity> missingList = new ArrayList<>();
        for (ThemeEntity theme : themes) {
            // Only custom themes are checked; built-in ones are never reported as missing.
            if (!theme.isCustom) {
                continue;
            }
            if (new File(theme.path).exists()) {
                continue;
            }
            // The descriptor is opened only to test that the uri can still be read, and
            // try-with-resources closes it straight away.
            try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(Uri.parse(theme.uri), "r")) {
            } catch (FileNotFoundException e) {
                // Only a FileNotFoundException marks the theme as missing; any other IOException
                // leaves it out of the list.
                missingList.add(theme);
            } catch (IOException e) {
            }
        }
        return missingList;
    }
}

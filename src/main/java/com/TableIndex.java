package com;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The geocoding data's "config": the ascending file ids (country codes, or 1000 + area code for
 * country code 1) and, for each, the languages it has a table in.
 */
public class TableIndex {
    public static final Map<String, String> languageAliases = new HashMap<>();
    public int[] fileIds = new int[0];
    public List<Set<String>> availableLanguages = new ArrayList<>();

    static {
        languageAliases.put("zh_TW", "zh_Hant");
        languageAliases.put("zh_HK", "zh_Hant");
        languageAliases.put("zh_MO", "zh_Hant");
    }

    /** Format: int count, then per entry int fileId, int language count and each language as UTF. */
    public void readExternal(ObjectInput in) throws IOException {
        int count = in.readInt();
        fileIds = new int[count];
        availableLanguages = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            fileIds[i] = in.readInt();
            int languages = in.readInt();
            Set<String> set = new HashSet<>();
            for (int j = 0; j < languages; j++) {
                set.add(in.readUTF());
            }
            availableLanguages.add(set);
        }
    }
}

/*
 * Finds localized location text for a phone number from serialized tables on the classpath. The
 * constructor reads an index from basePath plus "config". getText chooses a file id from the
 * number, asks getTable for a table in the requested locale, and retries in English if that yields
 * nothing. getTable resolves the locale against the languages listed for that file id, builds a
 * key such as "44_de", and loads each table once into tableCache.
 */
package com;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextResourceLoader {
    public static final Logger LOGGER = Logger.getLogger(TextResourceLoader.class.getName());
    public final String basePath;
    /**
     * index.fileIds must be sorted in ascending order for the binary search in getTable.
     * availableLanguages is read at the same position.
     */
    public TableIndex index = new TableIndex();
    /**
     * Tables are loaded lazily and kept for the loader's lifetime. A failed load leaves no entry,
     * so a later request tries the resource again.
     */
    public Map<String, PhoneLocator> tableCache = new HashMap<>();

    public TextResourceLoader(String basePath) {
        this.basePath = basePath;
        ObjectInputStream objInput = null;
        try {
            objInput = new ObjectInputStream(
                    com.TextResourceLoader.class.getResourceAsStream(basePath + "config"));
            index.readExternal(objInput);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, e.toString());
        } finally {
            closeQuietly(objInput);
        }
    }

    /**
     * Ignores null and logs close failures rather than throwing, so it can run in finally blocks.
     */
    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, e.toString());
            }
        }
    }

    public String getText(PhoneNumber pni, String languageCode, String countryCode,
                          String variant) {
        int fileId;
        // Numbers with country code 1 are split into finer files. For example, national number
        // 6502530000 divided by 10000000 is 650, giving file id 1650. Any other country uses its
        // own code, such as 44.
        if (pni.getCountryCode() == 1) {
            fileId = (int) (pni.getNationalNumber() / 10000000L) + 1000;
        } else {
            fileId = pni.getCountryCode();
        }
        String result = null;
        PhoneLocator table = getTable(fileId, languageCode, countryCode, variant);
        if (table != null) {
            result = table.findLocation(pni);
        }
        // Chinese, Japanese and Korean requests get no English fallback, so they return an empty
        // string when their own table lacks the number.
        if ((result == null || result.length() == 0) && !(languageCode.equals("zh")
                || languageCode.equals("ja") || languageCode.equals("ko"))) {
            table = getTable(fileId, "en", "", "");
            if (table != null) {
                result = table.findLocation(pni);
            }
        }
        return (result != null) ? result : "";
    }

    public final PhoneLocator getTable(int fileId, String languageCode, String countryCode,
                                       String variant) {
        String requestedKey = "";
        // An empty language code, an unknown file id or an empty language set leaves requestedKey
        // empty, and the method returns null.
        if (languageCode.length() != 0) {
            int position = Arrays.binarySearch(index.fileIds, fileId);
            if (position >= 0) {
                Set<String> languages = index.availableLanguages.get(position);
                if (languages.size() > 0) {
                    String language = languageCode;
                    StringBuilder fullLocaleBuilder = new StringBuilder(languageCode);
                    if (countryCode.length() > 0) {
                        fullLocaleBuilder.append('_');
                        fullLocaleBuilder.append(countryCode);
                    }
                    if (variant.length() > 0) {
                        fullLocaleBuilder.append('_');
                        fullLocaleBuilder.append(variant);
                    }
                    String fullLocale = fullLocaleBuilder.toString();
                    // A locale alias takes priority over the exact locale whenever the file offers
                    // the alias.
                    String alias = TableIndex.languageAliases.get(fullLocale);
                    if (alias != null && languages.contains(alias)) {
                        language = alias;
                    } else if (languages.contains(fullLocale)) {
                        language = fullLocale;
                    } else if (countryCode.length() == 0 && variant.length() > 0
                            || variant.length() == 0 && countryCode.length() > 0) {
                        // Only one qualifier given: fall back to the bare language
                        if (!languages.contains(languageCode)) {
                            // For example, "de" with country "CH" reaches this point when neither
                            // an alias nor "de_CH" is listed; if there is no bare "de" either, no
                            // table is used.
                            language = "";
                        }
                    } else if (countryCode.length() > 0 && variant.length() > 0) {
                        // Both qualifiers given: try each one alone, then the bare language
                        String partialLocale = languageCode + "_" + countryCode;
                        if (!languages.contains(partialLocale)) {
                            partialLocale = languageCode + "_" + variant;
                            if (!languages.contains(partialLocale)) {
                                if (!languages.contains(languageCode)) {
                                    language = "";
                                }
                            } else {
                                language = partialLocale;
                            }
                        } else {
                            language = partialLocale;
                        }
                    } else {
                        // With neither qualifier given and the bare language not listed, no table
                        // is used.
                        language = "";
                    }
                    if (language.length() > 0) {
                        // For example, file 44 with resolved language "de" gives key "44_de",
                        // which is also the resource name under basePath.
                        requestedKey = String.valueOf(fileId) + "_" + language;
                    }
                }
            }
        }
        if (requestedKey.length() == 0) {
            return null;
        } else if (tableCache.containsKey(requestedKey)) {
            return tableCache.get(requestedKey);
        } else {
            ObjectInputStream objInput = null;
            try {
                objInput = new ObjectInputStream(
                        com.TextResourceLoader.class.getResourceAsStream(basePath + requestedKey));
                PhoneLocator table = new PhoneLocator();
                table.readExternal(objInput);
                tableCache.put(requestedKey, table);
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, e.toString());
            } finally {
                closeQuietly(objInput);
            }
            // Returns the cached table, or null when loading just failed.
            return tableCache.get(requestedKey);
        }
    }
}

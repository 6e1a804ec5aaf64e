// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common), whose bytecode fails verification
// under Robolectric: the called members only. Events are kept in memory ("id" or "id/label").
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();
    public static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static synchronized void onEvent(Context context, String eventId, String label) {
        events.add(eventId + "/" + label);
    }
}

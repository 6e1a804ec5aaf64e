/*
 * Serves as the source of an Observable for the dialpad search. When subscribed, it reads the
 * fragment's current search text and cached call logs and emits one combined list. Call-log
 * matches come first in cached order, followed by contact rows in cursor order. The source emits
 * once and never signals completion itself; a failure in the query escapes subscribe as an
 * exception.
 */
package com;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torteren.number.tracker.mobile.locator.callerid.bean.CallLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Keypad search: the call-log rows whose number contains the typed text, then (with the contacts
 * permission) the contacts whose number contains it or whose name spelled on the keypad (T9,
 * "Anna" = 2662) contains it, as contact rows (view type 1).
 */
public class SearchSource implements ObservableOnSubscribe<List<CallLogBean>> {
    /**
     * Holds the keypad digit for each letter a to z, indexed by the letter minus 'a'. For example,
     * 'a' at index 0 gives 2 and 's' at index 18 gives 7.
     */
    public static final String T9 = "22233344455566677778889999";
    public final DialpadFragment fragment;

    public SearchSource(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<CallLogBean>> emitter) {
        String text = fragment.searchText;
        List<CallLogBean> result = new ArrayList<>();
        if (fragment.callLogs != null) {
            for (CallLogBean bean : fragment.callLogs) {
                // Call-log numbers are matched as stored, without the space stripping used for
                // contacts below. An empty text matches every row that has a number.
                if (bean.getPhoneNumber() != null && bean.getPhoneNumber().contains(text)) {
                    result.add(bean);
                }
            }
        }
        Context context = fragment.getContext();
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsColumns.columns, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    // && binds tighter than ||, so the T9 test still runs when the number is null.
                    // For a null or empty name toT9 returns "", which matches only an empty text.
                    // For example, "Anna" gives 2662, and a typed "66" matches it.
                    if (number != null && number.replace(" ", "").contains(text) || toT9(name).contains(text)) {
                        // Columns are read by index (0 as a long, 1 as the name, 2 as the number),
                        // so their order in ContactsColumns.columns must stay fixed.
                        CallLogBean bean = new CallLogBean(0, name, number, cursor.getLong(0), 0, 0, null, null);
                        bean.setViewType(1);
                        result.add(bean);
                    }
                }
                cursor.close();
            }
        }
        if (!emitter.isDisposed()) {
            emitter.onNext(result);
        }
    }

    /** The keys that spell the name: letters become their digit, other characters are dropped. */
    public static String toT9(String name) {
        StringBuilder digits = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            for (char c : name.toLowerCase(Locale.ROOT).toCharArray()) {
                if (c >= 'a' && c <= 'z') {
                    digits.append(T9.charAt(c - 'a'));
                }
            }
        }
        return digits.toString();
    }
}

/*
 * Function that sets the given locale on a SupportSQLiteDatabase passed as its argument and
 * returns null. Any other argument type fails the cast.
 */
package com;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class LocaleSetter implements Function {
    public final Locale locale;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Locale locale = this.locale;
        ((SupportSQLiteDatabase) obj).setLocale(locale);
        return null;
    }

    public LocaleSetter(Locale loc) {
        this.locale = loc;
    }
}

/*
 * Holds a list of shape groups with a symbol character, a weight and two strings, label and tag.
 * Its hash combines the symbol, tag and label only.
 */
package com;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class HashedToken {
    public final List<ShapeGroup> items;
    public final char symbol;
    public final double weight;
    public final String label;
    public final String tag;

    // Only the second double is stored, as weight; the first is accepted and not kept.
    public HashedToken(List<ShapeGroup> list, char c, double d, double d2, String str, String str2) {
        this.items = list;
        this.symbol = c;
        this.weight = d2;
        this.label = str;
        this.tag = str2;
    }

    public static int computeHash(char c, String str, String str2) {
        // Computes (c*31 + str.hashCode())*31 + str2.hashCode(). With 'A', "a" and "b" this is
        // (65*31 + 97)*31 + 98 = 65570. A null string throws NullPointerException.
        return str2.hashCode() + ((str.hashCode() + ((c + 0) * 31)) * 31);
    }

    @Override
    public int hashCode() {
        return computeHash(this.symbol, this.tag, this.label);
    }
}

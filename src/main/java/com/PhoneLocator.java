/*
 * Finds a location string for a phone number. The country code and national number are turned into
 * one long, then matched against a lookup table for the longest stored prefix. The table is
 * PackedTable or SimpleTable, and a boolean flag written ahead of its data chooses the type when
 * reading back.
 */
package com;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.SortedSet;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public class PhoneLocator implements Externalizable {

    public DataTable index;
    public final PhoneNumberUtil geoDatabase;

    public PhoneLocator() {
        geoDatabase = PhoneNumberUtil.getInstance();
    }

    /**
     * Look up the location associated with a given {@link PhoneNumber}.
     */
    public String findLocation(PhoneNumber input) {
        // The country code and the national significant number are joined as text and then parsed.
        // For example, code 1 and national number 2125550100 give 12125550100.
        long phoneNumber =
                Long.parseLong(
                        input.getCountryCode()
                                +
                                geoDatabase.getNationalSignificantNumber(input));
        return doFindLocation(phoneNumber);
    }

    private String doFindLocation(long number) {
        String location = null;
        DataTable startLocationTable = index;
        // The table could be empty if no locations were given
        int start = 0;
        int end = start + startLocationTable.entryCount - 1;
        if (end >= 0) {
            int pos = -1;
            // Prefix lengths are tried from longest to shortest, because headSet(pos) keeps only
            // lengths below the current one. With lengths {4, 7}, 12125550100 is tried as 1212555
            // and then as 1212.
            for (SortedSet<Integer> prefixes = startLocationTable.storedValues;
                 prefixes.size() > 0;
                 prefixes = prefixes.headSet(pos)) {

                pos = prefixes.last();
                String phoneNumber = String.valueOf(number);
                if (phoneNumber.length() > pos) {
                    // This is guaranteed to not throw NumberFormatException as we
                    // are simply taking a substring of the already validated phone
                    // number string.
                    number = Long.parseLong(phoneNumber.substring(0, pos));
                }
                int i = start;
                int j = end;
                // Binary search
                int p = 0;
                while (i <= j) {
                    p = (i + j) >>> 1;
                    long q = index.getIndex(p);
                    if (q == number) {
                        break;
                    } else if (q > number) {
                        p = p - 1;
                        j = p;
                    } else {
                        i = p + 1;
                    }
                }
                // After the loop, p is the largest index whose entry is not above the number, or
                // start−1 if there is none. Shorter prefixes are smaller, so later searches only
                // need entries up to p.
                end = p;
                if (end < start) {
                    break;
                }
                if (number == index.getIndex(end)) {
                    return index.getString(end);
                }
            }
        }
        // This is reached with null when the table is empty, when every prefix length fails, or
        // when no entry is at or below the number.
        return location;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // The boolean written by writeExternal comes first and picks the table type, which then
        // reads its own data. The read order must mirror the write order.
        if (in.readBoolean()) {
            index = new PackedTable();
        } else {
            index = new SimpleTable();
        }
        index.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeBoolean(index instanceof PackedTable);
        index.writeExternal(out);
    }

    @Override
    public String toString() {
        return index.toString();
    }
}

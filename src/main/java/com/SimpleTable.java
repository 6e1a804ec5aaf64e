/*
 * Holds one geocoding table as two parallel arrays, a prefix and a description per entry, plus the
 * inherited storedValues list. readExternal fills them from a stream and writeExternal writes the
 * same layout back, so a written table reads back with the same entries.
 */
package com;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The unpacked form of a geocoding table: entryCount pairs of an int prefix and a UTF description,
 * then the prefix lengths.
 */
public class SimpleTable extends DataTable {
    public int[] prefixes;
    public String[] descriptions;

    @Override
    public int getIndex(int i) {
        return prefixes[i];
    }

    @Override
    public String getString(int i) {
        return descriptions[i];
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        entryCount = in.readInt();
        // Arrays are reused when already long enough, so they can be longer than entryCount; slots
        // past it may keep values from an earlier read, and only indices below entryCount are
        // current.
        if (prefixes == null || prefixes.length < entryCount) {
            prefixes = new int[entryCount];
        }
        if (descriptions == null || descriptions.length < entryCount) {
            descriptions = new String[entryCount];
        }
        for (int i = 0; i < entryCount; i++) {
            prefixes[i] = in.readInt();
            descriptions[i] = in.readUTF();
        }
        int lengths = in.readInt();
        // Cleared first so a second read replaces the lengths instead of appending to them.
        storedValues.clear();
        for (int i = 0; i < lengths; i++) {
            storedValues.add(in.readInt());
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes entryCount entries, not the array length, matching what readExternal consumes.
        out.writeInt(entryCount);
        for (int i = 0; i < entryCount; i++) {
            out.writeInt(prefixes[i]);
            out.writeUTF(descriptions[i]);
        }
        out.writeInt(storedValues.size());
        for (Integer length : storedValues) {
            out.writeInt(length);
        }
    }
}

package com;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.TreeSet;

/**
 * A sorted table of number prefixes (country code digits first) and their descriptions, as the
 * geocoding data files store it. storedValues holds the distinct prefix lengths.
 */
public abstract class DataTable {
    public int entryCount;
    public final TreeSet<Integer> storedValues = new TreeSet<>();

    /** The prefix of entry i. */
    public abstract int getIndex(int i);

    /** The description of entry i. */
    public abstract String getString(int i);

    public abstract void readExternal(ObjectInput in) throws IOException;

    public abstract void writeExternal(ObjectOutput out) throws IOException;

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < entryCount; i++) {
            output.append(getIndex(i)).append("|").append(getString(i)).append("\n");
        }
        return output.toString();
    }
}

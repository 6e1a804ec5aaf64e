/*
 * Holds a table of entries whose two integer columns are packed into byte buffers at 2 or 4 bytes
 * per value, plus a string pool. getIndex reads an entry's first value, while getString reads its
 * second value and uses it as an index into strings. readExternal and writeExternal use the same
 * field order: the two widths, storedValues, the strings, the entry count, then each entry's two
 * values interleaved.
 */
package com;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

public final class PackedTable extends DataTable {
    /**
     * Bytes per value in firstValues: 2 means shorts, and any other value is read and written as a
     * 4-byte int.
     */
    public int firstWidth;
    public int secondWidth;
    public String[] strings;

    public ByteBuffer firstValues;
    public ByteBuffer secondValues;

    public static void readValue(ObjectInput oin, int width, ByteBuffer values, int index)
            throws IOException {
        // Value i sits at byte i * width, so index 3 is at byte 6 with width 2 and at byte 12 with
        // width 4.
        int pos = index * width;

        if (width == 2) {
            values.putShort(pos, oin.readShort());
        } else {
            values.putInt(pos, oin.readInt());
        }
    }

    public static void writeValue(ObjectOutput oout, int width, ByteBuffer values, int index)
            throws IOException {
        int pos = index * width;

        if (width == 2) {
            oout.writeShort(values.getShort(pos));
        } else {
            oout.writeInt(values.getInt(pos));
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        firstWidth = in.readInt();
        secondWidth = in.readInt();
        int start_len = in.readInt();
        storedValues.clear();
        for (int i = 0; i < start_len; i++) {
            storedValues.add(in.readInt());
        }
        int strLen = in.readInt();
        // Existing arrays and buffers are reused when they are large enough, so after a smaller
        // read they may hold more slots than the counts just read.
        if (strings == null || strings.length < strLen) {
            strings = new String[strLen];
        }
        for (int i = 0; i < strLen; i++) {
            strings[i] = in.readUTF();
        }
        entryCount = in.readInt();
        if (firstValues == null || firstValues.capacity() < entryCount * firstWidth) {
            firstValues = ByteBuffer.allocate(entryCount * firstWidth);
        }
        if (secondValues == null || secondValues.capacity() < entryCount * secondWidth) {
            secondValues = ByteBuffer.allocate(entryCount * secondWidth);
        }
        for (int i = 0; i < entryCount; i++) {
            readValue(in, firstWidth, firstValues, i);
            readValue(in, secondWidth, secondValues, i);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(firstWidth);
        out.writeInt(secondWidth);
        out.writeInt(storedValues.size());
        for (Integer integer : storedValues) {
            out.writeInt(integer);
        }
        out.writeInt(strings.length);
        for (String str : strings) {
            out.writeUTF(str);
        }
        out.writeInt(entryCount);
        for (int i = 0; i < entryCount; i++) {
            writeValue(out, firstWidth, firstValues, i);
            writeValue(out, secondWidth, secondValues, i);
        }
    }

    @Override
    public String getString(int index) {
        int pos = index * secondWidth;
        int key;
        if (secondWidth == 2) {
            // The stored value is an index into strings; for example, a key of 5 returns
            // strings[5].
            key = secondValues.getShort(pos);
        } else {
            key = secondValues.getInt(pos);
        }
        return strings[key];
    }

    @Override
    public int getIndex(int index) {
        int pos = index * firstWidth;
        if (firstWidth == 2) {
            return firstValues.getShort(pos);
        } else {
            return firstValues.getInt(pos);
        }
    }
}

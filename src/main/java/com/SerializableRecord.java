/*
 * Record of a label, name, tag list, two optional strings and a flag, stored in a custom
 * Externalizable layout. writeExternal emits label, name, tag count and each tag, then for each
 * optional string a presence boolean followed by the string only when present, then the flag;
 * readExternal reads in exactly that order.
 */
package com;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class SerializableRecord implements Externalizable {
    public boolean hasExtra, hasAltExtra;
    public String label = "";
    public String name = "";
    public List<String> tags = new ArrayList<>();
    public String extra = "";
    public boolean flagged = false;
    public String altExtra = "";

    public SerializableRecord() {
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        label = in.readUTF();
        name = in.readUTF();
        // Tags are appended to the existing list, so reading into an instance that already holds
        // tags keeps them.
        int t = in.readInt();
        for (int i = 0; i < t; i++) {
            tags.add(in.readUTF());
        }
        // An absent optional string keeps its empty default and its has flag stays false, so a
        // record written without extra reads back the same way.
        if (in.readBoolean()) {
            extra = in.readUTF();
            hasExtra = true;
        }
        if (in.readBoolean()) {
            altExtra = in.readUTF();
            hasAltExtra = true;
        }
        flagged = in.readBoolean();
    }

    @Override
    public void writeExternal(ObjectOutput o) throws IOException {
        o.writeUTF(label);
        o.writeUTF(name);
        int size = tags.size();
        o.writeInt(size);
        for (int i = 0; i < size; i++) {
            o.writeUTF(tags.get(i));
        }
        o.writeBoolean(hasExtra);
        if (hasExtra) {
            o.writeUTF(extra);
        }
        o.writeBoolean(hasAltExtra);
        if (hasAltExtra) {
            o.writeUTF(altExtra);
        }
        o.writeBoolean(flagged);
    }
}

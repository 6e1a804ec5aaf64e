package com;

public class FieldSet {
    /**
     * Six key names JsonTokenReader accepts for this set.
     */
    public static final JsonTokenReader.Names FIELD_SET = JsonTokenReader.Names.of("s", "e", "o", "nm", "m", "hd");
}

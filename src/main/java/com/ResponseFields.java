package com;

public class ResponseFields {

    /**
     * "of" is called through a null-typed reference, so it must be static; the field names are
     * kept in this order.
     */
    public static final JsonTokenReader.Names FIELDS = ((JsonTokenReader.Names) null).of("nm", "p", "s", "hd", "d");
}

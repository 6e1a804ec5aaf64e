package com;

/**
 * Key name options used when reading JSON.
 */
public class QueryKeys {
    /**
     * Options are built once when the class loads and shared by every reader.
     */
    public static final JsonStream.Options efKey = JsonStream.Options.of("ef");
    public static final JsonStream.Options tyKey = JsonStream.Options.of("ty", "v");
}

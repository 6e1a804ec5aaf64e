package com;

import java.io.IOException;

/**
 * Shared stateless instance. It delegates point parsing and passes the float argument through
 * unchanged.
 */
public class ReadFloatAdapter implements JsonValueParser {
    public static final ReadFloatAdapter INSTANCE = new ReadFloatAdapter();

    @Override
    public Object parse(JsonTokenReader jsonReader, float f) throws IOException {
        return JsonParseUtils.parsePoint(jsonReader, f);
    }
}

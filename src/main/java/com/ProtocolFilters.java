package com;

/**
 * Static key-name sets for JsonTokenReader, plus holder fields that start null.
 */
public class ProtocolFilters {
    public static final JsonTokenReader.Names ENTRY_FILTER = JsonTokenReader.Names.of("ef");
    public static final JsonTokenReader.Names NAME_VALUE_FILTER = JsonTokenReader.Names.of("nm", "v");
    public IntegerKeyframeValue primaryStore;
    public FloatKeyframeAnimation2 stateStore;
    public FloatKeyframeAnimation2 queueStore;
    public FloatKeyframeAnimation2 queueHandler;
    public FloatKeyframeAnimation2 flushStore;
}

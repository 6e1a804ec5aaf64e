package com;

/**
 * EventBus event of the photo dialer: 4097 dialer theme changed, 4098 reload the call log,
 * 4369 reload the dialer theme list.
 */
public class CallEvent<T> {
    public int type;
    public T data;

    public CallEvent(int type) {
        this.type = type;
    }
}

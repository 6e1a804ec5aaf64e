/*
 * Parses an address-search response body with Gson into the list type that AddressListToken gives,
 * then hands it to the listener. Parse errors and request failures both reach onError with a
 * message.
 */
package com;

import com.google.gson.Gson;

/**
 * Turns an address-search response into a list of results for the listener.
 */
public class AddressSearchCallback {
    /**
     * Must be set before either callback runs, or the call throws.
     */
    public Listener listener;

    public void onSuccess(String body) {
        Object list;
        try {
            list = new Gson().fromJson(body, new AddressListToken(this).getType());
        } catch (Exception e) {
            listener.onError(e.getMessage());
            return;
        }
        // Kept outside the try, so an exception thrown by the listener itself is not reported as a
        // parse error.
        listener.onSuccess(list);
    }

    public void onFailure(String message) {
        listener.onError(message);
    }

    public interface Listener {
        void onSuccess(Object o);

        void onError(String msg);
    }
}

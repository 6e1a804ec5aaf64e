/*
 * Adapts an HttpClient.Callback2 to an AddressSearchCallback, passing the success body and the
 * failure message through unchanged.
 */
package com;

public class ForwardingCallback implements HttpClient.Callback2 {
    public final AddressSearchCallback delegate;

    public ForwardingCallback(AddressSearchCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(String body) {
        delegate.onSuccess(body);
    }

    @Override
    public void onFailure(String message) {
        delegate.onFailure(message);
    }
}

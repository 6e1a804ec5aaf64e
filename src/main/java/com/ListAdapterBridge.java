package com;

/**
 * Lets an adapter source attach to a host and report how many items it holds.
 */
public interface ListAdapterBridge {
    void attach(AdapterHost host);

    int getItemCount();
}

/*
 * Mutable holder for one call entry; construction sets only label.
 */
package com;

public class CallRecord {
    public long timestamp;
    public String name;
    public int count;
    public String label;

    public CallRecord(String number) {
        this.label = number;
    }
}

/*
 * Class with no state or behaviour and only an empty public constructor.
 */
package com;

public class EmptyHolder3 {
    public EmptyHolder3() {
    }
}

package com;

import java.io.Serializable;

/**
 * Serializable with no fields; without a declared serialVersionUID, Java computes one.
 */
public class SerializableData implements Serializable {

}

package com;

/**
 * Joins KeyPathElement and Changeable and declares no members of its own.
 */
public interface ValueProvider extends KeyPathElement, Changeable {}

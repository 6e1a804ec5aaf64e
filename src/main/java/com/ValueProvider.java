package com;

/**
 * Joins ValueSource and Changeable and declares no members of its own.
 */
public interface ValueProvider extends ValueSource, Changeable {}

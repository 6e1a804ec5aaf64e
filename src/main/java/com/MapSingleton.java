package com;

/**
 * Shared instance the map screens create once when they close.
 */
public class MapSingleton {
    public static MapSingleton instance;
}

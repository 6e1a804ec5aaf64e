/*
 * Holds one mutable, app-wide static version number, initially set to 1.
 */
package com;

public class AppConfig {

    public static int CURRENT_VERSION = 1;

}

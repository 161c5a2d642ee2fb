/*
 * Makes client init run once; every call after the first returns at once.
 */
package dev.norlerel.cgccompat.legacyitem.client;

public class CgccLegacyItemClient {

    protected static boolean initialized = false;

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
    }

}

/*
 * Runs the client item setup once; repeat init calls return early on the static flag.
 */
package dev.norlerel.cgccompat.legacyitem.forgeclient;

import dev.norlerel.cgccompat.legacyitem.client.CgccLegacyItemClient;

public class CgccLegacyItemForgeClient {
    protected static boolean initialized = false;
    public static void init() {
        if (initialized) {
            return;
        }
        CgccLegacyItemClient.init();
        // Set only after setup returns, so a throw leaves it false.
        initialized = true;
    }
}

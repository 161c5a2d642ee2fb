/*
 * Runs the shared client init once, guarded by its own static flag.
 */
package dev.norlerel.cgccompat.shader.neoforgeclient;

import dev.norlerel.cgccompat.shader.client.CgccShaderClient;

public class CgccShaderNeoforgeClient {

    protected static boolean initialized = false;

    public static void init() {
        if (initialized) {
            return;
        }
        CgccShaderClient.init();

        // Set last, so a shared init that throws leaves this false.
        initialized = true;
    }

}

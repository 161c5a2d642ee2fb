/*
 * Forwards to the shared shader client setup, skipping it once an earlier call has completed.
 */
package dev.norlerel.cgccompat.shader.forgeclient;

import dev.norlerel.cgccompat.shader.client.CgccShaderClient;

public class CgccShaderForgeClient {

    protected static boolean initialized = false;

    public static void init() {
        if (initialized) {
            return;
        }

        CgccShaderClient.init();

        // Set after setup, so a throwing setup leaves it false and allows a retry.
        initialized = true;
    }
}

/*
 * Marks client setup as done in a static flag, so repeated init calls return at once.
 */
package dev.norlerel.cgccompat.shader.client;

public class CgccShaderClient {

    protected static boolean initialized = false;

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
    }

}

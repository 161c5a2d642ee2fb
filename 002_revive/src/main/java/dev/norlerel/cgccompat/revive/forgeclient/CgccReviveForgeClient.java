package dev.norlerel.cgccompat.revive.forgeclient;

import dev.norlerel.cgccompat.revive.client.CgccReviveClient;

public class CgccReviveForgeClient {
    protected static boolean initialized = false;

    public static void init() {
        // Repeat calls do nothing; the flag is set last, so a throwing init runs again next call.
        if (initialized) {
            return;
        }

        // BEGIN INIT FUNCS HERE
        CgccReviveClient.init();
        // END INIT FUNCS HERE

        initialized = true;
    }
}

package dev.norlerel.cgccompat.revive.neoforgeclient;

import dev.norlerel.cgccompat.revive.client.CgccReviveClient;

public class CgccReviveNeoforgeClient {

    protected static boolean initialized = false;

    public static void init() {
        if (initialized) {
            return;
        }

        CgccReviveClient.init();
        // Set only after success, so if init throws, the next call retries.
        initialized = true;
    }
}

/*
 * Provides one shared client config instance, which CgccReviveClient loads from and saves to its
 * own file.
 */
package dev.norlerel.cgccompat.revive.client.config;

import dev.norlerel.cgccompat.revive.core.config.CgccReviveConfig;

public class CgccReviveClientConfig extends CgccReviveConfig {

    public static final CgccReviveClientConfig INSTANCE = new CgccReviveClientConfig();

    protected CgccReviveClientConfig() {
    }
}

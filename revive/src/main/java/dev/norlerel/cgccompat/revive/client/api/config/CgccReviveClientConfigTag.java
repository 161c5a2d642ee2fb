/*
 * Extends CgccReviveConfigTag, and its private constructor stops any outside code from creating
 * instances.
 */
package dev.norlerel.cgccompat.revive.client.api.config;

import dev.norlerel.cgccompat.revive.core.api.config.CgccReviveConfigTag;

public class CgccReviveClientConfigTag extends CgccReviveConfigTag {

    private CgccReviveClientConfigTag() {
    }
}

/*
 * Adds the client root command name to the members inherited from CommandArg.
 */
package dev.norlerel.cgccompat.revive.client.command;

import dev.norlerel.cgccompat.revive.core.command.CommandArg;

public class ClientCommandArg extends CommandArg {
    public static final String MOD_ID = "cgccreviveclient";
}

// Stand-in for Minecraft's Component (no registry serves Minecraft): a plain text message.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }
}

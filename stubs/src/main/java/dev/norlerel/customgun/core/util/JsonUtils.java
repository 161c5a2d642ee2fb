// Stand-in for the gun mod's JsonUtils (no registry serves the gun mod): Gson stream helpers.
package dev.norlerel.customgun.core.util;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class JsonUtils {
    public static void writeBoolean(JsonWriter writer, String name, boolean value) throws IOException {
        writer.name(name).value(value);
    }

    /**
     * Throws IllegalStateException when the next value is not a JSON boolean.
     */
    public static boolean readBoolean(JsonReader reader) throws IOException {
        return reader.nextBoolean();
    }
}

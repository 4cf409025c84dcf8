package parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * JSON entry points in the fastjson manner, done with Gson: parse gives a JsonData object to read
 * fields from, parseObject binds text to a class.
 */
public final class JsonUtil {

    /**
     * One Gson serves every call; a Gson instance keeps no per-call state and may be used from
     * several threads.
     */
    static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * Parses JSON object text. Null or blank text gives null; text that is not a JSON object
     * throws (JsonSyntaxException for malformed text, IllegalStateException for another kind of
     * value).
     */
    public static JsonData parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        JsonElement element = JsonParser.parseString(text);
        // JsonParser gives JsonNull for the literal text "null", so that text returns null here
        // rather than throwing at getAsJsonObject.
        if (element.isJsonNull()) {
            return null;
        }
        return new JsonData(element.getAsJsonObject());
    }

    /** Binds JSON text to an instance of clazz; null or blank text gives null. */
    public static <T> T parseObject(String text, Class<T> clazz) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(text, clazz);
    }
}

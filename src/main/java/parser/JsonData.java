package parser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * A parsed JSON object read the fastjson way: a missing or null field gives null for objects and
 * strings and 0 for numbers; a nested object or array read as a string gives its JSON text.
 */
public class JsonData {

    private final JsonObject object;

    public JsonData(JsonObject object) {
        this.object = object;
    }

    private JsonElement value(String key) {
        JsonElement element = object.get(key);
        // A JSON null and a missing key are treated alike.
        return element == null || element.isJsonNull() ? null : element;
    }

    public String getString(String key) {
        JsonElement element = value(key);
        if (element == null) {
            return null;
        }
        // A number comes back as its text (12 gives "12"); an object or array as compact JSON.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** The field as an int; a numeric string is parsed, a missing field gives 0. */
    public int getIntValue(String key) {
        JsonElement element = value(key);
        // A blank string cannot be parsed as a number, so "" and " " give 0, like a missing field.
        if (element == null || isBlankString(element)) {
            return 0;
        }
        // A string such as "3.9" is parsed, and intValue truncates it to 3; text that is not a
        // number throws NumberFormatException.
        return element.getAsNumber().intValue();
    }

    /** The field as a long; a numeric string is parsed, a missing field gives 0. */
    public long getLongValue(String key) {
        JsonElement element = value(key);
        if (element == null || isBlankString(element)) {
            return 0L;
        }
        // Same rules as getIntValue, with the result truncated to a long.
        return element.getAsNumber().longValue();
    }

    /**
     * The field bound to clazz. A field holding JSON text as a string (as socket payloads often
     * do) is parsed first.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        JsonElement element = value(key);
        if (element == null) {
            return null;
        }
        // When clazz is String, a string field is returned as it is, not parsed.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && clazz != String.class) {
            return JsonUtil.parseObject(element.getAsString(), clazz);
        }
        return JsonUtil.GSON.fromJson(element, clazz);
    }

    private static boolean isBlankString(JsonElement element) {
        if (!element.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        return primitive.isString() && primitive.getAsString().trim().isEmpty();
    }

    @Override
    public String toString() {
        return object.toString();
    }
}

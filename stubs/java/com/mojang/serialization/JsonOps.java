// Stand-in for DataFixerUpper's JsonOps, over Gson.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.Map;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement createString(String value) { return new JsonPrimitive(value); }
    public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

    public JsonElement createMap(Map<String, JsonElement> map) { var object = new JsonObject(); map.forEach(object::add); return object; }

    public DataResult<String> getStringValue(JsonElement input) {
        return input instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    /**
     * Only JSON booleans pass here, whereas DataFixerUpper's JsonOps also accepts numbers.
     */
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        return input instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + input);
    }

    public DataResult<MapLike<JsonElement>> getMap(JsonElement input) {
        return input instanceof JsonObject o ? DataResult.success(new MapLike<>(o.asMap())) : DataResult.error(() -> "Not a map: " + input);
    }
}

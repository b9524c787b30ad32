package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One request as the endpoint handlers see it: method, decoded path, path parameters, decoded query
 * parameters (empty ones dropped), headers, raw body, and the signed-in user once the router has
 * checked the session. Also holds small helpers for reading JSON request bodies.
 */
public final class Req {
    final String method;
    final String path;
    final Map<String, String> params;
    final Map<String, String> query;
    final Headers headers;
    final byte[] body;
    /** The session's user; null only on the routes that need no session. */
    StubState.User user;
    private JsonObject json;

    Req(String method, String path, Map<String, String> params, Map<String, String> query,
        Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    /** A path parameter named in the route pattern, e.g. "mobile_number" for {mobile_number}. */
    public String param(String name) {
        return params.get(name);
    }

    /** A decoded query parameter, or null when it was absent or empty. */
    public String query(String name) {
        return query.get(name);
    }

    /** A request header (case-insensitive name), or null. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /**
     * The address the client used to reach this server, e.g. "http://127.0.0.1:8089", taken from
     * the Host header; used to mint URLs that point back here.
     */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1");
    }

    /**
     * The body as a JSON object; an empty body reads as {}. A body that is not a JSON object is
     * answered with HTTP 400.
     */
    public JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                json = new JsonObject();
            } else {
                try {
                    JsonElement element = Reply.GSON.fromJson(text, JsonElement.class);
                    if (element == null || !element.isJsonObject()) {
                        throw new StubError(400, "Request body must be a JSON object");
                    }
                    json = element.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new StubError(400, "Request body is not valid JSON");
                }
            }
        }
        return json;
    }

    /** The member as a string (numbers and booleans too), or null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The member as an int, or the fallback when absent, null or not a number. */
    public static int integer(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        if (s == null) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The member as an object, or null when absent or not an object. */
    public static JsonObject obj(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonObject()) {
            return null;
        }
        return o.getAsJsonObject(key);
    }

    /** The member as an array, or null when absent or not an array. */
    public static JsonArray array(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonArray()) {
            return null;
        }
        return o.getAsJsonArray(key);
    }

    /** The member as a list of strings, or null when absent or not an array. */
    public static List<String> strings(JsonObject o, String key) {
        JsonArray a = array(o, key);
        if (a == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) {
            if (!e.isJsonNull()) {
                list.add(e.getAsString());
            }
        }
        return list;
    }
}

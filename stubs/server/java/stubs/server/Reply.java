package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One answer of the stand-in server: HTTP code, content type, body bytes and extra headers. The
 * factories give the app's three answer styles: the bare model (hub/lm endpoints), the envelope
 * (b2b/b2c/hydra and sign-in) and the error body.
 */
public final class Reply {
    /** Shared JSON writer; null members are left out, as the real server's answers omit them. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int code;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int code, String contentType, byte[] body) {
        this.code = code;
        this.contentType = contentType;
        this.body = body;
    }

    /** HTTP 200 with the model itself as JSON (hub/lm style). */
    public static Reply ok(Object model) {
        return json(200, model);
    }

    /** Any HTTP code with a JSON body. */
    public static Reply json(int code, Object model) {
        return new Reply(code, "application/json; charset=utf-8",
                GSON.toJson(model).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * HTTP 200 with {"status":{"code":statusCode,"message":message},"response":response}; a null
     * response is sent as {} so the body is never empty.
     */
    public static Reply envelope(int statusCode, String message, Object response) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", statusCode);
        status.put("message", message);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("response", response != null ? response : new LinkedHashMap<String, Object>());
        return json(200, envelope);
    }

    /** A failure: the given 4xx/5xx code with {"errors":["message"]}. */
    public static Reply error(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errors", new String[]{message});
        return json(code, body);
    }

    /** HTTP 200 with plain text, for the endpoints the app reads as Call<String>. */
    public static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Adds a response header and returns this reply. */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}

package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Matches each request by method and path pattern ("{name}" takes one segment, a final "**" takes
 * the rest; patterns without "**" win, then those with fewer "{name}" segments), checks the
 * session, runs the handler while holding the shared state, writes the reply and logs the request
 * line with its code to stdout.
 */
public final class Router implements HttpHandler {

    /** An endpoint handler: computes the reply from the state and the request. */
    public interface Handler {
        Reply handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean needsSession;
        final Handler handler;

        Route(String method, String pattern, boolean needsSession, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.needsSession = needsSession;
            this.handler = handler;
        }

        boolean wildcard() {
            return segments.length > 0 && segments[segments.length - 1].equals("**");
        }

        /** The path parameters when the path fits this pattern, else null. */
        Map<String, String> match(String[] path) {
            Map<String, String> params = new LinkedHashMap<>();
            if (wildcard() ? path.length < segments.length - 1 : path.length != segments.length) {
                return null;
            }
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.equals("**")) {
                    return params;
                }
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final StubState state;
    private final List<Route> routes = new ArrayList<>();

    Router(StubState state) {
        this.state = state;
    }

    /** A GET route that needs a session. */
    public void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, true, handler));
    }

    /** A POST route that needs a session. */
    public void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, true, handler));
    }

    /** A PUT route that needs a session. */
    public void put(String pattern, Handler handler) {
        routes.add(new Route("PUT", pattern, true, handler));
    }

    /** A DELETE route that needs a session. */
    public void delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, true, handler));
    }

    /** A route answered without a session (sign-in and uploads only). */
    public void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            reply = dispatch(method, rawPath, rawQuery, exchange, body);
        } catch (StubError e) {
            reply = Reply.error(e.httpCode, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Stub server error: " + e);
        }
        System.out.println(method + " " + rawPath + (rawQuery != null ? "?" + rawQuery : "")
                + " -> " + reply.code);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(String method, String rawPath, String rawQuery, HttpExchange exchange, byte[] body) {
        String[] path = split(rawPath);
        for (int i = 0; i < path.length; i++) {
            path[i] = decode(path[i].replace("+", "%2B"));
        }
        Route found = null;
        Map<String, String> params = null;
        boolean pathKnown = false;
        // Two passes: exact patterns first, then the "**" catch-alls.
        for (int pass = 0; pass < 2 && found == null; pass++) {
            for (Route r : routes) {
                if (r.wildcard() != (pass == 1)) {
                    continue;
                }
                Map<String, String> m = r.match(path);
                if (m == null) {
                    continue;
                }
                // A catch-all does not make a path "known" for the 405 answer.
                pathKnown |= !r.wildcard();
                // Of the routes that fit, the one with the fewest "{name}" segments wins, so a
                // literal path such as /lm/v1/drs/consignments beats /lm/v1/drs/{code}.
                if (r.method.equals(method) && (found == null || m.size() < params.size())) {
                    found = r;
                    params = m;
                }
            }
        }
        if (found == null) {
            return pathKnown ? Reply.error(405, "Method not allowed: " + method + " " + rawPath)
                    : Reply.error(404, "No such endpoint: " + method + " " + rawPath);
        }
        Req req = new Req(method, "/" + String.join("/", path), params, parseQuery(rawQuery),
                exchange.getRequestHeaders(), body);
        synchronized (state) {
            if (found.needsSession) {
                req.user = state.userByToken(req.header("token"));
                if (req.user == null) {
                    return Reply.error(401, "Session expired");
                }
            }
            return found.handler.handle(req);
        }
    }

    /** Query parameters, URL-decoded; empty pieces and empty values are dropped. */
    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String piece : rawQuery.split("&")) {
            int eq = piece.indexOf('=');
            String key = decode(eq < 0 ? piece : piece.substring(0, eq));
            String value = eq < 0 ? "" : decode(piece.substring(eq + 1));
            if (!key.isEmpty() && !value.isEmpty()) {
                query.put(key, value);
            }
        }
        return query;
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                parts.add(s);
            }
        }
        return parts.toArray(new String[0]);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

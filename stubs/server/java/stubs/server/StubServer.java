package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;

/**
 * Stands in for the app's backend (every https://ops-api.example endpoint): a JDK HttpServer on the
 * loopback address answering from one in-memory {@link StubState} seeded from stub-seed.json. Runs
 * in-process for tests (start/stop) or alone through main.
 */
public final class StubServer {
    private final HttpServer server;
    private final StubState state;

    private StubServer(HttpServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    /** Starts a server with a fresh seeded state on the loopback port (0 = any free port). */
    public static StubServer start(int port) {
        StubState state = StubState.fromSeed();
        Router router = new Router(state);
        AuthAndConfig.register(router, state);
        Dashboard.register(router, state);
        DeliveryRunSheets.register(router, state);
        Inbound.register(router, state);
        DrsClosure.register(router, state);
        Trips.register(router, state);
        ManifestUnload.register(router, state);
        Audits.register(router, state);
        Videos.register(router, state);
        Cod.register(router, state);
        CounterDelivery.register(router, state);
        Pod.register(router, state);
        Uploads.register(router, state);
        RtoDrs.register(router, state);
        Manifests.register(router, state);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", router);
            server.start();
            return new StubServer(server, state);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to point the app at, e.g. "http://127.0.0.1:8089". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public StubState state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server alone on the port given as the first argument (default 8089). */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server listening on " + server.baseUrl());
    }
}

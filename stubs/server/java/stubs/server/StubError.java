package stubs.server;

/**
 * Stand-in server failure: thrown by an endpoint handler, it becomes an HTTP answer with the given
 * 4xx code and the body {"errors":["message"]}, the shape the app's callback reads.
 */
public class StubError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int httpCode;

    public StubError(int httpCode, String message) {
        super(message);
        this.httpCode = httpCode;
    }
}

package stubs.server;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Upload targets: any PUT that no other endpoint takes (presigned image URLs, the S3 endpoint named
 * by awsCreds, "/b2b/v1/Payment") is stored under its path and answered 200 with {} and an ETag of
 * the body's MD5, which the S3 client checks. Needs no session: the uploader sends no token.
 */
final class Uploads {

    private Uploads() {
    }

    static void register(Router router, StubState state) {
        router.open("PUT", "/**", req -> {
            state.blobs.put(req.path, req.body);
            return Reply.ok(Shapes.obj()).header("ETag", "\"" + md5Hex(req.body) + "\"");
        });
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Upload targets: any PUT that no other endpoint takes (presigned image URLs, the S3 endpoint named
 * by awsCreds, "/b2b/v1/Payment") is stored under its path and answered 200 with {} and an ETag of
 * the body's MD5, which the S3 client checks (an aws-chunked body is stored as its payload). Needs
 * no session: the uploader sends no token.
 */
final class Uploads {

    private Uploads() {
    }

    static void register(Router router, StubState state) {
        router.open("PUT", "/**", req -> {
            String sha = req.header("x-amz-content-sha256");
            // The chunk signatures are not checked here, unlike S3, which refuses a streaming
            // upload whose chunk signature does not match.
            byte[] body = sha != null && sha.startsWith("STREAMING-") ? unchunk(req.body) : req.body;
            state.blobs.put(req.path, body);
            return Reply.ok(Shapes.obj()).header("ETag", "\"" + md5Hex(body) + "\"");
        });
    }

    /**
     * The payload of an aws-chunked body (the S3 client's signed streaming upload): chunks of
     * "hex-size;chunk-signature=...\r\n" + data + "\r\n", ended by a chunk of size 0.
     */
    private static byte[] unchunk(byte[] chunked) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < chunked.length) {
            int eol = pos;
            while (eol + 1 < chunked.length && !(chunked[eol] == '\r' && chunked[eol + 1] == '\n')) {
                eol++;
            }
            String header = new String(chunked, pos, eol - pos, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(chunked, eol + 2, size);
            pos = eol + 2 + size + 2;
        }
        return out.toByteArray();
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

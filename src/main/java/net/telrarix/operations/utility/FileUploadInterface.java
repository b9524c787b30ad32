/*
 * Callback for an upload, reporting success and the resulting file identifier.
 */
package net.telrarix.operations.utility;

public interface FileUploadInterface {

    void onComplete(boolean isSuccess, String fileId);
}

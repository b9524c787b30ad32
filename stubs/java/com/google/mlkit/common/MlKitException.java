/*
 * Stand-in for ML Kit's MlKitException (com.google.mlkit:common), which no registry here serves:
 * the app's image processors throw it when a frame cannot be processed.
 */
package com.google.mlkit.common;

/**
 * A failure while processing an image, with an error code.
 */
public class MlKitException extends Exception {

    /** Error code for a failure of unknown cause. */
    public static final int UNKNOWN = 13;

    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

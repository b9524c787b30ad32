/*
 * Stand-in for ML Kit's MlKitException (com.google.mlkit:common), which no registry here serves:
 * the app's image processor interface declares it and the scanners catch it.
 */
package com.google.mlkit.common;

/**
 * A failure while processing an image; the app only catches it.
 */
public class MlKitException extends Exception {
}

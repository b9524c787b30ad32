package net.telrarix.operations.barcodescanner;

/**
 * Receives each code decoded from the camera. It may be called off the main thread.
 */
public interface ExchangeScannedData {
    void sendScannedCode(String code);
}

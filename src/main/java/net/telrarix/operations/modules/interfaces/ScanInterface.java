package net.telrarix.operations.modules.interfaces;

/**
 * Receives a scanned or typed code and its source ("APP_SCANNER", "APP_KEYBOARD"). It must stay a
 * single-method interface, because callers pass lambdas.
 */
public interface ScanInterface {
    /**
     * The second argument is the source; ActivityCommonScan takes it as inputType and ignores it.
     */
    void onScanSuccess(String code, String cause);
}

package net.telrarix.operations.modules.interfaces;

/**
 * Result of a two-button dialog: true for the positive button, false for the negative one.
 */
public interface CustomDialoInterface {
    /**
     * showCustomDialog has already dismissed the dialog when this is called.
     */
    void clickonButton(boolean positive);
}

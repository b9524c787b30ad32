package net.telrarix.operations.modules.interfaces;

/**
 * Receives the text of a field after each change.
 */
public interface OnTextChangeInterface {
    /**
     * The only abstract method, so a lambda can implement this interface.
     */
    void afterTextChanged(String text);
}

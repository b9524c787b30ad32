package net.telrarix.operations.modules.interfaces;

import net.telrarix.operations.datamodels.Reason;

/**
 * Receives the reason picked in a reason list.
 */
public interface ReasonSelectionInterface {
    /**
     * The only abstract method, so a lambda can implement this interface.
     */
    void onSelect(Reason reason);
}

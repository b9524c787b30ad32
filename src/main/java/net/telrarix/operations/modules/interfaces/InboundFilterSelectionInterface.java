package net.telrarix.operations.modules.interfaces;

import net.telrarix.operations.datamodels.InBoundTripFilter;

/**
 * Receives the filter chosen in a filter sheet, with a label or code describing the choice.
 */
public interface InboundFilterSelectionInterface {
    /**
     * label may be display text or a code, depending on the sheet that sends it.
     */
    void onSelect(InBoundTripFilter filter, String label);
}

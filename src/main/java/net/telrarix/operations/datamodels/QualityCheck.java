package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Quality checks of a consignment, keyed by stage; only DELIVERY is read.
 */
public class QualityCheck {
    /**
     * Only the upper-case DELIVERY key is mapped. Other stage keys are ignored.
     */
    @SerializedName("DELIVERY")
    @Expose
    private QuestionLevel delivery;

    public QuestionLevel getDELIVERY() {
        return delivery;
    }
}

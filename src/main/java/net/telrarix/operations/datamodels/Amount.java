package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A money amount as the COD consolidation endpoints send it: the figure as text plus its currency
 * code.
 */
public class Amount {
    /**
     * Text, not a number. Gson reads a JSON number here as its text as well.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * The amount as text; callers parse it with Utils.convertStingToDouble.
     */
    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}

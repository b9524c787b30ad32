package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Reason;

/**
 * Reason lists held in Config, keyed by use; only TAMPERED is read.
 */
public class Reasons {
    @SerializedName("TAMPERED")
    @Expose
    private ArrayList<Reason> tampered;

    public ArrayList<Reason> getTAMPERED() {
        return tampered;
    }
}

/*
 * Gson-mapped quality-check setup. It holds a QC code, reference image strings, a pickup weight
 * threshold and the ordered list of QCParam questions. The Java field names match their snake_case
 * JSON keys one to one.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PQCDetails {
    /**
     * Gson fills these as plain strings; nothing here checks their format. Null when absent.
     */
    @SerializedName("reference_image_list")
    @Expose
    private ArrayList<String> reference_image_list;
    /**
     * Declared as List but filled by Gson with a concrete list of QCParam. Null, not empty, when
     * the key is missing.
     */
    @SerializedName("qc_params")
    @Expose
    private List<QCParam> qc_params;
    @SerializedName("qc_code")
    @Expose
    private String qc_code;
    /**
     * Plain int, so it reads 0 when the JSON omits it; a real 0 and a missing value look the same.
     */
    @SerializedName("threshold_pickup_weightage")
    @Expose
    private int threshold_pickup_weightage;

    public String getQc_code() {
        return qc_code;
    }

    public List<QCParam> getQc_params() {
        return qc_params;
    }

    public ArrayList<String> getReference_image_list() {
        return reference_image_list;
    }

    public int getThreshold_pickup_weightage() {
        return threshold_pickup_weightage;
    }

    public void setQc_code(String qc_code) {
        this.qc_code = qc_code;
    }

    public void setQc_params(List<QCParam> qc_params) {
        this.qc_params = qc_params;
    }

    public void setReference_image_list(ArrayList<String> reference_image_list) {
        this.reference_image_list = reference_image_list;
    }

    public void setThreshold_pickup_weightage(int threshold_pickup_weightage) {
        this.threshold_pickup_weightage = threshold_pickup_weightage;
    }
}

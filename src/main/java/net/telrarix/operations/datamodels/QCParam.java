/*
 * Gson-mapped question within a quality check, with its options, reference images, order number,
 * weightage and flags for whether it is mandatory and whether it needs an image. Two more fields,
 * answers and header, have no JSON mapping and hold answers and a heading kept in the app.
 * PQCDetails holds a list of these, and each one holds a list of QCParamOption.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QCParam {

    @SerializedName("reference_image_list")
    @Expose
    private ArrayList<String> reference_image_list;
    /**
     * Plain int, so a missing value reads 0; this class does not sort by it.
     */
    @SerializedName("sequence_number")
    @Expose
    private int sequence_number;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image_required")
    @Expose
    private boolean image_required;
    @SerializedName("option_type")
    @Expose
    private String option_type;
    /**
     * Null when the JSON has no "options" key. The getter returns this list itself, not a copy.
     */
    @SerializedName("options")
    @Expose
    private ArrayList<QCParamOption> options;
    @SerializedName("mandatory")
    @Expose
    private boolean mandatory;
    /**
     * Boxed Integer, so it is null when absent rather than 0. Unboxing it without a null check
     * throws NullPointerException.
     */
    @SerializedName("weightage")
    @Expose
    private Integer weightage;
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Starts as an empty list so callers can add answers without a null check, until setAnswers
     * replaces it (possibly with null). It has no JSON annotations.
     */
    private ArrayList<String> answers = new ArrayList<>();
    /**
     * No JSON mapping; null until setHeader is called.
     */
    private String header;

    /**
     * Returns the stored list itself, so answers a caller adds are kept in this QCParam.
     */
    public ArrayList<String> getAnswers() {
        return answers;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }

    public String getOption_type() {
        return option_type;
    }

    public ArrayList<QCParamOption> getOptions() {
        return options;
    }

    public ArrayList<String> getReference_image_list() {
        return reference_image_list;
    }

    public int getSequence_number() {
        return sequence_number;
    }

    public Integer getWeightage() {
        return weightage;
    }

    public boolean isImage_required() {
        return image_required;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * Replaces the list reference, so the previous list is no longer linked to this object.
     */
    public void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImage_required(boolean image_required) {
        this.image_required = image_required;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption_type(String option_type) {
        this.option_type = option_type;
    }

    public void setOptions(ArrayList<QCParamOption> options) {
        this.options = options;
    }

    public void setReference_image_list(ArrayList<String> reference_image_list) {
        this.reference_image_list = reference_image_list;
    }

    public void setSequence_number(int sequence_number) {
        this.sequence_number = sequence_number;
    }

    public void setWeightage(Integer weightage) {
        this.weightage = weightage;
    }
}

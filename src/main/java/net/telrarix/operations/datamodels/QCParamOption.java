/*
 * Gson-mapped choice for a QCParam question, with code, name and description, a flag marking it as
 * the expected answer, and min and max length values. Missing booleans and ints read as false and
 * 0.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QCParamOption {


    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The getter is named isIs_expected_answer because the field name already starts with "is".
     */
    @SerializedName("is_expected_answer")
    @Expose
    private boolean is_expected_answer;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Plain int, so a missing value reads 0; nothing here checks that max_length is at least
     * min_length.
     */
    @SerializedName("max_length")
    @Expose
    private int max_length;
    /**
     * Defaults to 0 when absent.
     */
    @SerializedName("min_length")
    @Expose
    private int min_length;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getMax_length() {
        return max_length;
    }

    public int getMin_length() {
        return min_length;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_expected_answer() {
        return is_expected_answer;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_expected_answer(boolean is_expected_answer) {
        this.is_expected_answer = is_expected_answer;
    }

    public void setMax_length(int max_length) {
        this.max_length = max_length;
    }

    public void setMin_length(int min_length) {
        this.min_length = min_length;
    }

    public void setName(String name) {
        this.name = name;
    }
}

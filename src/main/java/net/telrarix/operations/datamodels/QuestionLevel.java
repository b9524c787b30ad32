package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The list of quality-check questions for one stage (e.g. DELIVERY).
 */
public class QuestionLevel {
    /**
     * Null when the key is absent. The getter returns this list itself, not a copy.
     */
    @SerializedName("qcQuestions")
    @Expose
    private ArrayList<Question> qcQuestions;

    public ArrayList<Question> getQcQuestions() {
        return qcQuestions;
    }
}

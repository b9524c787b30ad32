package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One question of a delivery quality check. The answer and the proof list are filled on the device
 * and sent back inside QualityCheck.DELIVERY.
 */
public class Question {
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    /**
     * Holds what the server sent until setSubmittedAnswer overwrites it. It is serialized back
     * with the question.
     */
    @SerializedName("submittedAnswer")
    @Expose
    private String submittedAnswer;
    @SerializedName("answerOptions")
    @Expose
    private ArrayList<String> answerOptions;
    @SerializedName("hint")
    @Expose
    private String hint;
    /**
     * getProof returns this same list, so edits to it change the object. setProof swaps in a new
     * list.
     */
    @SerializedName("proof")
    @Expose
    private ArrayList<String> proof;
    /**
     * Primitive, so a missing key reads as 0, which hides proof capture.
     */
    @SerializedName("proofLimit")
    @Expose
    private int proofLimit;
    /**
     * A single string, not a list. Splitting on commas yields the URLs.
     */
    @SerializedName("questionImages")
    @Expose
    private String questionImages;

    public String getQuestion() {
        return question;
    }

    /**
     * "Text", "Image" or a choice type, compared without regard to case.
     */
    public String getQuestionType() {
        return questionType;
    }

    public String getSubmittedAnswer() {
        return submittedAnswer;
    }

    public void setSubmittedAnswer(String submittedAnswer) {
        this.submittedAnswer = submittedAnswer;
    }

    /**
     * Null when the question has no options; the adapter then offers Yes and No.
     */
    public ArrayList<String> getAnswerOptions() {
        return answerOptions;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Proof image paths, replaced in place by their upload URLs before the POD is sent; the live
     * list is returned.
     */
    public ArrayList<String> getProof() {
        return proof;
    }

    public void setProof(ArrayList<String> proof) {
        this.proof = proof;
    }

    /**
     * How many proof images may be attached; 0 hides proof capture.
     */
    public int getProofLimit() {
        return proofLimit;
    }

    /**
     * Comma-separated image URLs shown with the question.
     */
    public String getQuestionImages() {
        return questionImages;
    }
}

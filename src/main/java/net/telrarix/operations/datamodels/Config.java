/*
 * Holds application settings that Gson reads from a JSON object, mapping each key named in
 * @SerializedName onto a field. The class does no validation or defaulting of its own: each getter
 * returns the field as stored and each setter replaces it. A key missing from the JSON therefore
 * leaves lists and objects null, booleans false and the timeout 0. Gson builds the nested EzeTap,
 * AppVersion, Relation and Reasons values from their own JSON objects under the matching keys.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.reponse.Reasons;

public class Config {
    @Expose
    @SerializedName("relations")
    ArrayList<Relation> relations;

    @Expose
    @SerializedName("idTypes")
    ArrayList<String> idTypes;

    /**
     * This is null when the key is absent and an empty list when the JSON holds []. Code that
     * reads it has to handle both cases. An ArrayList also keeps duplicate ids as they arrive.
     */
    @Expose
    @SerializedName("feedback_needed_customer_ids")
    ArrayList<String> feedbackNeededCustomerIds;

    @Expose
    @SerializedName("currency")
    String currency;

    @Expose
    @SerializedName("currency_unicode")
    String currencyUnicode;

    @Expose
    @SerializedName("location_mandatory_for_pod")
    boolean locationMandatoryForPod;

    @Expose
    @SerializedName("show_remind_for_feedback")
    boolean showRemindForFeedback;

    /**
     * The int field has no initializer, so it stays 0 when the key is missing. No unit or range is
     * enforced here.
     */
    @Expose
    @SerializedName("opsAppApiTimeOut")
    int opsAppApiTimeOut;

    @Expose
    @SerializedName("ezeInitialisationParams")
    EzeTap ezeInitialisationParams;

    @Expose
    @SerializedName("cardPaymentEnabled")
    boolean cardPaymentEnabled;

    @Expose
    @SerializedName("opsAppVersion")
    AppVersion opsAppVersion;

    @Expose
    @SerializedName("enableTamperedHandlingForCustomer")
    ArrayList<String> enableTamperedHandlingForCustomer;

    @Expose
    @SerializedName("enabledBranchAppHelpCenter")
    boolean enabledBranchAppHelpCenter;

    @Expose
    @SerializedName("reasons")
    Reasons reasons;


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_unicode() {
        return currencyUnicode;
    }

    public void setCurrency_unicode(String currency_unicode) {
        this.currencyUnicode = currency_unicode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes alter this Config.
     * Every list getter in this class behaves the same way, and the setters store the given
     * reference as is.
     */
    public ArrayList<String> getEnableTamperedHandlingForCustomer() {
        return enableTamperedHandlingForCustomer;
    }

    public void setEnableTamperedHandlingForCustomer(ArrayList<String> enableTamperedHandlingForCustomer) {
        this.enableTamperedHandlingForCustomer = enableTamperedHandlingForCustomer;
    }

    public EzeTap getEzeInitialisationParams() {
        return ezeInitialisationParams;
    }

    public void setEzeInitialisationParams(EzeTap ezeInitialisationParams) {
        this.ezeInitialisationParams = ezeInitialisationParams;
    }

    public ArrayList<String> getFeedback_needed_customer_ids() {
        return feedbackNeededCustomerIds;
    }

    public void setFeedback_needed_customer_ids(ArrayList<String> feedback_needed_customer_ids) {
        this.feedbackNeededCustomerIds = feedback_needed_customer_ids;
    }

    public ArrayList<String> getIdTypes() {
        return idTypes;
    }

    public void setIdTypes(ArrayList<String> idTypes) {
        this.idTypes = idTypes;
    }

    public int getOpsAppApiTimeOut() {
        return opsAppApiTimeOut;
    }

    public void setOpsAppApiTimeOut(int opsAppApiTimeOut) {
        this.opsAppApiTimeOut = opsAppApiTimeOut;
    }

    public AppVersion getOpsAppVersion() {
        return opsAppVersion;
    }

    public void setOpsAppVersion(AppVersion opsAppVersion) {
        this.opsAppVersion = opsAppVersion;
    }

    public Reasons getReasons() {
        return reasons;
    }

    public void setReasons(Reasons reasons) {
        this.reasons = reasons;
    }

    public ArrayList<Relation> getRelations() {
        return relations;
    }

    public void setRelations(ArrayList<Relation> relations) {
        this.relations = relations;
    }

    public boolean isCardPaymentEnabled() {
        return cardPaymentEnabled;
    }

    public void setCardPaymentEnabled(boolean cardPaymentEnabled) {
        this.cardPaymentEnabled = cardPaymentEnabled;
    }

    public boolean isEnabledBranchAppHelpCenter() {
        return enabledBranchAppHelpCenter;
    }

    public void setEnabledBranchAppHelpCenter(boolean enabledBranchAppHelpCenter) {
        this.enabledBranchAppHelpCenter = enabledBranchAppHelpCenter;
    }

    public boolean isLocation_mandatory_for_pod() {
        return locationMandatoryForPod;
    }

    public void setLocation_mandatory_for_pod(boolean locationMandatoryForPod) {
        this.locationMandatoryForPod = locationMandatoryForPod;
    }

    public boolean isShow_remind_for_feedback() {
        return showRemindForFeedback;
    }

    public void setShow_remind_for_feedback(boolean showRemindForFeedback) {
        this.showRemindForFeedback = showRemindForFeedback;
    }
}

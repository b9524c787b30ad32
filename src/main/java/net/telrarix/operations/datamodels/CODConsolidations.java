/*
 * Describes one consolidated COD amount for an entity: a typed Amount, a free-form amountMap, the
 * consolidation and customer account types, and the entity both as a User object and as a separate
 * id string. Gson fills each field from its SerializedName key.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CODConsolidations {

    @Expose
    @SerializedName("amount")
    private Amount amount;

    /**
     * Declared with Object values, so Gson picks each value's type from the JSON: numbers arrive
     * as Double, nested objects as maps and arrays as lists. Callers must cast accordingly.
     */
    @Expose
    @SerializedName("amountMap")
    private HashMap<String, Object> amountMap;

    @Expose
    @SerializedName("consolidationType")
    private  String consolidationType;

    @Expose
    @SerializedName("customerAccountType")
    private String customerAccountType;

    @Expose
    @SerializedName("entity")
    private User entity;

    /**
     * Set independently of entity; nothing here keeps the two in agreement.
     */
    @Expose
    @SerializedName("entityId")
    private String entityId;

    public Amount getAmount() {
        return amount;
    }

    public HashMap<String, Object> getAmountMap() {
        return amountMap;
    }

    public String getConsolidationType() {
        return consolidationType;
    }

    public String getCustomerAccountType() {
        return customerAccountType;
    }

    public User getEntity() {
        return entity;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public void setAmountMap(HashMap<String, Object> amountMap) {
        this.amountMap = amountMap;
    }

    public void setConsolidationType(String consolidationType) {
        this.consolidationType = consolidationType;
    }

    public void setCustomerAccountType(String customerAccountType) {
        this.customerAccountType = customerAccountType;
    }

    public void setEntity(User entity) {
        this.entity = entity;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}

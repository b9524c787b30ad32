/*
 * The customers sit under response.customers. Unlike most envelopes here this class has no status
 * field, so Gson skips any status key. Callers reach the list through getResponse().getCustomers()
 * and must check each level for null.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Customer;

/**
 * Envelope for the shipper customers of a partner.
 */
public class GetCustomersResponse {
    @SerializedName("response")
    @Expose
    private CustomerList response;

    public CustomerList getResponse() {
        return response;
    }

    /**
     * The customers.
     */
    public static class CustomerList {
        @SerializedName("customers")
        @Expose
        private ArrayList<Customer> customers;

        public ArrayList<Customer> getCustomers() {
            return customers;
        }
    }
}

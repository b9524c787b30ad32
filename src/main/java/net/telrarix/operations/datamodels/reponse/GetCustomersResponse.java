package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Customer;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the shipper customers of a partner. No screen reads it yet.
 */
public class GetCustomersResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private CustomerList response;

    public Status getStatus() {
        return status;
    }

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

package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.User;

/**
 * The riders a DRS can be assigned to (a bare object, no envelope).
 */
public class GetUsersResponse {
    /**
     * The top-level key is userDetails. collectAmount on each User stays 0.0 because the server
     * never sends it.
     */
    @SerializedName("userDetails")
    @Expose
    private ArrayList<User> userDetails;

    public ArrayList<User> getUserDetails() {
        return userDetails;
    }
}

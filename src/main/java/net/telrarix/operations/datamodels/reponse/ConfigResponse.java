/*
 * Gson maps the status key to Status and the response key to a ConfigHolder, with the Config one
 * level further down under config. A caller therefore reads getResponse().getConfig(), and either
 * step is null when its key is absent from the reply.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Config;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the app configuration call.
 */
public class ConfigResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private ConfigHolder response;

    public Status getStatus() {
        return status;
    }

    public ConfigHolder getResponse() {
        return response;
    }

    /**
     * Wraps the configuration object.
     */
    public static class ConfigHolder {
        @SerializedName("config")
        @Expose
        private Config config;

        public Config getConfig() {
            return config;
        }
    }
}

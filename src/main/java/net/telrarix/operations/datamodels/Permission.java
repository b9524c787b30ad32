/*
 * Gson-mapped permission entry with five string fields: application, module, submodule, action and
 * id. There is no logic here; matching or checking permissions happens wherever these objects are
 * used.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permission {

    /**
     * Every field is a String that stays null when its JSON key is absent; nothing here supplies a
     * default.
     */
    @SerializedName("application")
    @Expose
    private String application;
    @SerializedName("module")
    @Expose
    private String module;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("submodule")
    @Expose
    private String submodule;
    @SerializedName("id")
    @Expose
    private String id;

    public String getAction() {
        return action;
    }

    public String getApplication() {
        return application;
    }

    public String getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public String getSubmodule() {
        return submodule;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSubmodule(String submodule) {
        this.submodule = submodule;
    }
}

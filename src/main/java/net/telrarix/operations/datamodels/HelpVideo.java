/*
 * Holds the list of CategoryVideo entries under the JSON key categories, with an explicit
 * no-argument constructor; the package-private field stays null until it is set or read from JSON.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HelpVideo {
    @SerializedName("categories")
    @Expose
    ArrayList<CategoryVideo> categories;

    public HelpVideo() {
    }

    public ArrayList<CategoryVideo> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryVideo> categories) {
        this.categories = categories;
    }
}

/*
 * Converts objects to and from JSON through two lazily built, shared Gson instances. One skips
 * final, transient and static fields; the other keeps only fields annotated with @Expose. The
 * string and object converters catch any failure, print it, and return an empty string or null, so
 * callers must check for those values. The list parser and toString behave differently, as noted
 * on each.
 */
package net.telrarix.operations.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.List;

public class GsonUtility {

    private static Gson gsonObj;

    private static Gson gsonObjExcludeExpose;

    public static String fromObjToStr(Object object) {
        try {
            return getInstance().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String fromObjToStrWithoutExpose(Object object) {
        try {
            return getInstanceWithoutExpose().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static <T> T fromStrToObj(String toConvert, Class<T> classType) {
        try {
            return getInstance().fromJson(toConvert, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromStrToObjWithoutExpose(String toConvert, Class<T> classType) {
        try {
            return getInstanceWithoutExpose().fromJson(toConvert, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Gson getInstance() {
        if (gsonObj == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Replaces Gson's default exclusions, so final fields are skipped on top of transient
            // and static ones.
            gsonBuilder.excludeFieldsWithModifiers(
                    Modifier.FINAL,
                    Modifier.TRANSIENT,
                    Modifier.STATIC
            );

            gsonObj = gsonBuilder.create();
        }

        return gsonObj;
    }

    public static Gson getInstanceWithoutExpose() {
        if (gsonObjExcludeExpose == null) {
            gsonObjExcludeExpose = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        }

        return gsonObjExcludeExpose;
    }

    /**
     * Parse errors are not caught here and reach the caller.
     */
    public static <T> List getListFromString(String toConvert) {
        return getInstance().fromJson(toConvert, new TypeToken<List<T>>() {
        }.getType());
    }

    public static String toString(Object object) {
        try {
            // A fresh default Gson is built on each call, so neither cached instance's exclusion
            // rules apply here.
            return new Gson().toJson(object);
        } catch (Exception e) {
            return "";
        }
    }
}

package net.telrarix.operations.datamodels;

/**
 * A label and its value, shown as one row of scan details. It is built on the device and never
 * parsed from JSON.
 */
public class KeyValue {
    /**
     * Set only in the constructor. There are no setters.
     */
    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

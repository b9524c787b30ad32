package net.telrarix.operations.datamodels;

/**
 * One dashboard tile: the count to show, the metric key that decides where a tap leads, and the
 * tile title. Built on the device, never parsed.
 */
public class SummeryMetric {
    /**
     * Count is text, ready for the tile. key is a metric name such as PENDING_FORWARD_DRS.
     */
    private String count;
    private String key;
    private String displayName;

    public SummeryMetric(String count, String key, String displayName) {
        this.count = count;
        this.key = key;
        this.displayName = displayName;
    }

    public String getCount() {
        return count;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }
}

/*
 * Holds the shared column name used for a primary identifier.
 */
package net.telrarix.operations.utility;

public class DBConstants {
    public static final String COLUMN_PRIMARY_ID = "primary_id";
}

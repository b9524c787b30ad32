/*
 * Holds two shared string constants, named for blocking and sync modes.
 */
package net.telrarix.operations.utility;

public class Constants {
    public static final String BLOCKING = "BLOCKING";
    public static final String SYNC = "SYNC";
}

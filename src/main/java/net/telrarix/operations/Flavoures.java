package net.telrarix.operations;

/**
 * Build-flavour constants.
 */
public class Flavoures {

    /** Card-terminal SDK mode ("DEMO", "QA", "UAT", "PROD" or ""); this build talks to the production terminal. */
    public static final String APP_MODE = "PROD";
}

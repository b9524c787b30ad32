package net.telrarix.operations.datamodels;

/**
 * The pickup location a DRS originated from. The app reads none of its fields, so Gson skips
 * everything inside the object.
 */
public class CustomerPickupLoc {
}

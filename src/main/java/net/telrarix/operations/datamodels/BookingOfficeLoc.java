package net.telrarix.operations.datamodels;

/**
 * The booking office location of a consignment. The app reads none of its fields, so Gson skips
 * everything inside the object.
 */
public class BookingOfficeLoc {
}

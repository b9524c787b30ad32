package net.telrarix.operations.datamodels.reponse;

/**
 * The answer type of an RTO DRS customer's return locations (APIService.rto_drs_locations).
 */
public class RtoDrsLocationsResponse {
}

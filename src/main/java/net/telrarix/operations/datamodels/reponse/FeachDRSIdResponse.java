package net.telrarix.operations.datamodels.reponse;

/**
 * The answer type of the DRS code lookup (APIService.fetch_drs_code).
 */
public class FeachDRSIdResponse {
}

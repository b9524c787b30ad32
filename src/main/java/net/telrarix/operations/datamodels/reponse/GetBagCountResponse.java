package net.telrarix.operations.datamodels.reponse;

/**
 * The answer type of the unassigned consignment count (APIService.waybill_scan_count).
 */
public class GetBagCountResponse {
}

package net.telrarix.operations.datamodels.reponse;

/**
 * The answer type of the hub RTO manifest endpoint (APIService.rto_manifest).
 */
public class GetManifestResponse {
}

package net.telrarix.operations.datamodels.reponse;

/**
 * The answer type of the hub manifest lists (APIService.manifest_fetch, manifest_fetch_forward).
 */
public class ManifestsResponse {
}

package net.telrarix.operations.datamodels.reponse;

/**
 * The answer type of the old DRS waybill validation call (APIService.validation).
 */
public class ValidateResponse {
}

package net.telrarix.operations.datamodels.reponse;

/**
 * The answer type of the older audit calls (APIService.audits, create_audit, audit_scan, audits_finish).
 */
public class GetAuditResponse {
}

package net.telrarix.operations.datamodels.reponse;

/**
 * The answer type of the user OTP verification call (APIService.verify_user).
 */
public class ValidateOtpResponse {
}

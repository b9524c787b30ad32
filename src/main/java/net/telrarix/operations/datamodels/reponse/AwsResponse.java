package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where POD images go: the S3 bucket and region and the Cognito pool that grants upload
 * credentials. Cached as the AWS_CRED preference.
 */
public class AwsResponse {
    /**
     * Every field is a plain string taken as sent, and region names are not checked here.
     */
    @SerializedName("bucketName")
    @Expose
    private String bucketName;
    @SerializedName("bucketRegion")
    @Expose
    private String bucketRegion;
    /**
     * The pool id and its region come as separate strings and must be used together.
     */
    @SerializedName("cognitoPoolId")
    @Expose
    private String cognitoPoolId;
    @SerializedName("cognitoPoolRegion")
    @Expose
    private String cognitoPoolRegion;
    /**
     * A missing key leaves the field null.
     */
    @SerializedName("accessKey")
    @Expose
    private String accessKey;
    @SerializedName("secretKey")
    @Expose
    private String secretKey;

    public String getBucketName() {
        return bucketName;
    }

    /**
     * A Regions name such as ap-south-1.
     */
    public String getBucketRegion() {
        return bucketRegion;
    }

    public String getCognitoPoolId() {
        return cognitoPoolId;
    }

    /**
     * A Regions name such as ap-south-1.
     */
    public String getCognitoPoolRegion() {
        return cognitoPoolRegion;
    }

    /**
     * Upload keys, used only where no Cognito pool answers (see ImageUtils.getS3Client).
     */
    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}

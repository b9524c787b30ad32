/*
 * Builds cached AWS S3 objects for transfers and loads images into views. The credentials
 * provider, S3 client and TransferUtility are static and created on first request from the given
 * AwsResponse. Later calls get the same objects whatever response they pass. The TransferUtility
 * wraps the S3 client, which uses the provider only in its Cognito setup. The Picasso helpers each
 * load a URL or Uri into an ImageView, most with a placeholder and a square bound that shrinks but
 * never enlarges. Exceptions raised during the call are printed and swallowed.
 */
package net.telrarix.operations.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.squareup.picasso.Picasso;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.datamodels.reponse.AwsResponse;
import net.telrarix.operations.modules.AppUtitlity;
import net.telrarix.operations.modules.interfaces.Interfaces;

public class ImageUtils {

    private static CognitoCachingCredentialsProvider sCredProvider;
    private static AmazonS3Client sS3Client;
    private static TransferUtility sTransferUtility;


    /**
     * Uses the application context so the cached provider holds no Activity. The pool id and
     * region come from the first response passed in.
     */
    private static CognitoCachingCredentialsProvider getCredProvider(Context context, AwsResponse awsResponse) {
        if (sCredProvider == null) {
            sCredProvider = new CognitoCachingCredentialsProvider(
                    context.getApplicationContext(),
                    awsResponse.getCognitoPoolId(),
                    Regions.fromName(awsResponse.getCognitoPoolRegion()));
        }
        return sCredProvider;
    }

    /**
     * Picks one of two setups, on the first call only. A non-empty apiBaseUrl gives the key-signed
     * client below; otherwise the second check builds a Cognito-backed client in the response's
     * bucket region. Once a client is cached, a later change to apiBaseUrl has no effect.
     */
    public static AmazonS3Client getS3Client(Context context, AwsResponse awsResponse) {
        if (sS3Client == null && RetrofitWebConnector.apiBaseUrl != null && RetrofitWebConnector.apiBaseUrl.length() > 0) {
            // The API is pointed at another base: its S3 answers there under /s3, path-style, and
            // no Cognito pool does, so the keys awsCreds hands out sign the requests.
            sS3Client = new AmazonS3Client(new BasicAWSCredentials(awsResponse.getAccessKey(), awsResponse.getSecretKey()));
            sS3Client.setEndpoint(RetrofitWebConnector.apiBaseUrl + "/s3");
            sS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        // The client is still null here only when the branch above was skipped.
        if (sS3Client == null) {
            sS3Client = new AmazonS3Client(getCredProvider(context.getApplicationContext(), awsResponse));
            sS3Client.setRegion(Region.getRegion(Regions.fromName(awsResponse.getBucketRegion())));
        }
        return sS3Client;
    }

    public static TransferUtility getTransferUtility(Context context, AwsResponse awsResponse) {
        if (sTransferUtility == null) {
            // Wraps whichever S3 client getS3Client cached, so it follows the same endpoint
            // choice.
            sTransferUtility = new TransferUtility(getS3Client(context.getApplicationContext(), awsResponse),
                    context.getApplicationContext());
        }
        return sTransferUtility;
    }

    public static void setFullImage(Context context, String imgUrl, ImageView imageView) {
        try {
            Picasso picassoInstance = Picasso.get();
            // onlyScaleDown with centerInside fits the image within 900x900 and keeps its ratio.
            // An 1800x1200 image becomes 900x600, while a 600x400 one stays as it is.
            picassoInstance.load(imgUrl)
                    .placeholder(R.drawable.loading_image)
                    .resize(900, 900)
                    .centerInside()
                    .onlyScaleDown()
                    .into(imageView);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public static void setImage(Context context, String imgUrl, ImageView imageView, int resize) {
        try {
            Picasso picassoInstance = Picasso.get();
            picassoInstance.load(imgUrl)
                    .placeholder(R.color.F2F2F2)
                    .resize(resize, resize)
                    .centerInside()
                    .onlyScaleDown()
                    .into(imageView);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public static void setMotorolaImage(Context context, String uriString, String filePath, ImageView imageView) {
        AppUtitlity.runInTryCatch(new Interfaces.inTryCatch() {
            @Override
            public void runIt() {
                // First tries the content Uri through Utils, then falls back to decoding the file
                // path. If both give null, the view keeps its current image.
                Bitmap bitmap = Utils.getScaledCompressedBitmap(uriString, context.getContentResolver(), 100);
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeFile(filePath);
                }
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    public static void setPdpImage(Context context, String imgUrl, ImageView imageView) {
        try {
            Picasso picassoInstance = Picasso.get();
            // Same fitting as setFullImage, but bounded at 700x700.
            picassoInstance.load(imgUrl)
                    .placeholder(R.drawable.loading_image)
                    .resize(700, 700)
                    .centerInside()
                    .onlyScaleDown()
                    .into(imageView);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public static void setThumbImage(Context context, String imgUrl, ImageView imageView) {
        try {
            Picasso picassoInstance = Picasso.get();
            // Same fitting, bounded at 100x100.
            picassoInstance.load(imgUrl)
                    .placeholder(R.drawable.loading_image)
                    .resize(100, 100)
                    .centerInside()
                    .onlyScaleDown()
                    .into(imageView);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public static void setImage(Context context, String imgUrl, ImageView imageView) {
        try {
            Picasso picassoInstance = Picasso.get();
            // No placeholder and no resizing, so the full decoded image is handed to the view.
            picassoInstance.load(imgUrl)

                    .into(imageView);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public static void setImage(Context context, Uri imgUrl, ImageView imageView, int resize) {
        // A null Uri returns before Picasso is touched, leaving the view unchanged.
        if (imgUrl == null) {
            return;
        }
        try {
            // Both SDK branches build the same bounded request with the loading placeholder.
            if (Build.VERSION.SDK_INT <= 22) {
                Picasso picassoInstance = Picasso.get();
                picassoInstance.load(imgUrl)
                        .placeholder(R.drawable.loading_image)
                        .resize(resize, resize)
                        .centerInside()
                        .onlyScaleDown()
                        .into(imageView);
            } else {
                Picasso picassoInstance = Picasso.get();
                picassoInstance.load(imgUrl)
                        .placeholder(R.drawable.loading_image)
                        .resize(resize, resize)
                        .centerInside()
                        .onlyScaleDown()
                        .into(imageView);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}

/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper),
 * which no registry here serves: a small working replacement that shows an image and crops it for
 * real (centre crop to the aspect ratio when one is set); there is no crop-window UI.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * An ImageView whose getCroppedImage returns the shown bitmap cut to the set aspect ratio; usable
 * in a layout XML.
 */
public class CropImageView extends ImageView {

    private static final String TAG = "CropImageView";

    /**
     * When the crop window's guidelines are drawn.
     */
    public enum Guidelines {
        OFF, ON
    }

    private Bitmap bitmap;
    private int aspectRatioX;
    private int aspectRatioY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the image at the uri on a background thread and then shows it on the main thread;
     * until then getCroppedImage still answers for the previous image (null if none). A uri
     * that cannot be read is logged and leaves the view as it was.
     */
    public void setImageUriAsync(final Uri uri) {
        final Context appContext = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap decoded = decode(appContext, uri);
                if (decoded == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setImageBitmap(decoded);
                    }
                });
            }
        }, "CropImageView-load").start();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    /**
     * Fixes the crop to aspectRatioX:aspectRatioY; a part of 0 or less means no fixed ratio.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // A part of 0 or less is kept here and means no fixed ratio in this stub, unlike the
        // library's view, which throws IllegalArgumentException for it.
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /**
     * This view draws no crop window, so there are no guidelines to show or hide.
     */
    public void setGuidelines(Guidelines guidelines) {
    }

    /**
     * Returns the shown image cut to the largest centred area of the set aspect ratio, or the
     * whole image when no ratio is set; null while no image is shown.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return centerCrop(bitmap, aspectRatioX, aspectRatioY);
    }

    /**
     * Cuts the largest centred area of ratioX:ratioY out of source; a ratio with a part of 0 or
     * less gives the source itself. For example a 400x300 image at 1:1 gives its middle 300x300.
     */
    static Bitmap centerCrop(Bitmap source, int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * ratioY / ratioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * ratioX / ratioY);
        }
        cropWidth = Math.max(1, cropWidth);
        cropHeight = Math.max(1, cropHeight);
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
    }

    /**
     * Reads and decodes the image at uri through the content resolver; null when it cannot be
     * read or is not an image.
     */
    static Bitmap decode(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Cannot read image " + uri, e);
            return null;
        }
    }
}

package net.telrarix.operations.controller;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission helpers for the camera and storage. Each check returns true when everything
 * is already granted; otherwise it asks for the missing permissions and returns false, and the
 * activity resumes in onRequestPermissionsResult.
 */
public class MarshMelloPermissionManager {

    /** Request code used when asking for the camera (ImageCaptureActivity resumes on it). */
    public static final int REQUEST_CAMERA = 103;

    /**
     * Storage access for picking and copying files. From Android 10 the app only writes its own
     * folders and reads through pickers, so nothing needs to be asked.
     */
    public static boolean marshMellowPermissionReadWrite(Activity activity, int requestCode) {
        return requestMissing(activity, storagePermissions(), requestCode);
    }

    /** Camera, plus storage before Android 10; asks with REQUEST_CAMERA. */
    public static boolean marshMellowPermissionCameraReadWrite(Activity activity) {
        List<String> wanted = new ArrayList<>(storagePermissions());
        wanted.add(Manifest.permission.CAMERA);
        return requestMissing(activity, wanted, REQUEST_CAMERA);
    }

    /** True when the result has at least one entry and every entry was granted. */
    public static boolean checkAllPermissionInResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static List<String> storagePermissions() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    private static boolean requestMissing(Activity activity, List<String> permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}

/*
 * Lets a subclass or a caller pick an image, PDF or other document from the camera, the gallery or
 * the system document picker, copy it into a local file, optionally crop it, and deliver it as an
 * Attachment. Each entry point stores its mode flags and listener in fields and launches an
 * activity for result with its own request code, and onActivityResult routes on that code. The
 * permission callback reopens the chosen picker after a grant. Fields such as imageUri,
 * capturedFile, cameraOutputUri and fileExtension carry state from a launch to its result, so one
 * selection should finish before the next starts. queueImageUploads separately saves image paths
 * as pending sync rows and starts the uploader.
 */
package net.telrarix.operations.ui.activites;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Map;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.MarshMelloPermissionManager;
import net.telrarix.operations.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.PodSyncitem;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ImageSelectInterFace;
import net.telrarix.operations.utility.Utils;

/**
 * Subclasses receive results through onAttachmentSelected when no listener was passed. Every piece
 * of selection state is a single field, so a second launch before the first result arrives
 * overwrites it.
 */
public abstract class ImageCaptureActivity extends BaseActivity {
    /**
     * Set by openFilePicker and read back in the request 46 result to name the copy; for example
     * "xlsx" gives a file named like "5000.xlsx".
     */
    String fileExtension;
    /**
     * The Constant REQUEST_CODE_CROP_IMAGE.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 345;
    /**
     * The Constant TEMP_PHOTO_FILE_NAME.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * The m file temp.
     */
    private File mFileTemp;
    /**
     * is activity opend in crop mode.
     */
    public boolean isCrop = false;
    /**
     * When non-null, this receives the finished Attachment in place of onAttachmentSelected;
     * openAddImageLayout(View) sets it back to null.
     */
    ImageSelectInterFace imageSelectListener;
    public Dialog dialog;
    /**
     * is crop image can be choosen as square.
     */
    public boolean isSqureImageCrop = false;
    /**
     * file path of attachmnet
     */
    String filePath;
    /**
     * selecte file uri.
     */
    Uri imageUri = null;
    /**
     * if camera mode is on.
     */
    boolean cameraMode = false;
    /**
     * Boolean was pdf selected.
     */
    boolean pdfSelected = false;
    private long UPDATE_INTERVAL = 10 * 1000;  /* 10 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 sec */
    /**
     * is recivedlocation.
     */
    public boolean isRecivedLocation = false;
    /**
     * Chooses the PDF-only menu over the general one in selectedImageMode. openCamera and the
     * two-argument openAddImageLayout reset it to false, while openAddImageLayout(View) keeps
     * whatever the last call set.
     */
    boolean pdfOnly = false;
    /**
     * Set by the camera result and cleared by openCam and openGallery; on Android 10+ setImage
     * copies the uri's content only when this is non-null, and otherwise treats the uri path as a
     * file path.
     */
    File capturedFile;
    /**
     * The MediaStore record the camera writes into on Android 10+. It stays null on older
     * versions, where the camera result carries a bitmap in the "data" extra instead.
     */
    Uri cameraOutputUri = null;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;

    /**
     * The most recently built attachment; every result path replaces it with a new instance.
     */
    Attachment attachment;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    int pendingCount = 0;

    /**
     * Inserts a JPEG record under DCIM, named by the current millisecond time, stores its uri in
     * imageUri and returns it. It returns null when no output stream can be opened or an exception
     * reaches the outer catch. An exception inside the inner try is swallowed, and whatever uri
     * was obtained, possibly null, is still stored and returned.
     */
    private Uri createImageFile() {
        try {
            String directory = Environment.DIRECTORY_DCIM;

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH is a MediaStore column from Android 10 on, so this placement under
            // DCIM relies on that version.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, directory);

            ContentResolver contentResolver = getContentResolver();

            Uri mUri = null;
            try {
                mUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (mUri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }

                OutputStream os = contentResolver.openOutputStream(mUri);
                if (os == null) {
                    return null;
                }
            } catch (Exception e) {

            }

            imageUri = mUri;

            return mUri;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Turns a document uri into a filesystem path and returns null for any uri that is not a
     * document uri. For example, document id "raw:/storage/x/a.pdf" returns "/storage/x/a.pdf"
     * after the 4-character prefix is dropped.
     */
    private String getPathFromUri(Uri uri) {
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // High APIs (Document URIs)
            String docId = DocumentsContract.getDocumentId(uri);
            if (docId.startsWith("raw:")) {
                // Handle raw path
                return docId.substring(4);
            }

            // An id such as "primary:Download/a.pdf" splits into type "primary" and id
            // "Download/a.pdf". Only the first two parts are used, and an id with no colon falls
            // through to null.
            String[] split = docId.split(":");
            if (split.length >= 2) {
                String type = split[0];
                String id = split[1];

                // The "primary" volume is looked up through the media files table and any other
                // volume through the external storage documents provider.
                Uri contentUri = "primary".equalsIgnoreCase(type) ?
                        Uri.parse("content://media/external/file/" + id) :
                        Uri.parse("content://com.android.externalstorage.documents/document/" + id);

                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // DATA column. A query that returns no row leaves the method returning null.
                String[] projection = {"DATA"};
                Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("DATA"));
                    cursor.close();
                    return path;
                }
            }
        }
        return null;
    }

    /**
     * Opens ActivityCropImage with request code 89, passing the uri as a string together with the
     * square flag. The 89 branch of onActivityResult reads "selectedImage" and "isCrop" back from
     * the result extras.
     */
    private void goToCrop(Uri selectedImage) {
        Intent cropImageInent = new Intent(this.mContextActivity, ActivityCropImage.class);
        Bundle bundle = new Bundle();
        bundle.putString("selectedImage", selectedImage.toString());
        bundle.putBoolean("isSqureImageCrop", isSqureImageCrop);
        cropImageInent.putExtras(bundle);
        startActivityForResult(cropImageInent, 89);
    }

    /**
     * Uses the CropImage library, whose result comes back through onActivityResult under request
     * code 203. The square option locks the crop box to a 1:1 aspect ratio.
     */
    private void goToFullCrop(Uri selectedImage) {
        if (isSqureImageCrop) {
            CropImage.activity(selectedImage).setGuidelines(CropImageView.Guidelines.OFF).setAspectRatio(1, 1).start(this);
        } else {
            CropImage.activity(selectedImage).setGuidelines(CropImageView.Guidelines.OFF).start(this);
        }
    }

    /**
     * Shows the source menu anchored to the view. With a null view nothing is shown, but the temp
     * file is still resolved first.
     */
    private void selectedImageMode(View view) {
        ensureTempFile();
        if (view != null) {
            PopupMenu popup = new PopupMenu(this, view);
            if (pdfOnly) {
                popup.getMenuInflater().inflate(R.menu.pop_menu_pdf, popup.getMenu());
            } else {
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.action_cam) {
                        // The mode flags are set before the permission check so that, if
                        // permission has to be requested, the 103 branch of
                        // onRequestPermissionsResult opens the same picker afterwards.
                        cameraMode = true;
                        pdfSelected = false;
                        // When the permissions are already held, the camera opens at once;
                        // otherwise this menu click does nothing more.
                        if (MarshMelloPermissionManager.marshMellowPermissionCameraReadWrite(ImageCaptureActivity.this)) {
                            cameraMode = true;
                            openCam();
                        }
                    } else if (item.getItemId() == R.id.action_gallery) {
                        cameraMode = false;
                        pdfSelected = false;
                        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(ImageCaptureActivity.this, 11)) {
                            openGallery();
                        }
                    } else if (item.getItemId() == R.id.action_pdf) {
                        cameraMode = false;
                        pdfSelected = true;
                        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(ImageCaptureActivity.this, 11)) {
                            openPDF();
                        }
                    }
                    return true;
                }
            });
            popup.show();
        }
    }


    /**
     * Goes straight to the camera without showing a menu, and clears pdfOnly so a later menu opens
     * in general mode.
     */
    public void openCamera(ImageSelectInterFace imageInterFace, View view) {
        pdfOnly = false;
        cameraMode = true;
        imageSelectListener = imageInterFace;
        pdfSelected = false;
        if (MarshMelloPermissionManager.marshMellowPermissionCameraReadWrite(this)) {
            cameraMode = true;
            openCam();
        }
    }


    /**
     * Called with the finished attachment only when imageSelectListener is null.
     */
    protected abstract void onAttachmentSelected(Attachment attachment);


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This is computed for every request code, but only request code 103 acts on it.
        boolean isAllPermissionGranted = MarshMelloPermissionManager.checkAllPermissionInResult(ImageCaptureActivity.this, requestCode, permissions, grantResults);
        // Reopens the picker the flags point to, checking cameraMode first, then pdfSelected, and
        // otherwise the gallery. A denial, or any other code, does nothing beyond the super call.
        if (requestCode == 103) {
            if (isAllPermissionGranted) {
                if (cameraMode) {
                    openCam();
                } else if (pdfSelected) {
                    openPDF();
                } else {
                    openGallery();
                }
            }
            return;
        }
    }

    /**
     * With isPdf true the menu offers only the PDF entry, going by the pop_menu_pdf resource.
     */
    public void openAddImageLayout(ImageSelectInterFace imageSelectListener, View view, boolean isPdf) {
        pdfOnly = isPdf;
        this.imageSelectListener = imageSelectListener;
        selectedImageMode(view);
    }

    public void openAddImageLayout(ImageSelectInterFace imageSelectListener, View view) {
        pdfOnly = false;
        this.imageSelectListener = imageSelectListener;
        selectedImageMode(view);
    }

    /**
     * Sends the result to onAttachmentSelected and keeps the pdfOnly value left by the previous
     * call.
     */
    public void openAddImageLayout(View button) {
        imageSelectListener = null;
        selectedImageMode(button);
    }

    /**
     * Offers camera or gallery from a menu on the window itself, for callers with no anchor view;
     * the result goes to onAttachmentSelected.
     */
    public void openAddImageLayout() {
        openAddImageLayout(getWindow().getDecorView());
    }

    /**
     * Runs only when read/write permission is already held, and otherwise records nothing.
     * onRequestPermissionsResult can reopen only the camera, PDF or gallery picker, never this
     * one. "xlsx" maps to the OOXML spreadsheet type, and "csv" accepts any type narrowed by the
     * EXTRA_MIME_TYPES list. Any other value becomes "application/" plus the type, so "pdf" gives
     * "application/pdf". The result arrives as request code 46.
     */
    public void openFilePicker(final String type, ImageSelectInterFace imageSelectListener) {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 11)) {
            fileExtension = type;
            this.imageSelectListener = imageSelectListener;
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            if (type.equalsIgnoreCase("xlsx")) {
                intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            } else if (type.equalsIgnoreCase("csv")) {
                intent.setType("*/*");
                String[] mimeTypes = {"text/csv",
                        "text/comma-separated-values",
                        "application/csv"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            } else {
                intent.setType("application/" + type);
            }
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 46);
        }
    }

    /**
     * Its result arrives as request code 45.
     */
    public void openPDF() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 45);

    }

    /**
     * Clears capturedFile and imageUri so that setImage and the fallback in the 31 branch do not
     * reuse an earlier camera capture. The result arrives as request code 31.
     */
    public void openGallery() {
        capturedFile = null;
        imageUri = null;
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(galleryIntent, "Share Photo"), 31);
    }

    /**
     * Its result arrives as request code 3. On Android 10+ a fresh MediaStore record is passed as
     * EXTRA_OUTPUT so that the camera writes the full image there. Below that, or when the insert
     * returns null, no EXTRA_OUTPUT is sent and the camera returns a bitmap in its extras.
     */
    public void openCam() {
        capturedFile = null;
        ensureTempFile();
        try {
            imageUri = null;
            cameraMode = true;
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            cameraOutputUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String directory = Environment.DIRECTORY_DCIM;

                // On Android 10+ the camera writes into a new MediaStore record under DCIM
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, directory);

                ContentResolver contentResolver = mContextActivity.getContentResolver();
                Uri mUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                cameraOutputUri = mUri;
            }


            if (cameraOutputUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
            }
            startActivityForResult(cameraIntent, 3);
        } catch (Exception e) {

        }
    }


    /**
     * Resolves mFileTemp once and returns early on later calls. It uses the external storage root
     * when that is mounted and the app's internal files directory otherwise. Only the File object
     * is created here, not a file on disk.
     */
    protected void ensureTempFile() {
        if (mFileTemp != null) {
            return;
        }

        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(),
                    TEMP_PHOTO_FILE_NAME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Any other result code skips all handling and only reaches the
        // super call at the end.
        if (resultCode == -1) {

            // This is the result from goToCrop. The name uses whole seconds, so a time of 5000123
            // ms gives "5000.jpg".
            if (requestCode == 89) {
                if (resultCode == -1) {
                    setImage(Uri.parse(data.getExtras().getString("selectedImage")),
                            data.getExtras().getBoolean("isCrop"), Calendar.getInstance().getTimeInMillis() / 1000 + ".jpg");
                }
            } else if (requestCode == 45 && data != null && resultCode == -1) {
                {
                    // The picked PDF is copied into a local file named by the current seconds. A
                    // null return drops the result without any message.
                    File dumyFile = Utils.writeintoDumyFile(data.getData(), Calendar.getInstance().getTimeInMillis() / 1000 + ".pdf", mContextActivity);
                    if (dumyFile != null) {
                        imageUri = Uri.fromFile(dumyFile);
                        if (imageUri != null) {
                            attachment = new Attachment();
                            attachment.setScaleType(2);
                            attachment.setUri(imageUri);
                            attachment.setName(dumyFile.getName());
                            attachment.setFile(dumyFile);
                            attachment.setWeb(false);
                            // setImage builds its own attachment from this uri and replaces the
                            // one built just above.
                            setImage(imageUri, false, Calendar.getInstance().getTimeInMillis() / 1000 + ".pdf");
                        }
                    }
                }

            } else if (requestCode == 46 && data != null && resultCode == -1) {
                {
                    // The extension comes from fileExtension as recorded by openFilePicker, so
                    // this branch depends on that call having happened first.
                    File dumyFile = Utils.writeintoDumyFile(data.getData(), Calendar.getInstance().getTimeInMillis() / 1000 + "." + fileExtension, mContextActivity);
                    if (dumyFile != null) {
                        imageUri = Uri.fromFile(dumyFile);
                        if (imageUri != null) {
                            attachment = new Attachment();
                            attachment.setScaleType(2);
                            attachment.setUri(imageUri);
                            attachment.setName(dumyFile.getName());
                            attachment.setFile(dumyFile);
                            attachment.setWeb(false);
                            setImage(imageUri, false, Calendar.getInstance().getTimeInMillis() / 1000 + "." + fileExtension);
                        }
                    }
                }

            } else if (requestCode == 31) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    // The gallery pick is always copied under a ".jpg" name, whatever its real
                    // type.
                    File dumyFile = Utils.writeintoDumyFile(selectedImage, Calendar.getInstance().getTimeInMillis() / 1000 + ".jpg", mContextActivity);
                    if (dumyFile != null) {
                        imageUri = Uri.fromFile(dumyFile);
                        if (imageUri != null) {
                            attachment = new Attachment();
                            attachment.setScaleType(2);
                            attachment.setUri(imageUri);
                            attachment.setName(dumyFile.getName());
                            attachment.setFile(dumyFile);
                            attachment.setWeb(false);
                            // When isCrop is true, the local copy goes through ActivityCropImage
                            // first and then comes back through request code 89.
                            if (isCrop) {
                                goToCrop(imageUri);
                            } else {
                                setImage(imageUri, false, Calendar.getInstance().getTimeInMillis() / 1000 + ".jpg");
                            }
                        }
                    } else {
                        // When the copy returns null, this falls back to imageUri left by earlier
                        // state: a non-null value sends its path to ImageTask, and a null value
                        // shows the invalid-file toast.
                        if (imageUri != null) {

                            filePath = imageUri.getPath();

                            ImageTask imageTask = new ImageTask();
                            imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filePath);

                        } else {
                            BaseUtitlity.showErrorToast(mContextActivity, getString(R.string.invaild_file));
                        }
                    }
                }
            } else if (requestCode == 203) {
                // This is the CropImage library result. It delivers straight to the listener, with
                // a null path, or to onAttachmentSelected instead of going through setImage.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == -1) {
                    Uri resultUri = result.getUri();
                    // The attachment keeps the crop output uri but points its file at this local
                    // ".jpg" copy.
                    File dumyFile = Utils.writeintoDumyFile(resultUri, Calendar.getInstance().getTimeInMillis() / 1000 + ".jpg", mContextActivity);
                    if (resultUri != null) {
                        attachment = new Attachment();
                        attachment.setScaleType(2);
                        attachment.setUri(resultUri);
                        attachment.setName(dumyFile.getName());
                        attachment.setFile(dumyFile);
                        attachment.setWeb(false);
                        if (imageSelectListener != null) {
                            imageSelectListener.selectedImage(attachment, null);
                        } else {
                            onAttachmentSelected(attachment);
                        }
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            } else if (requestCode == 3) {
                try {
                    Uri selectedImageUri = null;
                    Bitmap bitmap = null;
                    // On Android 10+ the full image is read from the record made in openCam and
                    // passed through Utils.rotateImageIfRequired. Below that, the bitmap comes
                    // from the "data" extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getContentResolver().notifyChange(cameraOutputUri, null);
                        ContentResolver cr = getContentResolver();
                        bitmap = MediaStore.Images.Media.getBitmap(cr, cameraOutputUri);
                        bitmap = Utils.rotateImageIfRequired(bitmap, cameraOutputUri, mContextActivity);
                    } else {
                        bitmap = (Bitmap) data.getExtras().get("data");
                    }
                    File file;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        selectedImageUri = Utils.saveBitmap(mContextActivity, bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg", System.currentTimeMillis() + "", 30);
                        file = new File(selectedImageUri.getPath());
                    } else {
                        file = new File(Utils.saveSignatureTOSD(bitmap, mContextActivity, 30));
                        selectedImageUri = Uri.fromFile(file);
                    }
                    // This is set so that setImage, on Android 10+, copies the uri's content
                    // rather than using the uri path as a file path.
                    capturedFile = file;
                    long filesize = file.length();
                    attachment = new Attachment();
                    attachment.setScaleType(2);
                    attachment.setUri(selectedImageUri);
                    attachment.setName(file.getName());
                    attachment.setMimeType("image/jpeg");
                    attachment.setFile(file);
                    attachment.setSize(filesize);
                    attachment.setWeb(false);
                    // With isCrop the saved image goes through ActivityCropImage; otherwise it
                    // goes to setImage under a seconds-based ".jpg" name.
                    if (isCrop) {
                        goToCrop(selectedImageUri);
                    } else {
                        setImage(selectedImageUri, false, Calendar.getInstance().getTimeInMillis() / 1000 + ".jpg");
                    }
                } catch (Exception e) {
                    BaseUtitlity.showErrorToast(mContextActivity, getString(R.string.invaild_file));
                }
            }
        }
        // The super call runs for every request code and result code, whether or not a branch
        // above handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the selected gallery image in the background and then hands it on as an attachment.
     */
    private class ImageTask extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread. With imageUri set, it loads the bitmap, saves a gallery copy
         * and decodes that file's path. Otherwise it decodes filePath and falls back to filePath
         * itself when the decoded value is blank. Any exception leaves the result null.
         */
        @Override
        protected String doInBackground(String... strings) {
            String path = null;
            try {
                if (imageUri != null) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    path = Utils.decodeFile(Utils.saveGalleryImage(bitmap).getAbsolutePath());
                } else {
                    File sourcefile = new File(Uri.parse(filePath).getPath());
                    path = Utils.decodeFile(sourcefile.getAbsolutePath());
                    if (path == null || !(path.trim().length() > 0)) {
                        path = filePath;
                    }
                }
            } catch (Exception e) {
            }
            return path;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                String extension;
                // Only whether the result is non-blank matters here, because the attachment is
                // built from imageUri. A null imageUri throws and ends in the invalid-file toast.
                if (s != null && s.trim().length() > 0) {
                    File dumyFile = new File(imageUri.getPath());
                    Uri fileUri = Uri.fromFile(dumyFile);
                    // The MIME type comes from the file's extension, so ".jpg" gives "image/jpeg".
                    // An extension with no known type shows the invalid-file toast.
                    extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
                    String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    long filesize = dumyFile.length();
                    if (mimetype != null && mimetype.length() > 0) {
                        attachment = new Attachment();
                        attachment.setScaleType(2);
                        attachment.setUri(fileUri);
                        attachment.setName(dumyFile.getName());
                        attachment.setMimeType(mimetype);
                        attachment.setType(extension);
                        attachment.setFile(dumyFile);
                        attachment.setSize(filesize);
                        attachment.setWeb(false);
                        if (isCrop) {
                            goToCrop(fileUri);
                        } else {
                            setImage(fileUri, false, Calendar.getInstance().getTimeInMillis() / 1000 + ".pdf");
                        }
                    } else {
                        BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
                }
            } catch (Exception e) {
                BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
            }
        }
    }

    /**
     * Resolves the local file behind the uri and delivers the final attachment. Below Android 10
     * the content is always copied under fileName. On Android 10+ it is copied only for cropped
     * images or after a camera capture; otherwise the uri path is taken as a file path directly,
     * which suits the file uris the result handlers build with Uri.fromFile.
     */
    public void setImage(Uri uri, boolean isCroped, String fileName) {
        File dumyFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isCroped) {
                dumyFile = Utils.writeintoDumyFile(uri, fileName, mContextActivity);
            } else {
                if (capturedFile != null) {
                    dumyFile = Utils.writeintoDumyFile(uri, fileName, mContextActivity);
                } else {
                    dumyFile = new File(uri.getPath());
                }
            }
        } else {
            dumyFile = Utils.writeintoDumyFile(uri, fileName, mContextActivity);
        }
        // With a null uri nothing is delivered. The listener receives the file path along with the
        // attachment, while onAttachmentSelected receives only the attachment.
        if (uri != null) {
            attachment = new Attachment();
            attachment.setScaleType(2);
            attachment.setUri(uri);
            attachment.setName(dumyFile.getName());
            attachment.setFile(dumyFile);
            attachment.setWeb(false);
            if (imageSelectListener != null) {
                imageSelectListener.selectedImage(attachment, dumyFile.getPath());
            } else {
                onAttachmentSelected(attachment);
            }
        }
    }

    /**
     * Queues each image for the background upload, its generated remote name in the awb_num column
     * and its local path in sync_data (the uploader reads both back from there), starts the
     * upload, and empties the map.
     */
    protected void queueImageUploads(Map<String, String> uploads) {
        // Each entry becomes one saved row, marked as not yet synced and of image type, with empty
        // status and response text.
        for (Map.Entry<String, String> pair : uploads.entrySet()) {
            PodSyncitem podSyncitem = new PodSyncitem();
            podSyncitem.setAwb_num(pair.getKey());
            podSyncitem.setSync_data(pair.getValue());
            podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            podSyncitem.setType(Utils.SYNC_TYPE.IMAGE.id());
            podSyncitem.setShipment_status("");
            podSyncitem.setSync_response("");
            podSyncitem.save();
        }
        // Clearing the map keeps a repeat call from queuing the same images twice. The uploader is
        // started even when the map was empty.
        uploads.clear();
        new MultipleImageUploader(mContextActivity).startSync();
    }

}

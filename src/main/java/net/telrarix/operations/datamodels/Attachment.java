/*
 * Describes one file or image the app handles, and can hold its content in several forms at once:
 * raw bytes, a Bitmap, a File, a Uri, a thumbnail byte array, and a server path and URLs. Every
 * member is a plain field with a getter and setter, and the class keeps no link between them. A
 * caller that sets one form, such as the file, must set related values like size, mimeType, width
 * or hight itself.
 */
package net.telrarix.operations.datamodels;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class Attachment implements Serializable {
    /**
     * Fixed so that Java serialization keeps matching stored or transmitted instances as long as
     * the field list stays unchanged.
     */
    private static final long serialVersionUID = 21L;
    /**
     * Fields are package-private, so classes in this package can read and change them without
     * going through the accessors.
     */
    byte[] byteArray;
    Bitmap bitmap;
    long size;
    File file;
    byte[] thumnail;
    Uri uri;

    /**
     * String fields start as empty strings rather than null, so a fresh instance can be
     * concatenated or compared with equals without a null check.
     */
    String name="";
    String imageSideName="";
    String mimeType="";
    String type="";
    String displaySize="";
    String serverPath="";
    String url ="";
    /**
     * Starts at -1 instead of 0, so an id that was never assigned differs from an id of 0.
     */
    int id =-1;
    String thumbNailUrl="";

    /**
     * rotation and rotationAngle are set independently, so turning the flag off does not reset the
     * angle.
     */
    boolean rotation = false;
    int rotationAngle =0;
    int scaleType = 2;



    int hight =0;
    int width=0;

    boolean web = false;

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through the result affect this
     * attachment. The same holds for getThumnail and for the arrays passed to the setters.
     */
    public byte[] getByteArray() {
        return byteArray;
    }

    public String getDisplaySize() {
        return displaySize;
    }

    public File getFile() {
        return file;
    }

    /**
     * Static accessor for the constant, independent of any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public int getHight() {
        return hight;
    }

    public int getId() {
        return id;
    }

    public String getImageSideName() {
        return imageSideName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public int getScaleType() {
        return scaleType;
    }

    public String getServerPath() {
        return serverPath;
    }

    public long getSize() {
        return size;
    }

    public String getThumbNailUrl() {
        return thumbNailUrl;
    }

    public byte[] getThumnail() {
        return thumnail;
    }

    public String getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isRotation() {
        return rotation;
    }

    public boolean isWeb() {
        return web;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public void setDisplaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageSideName(String imageSideName) {
        this.imageSideName = imageSideName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRotation(boolean rotation) {
        this.rotation = rotation;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        this.thumbNailUrl = thumbNailUrl;
    }

    public void setThumnail(byte[] thumnail) {
        this.thumnail = thumnail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

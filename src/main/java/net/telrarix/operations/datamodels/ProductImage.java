/*
 * Holds one Attachment reference behind a getter and setter, with no JSON annotations.
 */
package net.telrarix.operations.datamodels;

public class ProductImage {

    Attachment attachment;

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }
}

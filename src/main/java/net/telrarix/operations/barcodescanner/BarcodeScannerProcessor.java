package net.telrarix.operations.barcodescanner;

import android.content.Context;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes barcodes and QR codes from camera frames with ZXing, reading the luminance (Y) plane,
 * and hands each decoded text to the ExchangeScannedData listener.
 */
public class BarcodeScannerProcessor implements VisionImageProcessor {

    private final ExchangeScannedData listener;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean stopped;

    public BarcodeScannerProcessor(Context context, ExchangeScannedData listener) {
        this.listener = listener;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /** Decodes one frame (nothing once stopped) and always closes it. */
    @Override
    public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) {
        try {
            if (stopped || image.getPlanes() == null || image.getPlanes().length == 0) {
                return;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            ImageProxy.PlaneProxy luminancePlane = image.getPlanes()[0];
            int rowStride = luminancePlane.getRowStride();
            ByteBuffer buffer = luminancePlane.getBuffer();
            buffer.rewind();
            byte[] data = new byte[rowStride * height];
            buffer.get(data, 0, Math.min(buffer.remaining(), data.length));

            String text = decode(new PlanarYUVLuminanceSource(data, rowStride, height, 0, 0, width, height, false));
            int rotation = image.getImageInfo().getRotationDegrees();
            if (text == null && (rotation == 90 || rotation == 270)) {
                // A barcode held upright in a sideways sensor frame runs vertically; turn the
                // frame a quarter so one-dimensional codes can be read across.
                byte[] rotated = new byte[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotated[x * height + (height - 1 - y)] = data[y * rowStride + x];
                    }
                }
                text = decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
            }
            if (text != null && listener != null) {
                listener.sendScannedCode(text);
            }
        } finally {
            image.close();
        }
    }

    private String decode(PlanarYUVLuminanceSource source) {
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Stops decoding; later frames are closed unread. */
    @Override
    public void stop() {
        stopped = true;
    }
}

/*
 * Decodes camera frames and picture files with one ZXing reader whose accepted formats setType
 * picks. QRCodeView calls processData and processBitmap from worker threads, and both go through
 * decode.
 */
package com.milador.smart.tablet.widget.zixing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QRCodeView that reads with ZXing: two-dimensional codes by default, one-dimensional bar
 * codes after setType(ONE_DIMENSION, ...); hints given with the type are added to the reader's.
 */
public class ZXingView extends QRCodeView {

    /**
     * Both decode paths share this reader. The methods that use it are synchronized because each
     * frame or picture gets its own thread, so decodes can overlap.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(BarcodeType.TWO_DIMENSION, null);
    }

    public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        // A fresh map is built on each call, so a new type replaces all earlier hints. The
        // caller's entries are added last and override the formats and character set chosen here.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (type == BarcodeType.ONE_DIMENSION) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                    BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.AZTEC, BarcodeFormat.PDF_417));
        }
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        if (hintMap != null) hints.putAll(hintMap);
        reader.setHints(hints);
    }

    @Override
    protected synchronized String processData(byte[] data, int width, int height) {
        // The crop is the whole frame, not mirrored. The source reads the first width*height
        // bytes, which in NV21 are the luminance plane.
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    @Override
    protected synchronized String processBitmap(Bitmap bitmap) {
        // The ARGB pixels are copied row by row with a stride equal to the width, as
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
    }

    private String decode(LuminanceSource source) {
        try {
            // When no code is found this throws, and the null returned then makes QRCodeView ask
            // for another frame. The finally block resets the reader's state after every attempt,
            // whether a code was found or not.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}

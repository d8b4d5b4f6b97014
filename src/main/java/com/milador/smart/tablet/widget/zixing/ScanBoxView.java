/*
 * Draws the scan frame and its tip text over the camera picture. QRCodeView switches between the
 * square frame and the wide frame through setBarcode, and each switch or tip change invalidates
 * the view so that onDraw works out the frame again from the current size.
 */
package com.milador.smart.tablet.widget.zixing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The frame drawn over the camera picture of a QRCodeView: a square for QR codes, a wide box for
 * bar codes, with a tip under it.
 */
public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean barcode;
    private String qrCodeTipText = "";
    private String barCodeTipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setBarCodeTipText(String text) {
        barCodeTipText = text;
        invalidate();
    }

    void setBarcode(boolean barcode) {
        this.barcode = barcode;
        invalidate();
    }

    Rect getFrame() {
        int w = getWidth(), h = getHeight();
        // The box is two thirds of the view's width and is centred; for bar codes its height is
        // half that width. With a 900 x 600 view, the QR frame is (150, 0)-(750, 600) and the bar
        // code frame is (150, 150)-(750, 450).
        int boxW = w * 2 / 3, boxH = barcode ? boxW / 2 : boxW;
        return new Rect((w - boxW) / 2, (h - boxH) / 2, (w + boxW) / 2, (h + boxH) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFrame();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(36);
        paint.setTextAlign(Paint.Align.CENTER);
        // The tip is centred under the frame, with its baseline 60 px below the frame's bottom
        // edge.
        canvas.drawText(barcode ? barCodeTipText : qrCodeTipText, frame.centerX(), frame.bottom + 60, paint);
    }
}

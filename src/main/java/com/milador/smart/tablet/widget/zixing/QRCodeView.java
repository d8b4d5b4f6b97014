package com.milador.smart.tablet.widget.zixing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

/**
 * A camera view that reads codes: startCamera shows the back camera's picture, startSpot reads
 * the frames until a code is found and hands its text to the Delegate (on the main thread),
 * decodeQRCode reads a picture file the same way (null when it holds no code). A camera that
 * cannot be opened is told to the Delegate. The reading itself is the subclass's.
 */
public abstract class QRCodeView extends RelativeLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final ScanBoxView scanBoxView;
    private final SurfaceView surfaceView;
    private Camera camera;
    private Delegate delegate;
    private boolean spotting;
    private boolean surfaceReady;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Reads the code in a camera frame (NV21), or null. Called off the main thread. */
    protected abstract String processData(byte[] data, int width, int height);

    /** Reads the code in a picture, or null. Called off the main thread. */
    protected abstract String processBitmap(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        if (surfaceReady) startPreview();
    }

    public void stopCamera() {
        stopSpot();
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void startSpot() {
        spotting = true;
        startCamera();
        if (camera != null) camera.setOneShotPreviewCallback(this);
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
        if (camera != null) camera.setOneShotPreviewCallback(null);
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void changeToScanBarcodeStyle() {
        scanBoxView.setBarcode(true);
    }

    public void changeToScanQRCodeStyle() {
        scanBoxView.setBarcode(false);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Reads the code in the picture file and tells the Delegate (null when there is none). */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            final String result = bitmap == null ? null : processBitmap(bitmap);
            mainHandler.post(() -> {
                if (delegate != null) delegate.onScanQRCodeSuccess(result);
            });
        }).start();
    }

    private void setTorch(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            if (spotting) camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera cam) {
        if (!spotting || camera == null) return;
        final Camera.Size size = cam.getParameters().getPreviewSize();
        new Thread(() -> {
            final String result = processData(data, size.width, size.height);
            mainHandler.post(() -> {
                if (!spotting) return;
                if (result != null) {
                    spotting = false;
                    if (delegate != null) delegate.onScanQRCodeSuccess(result);
                } else if (camera != null) {
                    camera.setOneShotPreviewCallback(QRCodeView.this);
                }
            });
        }).start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) camera.stopPreview();
    }
}

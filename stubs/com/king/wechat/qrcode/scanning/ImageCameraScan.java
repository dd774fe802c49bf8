// Stand-in for the camera behind camera-scan's CameraScan (CameraX is not usable on this host): the "camera" sees a
// still image, the file named by the system property "camera.image" (read for each frame). A frame is analysed when the
// camera starts and whenever analysis is switched back on; without the property set the camera delivers no frame.
package com.king.wechat.qrcode.scanning;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.core.Camera;

import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.config.CameraConfig;

public class ImageCameraScan<T> extends CameraScan<T> {
    public static final String IMAGE_PROPERTY = "camera.image";

    private final Handler main = new Handler(Looper.getMainLooper());
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private View flashlightView;
    private boolean started;
    private boolean analyze = true;
    private boolean autoStopAnalyze = true;
    private boolean torch;

    /** The still-image camera has a single (back) lens and no CameraX use cases to configure. */
    @Override
    public CameraScan<T> setCameraConfig(CameraConfig config) {
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        boolean resume = analyze && !this.analyze;
        this.analyze = analyze;
        if (resume) {
            deliverFrame();
        }
        return this;
    }

    @Override
    public CameraScan<T> setAutoStopAnalyze(boolean autoStop) {
        autoStopAnalyze = autoStop;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    // No speaker, vibrator or light sensor on this camera.
    @Override
    public CameraScan<T> setVibrate(boolean vibrate) {
        return this;
    }

    @Override
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        return this;
    }

    @Override
    public CameraScan<T> setDarkLightLux(float lux) {
        return this;
    }

    @Override
    public CameraScan<T> setBrightLightLux(float lux) {
        return this;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public CameraScan<T> bindFlashlightView(View view) {
        flashlightView = view;
        return this;
    }

    @Override
    public void startCamera() {
        started = true;
        deliverFrame();
    }

    @Override
    public void stopCamera() {
        started = false;
    }

    @Override
    public Camera getCamera() {
        return null;
    }

    @Override
    public void release() {
        started = false;
        callback = null;
    }

    // A still image has no optical zoom.
    @Override
    public void zoomIn() {
    }

    @Override
    public void zoomOut() {
    }

    @Override
    public void zoomTo(float ratio) {
    }

    @Override
    public void lineZoomIn() {
    }

    @Override
    public void lineZoomOut() {
    }

    @Override
    public void lineZoomTo(float linearZoom) {
    }

    @Override
    public void enableTorch(boolean enable) {
        torch = enable;
        if (flashlightView != null) {
            flashlightView.setSelected(enable);
        }
    }

    @Override
    public boolean isTorchEnabled() {
        return torch;
    }

    @Override
    public boolean hasFlashUnit() {
        return false;
    }

    private void deliverFrame() {
        main.post(() -> {
            String path = System.getProperty(IMAGE_PROPERTY);
            if (!started || !analyze || analyzer == null || TextUtils.isEmpty(path)) {
                return;
            }
            // read as bytes: the host's native decodeFile needs java.io opened to it
            Bitmap image;
            try {
                byte[] bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
                image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (java.io.IOException e) {
                return;
            }
            if (image == null) {
                return;
            }
            analyzer.analyze(new ImageFrame(image), new Analyzer.OnAnalyzeListener<T>() {
                @Override
                public void onSuccess(AnalyzeResult<T> result) {
                    if (!analyze) {
                        return;
                    }
                    if (autoStopAnalyze) {
                        analyze = false;
                    }
                    if (callback != null) {
                        callback.onScanResultCallback(result);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (callback != null) {
                        callback.onScanResultFailure();
                    }
                }
            });
        });
    }
}

// Stand-in for com.king.wechat.qrcode.scanning.analyze.WeChatScanningAnalyzer: hands the grey image of a camera frame
// (its Y plane) to WeChatQRCodeDetector.detectAndDecode and reports the codes, with their corners when asked to.
package com.king.wechat.qrcode.scanning.analyze;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.util.ImageUtils;
import com.king.wechat.qrcode.WeChatQRCodeDetector;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes through the detector's Bitmap overload, built from the luma bytes only: a byte y becomes
 * 0xFF000000 | y<<16 | y<<8 | y, so 0x80 gives 0xFF808080. The rotation is recorded in
 * FrameMetadata, not applied before decoding.
 */
public class WeChatScanningAnalyzer implements Analyzer<List<String>> {
    private final boolean isOutputVertices;

    public WeChatScanningAnalyzer(boolean isOutputVertices) {
        this.isOutputVertices = isOutputVertices;
    }

    @Override
    public void analyze(ImageProxy image, OnAnalyzeListener<List<String>> listener) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        ImageUtils.yuv_420_888toNv21(image, nv21);
        int[] grey = new int[width * height];
        for (int i = 0; i < grey.length; i++) {
            int y = nv21[i] & 0xff;
            grey[i] = 0xff000000 | y << 16 | y << 8 | y;
        }
        List<Mat> points = isOutputVertices ? new ArrayList<>() : null;
        List<String> result = WeChatQRCodeDetector.detectAndDecode(
                Bitmap.createBitmap(grey, width, height, Bitmap.Config.ARGB_8888), points);
        if (result.isEmpty()) {
            listener.onFailure(null);
            return;
        }
        FrameMetadata frame = new FrameMetadata(width, height, image.getImageInfo().getRotationDegrees());
        listener.onSuccess(new QRCodeAnalyzeResult(nv21, ImageFormat.NV21, frame, result, points));
    }

    public static class QRCodeAnalyzeResult extends AnalyzeResult<List<String>> {
        private final List<Mat> points;

        public QRCodeAnalyzeResult(byte[] imageData, int imageFormat, FrameMetadata frameMetadata,
                                   List<String> result, List<Mat> points) {
            super(imageData, imageFormat, frameMetadata, result);
            this.points = points;
        }

        public List<Mat> getPoints() {
            return points;
        }
    }
}

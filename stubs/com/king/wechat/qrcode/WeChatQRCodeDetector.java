// Stand-in for com.king.wechat.qrcode.WeChatQRCodeDetector (OpenCV's native wechat_qrcode detector): every QR code
// in an image is found and decoded by ZXing; corners are the finder-pattern centres plus the fourth corner they imply.
package com.king.wechat.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class WeChatQRCodeDetector {
    private WeChatQRCodeDetector() {
    }

    /** The native detector loads its models here; ZXing needs none. */
    public static void init(Context context) {
    }

    public static List<String> detectAndDecode(Bitmap bitmap) {
        return detectAndDecode(bitmap, null);
    }

    /** Decoded texts; when points is given, one 4x2 Mat of corners (x, y per row) is added for each text. */
    public static List<String> detectAndDecode(Bitmap bitmap, List<Mat> points) {
        if (bitmap == null) {
            return new ArrayList<>();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels), points);
    }

    private static List<String> decode(LuminanceSource source, List<Mat> points) {
        List<String> texts = new ArrayList<>();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result[] results;
        try {
            results = new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return texts;
        }
        for (Result result : results) {
            texts.add(result.getText());
            if (points != null) {
                points.add(corners(result.getResultPoints()));
            }
        }
        return texts;
    }

    // ZXing gives the finder patterns bottom-left, top-left, top-right; the fourth corner completes the parallelogram.
    private static Mat corners(ResultPoint[] p) {
        Mat mat = new Mat(4, 2);
        if (p == null || p.length < 3) {
            return mat;
        }
        mat.put(0, 0, p[1].getX(), p[1].getY());
        mat.put(1, 0, p[2].getX(), p[2].getY());
        mat.put(2, 0, p[0].getX() + p[2].getX() - p[1].getX(), p[0].getY() + p[2].getY() - p[1].getY());
        mat.put(3, 0, p[0].getX(), p[0].getY());
        return mat;
    }
}

// Stand-in for the OpenCV loader of the WeChat QR code library (org.opencv.OpenCV): there is no native OpenCV here;
// the QR detector stand-in decodes with ZXing (pure Java), so there is no library to load.
package org.opencv;

public final class OpenCV {
    private OpenCV() {
    }

    public static void initOpenCV() {
    }
}

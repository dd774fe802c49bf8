// Part of the camera stand-in behind WeChatCameraScanActivity: one camera frame made from a still image, as CameraX hands
// it to analyzers (YUV_420_888: a full-size Y plane, quarter-size U and V planes).
package com.king.wechat.qrcode.scanning;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.nio.ByteBuffer;

final class ImageFrame implements ImageProxy {
    private final int width;
    private final int height;
    private final PlaneProxy[] planes;
    private final long timestamp = System.nanoTime();
    private Rect cropRect;

    ImageFrame(Bitmap bitmap) {
        width = bitmap.getWidth() & ~1;
        height = bitmap.getHeight() & ~1;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] y = new byte[width * height];
        byte[] u = new byte[width * height / 4];
        byte[] v = new byte[width * height / 4];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = argb[row * width + col];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                y[row * width + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int i = (row / 2) * (width / 2) + col / 2;
                    u[i] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    v[i] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        planes = new PlaneProxy[]{plane(y, width), plane(u, width / 2), plane(v, width / 2)};
        cropRect = new Rect(0, 0, width, height);
    }

    private static PlaneProxy plane(byte[] data, int rowStride) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        return new PlaneProxy() {
            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return 1;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        };
    }

    /**
     * Closing frees nothing in this stub, whereas CameraX's ImageProxy.close() closes the
     * underlying image, so the planes here stay readable after close().
     */
    @Override
    public void close() {
    }

    @Override
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    public void setCropRect(Rect rect) {
        cropRect = rect != null ? rect : new Rect(0, 0, width, height);
    }

    @Override
    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return planes;
    }

    @Override
    public ImageInfo getImageInfo() {
        return new ImageInfo() {
            @Override
            public TagBundle getTagBundle() {
                return TagBundle.emptyBundle();
            }

            @Override
            public long getTimestamp() {
                return timestamp;
            }

            @Override
            public int getRotationDegrees() {
                return 0;
            }

            @Override
            public void populateExifData(ExifData.Builder builder) {
                builder.setOrientationDegrees(0);
            }
        };
    }

    @Override
    public Image getImage() {
        return null;
    }
}

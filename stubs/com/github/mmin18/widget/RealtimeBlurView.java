// Stand-in for com.github.mmin18.widget.RealtimeBlurView: before each frame it draws the window content behind it,
// downsampled, into a bitmap, box-blurs that in software, and draws it scaled up under a light overlay colour.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Blurs what lies behind the view using a fixed downsample of 8, a blur radius of 2 pixels in the
 * downsampled bitmap and a fixed overlay colour. The attrs go only to View, so the library's
 * realtimeBlurRadius, realtimeDownsampleFactor and realtimeOverlayColor XML attributes have no
 * effect here, unlike the library's view, which reads them.
 */
public class RealtimeBlurView extends View {
    private static final int DOWNSAMPLE = 8;
    private static final int RADIUS = 2;
    private static final int OVERLAY = 0xAAFFFFFF;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();
    private Bitmap blurred;
    private boolean capturing;

    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (isShown() && !capturing) {
            capture();
        }
        return true;
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    private void capture() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        blurred.eraseColor(0);
        int[] location = new int[2];
        getLocationInWindow(location);
        Canvas canvas = new Canvas(blurred);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        canvas.translate(-location[0], -location[1]);
        capturing = true;
        try {
            getRootView().draw(canvas);
        } finally {
            capturing = false;
        }
        int[] pixels = new int[w * h];
        blurred.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, w, h, true);
        boxBlur(pixels, w, h, false);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    // One pass of a box blur along rows (horizontal) or columns, averaging each ARGB channel over 2*RADIUS+1 pixels.
    private static void boxBlur(int[] px, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = px[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
                out[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
            for (int i = 0; i < len; i++) {
                px[horizontal ? line * w + i : i * w + line] = out[i];
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!capturing) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurred != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, dst, paint);
        }
        canvas.drawColor(OVERLAY);
    }
}

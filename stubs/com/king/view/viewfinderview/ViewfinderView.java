// Stand-in for com.king.view.viewfinderview.ViewfinderView: while scanning, a frame with a moving laser line; after a
// scan, a marker on each found code, and a tap on a marker reports its index to the OnItemClickListener.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a fixed white square frame with a green laser line, or white-ringed green dots for result
 * points. The AttributeSet is only passed to View, so no layout attributes for frame, laser or
 * point styles are read, unlike the library's view, which styles these from XML attributes.
 */
public class ViewfinderView extends View {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final List<Point> points = new ArrayList<>();
    private boolean showPoints;
    private OnItemClickListener listener;
    private float laserOffset;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showResultPoints(List<Point> points) {
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        showPoints = true;
        invalidate();
    }

    public void showScanner() {
        points.clear();
        showPoints = false;
        invalidate();
    }

    public boolean isShowPoints() {
        return showPoints;
    }

    private float markerRadius() {
        return 14 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showPoints) {
            canvas.drawColor(0x60000000);
            for (Point p : points) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(p.x, p.y, markerRadius(), paint);
                paint.setColor(Color.GREEN);
                canvas.drawCircle(p.x, p.y, markerRadius() * 0.6f, paint);
            }
            return;
        }
        float side = Math.min(getWidth(), getHeight()) * 0.625f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setColor(Color.GREEN);
        canvas.drawLine(left, top + laserOffset, left + side, top + laserOffset, paint);
        laserOffset = side > 0 ? (laserOffset + 4 * density) % side : 0;
        postInvalidateDelayed(20);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showPoints || listener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float reach = markerRadius() * 1.5f;
            for (int i = 0; i < points.size(); i++) {
                Point p = points.get(i);
                if (Math.hypot(event.getX() - p.x, event.getY() - p.y) <= reach) {
                    listener.onItemClick(i);
                    break;
                }
            }
        }
        return true;
    }
}

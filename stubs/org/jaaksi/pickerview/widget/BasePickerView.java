// Stand-in for pickerview's BasePickerView: a vertical wheel of items, dragged or flung, that settles on one item.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import org.jaaksi.pickerview.util.Util;

import java.util.Collections;
import java.util.List;

public abstract class BasePickerView<T> extends View {
    public static int sDefaultVisibleItemCount = 5;
    /** Height of one row, in dp. */
    public static int sDefaultItemSize = 50;
    /** Kept for callers; the wheels here stop at both ends. */
    public static boolean sDefaultIsCirculation = false;

    /** Draws the band behind the centre row. */
    public interface CenterDecoration {
        void drawIndicator(BasePickerView<?> pickerView, Canvas canvas, int left, int top, int right, int bottom);
    }

    /** Told when the user has moved the wheel to another row. */
    public interface OnSelectedListener {
        void onSelected(BasePickerView<?> pickerView, int position);
    }

    private List<? extends T> items = Collections.emptyList();
    private int selected;
    private int visibleItemCount = sDefaultVisibleItemCount;
    private final int itemSize;
    private int scroll; // px from row 0 to the row at the centre
    private CenterDecoration centerDecoration;
    private OnSelectedListener onSelectedListener;
    private final OverScroller scroller;
    private VelocityTracker tracker;
    private float lastY;
    private boolean dragging;
    private final int minFling;
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scroll = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                snap();
            }
        }
    };

    public BasePickerView(Context context) {
        super(context);
        itemSize = Util.dip2px(context, sDefaultItemSize);
        scroller = new OverScroller(context);
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /** Draws one row; distance is 0 at the centre and 1 one row away. */
    protected abstract void drawItem(Canvas canvas, T item, int position, float centerY, float distance);

    public void setItems(List<? extends T> items) {
        this.items = items == null ? Collections.<T>emptyList() : items;
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(selected, this.items.size() - 1));
        scroll = selected * itemSize;
        invalidate();
    }

    public List<? extends T> getItems() {
        return items;
    }

    /** Moves to a row without telling the listener. */
    public void setSelectedPosition(int position) {
        if (items.isEmpty()) return;
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(position, items.size() - 1));
        scroll = selected * itemSize;
        invalidate();
    }

    public int getSelectedPosition() {
        return items.isEmpty() ? -1 : selected;
    }

    public T getSelectedItem() {
        return items.isEmpty() ? null : items.get(selected);
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public CenterDecoration getCenterDecoration() {
        return centerDecoration;
    }

    public void setCenterDecoration(CenterDecoration decoration) {
        centerDecoration = decoration;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    /** True while the wheel is being dragged or is still moving. */
    public boolean isScrolling() {
        return dragging || !scroller.isFinished();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemSize * visibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int center = getHeight() / 2;
        if (centerDecoration != null)
            centerDecoration.drawIndicator(this, canvas, 0, center - itemSize / 2, getWidth(), center + itemSize / 2);
        int first = Math.max(0, (scroll - center) / itemSize - 1);
        int last = Math.min(items.size() - 1, (scroll + center) / itemSize + 1);
        for (int i = first; i <= last; i++) {
            float y = center + i * itemSize - scroll;
            drawItem(canvas, items.get(i), i, y, Math.min(1f, Math.abs(y - center) / itemSize));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(settle);
                dragging = true;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scroll = clamp(scroll + Math.round(lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocity) > minFling) {
                    scroller.fling(0, scroll, 0, -velocity, 0, 0, 0, clamp(Integer.MAX_VALUE));
                    postOnAnimation(settle);
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    private int clamp(int value) {
        // sDefaultIsCirculation is never read, so this clamp keeps every drag and fling between
        // row 0 and the last row. In the library, a wheel with circulation turned on wraps from
        // the last row back to the first.
        return Math.max(0, Math.min(value, (items.size() - 1) * itemSize));
    }

    /** Glides to the nearest row, then selects it. */
    private void snap() {
        int nearest = Math.round(scroll / (float) itemSize);
        int target = nearest * itemSize;
        if (scroll != target) {
            scroller.startScroll(0, scroll, 0, target - scroll, 150);
            postOnAnimation(settle);
            return;
        }
        if (nearest != selected) {
            selected = nearest;
            if (onSelectedListener != null) onSelectedListener.onSelected(this, selected);
        }
    }
}

// Stand-in for pickerview's DefaultCenterDecoration: a drawable (or two lines) behind a wheel's centre row.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.jaaksi.pickerview.util.Util;

public class DefaultCenterDecoration implements BasePickerView.CenterDecoration {
    public static Drawable sDefaultDrawable;
    /** Colour of the two lines drawn when there is no drawable. */
    public static int sDefaultLineColor = Color.LTGRAY;
    public static Rect sDefaultMarginRect = new Rect();

    private Drawable drawable;
    private final Rect margin;
    private final Paint linePaint = new Paint();

    public DefaultCenterDecoration(Context context) {
        Drawable d = sDefaultDrawable;
        drawable = d == null || d.getConstantState() == null ? d : d.getConstantState().newDrawable().mutate();
        margin = new Rect(sDefaultMarginRect == null ? new Rect() : sDefaultMarginRect);
        linePaint.setColor(sDefaultLineColor);
        linePaint.setStrokeWidth(Util.dip2px(context, 1));
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void drawIndicator(BasePickerView<?> pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        left += margin.left;
        top += margin.top;
        right -= margin.right;
        bottom -= margin.bottom;
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        } else {
            canvas.drawLine(left, top, right, top, linePaint);
            canvas.drawLine(left, bottom, right, bottom, linePaint);
        }
    }
}

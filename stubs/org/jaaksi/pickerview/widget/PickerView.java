// Stand-in for pickerview's PickerView: the wheel that draws its items as text, larger and darker at the centre.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import org.jaaksi.pickerview.dataset.OptionDataSet;

public class PickerView extends BasePickerView<Object> {
    /** Text sizes in sp. */
    public static int sOutTextSize = 18;
    public static int sCenterTextSize = 22;
    public static int sCenterColor = Color.BLACK;
    public static int sOutColor = Color.GRAY;

    /** Turns an item into the text shown for it. */
    public interface Formatter {
        CharSequence format(PickerView pickerView, int position, Object item);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float outSize;
    private final float centerSize;
    private Formatter formatter;

    public PickerView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        outSize = sp(context, sOutTextSize);
        centerSize = sp(context, sCenterTextSize);
    }

    private static float sp(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    /** The text shown for the item at position. */
    public CharSequence getText(int position) {
        Object item = getItems().get(position);
        if (formatter != null) return formatter.format(this, position, item);
        if (item instanceof OptionDataSet) return ((OptionDataSet) item).getCharSequence();
        return String.valueOf(item);
    }

    @Override
    protected void drawItem(Canvas canvas, Object item, int position, float centerY, float distance) {
        paint.setTextSize(centerSize + (outSize - centerSize) * distance);
        paint.setColor(distance < 0.5f ? sCenterColor : sOutColor);
        CharSequence text = getText(position);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, 0, text.length(), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, paint);
    }
}

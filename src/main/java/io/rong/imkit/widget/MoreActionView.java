/*
 * Builds a vertically stacked, centered tile with an icon above a small caption. The constructors
 * create both child views once, and the setters below forward to them.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;

public class MoreActionView extends LinearLayout {

    private TextView textView;
    private ImageView imageView;

    public MoreActionView(Context context) {
        super(context);
        initView(context);
    }

    public MoreActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        // The icon size comes from dimension resources. getDimensionPixelSize rounds and keeps at
        // least one pixel for a nonzero size, while getDimensionPixelOffset truncates, so for
        // fractional values the width and height may differ by a pixel.
        int width = context.getResources().getDimensionPixelSize(R.dimen.rc_ext_more_imgage_width);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.rc_ext_more_imgage_height);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LayoutParams params = new LayoutParams(width, height);
        addView(imageView, params);

        textView = new TextView(context);
        textView.setTextColor(0xFF131313);
        // The single-argument setTextSize uses scaled pixels, so this is 10sp.
        textView.setTextSize(10);
        textView.setGravity(Gravity.CENTER);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        addView(textView, params);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Applies the state to both children as well, so state-dependent drawables or colors on the
     * icon and caption follow the container.
     */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        imageView.setEnabled(enable);
        textView.setEnabled(enable);
    }
}

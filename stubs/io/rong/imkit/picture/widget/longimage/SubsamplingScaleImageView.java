// Stand-in for RongCloud IMKit's SubsamplingScaleImageView: the long-image view of the picture preview (nothing here gives it an image: an empty view).
package io.rong.imkit.picture.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SubsamplingScaleImageView extends View {
    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

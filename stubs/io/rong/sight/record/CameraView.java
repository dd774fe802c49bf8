// Stand-in for RongCloud IMKit's sight CameraView: the frame of the short-video recording screen (no camera here: an empty frame).
package io.rong.sight.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CameraView extends RelativeLayout {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for RongCloud IMKit's RongSwipeRefreshLayout: the frame of the forward-target list (no swipe-to-refresh library here: a plain frame).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RongSwipeRefreshLayout extends FrameLayout {
    public RongSwipeRefreshLayout(Context context) {
        super(context);
    }

    public RongSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

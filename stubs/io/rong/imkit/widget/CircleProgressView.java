// Stand-in for RongCloud IMKit's CircleProgressView: the download progress ring of a media bubble (nothing here sets a progress: an empty view).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

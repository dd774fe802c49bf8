// Stand-in for RongCloud IMKit's HeadComponent: the title bar of the kit's user and group pages (the app opens none of those pages: an empty frame).
package io.rong.imkit.usermanage.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HeadComponent extends FrameLayout {
    public HeadComponent(Context context) {
        super(context);
    }

    public HeadComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

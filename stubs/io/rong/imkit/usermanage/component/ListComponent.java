// Stand-in for RongCloud IMKit's ListComponent: the list of the kit's friend pages (the app opens none of those pages: an empty frame).
package io.rong.imkit.usermanage.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ListComponent extends FrameLayout {
    public ListComponent(Context context) {
        super(context);
    }

    public ListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for RongCloud IMKit's CommonListComponent: the list of the kit's group pages (the app opens none of those pages: an empty frame).
package io.rong.imkit.usermanage.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonListComponent extends FrameLayout {
    public CommonListComponent(Context context) {
        super(context);
    }

    public CommonListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

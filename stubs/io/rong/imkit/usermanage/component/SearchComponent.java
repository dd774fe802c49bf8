// Stand-in for RongCloud IMKit's SearchComponent: the search box of the kit's user and group pages (the app opens none of those pages: an empty frame).
package io.rong.imkit.usermanage.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchComponent extends FrameLayout {
    public SearchComponent(Context context) {
        super(context);
    }

    public SearchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for RongCloud IMKit's own SmartRefreshLayout: the pull-to-refresh frame of its lists (the library's layout, under the kit's name).
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

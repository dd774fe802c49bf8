// Stand-in for RongCloud IMKit's MoreActionLayout: the row that holds the multi-select actions (rc_more_input_panel).
package io.rong.imkit.conversation.extension.component.moreaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MoreActionLayout extends LinearLayout {
    public MoreActionLayout(Context context) {
        super(context);
    }

    public MoreActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

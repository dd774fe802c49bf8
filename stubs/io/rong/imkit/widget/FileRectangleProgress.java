// Stand-in for RongCloud IMKit's FileRectangleProgress: the upload progress bar over a file bubble (nothing here sets a progress: an empty view).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FileRectangleProgress extends View {
    public FileRectangleProgress(Context context) {
        super(context);
    }

    public FileRectangleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

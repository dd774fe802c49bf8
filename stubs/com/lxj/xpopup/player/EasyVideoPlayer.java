// Stand-in for XPopup's EasyVideoPlayer: the container view a layout of the IM module declares (no code drives it).
package com.lxj.xpopup.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyVideoPlayer extends FrameLayout {
    public EasyVideoPlayer(Context context) {
        super(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

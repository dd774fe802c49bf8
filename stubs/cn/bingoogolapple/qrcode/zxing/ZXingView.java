// Stand-in for cn.bingoogolapple.qrcode.zxing.ZXingView (a camera scanning view): no camera preview exists on this host,
// and its one layout (_ktx_activity_qr_code) only places it, so it is the plain container it sits in as.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ZXingView extends RelativeLayout {
    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

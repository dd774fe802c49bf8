// Stand-in for XPopup's SimpleCallback: hooks a caller sets with XPopup.Builder.setPopupCallback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** Called once the popup has left the screen, however it was closed. */
    public void onDismiss(BasePopupView popupView) {
    }
}

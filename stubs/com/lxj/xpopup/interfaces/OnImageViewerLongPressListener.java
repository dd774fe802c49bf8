// Stand-in for XPopup's OnImageViewerLongPressListener: a long press on an image viewer's page.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}

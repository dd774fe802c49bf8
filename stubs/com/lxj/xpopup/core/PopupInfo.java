// Stand-in for XPopup's PopupInfo: the settings an XPopup.Builder hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public int maxWidth;
    public int maxHeight;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    public int animationDuration = -1; // -1: XPopup.getAnimationDuration()
    public View atView;
    public int offsetX;
    public int offsetY;
    public PopupPosition popupPosition;
    public SimpleCallback popupCallback;
    // kept as given; the stand-in draws in the activity's own window, whose bars it leaves alone
    public int navigationBarColor;
    public boolean hasNavigationBar = true;
    public boolean isViewMode;
    public boolean moveUpToKeyboard = true;
    public boolean enableDrag = true;
}

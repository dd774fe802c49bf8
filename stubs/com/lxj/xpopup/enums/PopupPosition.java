// Stand-in for XPopup's PopupPosition: where an AttachPopupView goes relative to its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}

// Stand-in for XPopup's AttachPopupView: a popup placed next to the builder's atView, moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
        popupContentView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected boolean lightBackground() {
        return true;
    }

    /** Below the anchor (or above it when Top is asked for, or when there is no room below), left edges aligned. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null) return;
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int w = popupContentView.getMeasuredWidth();
        int h = popupContentView.getMeasuredHeight();
        int x = at[0] - self[0] + popupInfo.offsetX;
        int below = at[1] - self[1] + anchor.getHeight() + popupInfo.offsetY;
        int above = at[1] - self[1] - h - popupInfo.offsetY;
        boolean up = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && below + h > getHeight() && above >= 0);
        popupContentView.setTranslationX(Math.max(0, Math.min(x, getWidth() - w)));
        popupContentView.setTranslationY(up ? above : below);
    }
}

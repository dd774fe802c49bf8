// Stand-in for XPopup's entry class: global settings and the Builder that configures and shows popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    private static int animationDuration = 300;
    private static boolean isLightStatusBar;

    private XPopup() {
    }

    /** Show and dismiss fade time of every popup, in ms (a builder's animationDuration wins). */
    public static void setAnimationDuration(int duration) {
        if (duration >= 0) animationDuration = duration;
    }

    public static int getAnimationDuration() {
        return animationDuration;
    }

    /** Kept for callers; popups here draw inside the activity's window and leave its status bar alone. */
    public static void setIsLightStatusBar(boolean light) {
        isLightStatusBar = light;
    }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder navigationBarColor(int color) {
            info.navigationBarColor = color;
            return this;
        }

        public Builder hasNavigationBar(boolean has) {
            info.hasNavigationBar = has;
            return this;
        }

        public Builder hasShadowBg(boolean has) {
            info.hasShadowBg = has;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        public Builder animationDuration(int duration) {
            info.animationDuration = duration;
            return this;
        }

        /** null keeps the default (true). */
        public Builder dismissOnTouchOutside(Boolean dismiss) {
            if (dismiss != null) info.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** null keeps the default (true). */
        public Builder dismissOnBackPressed(Boolean dismiss) {
            if (dismiss != null) info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder autoFocusEditText(boolean focus) {
            info.autoFocusEditText = focus;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            info.autoOpenSoftInput = open;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder offsetX(int offsetX) {
            info.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.popupCallback = callback;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUp) {
            info.moveUpToKeyboard = moveUp;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            info.enableDrag = enable;
            return this;
        }

        /** Hands this builder's settings to the popup; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /**
         * A full-screen pager over urls, opened at currentPosition; a tap closes it, a long press calls
         * longPressListener. srcView, isInfinite, the placeholder settings and isShowSaveBtn are not used here.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  boolean isInfinite, boolean isShowPlaceholder, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView popup = new ImageViewerPopupView(context, urls, currentPosition, bgColor,
                    imageLoader, srcViewUpdateListener, longPressListener);
            popup.popupInfo = info;
            return popup;
        }
    }
}

// Stand-in for the Aliyun phone-number auth SDK's AuthUIConfig (+Builder): how the auth page and its privacy alert look.
package com.mobile.auth.gatewayauth;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

public class AuthUIConfig {
    String privacyOneName;
    String privacyOneUrl;
    String privacyTwoName;
    String privacyTwoUrl;
    int privacyBaseColor = Color.GRAY;
    int privacyColor = Color.BLUE;
    int privacyTextSizeDp = 12;
    boolean privacyState;
    String logBtnText = "一键登录";
    int logBtnTextSizeDp = 16;
    int logBtnHeightDp = 44;
    Drawable logBtnBackground;
    int numberSizeDp = 24;
    Integer statusBarColor;
    Integer screenOrientation;
    boolean privacyAlertIsNeedShow;
    boolean privacyAlertIsNeedAutoLogin;
    boolean privacyAlertMaskIsNeedShow = true;
    int privacyAlertAlignment = Gravity.CENTER;
    int privacyAlertBackgroundColor = Color.WHITE;
    int privacyAlertWidthDp;
    int privacyAlertHeightDp;
    int privacyAlertTitleTextSize = 15;
    int privacyAlertTitleColor = Color.BLACK;
    int privacyAlertContentTextSize = 12;
    int privacyAlertContentColor = Color.DKGRAY;
    int privacyAlertContentBaseColor = Color.GRAY;
    int privacyAlertContentHorizontalMargin;
    int privacyAlertContentAlignment = Gravity.CENTER;
    int privacyAlertContentVerticalMargin;
    int privacyAlertBtnTextColor = Color.WHITE;

    public static class Builder {
        private final AuthUIConfig c = new AuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) { c.privacyOneName = name; c.privacyOneUrl = url; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { c.privacyTwoName = name; c.privacyTwoUrl = url; return this; }
        public Builder setAppPrivacyColor(int baseColor, int color) { c.privacyBaseColor = baseColor; c.privacyColor = color; return this; }
        public Builder setPrivacyTextSizeDp(int size) { c.privacyTextSizeDp = size; return this; }
        public Builder setPrivacyState(boolean checked) { c.privacyState = checked; return this; }
        public Builder setLogBtnText(String text) { c.logBtnText = text; return this; }
        public Builder setLogBtnTextSizeDp(int size) { c.logBtnTextSizeDp = size; return this; }
        public Builder setLogBtnHeight(int heightDp) { c.logBtnHeightDp = heightDp; return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { c.logBtnBackground = drawable; return this; }
        public Builder setNumberSizeDp(int size) { c.numberSizeDp = size; return this; }
        public Builder setStatusBarColor(int color) { c.statusBarColor = color; return this; }
        public Builder setScreenOrientation(int orientation) { c.screenOrientation = orientation; return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean show) { c.privacyAlertIsNeedShow = show; return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean autoLogin) { c.privacyAlertIsNeedAutoLogin = autoLogin; return this; }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean show) { c.privacyAlertMaskIsNeedShow = show; return this; }
        public Builder setPrivacyAlertAlignment(int gravity) { c.privacyAlertAlignment = gravity; return this; }
        public Builder setPrivacyAlertBackgroundColor(int color) { c.privacyAlertBackgroundColor = color; return this; }
        public Builder setPrivacyAlertWidth(int widthDp) { c.privacyAlertWidthDp = widthDp; return this; }
        public Builder setPrivacyAlertHeight(int heightDp) { c.privacyAlertHeightDp = heightDp; return this; }
        public Builder setPrivacyAlertTitleTextSize(int size) { c.privacyAlertTitleTextSize = size; return this; }
        public Builder setPrivacyAlertTitleColor(int color) { c.privacyAlertTitleColor = color; return this; }
        public Builder setPrivacyAlertContentTextSize(int size) { c.privacyAlertContentTextSize = size; return this; }
        public Builder setPrivacyAlertContentColor(int color) { c.privacyAlertContentColor = color; return this; }
        public Builder setPrivacyAlertContentBaseColor(int color) { c.privacyAlertContentBaseColor = color; return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int marginDp) { c.privacyAlertContentHorizontalMargin = marginDp; return this; }
        public Builder setPrivacyAlertContentAlignment(int gravity) { c.privacyAlertContentAlignment = gravity; return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int marginDp) { c.privacyAlertContentVerticalMargin = marginDp; return this; }
        public Builder setPrivacyAlertBtnTextColor(int color) { c.privacyAlertBtnTextColor = color; return this; }

        // Parts of the vendor page that this plain page does not have (switch link, checkbox, navigation
        // bar, web view, loading, underline, operator terms, corner shapes, animations): accepted, not drawn.
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder protocolNameUseUnderLine(boolean underline) { return this; }
        public Builder setHiddenLoading(boolean hidden) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setNavReturnHidden(boolean hidden) { return this; }
        public Builder setWebViewStatusBarColor(int color) { return this; }
        public Builder setWebNavTextSizeDp(int size) { return this; }
        public Builder setPrivacyAlertOneColor(int color) { return this; }
        public Builder setPrivacyAlertTwoColor(int color) { return this; }
        public Builder setPrivacyAlertThreeColor(int color) { return this; }
        public Builder setPrivacyAlertOperatorColor(int color) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] radii) { return this; }
        public Builder setPrivacyAlertBtnTextColorPath(String path) { return this; }
        public Builder setPrivacyAlertEntryAnimation(String animation) { return this; }

        public AuthUIConfig create() {
            return c;
        }
    }
}

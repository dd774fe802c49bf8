// Stand-in for the Aliyun one-key phone login SDK's PhoneNumberAuthHelper: no carrier gateway here.
// This device's phone number is the system property "onekey.phone", read at each call. Set: the auth
// page (LoginAuthActivity) shows it masked and its login button hands the TokenResultListener a TokenRet
// with code "600000" and token "onekey:" + number, which the stand-in server exchanges for that number.
// Not set: getLoginToken / accelerateLoginPage report code "600007" (no SIM card: one-key login not available).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final String PHONE_PROPERTY = "onekey.phone";
    public static final String TOKEN_PREFIX = "onekey:";
    static final String CODE_GET_TOKEN_SUCCESS = "600000";
    static final String CODE_START_AUTH_PAGE_SUCCESS = "600001";
    static final String CODE_NO_SIM = "600007";
    static final String CODE_USER_CANCEL = "700000";
    static final String CODE_CLICK_LOGIN = "700002";
    static final String CODE_USER_BACK_KEY = "700011";
    private static final String VENDOR = "LOCAL";
    private static final String TAG = "PhoneNumberAuthHelper";

    private static PhoneNumberAuthHelper instance;

    private Context context;
    private final PnsReporter reporter = new PnsReporter();
    TokenResultListener tokenListener;
    AuthUIControlClickListener uiClickListener;
    AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    boolean userControlCancel;
    boolean closeOnBack = true;
    LoginAuthActivity page;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext();
        instance.tokenListener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
        log("auth sdk info set");
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** A layout registered again (each configuration of the page) replaces its earlier registration. */
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.removeIf(c -> c.layoutId == config.layoutId);
        xmlConfigs.add(config);
    }

    /** The app handles back itself (codes 700010/700011 to the UI click listener) instead of the page closing. */
    public void userControlAuthPageCancel() {
        userControlCancel = true;
    }

    public void closeAuthPageReturnBack(boolean close) {
        closeOnBack = close;
    }

    // Window options of the vendor page; the stand-in page is a plain portrait activity.
    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    /** True when this device has a number one-key login can use. */
    public boolean checkEnvAvailable() {
        return phoneNumber() != null;
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        boolean available = phoneNumber() != null;
        onMain(() -> {
            if (available) {
                listener.onTokenSuccess(VENDOR);
            } else {
                listener.onTokenFailed(VENDOR, notAvailable().toJsonString());
            }
        });
    }

    /** Opens the auth page; its login button delivers the token. */
    public void getLoginToken(Context context, int timeout) {
        if (phoneNumber() == null) {
            deliverFailure(notAvailable());
            return;
        }
        Intent intent = new Intent(this.context, LoginAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    static String phoneNumber() {
        String number = System.getProperty(PHONE_PROPERTY);
        return TextUtils.isEmpty(number) ? null : number.trim();
    }

    static String maskedNumber(String number) {
        if (number.length() < 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    void onPageShown(LoginAuthActivity page) {
        this.page = page;
        deliverSuccess(new TokenRet(CODE_START_AUTH_PAGE_SUCCESS, "唤起授权页成功", null));
    }

    void onPageGone(LoginAuthActivity page) {
        if (this.page == page) {
            this.page = null;
        }
    }

    /** Login on the page: the token carries the number for the stand-in server. */
    void requestToken() {
        String number = phoneNumber();
        if (number == null) {
            deliverFailure(notAvailable());
        } else {
            deliverSuccess(new TokenRet(CODE_GET_TOKEN_SUCCESS, "获取token成功", TOKEN_PREFIX + number));
        }
    }

    void click(String code, Context context, String json) {
        log("ui click " + code);
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, json);
        }
    }

    private TokenRet notAvailable() {
        return new TokenRet(CODE_NO_SIM, "未检测到sim卡", null);
    }

    private void deliverSuccess(TokenRet ret) {
        log("token success " + ret.getCode());
        onMain(() -> {
            if (tokenListener != null) {
                tokenListener.onTokenSuccess(ret.toJsonString());
            }
        });
    }

    private void deliverFailure(TokenRet ret) {
        log("token failed " + ret.getCode());
        onMain(() -> {
            if (tokenListener != null) {
                tokenListener.onTokenFailed(ret.toJsonString());
            }
        });
    }

    // Results reach the listeners on the main thread, as the SDK delivers them.
    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void log(String msg) {
        if (reporter.loggerEnable) {
            Log.d(TAG, msg);
        }
    }
}

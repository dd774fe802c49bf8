// Stand-in for the Aliyun phone-number auth SDK's PreLoginResultListener (result of accelerateLoginPage).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}

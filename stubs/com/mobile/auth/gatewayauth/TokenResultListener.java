// Stand-in for the Aliyun phone-number auth SDK's TokenResultListener (token and auth-page results as TokenRet JSON).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

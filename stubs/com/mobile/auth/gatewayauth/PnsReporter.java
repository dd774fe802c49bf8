// Stand-in for the Aliyun phone-number auth SDK's PnsReporter: switches the stand-in's log output.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    boolean loggerEnable = true;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}

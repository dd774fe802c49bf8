// Stand-in for the Aliyun phone-number auth SDK's AbstractPnsViewDelegate: told when a registered custom layout is on the auth page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}

// Stand-in for XPopup's CenterPopupView: a popup centred on the screen, at most 80% of the app width by default.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected boolean lightBackground() {
        return true;
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }
}

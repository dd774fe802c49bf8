// Stand-in for RongCloud IMKit's SettingItemView: a settings row (the rc_widget_setting_item layout: text, value, switch, arrow).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import io.rong.imkit.databinding.RcWidgetSettingItemBinding;

public class SettingItemView extends FrameLayout {
    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RcWidgetSettingItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

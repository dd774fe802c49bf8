// Stand-in for RongCloud IMKit's TitleBar: back on the left, the title in the middle, an action on the right (the rc_title_bar layout).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.rong.imkit.databinding.RcTitleBarBinding;

public class TitleBar extends FrameLayout {
    private final RcTitleBarBinding binding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = RcTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(CharSequence title) {
        binding.toolBarMiddle.setText(title);
    }

    public CharSequence getTitle() {
        return binding.toolBarMiddle.getText();
    }

    public TextView getMiddleView() {
        return binding.toolBarMiddle;
    }

    public TextView getRightView() {
        return binding.toolBarRight;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        binding.toolBarLeft.setOnClickListener(listener);
    }
}

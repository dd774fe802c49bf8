/*
 * Inflates a panel whose warning label shows a fixed sentence with exitType inserted into it, and
 * hands the inflated view out through getRootView.
 */
package io.rong.imkit.conversation.extension.component.moreaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public class ExitGroupPanel {
    private View mRootView;

    public ExitGroupPanel(Fragment fragment, ViewGroup parent,String exitType) {
        // attachToRoot is false, so parent only supplies layout params and the panel is not added
        // to it here; the caller must add getRootView() itself.
        mRootView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.rc_exit_panel, parent, false);
        ShapeTextView tvExitWarning = mRootView.findViewById(R.id.tvExitWarning);
        tvExitWarning.setText("无法在已"+exitType+"的群聊中发送信息");
    }

    public View getRootView() {
        return mRootView;
    }
}

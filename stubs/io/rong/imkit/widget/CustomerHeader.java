// Stand-in for the customised IMKit's CustomerHeader: the pull-to-refresh header of every list (App.initRefresh installs it; the srl_customer_header layout).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import io.rong.imkit.databinding.SrlCustomerHeaderBinding;

/** an arrow and "下拉可以刷新" while pulled, a turning icon while the list refreshes, then how it went */
public class CustomerHeader extends SimpleComponent implements RefreshHeader {
    private static final int FINISH_DURATION = 300;
    private final SrlCustomerHeaderBinding binding;
    private final RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    public CustomerHeader(Context context) {
        this(context, null);
    }

    public CustomerHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = SrlCustomerHeaderBinding.inflate(LayoutInflater.from(context), this);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        spin.setDuration(800);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        binding.srlClassicsTitle.setText("下拉可以刷新");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                showArrow(true);
                binding.srlClassicsArrow.animate().rotation(0f);
                binding.srlClassicsTitle.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                binding.srlClassicsArrow.animate().rotation(180f);
                binding.srlClassicsTitle.setText("释放立即刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                showArrow(false);
                binding.srlClassicsTitle.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        binding.srlClassicsProgress.setVisibility(View.VISIBLE);
        binding.srlClassicsProgress.startAnimation(spin);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        binding.srlClassicsProgress.clearAnimation();
        binding.srlClassicsProgress.setVisibility(View.GONE);
        binding.srlClassicsTitle.setText(success ? "刷新完成" : "刷新失败");
        return FINISH_DURATION;
    }

    private void showArrow(boolean show) {
        binding.srlClassicsArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

// Stand-in for XPopup's BasePopupView: a dialog-like layer added over the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Set by XPopup.Builder.asCustom; a popup shown without a builder gets the defaults. */
    public PopupInfo popupInfo;
    /** The view inflated from getImplLayoutId(), inside the content container. */
    public View popupImplView;
    /** Holds popupImplView; subclasses place it (centre, bottom, anchor, full screen). */
    protected final FrameLayout popupContentView;

    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;
    private boolean dismissing;
    private final List<Runnable> afterDismiss = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBackPressedCallback backCallback;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) finishDismiss();
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getPopupWidth(), getMaxWidth()),
                        limit(heightSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        popupContentView.setClickable(true); // taps inside the content never count as outside
        addView(popupContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setFocusableInTouchMode(true);
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        if (max > 0 && MeasureSpec.getSize(spec) > max)
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        return spec;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after popupImplView is inflated. */
    protected void onCreate() {
    }

    /** Called each time the popup has come on screen. */
    protected void onShow() {
    }

    /** Called each time the popup has gone off screen. */
    protected void onDismiss() {
    }

    /** Center, bottom and attach popups are light sheets: a layout with no background of its own gets white. */
    protected boolean lightBackground() {
        return false;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private int animationDuration() {
        int d = popupInfo == null ? -1 : popupInfo.animationDuration;
        return d >= 0 ? d : XPopup.getAnimationDuration();
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("a popup needs an Activity context");
        if (popupInfo == null) popupInfo = new PopupInfo();
        showing = true;
        dismissing = false;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
        setBackgroundColor(popupInfo.hasShadowBg ? Color.argb(0x7f, 0, 0, 0) : Color.TRANSPARENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, popupContentView, false);
                popupContentView.addView(popupImplView);
                if (lightBackground() && popupImplView.getBackground() == null) popupImplView.setBackgroundColor(Color.WHITE);
            }
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        } else {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        if (activity instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) activity;
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            };
            host.getOnBackPressedDispatcher().addCallback(backCallback);
            host.getLifecycle().addObserver(hostObserver);
        }
        requestFocus();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        setAlpha(0f);
        // Here the whole layer, shadow and content together, only fades in by alpha. XPopup
        // instead animates the content with an animator picked by popup type, such as scaling for
        // centre popups and sliding for bottom ones, and fades the shadow separately.
        animate().alpha(1f).setDuration(animationDuration()).withEndAction(this::afterShow).start();
        return this;
    }

    private void afterShow() {
        if (!showing || dismissing) return;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (popupInfo.autoFocusEditText) {
            EditText edit = firstEditText(popupContentView);
            if (edit != null) {
                edit.requestFocus();
                if (popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(edit);
            }
        }
        onShow();
    }

    public void dismiss() {
        if (!showing || dismissing) return;
        dismissing = true;
        KeyboardUtils.hideSoftInput(this);
        animate().cancel();
        animate().alpha(0f).setDuration(animationDuration()).withEndAction(this::finishDismiss).start();
    }

    /** Dismisses, then runs the given code once the popup is off screen. */
    public void dismissWith(Runnable runnable) {
        if (runnable != null) afterDismiss.add(runnable);
        if (!showing) {
            runAfterDismiss();
            return;
        }
        dismiss();
    }

    private void finishDismiss() {
        if (!showing) return;
        showing = false;
        dismissing = false;
        animate().cancel();
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        Activity activity = findActivity(getContext());
        if (activity instanceof ComponentActivity)
            ((ComponentActivity) activity).getLifecycle().removeObserver(hostObserver);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDismiss();
        if (popupInfo.popupCallback != null) popupInfo.popupCallback.onDismiss(this);
        runAfterDismiss();
    }

    private void runAfterDismiss() {
        List<Runnable> todo = new ArrayList<>(afterDismiss);
        afterDismiss.clear();
        for (Runnable r : todo) handler.post(r);
    }

    private void handleBack() {
        if (popupInfo.dismissOnBackPressed) dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) handleBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches reach here only outside the (clickable) content; none reaches the page below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.dismissOnTouchOutside) dismiss();
        return true;
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

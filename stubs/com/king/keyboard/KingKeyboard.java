// Stand-in for com.king.keyboard.KingKeyboard: an in-app keyboard (the framework KeyboardView on the app's key layout)
// placed in a parent view; keys type into the focused registered EditText (else the last registered), delete removes
// the character before the cursor, and the done key calls the OnKeyListener unless the config disables it for short text.
package com.king.keyboard;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Types into registered EditTexts from a KeyboardView that the constructor adds to the parent view
 * and never hides. Each key goes to the focused field, and the done key goes to the listener. The
 * library shows the keyboard when a registered field gains focus and hides it when focus leaves;
 * this stub does neither, so the view stays visible.
 */
public class KingKeyboard {
    public interface OnKeyListener {
        void onKey(View view, int primaryCode);

        void onKeyDown(int keyCode, int action);
    }

    private final Activity activity;
    private final KeyView keyboardView;
    private Keyboard keyboard;
    private KeyboardViewConfig config = new KeyboardViewConfig();
    private final List<EditText> editTexts = new ArrayList<>();
    private OnKeyListener onKeyDoneListener;

    public KingKeyboard(Activity activity, ViewGroup parent) {
        this.activity = activity;
        keyboardView = new KeyView(activity);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                onKeyPressed(primaryCode);
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        parent.addView(keyboardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setKeyboardCustom(int xmlLayoutResId) {
        keyboard = new Keyboard(activity, xmlLayoutResId);
        keyboardView.setKeyboard(keyboard);
        applyConfig();
    }

    /** The field types only through this keyboard (no system soft input); keyboardType is the layout kind, always the custom one here. */
    public void register(EditText editText, int keyboardType) {
        editText.setShowSoftInputOnFocus(false);
        editTexts.add(editText);
    }

    public KeyboardViewConfig getKeyboardViewConfig() {
        return config;
    }

    public void setKeyboardViewConfig(KeyboardViewConfig config) {
        this.config = config;
        applyConfig();
    }

    public void setOnKeyDoneListener(OnKeyListener listener) {
        onKeyDoneListener = listener;
    }

    private void applyConfig() {
        if (keyboard == null) {
            return;
        }
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == Keyboard.KEYCODE_DONE && config.getKeyDoneText() != null) {
                key.label = config.getKeyDoneText();
            } else if (key.codes[0] == Keyboard.KEYCODE_DELETE && config.getDeleteDrawable() != null) {
                key.icon = config.getDeleteDrawable();
                key.label = null;
            }
        }
        keyboardView.invalidateAllKeys();
    }

    private void onKeyPressed(int primaryCode) {
        if (editTexts.isEmpty()) {
            return;
        }
        EditText editText = editTexts.get(editTexts.size() - 1);
        for (EditText e : editTexts) {
            if (e.hasFocus()) {
                editText = e;
            }
        }
        Editable text = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        int keyCode;
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            keyCode = KeyEvent.KEYCODE_DEL;
            if (end > start) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            keyCode = KeyEvent.KEYCODE_ENTER;
            boolean enabled = !config.isDisableDone() || text.length() >= config.getMinLength();
            if (enabled && onKeyDoneListener != null) {
                onKeyDoneListener.onKey(keyboardView, primaryCode);
            }
        } else {
            keyCode = primaryCode >= '0' && primaryCode <= '9' ? KeyEvent.KEYCODE_0 + primaryCode - '0' : KeyEvent.KEYCODE_UNKNOWN;
            // Any other code is typed as a character, including the framework's shift and
            // mode-change codes. The library treats those keys as commands instead, switching case
            // or changing the keyboard layout.
            text.replace(start, Math.max(start, end), String.valueOf((char) primaryCode));
        }
        if (onKeyDoneListener != null) {
            onKeyDoneListener.onKeyDown(keyCode, KeyEvent.ACTION_DOWN);
        }
    }

    /** KeyboardView that paints the config's done key background under the done key's label. */
    private final class KeyView extends KeyboardView {
        private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        KeyView(Activity activity) {
            super(activity, null);
            labelPaint.setColor(Color.WHITE);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setTextSize(18 * activity.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Drawable background = config.getDoneKeyBackground();
            if (keyboard == null || background == null) {
                return;
            }
            for (Keyboard.Key key : keyboard.getKeys()) {
                if (key.codes[0] != Keyboard.KEYCODE_DONE) {
                    continue;
                }
                int left = key.x + getPaddingLeft(), top = key.y + getPaddingTop();
                background.setBounds(left, top, left + key.width, top + key.height);
                background.draw(canvas);
                if (key.label != null) {
                    float y = top + key.height / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2;
                    canvas.drawText(key.label.toString(), left + key.width / 2f, y, labelPaint);
                }
            }
        }
    }
}

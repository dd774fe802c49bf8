// Stand-in for KingKeyboard's keyboard view config: done key text, background and enabling rule, delete key icon.
package com.king.keyboard;

import android.graphics.drawable.Drawable;

public class KeyboardViewConfig {
    private boolean disableDone;
    private int minLength;
    private Drawable deleteDrawable;
    private Drawable doneKeyBackground;
    private String keyDoneText;

    /** When true, the done key works only once the text has minLength characters. */
    public boolean isDisableDone() {
        return disableDone;
    }

    public void setDisableDone(boolean disableDone) {
        this.disableDone = disableDone;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public Drawable getDeleteDrawable() {
        return deleteDrawable;
    }

    public void setDeleteDrawable(Drawable deleteDrawable) {
        this.deleteDrawable = deleteDrawable;
    }

    public Drawable getDoneKeyBackground() {
        return doneKeyBackground;
    }

    public void setDoneKeyBackground(Drawable doneKeyBackground) {
        this.doneKeyBackground = doneKeyBackground;
    }

    public String getKeyDoneText() {
        return keyDoneText;
    }

    public void setKeyDoneText(String keyDoneText) {
        this.keyDoneText = keyDoneText;
    }
}

// Stand-in for pickerview's OnPickerChooseListener (this fork's form: confirm gets the dialog's switch state).
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    /** isShow: the dialog's switch state at confirm. */
    boolean onConfirm(boolean isShow);

    void onCancel();
}

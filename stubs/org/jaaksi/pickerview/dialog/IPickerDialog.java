// Stand-in for pickerview's IPickerDialog: the dialog a picker shows itself in.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    /** Called once when the picker is created, before the dialog is shown. */
    void onCreate(BasePicker picker);

    void showDialog();
}

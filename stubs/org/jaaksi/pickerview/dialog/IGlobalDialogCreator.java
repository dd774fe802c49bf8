// Stand-in for pickerview's IGlobalDialogCreator: makes the dialog of every picker created after it is set.
package org.jaaksi.pickerview.dialog;

import android.content.Context;

public interface IGlobalDialogCreator {
    IPickerDialog create(Context context);
}

// Stand-in for pickerview's BasePicker: a row of wheels, shown in the dialog that sDefaultDialogCreator makes.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePicker {
    /** Padding of the row of wheels, in px. */
    public static Rect sDefaultPaddingRect;
    /** Kept for dialogs that honour it; the dialog decides what an outside touch does. */
    public static boolean sDefaultCanceledOnTouchOutside = true;
    public static IGlobalDialogCreator sDefaultDialogCreator;

    /** Lets a caller adjust each wheel and its layout params before the wheel is added. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context context;
    private final LinearLayout container;
    private final List<PickerView> pickerViews = new ArrayList<>();
    private IPickerDialog dialog;

    protected BasePicker(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        if (sDefaultPaddingRect != null)
            container.setPadding(sDefaultPaddingRect.left, sDefaultPaddingRect.top, sDefaultPaddingRect.right, sDefaultPaddingRect.bottom);
    }

    /** Adds a wheel of equal width; tag is set before the interceptor sees it. */
    protected PickerView addPicker(Object tag, Interceptor interceptor) {
        PickerView pickerView = new PickerView(context);
        pickerView.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        if (interceptor != null) interceptor.intercept(pickerView, params);
        container.addView(pickerView, params);
        pickerViews.add(pickerView);
        return pickerView;
    }

    /** Makes the dialog, once the wheels exist. */
    protected void initDialog() {
        if (sDefaultDialogCreator != null) {
            dialog = sDefaultDialogCreator.create(context);
            dialog.onCreate(this);
        }
    }

    public View view() {
        return container;
    }

    public List<PickerView> getPickerViews() {
        return pickerViews;
    }

    /** False while any wheel is still moving. */
    public boolean canSelected() {
        for (PickerView pickerView : pickerViews) {
            if (pickerView.isScrolling()) return false;
        }
        return true;
    }

    /** Hands the chosen values to the picker's listener. */
    public abstract void onConfirm();

    public IPickerDialog dialog() {
        return dialog;
    }

    public void show() {
        if (dialog == null) throw new IllegalStateException("no dialog: set BasePicker.sDefaultDialogCreator first");
        dialog.showDialog();
    }
}

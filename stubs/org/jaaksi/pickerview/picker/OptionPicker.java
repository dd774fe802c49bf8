// Stand-in for pickerview's OptionPicker: one wheel per level of options, cascading through OptionDataSet.getSubs().
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.List;

public class OptionPicker extends BasePicker {
    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private final int hierarchy;
    private final OnOptionSelectListener listener;
    private String attr;
    private boolean cascading;

    private OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        this.hierarchy = hierarchy;
        this.listener = listener;
        for (int i = 0; i < hierarchy; i++) {
            final int column = i;
            addPicker(i, null).setOnSelectedListener((view, position) -> {
                if (cascading) fillFrom(column + 1);
            });
        }
    }

    /** Settings (JSON) the dialog reads, as given to create(attr). */
    public String getAttr() {
        return attr;
    }

    /** One list: the first column, later columns from the chosen option's subs. Several lists: one per column. */
    @SafeVarargs
    public final void setData(List<? extends OptionDataSet>... data) {
        List<PickerView> views = getPickerViews();
        cascading = data.length == 1 && hierarchy > 1;
        for (int i = 0; i < hierarchy; i++) {
            if (i == 0 || !cascading) views.get(i).setItems(i < data.length ? data[i] : null);
        }
        if (cascading) fillFrom(1);
    }

    private void fillFrom(int column) {
        List<PickerView> views = getPickerViews();
        for (int i = Math.max(1, column); i < hierarchy; i++) {
            OptionDataSet parent = (OptionDataSet) views.get(i - 1).getSelectedItem();
            views.get(i).setItems(parent == null ? null : parent.getSubs());
        }
    }

    /** Selects, column by column, the option whose getValue() equals the given value (unknown values leave a column as it is). */
    public void setSelectedWithValues(String... values) {
        List<PickerView> views = getPickerViews();
        for (int i = 0; i < Math.min(values.length, hierarchy); i++) {
            List<?> items = views.get(i).getItems();
            for (int p = 0; p < items.size(); p++) {
                if (((OptionDataSet) items.get(p)).getValue().equals(values[i])) {
                    views.get(i).setSelectedPosition(p);
                    break;
                }
            }
            if (cascading) fillFrom(i + 1);
        }
    }

    @Override
    public void onConfirm() {
        if (listener == null) return;
        List<PickerView> views = getPickerViews();
        int[] positions = new int[hierarchy];
        OptionDataSet[] options = new OptionDataSet[hierarchy];
        for (int i = 0; i < hierarchy; i++) {
            positions[i] = views.get(i).getSelectedPosition();
            options[i] = (OptionDataSet) views.get(i).getSelectedItem();
        }
        listener.onOptionSelect(this, positions, options);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public OptionPicker create() {
            return create(null);
        }

        /** attr: settings (JSON) for the dialog, read back with getAttr(). */
        public OptionPicker create(String attr) {
            OptionPicker picker = new OptionPicker(context, hierarchy, listener);
            picker.attr = attr;
            picker.initDialog();
            return picker;
        }
    }
}

// Stand-in for pickerview's OptionDataSet: one option of an OptionPicker column, with the options of the next column.
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    /** The text the wheel shows. */
    CharSequence getCharSequence();

    /** The value setSelectedWithValues matches. */
    String getValue();

    /** Options of the next column when this one is chosen (cascading data), or null. */
    List<? extends OptionDataSet> getSubs();
}

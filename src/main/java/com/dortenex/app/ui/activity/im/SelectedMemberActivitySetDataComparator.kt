package com.dortenex.app.ui.activity.im

import com.dortenex.app.widget.AddUserItem
import java.util.Locale

// Sorts by first letter; entries not starting with a Latin letter go last
class SelectedMemberActivitySetDataComparator : Comparator<Any?> {
    /**
     * Both arguments must be AddUserItem, or the cast throws.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        val name1 = (o1 as AddUserItem).firstLetter
        // Only a single Latin letter matches; anything else becomes "ZZZ", which sorts after "Z".
        val f1 = if (name1.matches("[A-Za-z]".toRegex())) name1.uppercase(Locale.ROOT) else "ZZZ"
        val name2 = (o2 as AddUserItem).firstLetter
        val f2 = if (name2.matches("[A-Za-z]".toRegex())) name2.uppercase(Locale.ROOT) else "ZZZ"
        return f1.compareTo(f2)
    }
}

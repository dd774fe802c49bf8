/*
 * Navigation-bar colour choices read their resource colours once, when NavBarColor is first used,
 * so AndroidKTX.context must be set by then.
 */
package com.galrabex.androidktx.util

import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.R
import com.galrabex.androidktx.core.color

object Ext {
    enum class NavBarColor(val color: Int) {
        Trans(AndroidKTX.context.color(R.color.trans)),
        White(AndroidKTX.context.color(R.color.white)),
        Black(AndroidKTX.context.color(R.color.black7f)),
        Grey(AndroidKTX.context.color(R.color.color_F6F7F9))
    }
}

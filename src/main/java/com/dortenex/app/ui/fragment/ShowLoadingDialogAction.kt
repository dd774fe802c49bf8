/*
 * Shows the fragment's loading dialog and returns the popup that show() yields.
 */
package com.dortenex.app.ui.fragment

import com.lxj.xpopup.core.BasePopupView

class ShowLoadingDialogAction(private val fragment: OutsideCircleFragment) {

    operator fun invoke(): BasePopupView {
        return fragment.loadingDialog.show()
    }

}

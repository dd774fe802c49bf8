/*
 * Suspending shortcut that shows the fragment's loadingDialog; it can only be called from a
 * coroutine.
 */
package com.dortenex.app.ui.fragment

internal suspend inline fun MainCircleFragment.showLoadingDialog() = loadingDialog.show()

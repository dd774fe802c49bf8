/*
 * Reading showLoadingDialog calls show() on the activity's loading dialog each time.
 */
package com.dortenex.app.ui.activity.circle

internal val CircleCombineActivity.showLoadingDialog get() = loadingDialog.show()

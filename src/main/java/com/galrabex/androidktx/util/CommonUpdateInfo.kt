/*
 * Mutable update record whose fields are all nullable and default to null, except force_update,
 * which defaults to false.
 */
package com.galrabex.androidktx.util

data class CommonUpdateInfo(
    var download_url: String? = null,
    var version_name: String? = null,
    var package_name: String? = null,
    var update_info: String? = null,
    var force_update: Boolean? = false,
)

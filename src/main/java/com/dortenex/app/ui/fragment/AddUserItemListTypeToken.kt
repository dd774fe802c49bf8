/*
 * Captures the generic type List<AddUserItem> so Gson can deserialize JSON arrays of AddUserItem.
 */
package com.dortenex.app.ui.fragment

import com.dortenex.app.widget.AddUserItem
import com.google.gson.reflect.TypeToken

internal class AddUserItemListTypeToken : TypeToken<List<AddUserItem>>()

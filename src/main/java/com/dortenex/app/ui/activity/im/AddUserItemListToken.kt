/*
 * Gson type token that keeps the List<AddUserItem> element type at runtime.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.widget.AddUserItem
import com.google.gson.reflect.TypeToken

class AddUserItemListToken : TypeToken<List<AddUserItem>>()

/*
 * Subclassing TypeToken keeps the List<AddUserItem> type at runtime for Gson deserialization.
 */
package com.dortenex.app.ui.activity.circle

import com.dortenex.app.widget.AddUserItem
import com.google.gson.reflect.TypeToken

class UserListTypeToken : TypeToken<List<AddUserItem>>()

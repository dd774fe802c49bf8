package com.dortenex.app.ui.activity.im

import com.dortenex.app.widget.AddUserItem
import com.google.gson.reflect.TypeToken

/**
 * As a subclass, the token keeps List<AddUserItem> for Gson at runtime despite type erasure.
 */
class AddUserItemListToken : TypeToken<List<AddUserItem>>() {
}

/*
 * Gson type token so a JSON array deserializes as MutableList<AccountEntity>.
 */
package com.dortenex.app.tools

import com.dortenex.app.entity.AccountEntity
import com.google.gson.reflect.TypeToken

class AccountListToken : TypeToken<MutableList<AccountEntity>>()

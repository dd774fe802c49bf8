/*
 * Gson type token that lets the selection scenario be parsed from JSON.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.tools.SelectMemberHelper
import com.google.gson.reflect.TypeToken

class SelectedMemberActivitySelectTypeToBean : TypeToken<SelectMemberHelper.UserSelectionScenario>() {}

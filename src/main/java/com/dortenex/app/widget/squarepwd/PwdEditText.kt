package com.dortenex.app.widget.squarepwd

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The hidden edit text of [VerificationCodeView]: it takes each typed character, which the view
 * moves into its boxes. onTextChanged is public so a watcher can hand it a masked copy of the text.
 */
class PwdEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) =
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
}

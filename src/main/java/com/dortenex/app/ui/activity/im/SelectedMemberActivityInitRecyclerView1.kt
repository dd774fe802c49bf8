package com.dortenex.app.ui.activity.im

import android.widget.ImageView
import com.dortenex.app.R
import com.dortenex.app.widget.AddUserItem
import com.lxj.easyadapter.ViewHolder

// Payload-only rebind: refreshes the check mark without rebinding the whole row
internal val SelectedMemberActivityInitRecyclerView1: (ViewHolder, AddUserItem, Int, List<Any>) -> Unit = { vh, item, pos, payloads ->
    if (payloads.isNotEmpty()) {
        // Non-empty payloads come from the "refresh" notify calls; an empty list means a full
        // bind, skipped here.
        val ivCheck  = vh.getView<ImageView>(R.id.ivCheck)
        ivCheck.isSelected = item.isSelected
    }
}

package com.dortenex.app.ui.activity.im

import com.dortenex.standin.server.ImGroup
import com.dortenex.standin.server.ImMember
import com.dortenex.standin.server.User

/** a group [id] named [name] in the IM stand-in: [owner] owns it, [others] are plain members */
fun ImStand.group(id: String, name: String, owner: User, vararg others: User): ImGroup = ImGroup(id).also { g ->
    g.name = name
    g.members[owner.id] = ImMember(owner.id, "Owner")
    others.forEach { g.members[it.id] = ImMember(it.id, "Normal") }
    store.im.groups[id] = g
}

// Stand-in for RongCloud IMKit's RongExtensionManager: the chat input's modules (contact card, short video) and the message types they bring.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.common.IExtensionModule;
import io.rong.imlib.RongIMClient;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** adds [module] (once) and registers its message types */
    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(module);
        RongIMClient.registerMessageType(module.getMessageContentList());
    }

    public List<IExtensionModule> getExtensionModules() {
        return Collections.unmodifiableList(modules);
    }
}

// Stand-in for RongCloud IM's extension-module type (shared by ContactCardExtensionModule and SightExtensionModule): the message types a module brings.
package io.rong.common;

import java.util.List;

import io.rong.imlib.model.MessageContent;

public interface IExtensionModule {
    /** the content classes this module sends and receives (registered with RongIMClient.registerMessageType) */
    List<Class<? extends MessageContent>> getMessageContentList();
}

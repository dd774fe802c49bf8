// Stand-in for RongCloud IM's SightExtensionModule (its non-view part): the short-video module registered with the chat extension.
package io.rong.sight;

import java.util.Collections;
import java.util.List;

import io.rong.common.IExtensionModule;
import io.rong.imlib.model.MessageContent;

public class SightExtensionModule implements IExtensionModule {
    /** no message type of its own (its recording screen, a view part, is not here) */
    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        return Collections.emptyList();
    }
}

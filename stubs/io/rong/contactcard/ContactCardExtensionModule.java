// Stand-in for RongCloud IM's ContactCardExtensionModule: contact cards in chats (the message type, the plugin tap, the card tap, the user source).
package io.rong.contactcard;

import java.util.Collections;
import java.util.List;

import io.rong.common.IExtensionModule;
import io.rong.contactcard.message.ContactMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

/**
 * This stub supplies only the message type. The kit's module also provides the contact-card plugin
 * button for the chat input bar.
 */
public class ContactCardExtensionModule implements IExtensionModule {
    private final IContactCardPluginClickListener pluginClickListener;
    private final IContactCardInfoProvider infoProvider;
    private final IContactCardClickListener cardClickListener;

    public ContactCardExtensionModule(IContactCardPluginClickListener pluginClickListener, IContactCardInfoProvider infoProvider,
                                      IContactCardClickListener cardClickListener) {
        this.pluginClickListener = pluginClickListener;
        this.infoProvider = infoProvider;
        this.cardClickListener = cardClickListener;
        RongIMClient.registerMessageType(ContactMessage.class);
    }

    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        return Collections.singletonList(ContactMessage.class);
    }

    public IContactCardPluginClickListener getPluginClickListener() {
        return pluginClickListener;
    }

    public IContactCardInfoProvider getContactCardInfoProvider() {
        return infoProvider;
    }

    public IContactCardClickListener getContactCardClickListener() {
        return cardClickListener;
    }
}

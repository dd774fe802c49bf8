// Stand-in for RongCloud IM's ChannelClient: message search in one conversation against the stand-in server's IM cloud.
package io.rong.imlib;

import java.util.Arrays;
import java.util.List;

import io.rong.imlib.IRongCoreEnum.CoreErrorCode;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import static io.rong.imlib.ImTransport.body;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    /** up to [count] messages of [objectNames] whose text holds [keyword], sent before [beginTime] (0: any time), newest first */
    public void searchMessages(ConversationIdentifier identifier, String keyword, String[] objectNames, int count, long beginTime,
                               IRongCoreCallback.ResultCallback<List<Message>> callback) {
        ImTransport.call("msg/search", body("conversationType", identifier.getType(), "targetId", identifier.getTargetId(), "keyword", keyword,
                        "objectNames", Arrays.asList(objectNames), "count", count, "beginTime", beginTime),
                ImTransport.MESSAGES, v -> {
                    if (callback != null) callback.onSuccess(v);
                }, code -> {
                    if (callback != null) callback.onError(CoreErrorCode.valueOf(code));
                });
    }
}

// Stand-in for RongCloud IM's IRongCallback: the send callback (onAttached when the message is made, then onSuccess or onError).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class IRongCallback {
    public interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}

// Stand-in for RongCloud IM's IRongCoreCallback: the callbacks of RongCoreClient and ChannelClient, always called on the main thread.
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.PagingQueryResult;

public class IRongCoreCallback {
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    public interface PageResultCallback<T> {
        void onSuccess(PagingQueryResult<T> result);

        void onError(IRongCoreEnum.CoreErrorCode e);
    }

    public interface ExamineCreateGroupCallback {
        void onSuccess(IRongCoreEnum.CoreErrorCode processCode);

        void onError(IRongCoreEnum.CoreErrorCode e, List<String> errorKeys);
    }

    public interface OperationCallbackEx<T> {
        void onSuccess();

        void onError(IRongCoreEnum.CoreErrorCode e, T errorData);
    }
}

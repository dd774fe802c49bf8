// Stand-in for RongCloud IM's MediaMessageContent: a content with a media file on this device (its local path).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    /** transient: a Uri stays out of Gson's view of a message */
    private transient Uri localPath;

    protected MediaMessageContent() {
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }
}

/*
 * Carries a group invitation as chat message content: group id, name, avatar and the inviting
 * user's id. Values come from the public constructor, obtain or the setters. encode writes the
 * non-empty values as UTF-8 JSON and the byte[] constructor reads them back, while writeToParcel
 * and the Parcel constructor copy them by position. A field that is null or empty comes back as
 * null after a JSON round trip.
 */
package io.rong.imkit.conversation.messgelist;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.rlog.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value identifies this content type to the IM library.
 */
@MessageTag(value = "RC:CircleInviteGroupMsg", flag = 3)
public class InviteGroupMessage extends MessageContent {
    private static final String TAG = "InviteGroupMessage";
    private String groupId;
    private String groupName;
    private String groupAvatar;
    private String inviteUserId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    protected InviteGroupMessage() {

    }

    /**
     * Gives the same result as obtain; both go through setContent, so the four fields are assigned
     * identically.
     */
    public InviteGroupMessage(String groupId, String groupName, String groupAvatar, String inviteUserId) {
        this.setContent(groupId, groupName, groupAvatar, inviteUserId);
    }

    public static InviteGroupMessage obtain(String groupId, String groupName, String groupAvatar, String inviteUserId) {
        InviteGroupMessage message = new InviteGroupMessage();
        message.setContent(groupId, groupName, groupAvatar, inviteUserId);
        return message;
    }


    @Override
    public byte[] encode() {
        // Base-class fields are included first. Each of the four keys is added only when
        // non-empty, so an invite with groupAvatar "" encodes without a groupAvatar key.
        JSONObject JsonObject = super.getBaseJsonObject();
        try {
            if (!TextUtils.isEmpty(getGroupId())) {
                JsonObject.put("groupId", getGroupId());
            }
            if (!TextUtils.isEmpty(getGroupName())) {
                JsonObject.put("groupName", getGroupName());
            }
            if (!TextUtils.isEmpty(getGroupAvatar())) {
                JsonObject.put("groupAvatar", getGroupAvatar());
            }
            if (!TextUtils.isEmpty(getInviteUserId())) {
                JsonObject.put("inviteUserId", getInviteUserId());
            }
        } catch (JSONException e) {
            // The failure is logged and swallowed; keys put before it are still encoded.
            RLog.e("InviteMessage", "JSONException " + e.getMessage());
        }

        try {
            return JsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("InviteMessage", "UnsupportedEncodingException ", e);
        }
        // Reached only when UTF-8 encoding fails, so callers must allow for a null result.
        return null;
    }

    /**
     * Null data is logged and leaves every field null. Otherwise base fields are parsed first,
     * then each of the four keys is applied only if present; a parse error is logged and keeps
     * whatever was set before it.
     */
    public InviteGroupMessage(byte[] data) {
        if (data == null) {
            RLog.e("InviteMessage", "data is null ");
            return;
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);

            if (jsonObj.has("groupId")) {
                setGroupId(jsonObj.optString("groupId"));
            }
            if (jsonObj.has("groupName")) {
                setGroupName(jsonObj.optString("groupName"));
            }
            if (jsonObj.has("groupAvatar")) {
                setGroupAvatar(jsonObj.optString("groupAvatar"));
            }
            if (jsonObj.has("inviteUserId")) {
                setInviteUserId(jsonObj.optString("inviteUserId"));
            }
        } catch (JSONException e) {
            RLog.e("InviteMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Android calls this to rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<InviteGroupMessage> CREATOR = new Parcelable.Creator<InviteGroupMessage>() {
        @Override
        public InviteGroupMessage createFromParcel(Parcel source) {
            return new InviteGroupMessage(source);
        }

        @Override
        public InviteGroupMessage[] newArray(int size) {
            return new InviteGroupMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info goes first, then groupId, groupName, groupAvatar and inviteUserId. The Parcel
        // constructor reads in the same order, so changing only one side would, for example, put
        // the avatar into the name.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, getGroupId());
        ParcelUtils.writeToParcel(dest, getGroupName());
        ParcelUtils.writeToParcel(dest, getGroupAvatar());
        ParcelUtils.writeToParcel(dest, getInviteUserId());

    }

    /**
     * Mirrors writeToParcel's order field by field.
     */
    public InviteGroupMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setGroupId(ParcelUtils.readFromParcel(in));
        setGroupName(ParcelUtils.readFromParcel(in));
        setGroupAvatar(ParcelUtils.readFromParcel(in));
        setInviteUserId(ParcelUtils.readFromParcel(in));
    }

    /**
     * Overwrites all four fields, even with null.
     */
    public void setContent(String groupId, String groupName, String groupAvatar, String inviteUserId) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.inviteUserId = inviteUserId;
    }

    @Override
    public String toString() {
        // Lists all four fields for logging. The order here differs from the JSON and Parcel order
        // but has no effect.
        return "InviteGroupMessage{" +
                "groupId='" + groupId + '\'' +
                ", inviteUserId='" + inviteUserId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupAvatar='" + groupAvatar + '\'' +
                '}';
    }
}

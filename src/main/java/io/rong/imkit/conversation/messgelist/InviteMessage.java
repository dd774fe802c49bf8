/*
 * Carries a circle invitation as chat message content: the circle's id, name and background link
 * plus the inviter's id and name. obtain or the setters fill it, encode turns the non-empty fields
 * into UTF-8 JSON, and the byte[] constructor reads those keys back. writeToParcel and the Parcel
 * constructor copy the fields in a fixed order by position. Empty strings are dropped on encode,
 * so they come back as null.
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
 * The tag value identifies this content type to the IM library; the JSON keys below must match
 * between encode and the byte[] constructor.
 */
@MessageTag(value = "RC:CircleInviteMsg", flag = 3)
public class InviteMessage extends MessageContent {
    private static final String TAG = "InviteMessage";
    private String inviteName;
    private String circleId;
    private String inviteUserId;
    private String circleName;
    private String circleBgLink;

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleBgLink() {
        return circleBgLink;
    }

    public void setCircleBgLink(String circleBgLink) {
        this.circleBgLink = circleBgLink;
    }

    /**
     * Leaves every field null until obtain or the setters fill it.
     */
    protected InviteMessage() {

    }

    /**
     * In the argument order, circleName comes before circleId, and setContent takes them in that
     * same order.
     */
    public static InviteMessage obtain(String circleName, String circleId, String circleBgLink, String inviteUserId, String inviteName) {
        InviteMessage message = new InviteMessage();
        message.setContent(circleName, circleId, circleBgLink, inviteUserId, inviteName);
        return message;
    }


    @Override
    public byte[] encode() {
        // Base-class JSON comes first. Each key is added only when its value is non-empty, so an
        // invite without inviteName sends no inviteName key, for example.
        JSONObject JsonObject = super.getBaseJsonObject();
        try {
            if (!TextUtils.isEmpty(getCircleName())) {
                JsonObject.put("circleName", getCircleName());
            }
            if (!TextUtils.isEmpty(getCircleId())) {
                JsonObject.put("circleId", getCircleId());
            }
            if (!TextUtils.isEmpty(getCircleBgLink())) {
                JsonObject.put("circleBgLink", getCircleBgLink());
            }
            if (!TextUtils.isEmpty(getInviteUserId())) {
                JsonObject.put("inviteUserId", getInviteUserId());
            }
            if (!TextUtils.isEmpty(getInviteName())) {
                JsonObject.put("inviteName", getInviteName());
            }
        } catch (JSONException e) {
            // A put failure is only logged; the JSON built so far is still encoded.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return JsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Null is returned only when UTF-8 encoding throws.
        return null;
    }

    /**
     * Null data is logged and leaves every field null.
     */
    public InviteMessage(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Base fields are read before this class's keys. Each key overwrites its field only
            // when present, and a parse error is logged with earlier fields kept.
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("circleId")) {
                setCircleId(jsonObj.optString("circleId"));
            }
            if (jsonObj.has("circleName")) {
                setCircleName(jsonObj.optString("circleName"));
            }
            if (jsonObj.has("circleBgLink")) {
                setCircleBgLink(jsonObj.optString("circleBgLink"));
            }
            if (jsonObj.has("inviteUserId")) {
                setInviteUserId(jsonObj.optString("inviteUserId"));
            }
            if (jsonObj.has("inviteName")) {
                setInviteName(jsonObj.optString("inviteName"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Android uses this to recreate the message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<InviteMessage> CREATOR = new Parcelable.Creator<InviteMessage>() {
        @Override
        public InviteMessage createFromParcel(Parcel source) {
            return new InviteMessage(source);
        }

        @Override
        public InviteMessage[] newArray(int size) {
            return new InviteMessage[size];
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
        // The parcel order here (background link, name, id, inviter id, inviter name) differs from
        // the JSON order. It must match the Parcel constructor exactly, because values are read
        // back by position.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, getCircleBgLink());
        ParcelUtils.writeToParcel(dest, getCircleName());
        ParcelUtils.writeToParcel(dest, getCircleId());
        ParcelUtils.writeToParcel(dest, getInviteUserId());
        ParcelUtils.writeToParcel(dest, getInviteName());

    }

    /**
     * Reads base info, then the five strings in writeToParcel's order.
     */
    public InviteMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setCircleBgLink(ParcelUtils.readFromParcel(in));
        setCircleName(ParcelUtils.readFromParcel(in));
        setCircleId(ParcelUtils.readFromParcel(in));
        setInviteUserId(ParcelUtils.readFromParcel(in));
        setInviteName(ParcelUtils.readFromParcel(in));
    }

    /**
     * Assigns all five fields, overwriting earlier values even with null.
     */
    public void setContent(String circleName, String circleId, String circleBgLink, String inviteUserId, String inviteName) {
        this.circleName = circleName;
        this.circleId = circleId;
        this.circleBgLink = circleBgLink;
        this.inviteUserId = inviteUserId;
        this.inviteName = inviteName;
    }

    @Override
    public String toString() {
        // Lists all five fields for logs and debugging.
        return "InviteMessage{" +
                "circleName='" + circleName + '\'' +
                ", inviteName='" + inviteName + '\'' +
                ", circleId='" + circleId + '\'' +
                ", inviteUserId='" + inviteUserId + '\'' +
                ", circleBgLink='" + circleBgLink + '\'' +
                '}';
    }
}

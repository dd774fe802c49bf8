// Stand-in for RongCloud IM's ContactMessage ("RC:CardMsg"): a contact card naming a user (id, name, portrait) and who sent it.
package io.rong.contactcard.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.common.rlog.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CardMsg", flag = 3)
public class ContactMessage extends MessageContent {
    private String id;
    private String name;
    private String imgUrl;
    private String sendUserId;
    private String sendUserName;

    public static ContactMessage obtain(String id, String name, String portraitUri, String sendUserId, String sendUserName, String extra) {
        ContactMessage m = new ContactMessage();
        m.id = id;
        m.name = name;
        m.imgUrl = portraitUri;
        m.sendUserId = sendUserId;
        m.sendUserName = sendUserName;
        m.setExtra(extra);
        return m;
    }

    private ContactMessage() {
    }

    public ContactMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(json);
            id = json.optString("userId");
            name = json.optString("name");
            imgUrl = json.optString("portraitUri");
            sendUserId = json.optString("sendUserId");
            sendUserName = json.optString("sendUserName");
        } catch (JSONException e) {
            RLog.e("ContactMessage", "JSONException " + e.getMessage());
        }
    }

    public ContactMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        id = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        imgUrl = ParcelUtils.readFromParcel(in);
        sendUserId = ParcelUtils.readFromParcel(in);
        sendUserName = ParcelUtils.readFromParcel(in);
    }

    /** the user the card shows */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("userId", id);
            json.put("name", name);
            json.put("portraitUri", imgUrl);
            json.put("sendUserId", sendUserId);
            json.put("sendUserName", sendUserName);
        } catch (JSONException e) {
            RLog.e("ContactMessage", "JSONException " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, imgUrl);
        ParcelUtils.writeToParcel(dest, sendUserId);
        ParcelUtils.writeToParcel(dest, sendUserName);
    }

    @Override
    public String toString() {
        return "[名片] " + name;
    }

    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };
}

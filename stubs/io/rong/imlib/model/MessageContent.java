// Stand-in for RongCloud IM's MessageContent: the payload of a message; subclasses carry @MessageTag, encode() to JSON bytes and decode in a byte[] constructor.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    /** free extra data that travels with any content */
    private String extra;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** the JSON of the fields every content has; subclasses add theirs to it in encode() */
    public JSONObject getBaseJsonObject() {
        JSONObject json = new JSONObject();
        try {
            if (extra != null) json.put("extra", extra);
        } catch (JSONException ignored) {
            // put of a String with a constant key does not fail
        }
        return json;
    }

    /** reads what getBaseJsonObject wrote */
    public void parseBaseJsonObject(JSONObject json) {
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    public void writeToBaseInfoParcel(Parcel dest) {
        dest.writeString(extra);
    }

    public void readFromBaseInfoParcel(Parcel in) {
        extra = in.readString();
    }
}

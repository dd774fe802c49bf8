/*
 * Carries an article-style chat message with seven optional string fields covering circle, topic,
 * type, duration, content and cover. obtain or the setters fill the fields, encode turns them into
 * UTF-8 JSON bytes, and the byte[] constructor rebuilds them from those bytes. writeToParcel and
 * the Parcel constructor move the same fields between processes in a fixed order. Empty fields are
 * left out of the JSON, so null and empty values both come back as null after a round trip.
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
 * The tag value identifies this content type to the IM library; encode and the byte[] constructor
 * must agree on the JSON keys used below.
 */
@MessageTag(value = "RC:CircleArticleMsg", flag = 3)
public class CircleArticleMessage extends MessageContent {
    private static final String TAG = "CircleArticleMsg";

    private String type;
    private String topicId;
    private String topicType;
    private String duration;
    private String circleId;
    private String content;
    private String coverUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Leaves every field null; obtain fills them through the seven-argument setContent.
     */
    protected CircleArticleMessage() {

    }

    /**
     * Arguments go to setContent in the same order, so a caller who swaps topicType and type, for
     * example, silently stores each in the other's field.
     */
    public static CircleArticleMessage obtain(String circleId, String content, String coverUrl, String topicType, String type, String duration, String topicId) {
        CircleArticleMessage message = new CircleArticleMessage();
        message.setContent(circleId, content, coverUrl, topicType, type, duration, topicId);
        return message;
    }


    @Override
    public byte[] encode() {
        // Starts from the JSON the base class builds, so its shared fields are encoded alongside
        // the keys added here.
        JSONObject JsonObject = super.getBaseJsonObject();
        try {
            // Each key is written only when its value is non-null and non-empty; a message with
            // content "" has no content key and decodes with content left null.
            if (!TextUtils.isEmpty(getCircleId())) {
                JsonObject.put("circleId", getCircleId());
            }
            if (!TextUtils.isEmpty(getContent())) {
                JsonObject.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getCoverUrl())) {
                JsonObject.put("coverUrl", getCoverUrl());
            }
            if (!TextUtils.isEmpty(getTopicType())) {
                JsonObject.put("topicType", getTopicType());
            }
            if (!TextUtils.isEmpty(getDuration())) {
                JsonObject.put("duration", getDuration());
            }
            if (!TextUtils.isEmpty(getType())) {
                JsonObject.put("type", getType());
            }
            if (!TextUtils.isEmpty(getTopicId())) {
                JsonObject.put("topicId", getTopicId());
            }
        } catch (JSONException e) {
            // A put failure is logged and swallowed, so the keys added before it are still encoded
            // below.
            RLog.e("CircleArticleMessage", "JSONException " + e.getMessage());
        }

        try {
            return JsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("CircleArticleMessage", "UnsupportedEncodingException ", e);
        }
        // Reached only if UTF-8 is reported unsupported; callers then get null instead of bytes.
        return null;
    }

    /**
     * Null data is logged and leaves every field null; a JSON parse failure is logged and keeps
     * any fields set before it.
     */
    public CircleArticleMessage(byte[] data) {
        if (data == null) {
            RLog.e("CircleArticleMessage", "data is null ");
            return;
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Base fields are parsed first from the same object; after that, only keys present in
            // the JSON overwrite this class's fields, so absent keys stay null.
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("circleId")) {
                setCircleId(jsonObj.optString("circleId"));
            }
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("coverUrl")) {
                setCoverUrl(jsonObj.optString("coverUrl"));
            }
            if (jsonObj.has("topicType")) {
                setTopicType(jsonObj.optString("topicType"));
            }
            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }
            if (jsonObj.has("duration")) {
                setDuration(jsonObj.optString("duration"));
            }
            if (jsonObj.has("topicId")) {
                setTopicId(jsonObj.optString("topicId"));
            }
        } catch (JSONException e) {
            RLog.e("CircleArticleMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Android uses this to recreate messages from a Parcel through the Parcel constructor below.
     */
    public static final Parcelable.Creator<CircleArticleMessage> CREATOR = new Parcelable.Creator<CircleArticleMessage>() {
        @Override
        public CircleArticleMessage createFromParcel(Parcel source) {
            return new CircleArticleMessage(source);
        }

        @Override
        public CircleArticleMessage[] newArray(int size) {
            return new CircleArticleMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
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
        // Base info goes first and the seven strings follow in this exact order. The Parcel
        // constructor reads them by position, so any change here must be mirrored there; otherwise
        // duration would be read into topicType, for example.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, getCircleId());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getCoverUrl());
        ParcelUtils.writeToParcel(dest, getDuration());
        ParcelUtils.writeToParcel(dest, getTopicType());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getTopicId());
    }

    /**
     * Reads the base info, then the seven strings in the order writeToParcel wrote them.
     */
    public CircleArticleMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setCircleId(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setCoverUrl(ParcelUtils.readFromParcel(in));
        setDuration(ParcelUtils.readFromParcel(in));
        setTopicType(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setTopicId(ParcelUtils.readFromParcel(in));
    }

    /**
     * Sets all seven fields at once, nulls included. The single-argument setContent overload
     * changes only content.
     */
    public void setContent(String circleId, String content, String coverUrl, String topicType, String type, String duration, String topicId) {
        this.circleId = circleId;
        this.content = content;
        this.coverUrl = coverUrl;
        this.topicType = topicType;
        this.type = type;
        this.duration = duration;
        this.topicId = topicId;
    }
}

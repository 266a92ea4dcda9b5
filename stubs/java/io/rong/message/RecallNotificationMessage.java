// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Left in a conversation in place of a recalled message.
 */
@MessageTag(value = "RecallNotification", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallActionTime;
    private boolean admin;

    public RecallNotificationMessage(String operatorId, long recallActionTime, boolean admin) {
        this.operatorId = operatorId;
        this.recallActionTime = recallActionTime;
        this.admin = admin;
    }

    public RecallNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            operatorId = json.optString("operatorId", null);
            recallActionTime = json.optLong("recallActionTime");
            admin = json.optBoolean("admin");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected RecallNotificationMessage(Parcel in) {
        operatorId = in.readString();
        recallActionTime = in.readLong();
        admin = in.readInt() != 0;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallActionTime() {
        return recallActionTime;
    }

    public boolean isAdmin() {
        return admin;
    }

    /**
     * Writes only these three fields under the tag RecallNotification, whereas the real class
     * registers as RC:RcNtf and also carries the recalled message's original type.
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("operatorId", operatorId);
            json.put("recallActionTime", recallActionTime);
            json.put("admin", admin);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorId);
        dest.writeLong(recallActionTime);
        dest.writeInt(admin ? 1 : 0);
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel source) {
            return new RecallNotificationMessage(source);
        }

        @Override
        public RecallNotificationMessage[] newArray(int size) {
            return new RecallNotificationMessage[size];
        }
    };
}

/*
 * Carries one lecture between screens as a Parcelable and exposes its read mark through Readable.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them, with isRead
 * as one byte.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * An audio lecture: title, description, the audio link (detailUrl) and the read mark. Two items are
 * the same lecture when id and resource type match.
 */
public class MediaInfo implements Readable, Parcelable {
    private int id;

    private int dataId;

    private String resourceType;

    private String title;

    private String desc;

    private String detailUrl;

    private boolean isRead;

    public MediaInfo() {
    }

    /**
     * The reads must follow writeToParcel field for field, because a field added or moved on one
     * side only shifts every later read.
     */
    protected MediaInfo(Parcel in) {
        id = in.readInt();
        dataId = in.readInt();
        resourceType = in.readString();
        title = in.readString();
        desc = in.readString();
        detailUrl = in.readString();
        isRead = in.readByte() != 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getDataId() {
        return dataId;
    }

    @Override
    public String getResourceType() {
        return resourceType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    @Override
    public boolean isRead() {
        return isRead;
    }

    @Override
    public void setRead(boolean read) {
        isRead = read;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaInfo)) return false;
        MediaInfo other = (MediaInfo) o;
        // dataId, title, desc, detailUrl and isRead are ignored, so a copy with a different read
        // mark still matches. TextUtils.equals counts two null types as equal.
        return id == other.id && TextUtils.equals(resourceType, other.resourceType);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike. A null type adds 0, so id
        // 5 with a null type gives 155.
        return 31 * id + (resourceType != null ? resourceType.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(dataId);
        dest.writeString(resourceType);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(detailUrl);
        // Written as 1 or 0 to match the != 0 test in the parcel constructor.
        dest.writeByte((byte) (isRead ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel unmarshalling looks up this field to rebuild items; newArray gives typed arrays for
     * parcelled arrays.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}

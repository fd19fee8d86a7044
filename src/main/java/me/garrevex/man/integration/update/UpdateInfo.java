/*
 * Plain mutable fields with no validation. writeToParcel and the Parcel constructor copy them in
 * one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package me.garrevex.man.integration.update;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a version check found, as the app's parser fills it in. Parcelable so it can ride in an
 * Intent (a retry from a notification).
 */
public class UpdateInfo implements Parcelable {

    public boolean hasUpdate;
    public boolean isForce;
    public boolean isIgnorable;
    public int versionCode;
    public String versionName;
    public String url;
    public String fileName;
    public String updateContent;

    public UpdateInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. A new field has to go at the same
     * position in both methods, or every later field is read shifted.
     */
    protected UpdateInfo(Parcel in) {
        // Booleans travel as ints: any nonzero value reads back as true.
        hasUpdate = in.readInt() != 0;
        isForce = in.readInt() != 0;
        isIgnorable = in.readInt() != 0;
        versionCode = in.readInt();
        versionName = in.readString();
        url = in.readString();
        fileName = in.readString();
        updateContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasUpdate ? 1 : 0);
        dest.writeInt(isForce ? 1 : 0);
        dest.writeInt(isIgnorable ? 1 : 0);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(updateContent);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents flag is set.
        return 0;
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel in) {
            return new UpdateInfo(in);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}

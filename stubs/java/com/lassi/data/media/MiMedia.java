/*
 * Stand-in for com.lassi.data.media.MiMedia, part of a media picker that no registry reached
 * here serves. One chosen file, handed back to the app in the picker's "selected_media" list;
 * getPath() is the file's absolute path on the device.
 */
package com.lassi.data.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MiMedia implements Parcelable {

    private final String path;

    public MiMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<MiMedia> CREATOR = new Creator<MiMedia>() {
        @Override
        public MiMedia createFromParcel(Parcel in) {
            return new MiMedia(in.readString());
        }

        @Override
        public MiMedia[] newArray(int size) {
            return new MiMedia[size];
        }
    };
}

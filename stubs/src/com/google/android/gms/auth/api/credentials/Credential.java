// Stand-in for play-services-auth's Credential (not served at a version that has it): the phone number the hint picker
// returns, under EXTRA_KEY of the picker's result data.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public class Credential implements Parcelable {
    public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";
    private final String id;

    public Credential(String id) { this.id = id; }

    public String getId() { return id; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { out.writeString(id); }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        public Credential createFromParcel(Parcel in) { return new Credential(in.readString()); }
        public Credential[] newArray(int size) { return new Credential[size]; }
    };
}

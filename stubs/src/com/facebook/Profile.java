// Stand-in for the Facebook SDK's Profile: the profile of the current stand-in login (see LoginManager), or null.
// There is no picture service here, so a profile has no picture.
package com.facebook;

import android.net.Uri;

public class Profile {
    private static Profile current;
    private final String id, name;

    public Profile(String id, String name) { this.id = id; this.name = name; }

    public static Profile getCurrentProfile() { return current; }

    public static void setCurrentProfile(Profile profile) { current = profile; }

    public Uri getProfilePictureUri(int width, int height) { return null; }
}

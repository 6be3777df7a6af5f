// Stand-in for play-services-auth's GoogleSignIn (not served at a version that has it): the account of the last
// successful sign-in through the stand-in picker (see Auth), or null.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    static GoogleSignInAccount last;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) { return last; }
}

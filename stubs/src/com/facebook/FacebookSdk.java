// Stand-in for the Facebook SDK (not usable here: its login needs Facebook's app and servers). Initialising has
// nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {}
}

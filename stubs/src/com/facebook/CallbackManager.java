// Stand-in for the Facebook SDK's CallbackManager: the stand-in LoginManager answers its registered callback itself,
// so no activity result is left for this one to handle.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) { return false; }

    public static class Factory {
        public static CallbackManager create() { return new CallbackManager(); }
    }
}

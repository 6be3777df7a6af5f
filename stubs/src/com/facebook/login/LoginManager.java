// Stand-in for the Facebook SDK's LoginManager (Facebook login can't run here). A login answers the registered
// callback on the main thread: as a user who cancels, unless a run first handed over an account with
// handOver(id, name, email); then it succeeds with that account as the current profile, and GraphRequest's 'me'
// answers from it.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import java.util.Collection;
import java.util.HashSet;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static JSONObject account;
    private FacebookCallback<LoginResult> callback;

    /** Hands over the account the next logins answer with (id null: the user cancels). */
    public static void handOver(String id, String name, String email) {
        try {
            account = id == null ? null : new JSONObject().put("id", id).put("name", name).put("email", email);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static LoginManager getInstance() { return INSTANCE; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() { Profile.setCurrentProfile(null); }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        JSONObject me = account;
        FacebookCallback<LoginResult> cb = callback;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (me == null) { cb.onCancel(); return; }
            Profile.setCurrentProfile(new Profile(me.optString("id"), me.optString("name")));
            cb.onSuccess(new LoginResult(new AccessToken(me, new HashSet<>(permissions))));
        });
    }
}

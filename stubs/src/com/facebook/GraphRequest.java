// Stand-in for the Facebook SDK's GraphRequest (no Graph API here), for the 'me' request only: it answers on the main
// thread from the account the access token was granted for (see LoginManager), with the requested "fields"
// (default id and name; email only with the email permission).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) { this.token = token; this.callback = callback; }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public Bundle getParameters() { return parameters; }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    public void executeAsync() {
        JSONObject me = new JSONObject();
        String name = token.me.optString("name");
        int space = name.indexOf(' ');
        try {
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                String f = field.trim();
                Object v = f.equals("first_name") ? (space < 0 ? name : name.substring(0, space))
                        : f.equals("last_name") ? (space < 0 ? null : name.substring(space + 1))
                        : f.equals("email") && !token.permissions.contains("email") ? null : token.me.opt(f);
                if (v != null) me.put(f, v);
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(me)));
    }
}

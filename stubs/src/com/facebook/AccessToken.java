// Stand-in for the Facebook SDK's AccessToken: the account a stand-in login was granted for (handed over, see
// LoginManager) and the permissions it asked for; GraphRequest's 'me' answers from them.
package com.facebook;

import java.util.Set;
import org.json.JSONObject;

public class AccessToken {
    final JSONObject me;
    final Set<String> permissions;

    public AccessToken(JSONObject me, Set<String> permissions) { this.me = me; this.permissions = permissions; }
}

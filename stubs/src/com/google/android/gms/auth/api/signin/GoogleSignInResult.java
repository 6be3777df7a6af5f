// Stand-in for play-services-auth's GoogleSignInResult (not served at a version that has it): success with the account
// the sign-in picker returned, else the user cancelled. A success is remembered as the last signed-in account.
// GoogleSignInAccount is the real play-services-base class, made through its package-level constructor.
package com.google.android.gms.auth.api.signin;

import android.os.Bundle;
import java.util.ArrayList;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(Bundle picked) {
        String id = picked == null ? null : picked.getString("id");
        if (id == null) { account = null; return; }
        String name = picked.getString("name", "");
        int space = name.indexOf(' ');
        String given = space < 0 ? name : name.substring(0, space), family = space < 0 ? null : name.substring(space + 1);
        account = new GoogleSignInAccount(3, id, null, picked.getString("email"), name, null, null, 0L, id,
                new ArrayList<>(), given, family);
        GoogleSignIn.last = account;
    }

    public boolean isSuccess() { return account != null; }

    public GoogleSignInAccount getSignInAccount() { return account; }
}

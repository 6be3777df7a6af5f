// Stand-in for play-services-auth's Auth entry point (Google Sign-In and the phone-number hint picker), which is not
// served at a version that still has these APIs. GoogleApiClient, GoogleSignInOptions and GoogleSignInAccount stay the
// real play-services-base classes: the two Apis below plug into the real client with a local client that connects at
// once. The pickers answer as a user who cancels unless a run hands over an account first with handOver(...): the
// request intent then holds the picked account or number, and the run returns it as the result data.
package com.google.android.gms.auth.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class Auth {
    /** The account the pickers answer with; null: the user cancels. */
    private static Bundle account;

    /** Hands over the account the next sign-in and hint pickers answer with (id null: they cancel). */
    public static void handOver(String id, String name, String email, String phoneNumber) {
        account = null;
        if (id == null) return;
        account = new Bundle();
        account.putString("id", id);
        account.putString("name", name);
        account.putString("email", email);
        account.putString("phone", phoneNumber);
    }

    public static final Api<Api.ApiOptions.NoOptions> CREDENTIALS_API = api("Auth.CREDENTIALS_API");
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = api("Auth.GOOGLE_SIGN_IN_API");
    public static final SignInApi GoogleSignInApi = new SignInApi();
    public static final HintApi CredentialsApi = new HintApi();

    public static final class SignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
            return account == null ? intent : intent.putExtras(account);
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return new GoogleSignInResult(data == null ? null : data.getExtras());
        }
    }

    public static final class HintApi {
        public PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request) {
            Intent intent = new Intent("com.google.android.gms.auth.api.credentials.PICKER");
            String phone = account == null ? null : account.getString("phone");
            if (phone != null && request.isPhoneNumberIdentifierSupported())
                intent.putExtra(Credential.EXTRA_KEY, new Credential(phone));
            return PendingIntent.getActivity(client.getContext(), 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    private static <O extends Api.ApiOptions> Api<O> api(String name) {
        return new Api<>(name, new Api.AbstractClientBuilder<LocalClient, O>() {
            @Override
            public LocalClient buildClient(Context c, Looper l, ClientSettings s, O o,
                    GoogleApiClient.ConnectionCallbacks cb, GoogleApiClient.OnConnectionFailedListener f) {
                return new LocalClient(l, cb);
            }
        }, new Api.ClientKey<LocalClient>());
    }

    /** A client of the auth service that needs no Play services: it connects as soon as it is asked to. */
    private static final class LocalClient implements Api.Client {
        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks callbacks;
        private boolean connected;
        LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
            handler = new Handler(looper);
            this.callbacks = callbacks;
        }
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks cb) {
            handler.post(() -> { connected = true; cb.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS); });
        }
        public void getRemoteService(IAccountAccessor a, Set<Scope> s) { handler.post(() -> callbacks.onConnected(null)); }
        public void disconnect() { connected = false; }
        public void disconnect(String reason) { connected = false; }
        public boolean isConnected() { return connected; }
        public boolean isConnecting() { return false; }
        public int getMinApkVersion() { return 0; }
        public Intent getSignInIntent() { return null; }
        public IBinder getServiceBrokerBinder() { return null; }
        public String getEndpointPackageName() { return "com.google.android.gms"; }
        public String getLastDisconnectMessage() { return null; }
        public Set<Scope> getScopesForConnectionlessNonSignIn() { return Collections.emptySet(); }
        public void dump(String p, FileDescriptor fd, PrintWriter w, String[] a) {}
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks cb) { cb.onSignOutComplete(); }
        public boolean providesSignIn() { return false; }
        public boolean requiresAccount() { return false; }
        public boolean requiresGooglePlayServices() { return false; }
        public boolean requiresSignIn() { return false; }
        public Feature[] getAvailableFeatures() { return new Feature[0]; }
        public Feature[] getRequiredFeatures() { return new Feature[0]; }
    }
}

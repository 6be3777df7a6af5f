// Stand-in for play-services-auth's HintRequest (not served at a version that has it): what the hint picker offers.
package com.google.android.gms.auth.api.credentials;

public class HintRequest {
    private final boolean phoneNumbers;

    private HintRequest(boolean phoneNumbers) { this.phoneNumbers = phoneNumbers; }

    public boolean isPhoneNumberIdentifierSupported() { return phoneNumbers; }

    public static class Builder {
        private boolean phoneNumbers;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) { phoneNumbers = supported; return this; }

        public HintRequest build() { return new HintRequest(phoneNumbers); }
    }
}

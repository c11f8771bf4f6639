// Stand-in for Google Play services Wallet (Google Pay), com.google.android.gms:play-services-wallet,
// which no package registry this build uses serves: the readiness question, kept as its JSON.
package com.google.android.gms.wallet;

/** The Google Pay readiness request, built from its JSON form. */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}

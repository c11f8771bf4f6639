// Stand-in for Google Play services Wallet (Google Pay), com.google.android.gms:play-services-wallet,
// which no package registry this build uses serves: the payment request, kept as its JSON.
package com.google.android.gms.wallet;

/** The Google Pay payment request (amount, merchant, card methods), built from its JSON form. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}

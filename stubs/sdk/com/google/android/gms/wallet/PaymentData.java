// Stand-in for Google Play services Wallet (Google Pay), com.google.android.gms:play-services-wallet,
// which no package registry this build uses serves. On this host Google Pay never returns payment
// data (the stand-in's client never loads any), so a result intent carries none and getFromIntent
// answers null.
package com.google.android.gms.wallet;

import android.content.Intent;

/** The payment data Google Pay returns in its result intent (its JSON form). */
public final class PaymentData {
    private static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment data of a Google Pay result intent, or null when it carries none. */
    public static PaymentData getFromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    /** Payment data from its JSON form. */
    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /** Puts this payment data into a result intent, where getFromIntent finds it. */
    public void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA_PAYMENT_DATA, json);
    }

    public String toJson() {
        return json;
    }
}

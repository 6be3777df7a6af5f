// Stand-in for Razorpay's Checkout (payments can't be made here). It always answers unpaid: open() reports a payment
// error, on the main thread, to the activity's PaymentResultWithDataListener. Nothing here can make it answer paid;
// only test code may (e.g. a Robolectric shadow of open() in src/test).
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    public static void preload(Context context) {}

    public void setImage(int drawableId) {}

    public void setKeyID(String keyId) {}

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) return;
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        JSONObject data = new JSONObject();
        try {
            data.put("razorpay_order_id", options.optString("order_id", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPaymentError(0, "Payment not completed: no payment service", new PaymentData(data)));
    }
}

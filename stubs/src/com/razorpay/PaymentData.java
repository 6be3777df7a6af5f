// Stand-in for Razorpay's PaymentData: the ids a checkout answers with, read from its JSON data.
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {
    private final JSONObject data;

    public PaymentData(JSONObject data) { this.data = data; }

    public String getPaymentId() { return data.optString("razorpay_payment_id", null); }

    public String getOrderId() { return data.optString("razorpay_order_id", null); }

    public String getSignature() { return data.optString("razorpay_signature", null); }

    public JSONObject getData() { return data; }
}

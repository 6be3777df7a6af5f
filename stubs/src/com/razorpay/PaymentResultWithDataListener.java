// Stand-in for Razorpay's PaymentResultWithDataListener: how a checkout answers the activity that opened it.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData data);

    void onPaymentError(int code, String description, PaymentData data);
}

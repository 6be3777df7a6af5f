/*
 * Wraps the payment endpoints of a shared NetworkHandler as asynchronous Retrofit calls whose
 * results go into LiveData objects supplied by the caller. Each public method builds a Call from
 * paymentApiService, enqueues it, and on an HTTP success with a non-null body posts that body to
 * the success LiveData. An error status or empty body goes to failureResponseHandle with a
 * per-endpoint code string, and a transport failure goes to failureNetworkHandle plus an error
 * log. Exceptions inside callbacks are caught and sent to AppDataLog.TPostExep rather than
 * rethrown. Several methods read the user ID from SPHelper, so a stored user must exist before
 * they are called.
 */
package com.prisalor.maestrosmusic.redesign.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.data.model.CouponResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Order
import com.prisalor.maestrosmusic.redesign.data.model.PaymentReqParam
import com.prisalor.maestrosmusic.redesign.data.model.PaymentResponse
import com.prisalor.maestrosmusic.redesign.data.model.Plan
import com.prisalor.maestrosmusic.redesign.data.model.Subscription
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from getInstance in the companion object.
 */
class PaymentRepository private constructor(context: Context) {

    private val TAG = PaymentRepository::class.java.simpleName
    /**
     * The handler is fetched once, at construction. If its paymentApiService is null, every
     * request method throws NullPointerException synchronously to the caller, before anything is
     * enqueued.
     */
    private val mNetworkHandler: NetworkHandler = NetworkHandler.getInstance(context)

    /**
     * Applies couponCode to pack packID for userID in the given currency, and reports either a
     * CouponResponse or an error.
     */
    fun applyCoupon(
        mResponse_out: MutableLiveData<CouponResponse>,
        mErrorResponse_out: MutableLiveData<GenericResponse>,
        userID: Int,
        packID: Int,
        currency: String,
        couponCode: String
    ) {
        // The elvis throws if the service is null or returns no Call, so callPlan is non-null
        // whenever execution reaches the enqueue.
        val callPlan: Call<CouponResponse?>? = mNetworkHandler.paymentApiService?.applyCoupon(
            userID, packID,
            currency, couponCode
        ) ?: throw NullPointerException()

        callPlan?.enqueue(object : Callback<CouponResponse?> {
            override fun onResponse(
                call: Call<CouponResponse?>,
                response: Response<CouponResponse?>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val responseI: CouponResponse? = response.body()
                        // Overwrites the body's couponCode with the code that was submitted, so
                        // observers always see the code the caller applied, whatever the server
                        // returned in that field.
                        responseI?.couponCode = couponCode
                        mResponse_out.postValue(responseI)
                    } else {
                        // Non-2xx responses and 2xx responses with a null body both take this
                        // branch, tagged with the code string "118".
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "118")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            // Called when no HTTP response arrived, for example on a connection or parsing
            // failure, so only the Throwable is available.
            override fun onFailure(call: Call<CouponResponse?>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t",
                        AppDataLog.NLOG_e
                    )
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * Sends a cancellation for the stored user with the caller's message text, and posts the
     * resulting GenericResponse.
     */
    fun cancelSubscription(
        mResponse_out: MutableLiveData<GenericResponse>,
        mErrorResponse_out: MutableLiveData<GenericResponse>,
        message: String
    ) {
        // The !! throws NullPointerException on the caller's thread if SPHelper has no user or the
        // userID is null.
        val callPlan: Call<GenericResponse?> =
            mNetworkHandler.paymentApiService?.cancelSubscription(
                SPHelper.getInstance().user?.userID!!, message
            ) ?: throw NullPointerException()

        callPlan.enqueue(object : Callback<GenericResponse?> {
            override fun onResponse(
                call: Call<GenericResponse?>,
                response: Response<GenericResponse?>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body())
                    } else {
                        // Failed cancellations are tagged "117" for failureResponseHandle.
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "117")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t",
                        AppDataLog.NLOG_e
                    )
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * The arguments are reordered for the API: the method takes planID then userID, but the
     * service receives userID, planID, couponCode.
     */
    fun createSubscription(
        mResponse_out: MutableLiveData<Subscription>,
        mErrorResponse_out: MutableLiveData<GenericResponse>,
        planID: String, userID: String, couponCode: String
    ) {
        val callPlan: Call<Subscription?>? = mNetworkHandler.paymentApiService?.createSubscription(
            userID, planID,
            couponCode
        ) ?: throw NullPointerException()

        callPlan?.enqueue(object : Callback<Subscription?> {
            override fun onResponse(call: Call<Subscription?>, response: Response<Subscription?>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body())
                    } else {
                        // Failed subscription creation is tagged "116".
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "116")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<Subscription?>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t",
                        AppDataLog.NLOG_e
                    )
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * Requests an order for amount in currency, tied to the stored user, and posts the returned
     * Order.
     */
    fun generateOrder(
        mResponse_out: MutableLiveData<Order>,
        mErrorResponse_out: MutableLiveData<GenericResponse>,
        currency: String,
        amount: String
    ) {
        // Unlike the methods that use !!, this call uses toString() on a nullable userID. With no
        // stored user, it sends the literal string "null" instead of throwing.
        val callPlan: Call<Order?>? = mNetworkHandler.paymentApiService?.generateOrderID(
            amount, currency,
            SPHelper.getInstance().user?.userID.toString()
        ) ?: throw NullPointerException()

        callPlan?.enqueue(object : Callback<Order?> {
            override fun onResponse(call: Call<Order?>, response: Response<Order?>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body())
                    } else {
                        // Failed order generation is tagged "114".
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "114")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<Order?>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t",
                        AppDataLog.NLOG_e
                    )
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * Fetches the plan list for the stored user. The Call and callback types are non-nullable
     * List<Plan>, but the body is still null-checked before posting.
     */
    fun getSubscriptionPlan(
        mResponse_out: MutableLiveData<List<Plan>>,
        mErrorResponse_out: MutableLiveData<GenericResponse>
    ) {
        // Throws NullPointerException if there is no stored user or the service is missing, before
        // any request is made.
        val callPlan: Call<List<Plan>> =
            mNetworkHandler.paymentApiService?.getPlanDetails(SPHelper.getInstance().user?.userID!!)
                ?: throw NullPointerException()

        callPlan.enqueue(object : Callback<List<Plan>> {
            override fun onResponse(call: Call<List<Plan>>, response: Response<List<Plan>>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body())
                    } else {
                        // This endpoint also uses "114", the same code as generateOrder, so that
                        // code alone does not tell the two failures apart.
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "114")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<List<Plan>>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t",
                        AppDataLog.NLOG_e
                    )
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * Forwards paymentReqParams to the service unchanged and posts the PaymentResponse.
     */
    fun updatePaymentStatus(
        mResponse_out: MutableLiveData<PaymentResponse>,
        mErrorResponse_out: MutableLiveData<GenericResponse>,
        paymentReqParams: PaymentReqParam
    ) {
        val callPlan: Call<PaymentResponse?> =
            mNetworkHandler.paymentApiService?.updatePayment(paymentReqParams) ?: throw NullPointerException()

        callPlan.enqueue(object : Callback<PaymentResponse?> {
            override fun onResponse(
                call: Call<PaymentResponse?>,
                response: Response<PaymentResponse?>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body())
                    } else {
                        // Failed payment-status updates are tagged "115".
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "115")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<PaymentResponse?>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t",
                        AppDataLog.NLOG_e
                    )
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    companion object {
        /**
         * Holds the instance that is created lazily and then reused. Once it exists, the context
         * passed to later getInstance calls is ignored.
         */
        private var ourInstance: PaymentRepository? = null

        fun getInstance(context: Context): PaymentRepository {
            if (ourInstance == null) {
                ourInstance = PaymentRepository(context)
            }

            // After the assignment above, ourInstance is non-null on this path, so the throw is
            // reached only if the field becomes null between the check and the return.
            return ourInstance ?: throw NullPointerException()
        }
    }
}

/*
 * Drives the app's UserRepository login against the backend replacement that AppHost.start
 * launches: it requests an OTP, reads the code the server recorded, checks that a different code
 * is refused with response code 43003, then verifies with the real code. Repository results arrive
 * in LiveData from network threads, so each step waits in AppHost.runUntil before reading them.
 */
package com.prisalor.maestrosmusic.data

import androidx.lifecycle.MutableLiveData
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserRepositoryLoginTest {

    /** The app's repository logs in against the backend replacement: OTP sent, the code it sent verified, a token issued. */
    @Test
    fun mobileLoginThroughTheRepository() {
        val server = AppHost.start()
        val repository = UserRepository.getInstance(RuntimeEnvironment.getApplication())
        val sent = MutableLiveData<GenericResponse>()
        val error = MutableLiveData<GenericResponse>()
        repository.sendLoginOtp(sent, error, "9000000001", "91")
        AppHost.runUntil { sent.value != null || error.value != null }
        val code = server.lastOtp("9000000001")!!

        // Any code other than the one sent will do; choosing between two fixed values guarantees a
        // mismatch, e.g. a sent 1111 gives 2222.
        val wrong = if (code == "1111") "2222" else "1111"
        val user = MutableLiveData<User>()
        repository.verifyOtp(user, error, "9000000001", "IN", "", wrong, "91")
        AppHost.runUntil(15_000) { error.value != null }
        assertEquals("43003", error.value!!.responseCode)

        // The error LiveData already holds the 43003 response, so the wait below watches only the
        // user.
        repository.verifyOtp(user, error, "9000000001", "IN", "", code, "91")
        AppHost.runUntil { user.value != null }
        assertTrue(user.value!!.userID > 0 && !user.value!!.jwt.isNullOrEmpty())
        assertEquals(0, user.value!!.rdays)
    }
}

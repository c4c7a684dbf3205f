// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not served here): the sign-in
// intent opens SignInHubActivity, where the person enters the account's email; the account comes back in
// the result with a fresh ID token.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInAccount internal constructor(val email: String?, val idToken: String?)

class GoogleSignInOptions private constructor(val serverClientId: String?) {
    class Builder(options: GoogleSignInOptions) {
        private var clientId = options.serverClientId
        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }
        fun requestEmail() = this
        fun build() = GoogleSignInOptions(clientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }
}

class GoogleSignInClient internal constructor(private val activity: Activity) {
    val signInIntent: Intent get() = Intent(activity, SignInHubActivity::class.java)

    fun signOut() = Task<Void>(null, null)
}

object GoogleSignIn {
    /** Status of a sign-in the person left without entering an account. */
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(SignInHubActivity.EXTRA_EMAIL)
        return if (email.isNullOrEmpty()) Task(null, ApiException(SIGN_IN_CANCELLED))
        else Task(GoogleSignInAccount(email, data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN)), null)
    }
}

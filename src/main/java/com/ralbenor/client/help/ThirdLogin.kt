/*
 * Runs a Google or Facebook sign-in from a ComponentActivity and turns the provider's answer into
 * LoginParams, delivered through onLoginResult. Google goes through a one-shot activity-result
 * launcher, and Facebook through LoginManager with the shared callbackManager. logout signs out of
 * both providers using the activity passed to the constructor.
 */
package com.ralbenor.client.help

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Google and Facebook sign-in. Each sign-in ends in onLoginResult: the params for LoginModel.login, or null
 * when it failed or was cancelled.
 */
class ThirdLogin(private val activity: Activity) {

    enum class LoginType { GOOGLE, FACEBOOK }

    class LoginParams(val type: LoginType, val token: String, val email: String)

    var onLoginResult: ((LoginParams?) -> Unit)? = null

    private val callbackManager = CallbackManager.Factory.create()

    private val googleOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()

    /**
     * The parameter, not the constructor's activity, hosts the sign-in. A null activity, or one
     * that is not a ComponentActivity, returns without any callback.
     */
    fun startGoogleLogin(activity: Activity?) {
        val host = activity as? ComponentActivity ?: return
        // Declared first so the result lambda can unregister its own launcher. Launchers
        // registered directly on the registry are not tied to a lifecycle and stay registered
        // until unregistered.
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = host.activityResultRegistry.register("google_login", ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            val account = try {
                // getResult throws ApiException on failure or cancel, which becomes a null result;
                // a missing token or email becomes an empty string.
                GoogleSignIn.getSignedInAccountFromIntent(it.data).getResult(ApiException::class.java)
            } catch (e: ApiException) {
                null
            }
            onLoginResult?.invoke(account?.let { a -> LoginParams(LoginType.GOOGLE, a.idToken ?: "", a.email ?: "") })
        }
        launcher.launch(GoogleSignIn.getClient(host, googleOptions).signInIntent)
    }

    fun startFacebookLogin(activity: Activity?) {
        val host = activity as? ComponentActivity ?: return
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Facebook supplies no email here, so LoginParams carries an empty one.
                onLoginResult?.invoke(LoginParams(LoginType.FACEBOOK, result.accessToken.token, ""))
            }

            override fun onCancel() {
                onLoginResult?.invoke(null)
            }

            override fun onError(error: FacebookException) {
                onLoginResult?.invoke(null)
            }
        })
        // Requesting these permissions opens the Facebook login screen, hosted by the given
        // activity.
        LoginManager.getInstance().logInWithReadPermissions(host, callbackManager, listOf("public_profile", "email"))
    }

    fun logout() {
        GoogleSignIn.getClient(activity, googleOptions).signOut()
        LoginManager.getInstance().logOut()
    }
}

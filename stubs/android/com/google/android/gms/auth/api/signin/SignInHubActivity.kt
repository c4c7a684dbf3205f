// Stand-in for Google Sign-In's account chooser (com.google.android.gms:play-services-auth, not served
// here): a plain screen where the person types the email of the account to sign in with.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import java.util.UUID

class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply {
            hint = "Email"
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val next = Button(this).apply { text = "Next" }
        next.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_EMAIL, email.text.toString().trim())
                .putExtra(EXTRA_ID_TOKEN, UUID.randomUUID().toString()))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(next)
        })
    }

    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_ID_TOKEN = "id_token"
    }
}

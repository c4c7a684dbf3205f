/*
 * Runs a Google or Facebook sign-in through ApiManager and reports the server response through
 * LiveData. Each login call makes a new LiveData and a callback for it. On success the callback
 * stores the user through AppUser, and in every case it posts the response. Obtain the model
 * through getInstance so each owner keeps one instance.
 */
package com.ralbenor.client.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralbenor.client.AppUser
import com.ralbenor.client.data.entity.User
import com.ralbenor.client.help.ThirdLogin
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.LoginResult
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse

class LoginModel : ViewModel() {

    fun login(params: ThirdLogin.LoginParams): LiveData<BasicResponse> {
        val liveData = MutableLiveData<BasicResponse>()
        val callback = object : ResponseCallback<LoginResult>() {
            override fun onResponse(rsp: DataResponse<LoginResult>) {
                val result = rsp.data
                // Both a success flag and non-null data are required before the user is stored.
                // saveUserInfo runs before postValue.
                if (rsp.isSuccessful && result != null) {
                    saveUserInfo(result)
                    liveData.postValue(rsp)
                } else {
                    // Failures still post the response, so observers can read its status.
                    // postValue may be called from any thread.
                    liveData.postValue(rsp)
                }
            }

        }
        // Any other login type starts no request, and the returned LiveData never receives a
        // value.
        if (params.type == ThirdLogin.LoginType.GOOGLE) {
            ApiManager.googleLogin(params.token, params.email, callback)
        } else if (params.type == ThirdLogin.LoginType.FACEBOOK) {
            ApiManager.facebookLogin(params.token, callback)
        }
        return liveData
    }

    private fun saveUserInfo(userInfo: LoginResult) {
        AppUser.setUser(User.parseUserInfo(userInfo))
    }

    companion object {
        /**
         * ViewModelProvider returns the same LoginModel for the same owner on every call until
         * that owner's store is cleared.
         */
        fun getInstance(owner: ViewModelStoreOwner): LoginModel {
            return ViewModelProvider(owner).get(LoginModel::class.java)
        }
    }
}

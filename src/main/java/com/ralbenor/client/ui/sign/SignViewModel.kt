/*
 * Drives the daily sign-in and ad-reward screen by wrapping ApiManager requests and handing
 * results to the UI through LiveData fields or a callback. Every public method starts one request,
 * and the methods that return LiveData return it at once, so the data arrives later through the
 * callback. Successful reward actions (signing, ad reporting, double reward) call
 * AppUser.refreshUserInfo so balances follow the server. reportADLookStatus chains three steps:
 * report, reload the ad rules, then pick the rule to show in a dialog.
 */
package com.ralbenor.client.ui.sign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralbenor.client.AppUser
import com.ralbenor.client.base.BaseViewModel
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.ADRule
import com.ralbenor.client.net.entity.InviteBO
import com.ralbenor.client.net.entity.InviteFriendBO
import com.ralbenor.client.net.entity.SignData
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse

class SignViewModel : BaseViewModel() {
    /**
     * Kept private and exposed only as the return value of querySignList; failed responses are
     * posted too, so observers must check isSuccessful themselves.
     */
    private val signListLiveData = MutableLiveData<DataResponse<List<SignData>>>()
    val adRuleLiveData = MutableLiveData<DataResponse<List<ADRule>>>()
    val showADDialogLiveData = MutableLiveData<ADRule>()
    val inviteFriendLiveData = MutableLiveData<InviteFriendBO>()
    val inviteFriendUseLiveData = MutableLiveData<InviteBO>()
    fun addSign(
        onSuccess: () -> Unit,
    ) {
        // The server message is toasted for any response. On success the order is: refresh the
        // user, run onSuccess, then reload the list into the LiveData that querySignList returned
        // earlier.
        ApiManager.addSign(object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                showToast(rsp.msg)
                if (rsp.isSuccessful) {
                    AppUser.refreshUserInfo()
                    onSuccess()
                    querySignList()
                }
            }
        })
    }

    fun queryAdRuleList() {
        ApiManager.getAdRuleList(object : ResponseCallback<List<ADRule>>() {
            override fun onResponse(rsp: DataResponse<List<ADRule>>) {
                adRuleLiveData.postValue(rsp)
            }
        })
    }

    /**
     * Each call returns the same LiveData instance, so an observer attached earlier also gets the
     * reload that addSign triggers.
     */
    fun querySignList(): LiveData<DataResponse<List<SignData>>> {
        ApiManager.getSignList(object : ResponseCallback<List<SignData>>() {
            override fun onResponse(rsp: DataResponse<List<SignData>>) {
                // A failure is both toasted and posted, so the observer receives an unsuccessful
                // response rather than nothing.
                if (!rsp.isSuccessful) {
                    showToast(rsp.msg)
                }
                signListLiveData.postValue(rsp)
            }
        })
        return signListLiveData
    }

    fun reportADLookStatus(data: ADRule) {
        ApiManager.reportADLookStatus(object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                if (rsp.isSuccessful) {
                    AppUser.refreshUserInfo()
                    // After a successful report, the rule list is fetched again instead of being
                    // patched locally. The fresh list goes to adRuleLiveData, and the first rule
                    // whose number equals data.number goes to showADDialogLiveData. If the fetch
                    // fails or no number matches, no dialog is posted.
                    ApiManager.getAdRuleList(object : ResponseCallback<List<ADRule>>() {
                        override fun onResponse(rsp: DataResponse<List<ADRule>>) {
                            adRuleLiveData.postValue(rsp)
                            if (rsp.isSuccessful && rsp.data != null) {
                                for (i in rsp.data.indices) {
                                    val item = rsp.data[i]
                                    if (item.number == data.number) {
                                        showADDialogLiveData.postValue(item)
                                        break
                                    }
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Only a success has any effect; a failed response shows no message.
     */
    fun doubleSign() {
        ApiManager.doubleSignReward(object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                if (rsp.isSuccessful) {
                    AppUser.refreshUserInfo()
                }
            }
        })
    }

    /**
     * Returns without a request; receiveLinkData fills this LiveData.
     */
    fun getInviteLink(): LiveData<InviteFriendBO> {
        return inviteFriendLiveData
    }

    fun receiveLinkData() {
        ApiManager.getLinkCopy(object : ResponseCallback<InviteFriendBO>() {
            override fun onResponse(rsp: DataResponse<InviteFriendBO>) {
                if (rsp.isSuccessful) {
                    // Uses setValue rather than postValue; a failed response leaves the previous
                    // link in place.
                    inviteFriendLiveData.value = rsp.data
                }
            }
        })
    }

    fun getInviteData(): LiveData<InviteBO> {
        ApiManager.getInviteData(object : ResponseCallback<InviteBO>() {
            override fun onResponse(rsp: DataResponse<InviteBO>) {
                if (rsp.isSuccessful) {
                    // As in receiveLinkData, a failure keeps the last invite data; the LiveData is
                    // returned before this runs.
                    inviteFriendUseLiveData.value = rsp.data
                }
            }
        })
        return inviteFriendUseLiveData
    }

}

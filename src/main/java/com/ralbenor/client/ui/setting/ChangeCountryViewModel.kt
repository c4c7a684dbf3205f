/*
 * requestCountryList fetches the country list, and each successful reply is published through
 * countryListData to whoever observes it.
 */
package com.ralbenor.client.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.CountryBO
import com.ralbenor.client.net.response.DataResponse

/**
 * The content countries (drama languages) offered to the user and the server's default.
 */
class ChangeCountryViewModel : ViewModel() {
    val countryListData: MutableLiveData<CountryBO> = MutableLiveData()

    fun requestCountryList() {
        ApiManager.getCountryList(object : ResponseCallback<CountryBO>() {
            override fun onResponse(rsp: DataResponse<CountryBO>) {
                // A failed reply, or one without data, leaves the LiveData unchanged, so observers
                // keep the last value and get no signal.
                if (rsp.isSuccessful && rsp.data != null) {
                    countryListData.value = rsp.data
                }
            }
        })
    }
}

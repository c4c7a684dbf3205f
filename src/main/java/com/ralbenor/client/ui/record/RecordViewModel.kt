/*
 * Starts the favourites request in its constructor and stores the whole response, failure
 * included, in collectList for observers, so each ViewModel instance loads only once.
 */
package com.ralbenor.client.ui.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.DataResponse

/** Loads the user's favourites once, when the screen first asks for the model. */
class RecordViewModel : ViewModel() {

    val collectList = MutableLiveData<DataResponse<List<Drama>>>()

    init {
        ApiManager.getAllFavorite(object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                // postValue may be called from any thread, unlike setValue, so it works whichever
                // thread the callback runs on.
                collectList.postValue(rsp)
            }
        })
    }
}

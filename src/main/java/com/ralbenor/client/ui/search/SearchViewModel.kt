/*
 * Fetches search data through ApiManager and publishes it through two LiveData fields, one for the
 * ranking list and one for keyword results. Each call starts a request and at once returns the
 * same LiveData object. That object updates later, once a successful reply with non-null data is
 * posted.
 */
package com.ralbenor.client.ui.search

import androidx.lifecycle.MutableLiveData

import com.ralbenor.client.base.BaseViewModel
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.DramaListBO
import com.ralbenor.client.net.response.DataResponse

class SearchViewModel : BaseViewModel() {
    private val searchRankList: MutableLiveData<List<DramaListBO>> = MutableLiveData()
    private val searchResultList: MutableLiveData<List<DramaListBO>> = MutableLiveData()

    /**
     * 搜索历史、推荐导航接口
     */
    fun searchRank(): MutableLiveData<List<DramaListBO>> {
        ApiManager.getSearchRank(object : ResponseCallback<List<DramaListBO>>() {
            override fun onResponse(rsp: DataResponse<List<DramaListBO>>) {
                // A failed reply or null data posts nothing, so observers keep the previous list.
                if (rsp.isSuccessful() && rsp.data != null) {
                    searchRankList.postValue(rsp.data)
                }
            }
        })
        // Returned before the reply arrives. postValue delivers the list on the main thread later,
        // and repeated calls reuse this one LiveData.
        return searchRankList
    }

    /**
     * 搜索接口
     * @param keyword 搜索内容
     */
    fun searchResult(keyword: String): MutableLiveData<List<DramaListBO>> {
        ApiManager.getSearchList(keyword, object : ResponseCallback<List<DramaListBO>>() {
            override fun onResponse(rsp: DataResponse<List<DramaListBO>>) {
                if (rsp.isSuccessful() && rsp.data != null) {
                    searchResultList.postValue(rsp.data)
                }
            }
        })
        return searchResultList
    }

}

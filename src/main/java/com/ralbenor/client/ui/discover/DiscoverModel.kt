/*
 * Holds the discover screen's data. getData resets a combined DiscoverData and starts the banner
 * and display-tag requests. Each callback fills its own half and reposts the same object, so
 * observers see isLoading until both replies arrive. Recommendations and watch history load
 * separately into their own LiveData. A forever observer on the app user keeps mUID current, and
 * onCleared detaches that observer.
 */
package com.ralbenor.client.ui.discover

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ralbenor.client.AppUser
import com.ralbenor.client.data.entity.User
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.DisplayTag
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.DataResponse

/**
 * 首页发现-01模块
 * 包括了banner
 */
class DiscoverModel : ViewModel() {

    /**
     * Private, so screens reach it only through getData, which also starts the loads.
     */
    private val discoverLiveData = MutableLiveData<DiscoverData>()

    val recommendListData = MutableLiveData<List<Drama>>()

    val historyLiveData = MutableLiveData<HistoryData>()

    private var mUID:String? = null

    /**
     * A null user becomes an empty id, and an update with the stored id is ignored, so mUID
     * changes only when the signed-in identity does.
     */
    private val mUserObserver: Observer<User> = object : Observer<User> {
        override fun onChanged(user: User?) {
            val uid:String = user?.userId ?:""
            if(TextUtils.equals(uid,mUID)){
                return
            }
            mUID = uid
            TextUtils.isEmpty(mUID)
        }
    }

    /**
     * observeForever is not tied to any lifecycle, so this registration lasts until onCleared
     * removes it.
     */
    init {
        //监听登录状态
        AppUser.getUserLiveData().observeForever(mUserObserver)
    }

    fun getData(): LiveData<DiscoverData> {
        // A fresh object makes isLoading true again, so a repeat call does not show the old
        // replies while the new requests run.
        discoverLiveData.value = DiscoverData()
        getBannerData()
        getDisplayTag()
        return discoverLiveData
    }

    /**
     * 获取Banner数据
     */
    fun getBannerData() {
        ApiManager.getBannerList(object : ResponseCallback<List<Drama>>() {
            override fun onResponse(
                rsp: DataResponse<List<Drama>>,
            ) {
                // The other callback may already have set displayTagRsp on this same object.
                // Updating and reposting the object keeps that half.
                var data = discoverLiveData.value
                if (data == null) {
                    data = DiscoverData()
                }
                data.bannerRsp = rsp
                discoverLiveData.value = data
            }
        })
    }

    /**
     * 获取展位数据
     */
    fun getDisplayTag() {
        ApiManager.getDisplayTagList(object : ResponseCallback<List<DisplayTag>>() {
            override fun onResponse(
                rsp: DataResponse<List<DisplayTag>>,
            ) {
                var data = discoverLiveData.value
                if (data == null) {
                    data = DiscoverData()
                }
                // A failed or empty reply is posted too, so isLoading ends and the screen shows
                // its error or empty view.
                if (!rsp.data.isNullOrEmpty()) {
                    val tagList: MutableList<DisplayTag> = ArrayList()
                    tagList.addAll(rsp.data)
                    rsp.data = tagList
                }
                data.displayTagRsp = rsp
                discoverLiveData.value = data
            }

        })
    }

    /**
     * 获取推荐作品列表
     */
    fun getSpecialLike( showDramaIds:String,recStrategy:String) {
        ApiManager.getDisplayRecommend(showDramaIds,recStrategy,object : ResponseCallback<List<Drama>>(){
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                // A reply with no data posts nothing, so observers keep the last list.
                if (rsp.data == null) return
                val list = ArrayList<Drama>()
                list.addAll(rsp.data)
                recommendListData.value = list
            }

        })
    }


    fun getHistoryList(){
        // Without a user id no request is made, and historyLiveData keeps its previous value.
        if(TextUtils.isEmpty(mUID)){
            return
        }
        ApiManager.getHistory(object :ResponseCallback<List<Drama>>(){
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                // Failed or empty replies are dropped. A success replaces the history with a new
                // HistoryData instead of appending to it.
                if(rsp.isSuccessful && rsp.data != null){
                    val historyData:HistoryData = HistoryData()
                    historyData.historyInfoList.addAll(rsp.data)
                    historyLiveData.value = historyData
                }
            }
        })
    }

    fun getHistoryData(): LiveData<HistoryData>{
        return historyLiveData
    }

    fun getRecommendData(): LiveData<List<Drama>>{
        return recommendListData
    }

    /**
     * 首页发现-01模块 数据
     */
    class DiscoverData {
        var bannerRsp: DataResponse<List<Drama>>? = null
        var displayTagRsp: DataResponse<List<DisplayTag>>? = null

        /**
         * Stays true until both responses are stored. For example, after only the banner reply,
         * displayTagRsp is still null.
         */
        val isLoading: Boolean
            get() = bannerRsp == null || displayTagRsp == null

        /**
         * Both replies must be present and both successful, so one failure marks the whole block
         * unsuccessful.
         */
        val isSuccessful: Boolean
            get() = !isLoading &&( bannerRsp?.isSuccessful == true) &&
                    (displayTagRsp?.isSuccessful == true)
    }

    /**
     * 为你的展示数据
     */
    class UserLikeData{
        var userLikeList:MutableList<Drama> = ArrayList()
    }

    /**
     * 看过的展示数据
     */
    class HistoryData{
        var historyInfoList:MutableList<Drama> = ArrayList()
    }

    override fun onCleared() {
        super.onCleared()
        AppUser.getUserLiveData().removeObserver(mUserObserver)
    }
}

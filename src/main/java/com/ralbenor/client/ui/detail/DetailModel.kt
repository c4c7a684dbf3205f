/*
 * Holds one drama for the player screen. getDramaDetail loads it, keeps its episodes as
 * EpisodeInfo and posts player items built from them, and every later lookup goes by position in
 * that list. Unlocks by coins or by ad go to the server, and only a successful reply marks an
 * episode open and posts UnlockData. payEpisode sends a store purchase for verification, after
 * which refreshPaid reloads the drama to open what the server now reports. dramaId, set by
 * getDramaDetail, is the drama that every later call acts on.
 */
package com.ralbenor.client.ui.detail

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo
import com.android.billingclient.api.Purchase
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.Constants
import com.ralbenor.client.R
import com.ralbenor.client.auivideo.videoepisode.data.AUIEpisodeVideoInfo
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.AdUnlockData
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.entity.DramaLeaveInfo
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ToastUtils

/**
 * One drama on the player screen: its detail and episodes, and every unlock, which only the
 * server grants. Used per DetailFragment and per activity (next drama, leave info, dialogs).
 */
class DetailModel : ViewModel() {

    /** reason 1: the position was unlocked; reason 3: the unlock flow must be shown for info. */
    data class UnlockData(val position: Int, val reason: Int, val info: EpisodeInfo?)

    /**
     * Used as the toast context in payEpisode, with the application as fallback; cleared in
     * onCleared.
     */
    private var activity: FragmentActivity? = null
    /**
     * Empty until getDramaDetail runs; payEpisode skips the refresh while it is empty.
     */
    private var dramaId = ""
    private val dramaLiveData = MutableLiveData<Drama>()
    private val leaveInfoLiveData = MutableLiveData<DramaLeaveInfo>()
    private val nextDramaLiveData = MutableLiveData<Drama>()

    /**
     * Player items rebuilt from episodeInfoList after each detail load.
     */
    val episodeList = MutableLiveData<List<VideoInfo>>()
    /**
     * onUnlocked marks the item at the unlocked position here when that item is an
     * AUIEpisodeVideoInfo.
     */
    val allEpisodeData: MutableList<VideoInfo> = ArrayList()
    /**
     * The index in this list is the position that every method takes.
     */
    var episodeInfoList: List<EpisodeInfo> = emptyList()
        private set
    val episodeInfoListLiveData = MutableLiveData<List<EpisodeInfo>>()
    val unlockLiveData = MutableLiveData<UnlockData>()
    val unlockCountLiveData = MutableLiveData<AdUnlockData>()

    /**
     * The request is sent on the first read only; a failed reply leaves the value unset.
     */
    val specialPrice: LiveData<ChargeItem> by lazy {
        MutableLiveData<ChargeItem>().also { data ->
            ApiManager.getSpecialPrice(object : ResponseCallback<ChargeItem>() {
                override fun onResponse(rsp: DataResponse<ChargeItem>) {
                    if (rsp.isSuccessful && rsp.data != null) data.value = rsp.data
                }
            })
        }
    }

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * Returns the same LiveData at once; it is filled later, and only when the reply succeeds and
     * carries data.
     */
    fun getDramaDetail(dramaId: String): LiveData<Drama> {
        this.dramaId = dramaId
        ApiManager.getDramaDetail(dramaId, object : ResponseCallback<Drama>() {
            override fun onResponse(rsp: DataResponse<Drama>) {
                val drama = rsp.data ?: return
                if (!rsp.isSuccessful) return
                // Episodes are stored before the drama is posted, so observers of the drama can
                // already look up positions.
                setEpisodes(drama.episodeList ?: emptyList())
                dramaLiveData.value = drama
                episodeList.value = episodeInfoList.map { toVideoInfo(it) }
            }
        })
        return dramaLiveData
    }

    private fun setEpisodes(list: List<EpisodeInfo>) {
        episodeInfoList = list
        episodeInfoListLiveData.value = list
    }

    /**
     * isUnlocked is true only for a charge episode that is not locked. Example: charge "Y" and not
     * locked gives true, while charge "N" gives false for both flags.
     */
    private fun toVideoInfo(info: EpisodeInfo) = AUIEpisodeVideoInfo().apply {
        id = info.id
        dramaId = this@DetailModel.dramaId
        episode = info.episodeNo.toString()
        episodeId = info.id
        videoId = info.videoId
        coverUrl = info.coverUrl
        isNeedUnlock = info.charge == "Y"
        isUnlocked = isNeedUnlock && !info.isLocked
    }

    fun getDramaLeaveInfo(dramaId: String): LiveData<DramaLeaveInfo> {
        // A non-numeric id posts an empty DramaLeaveInfo at once without a request, and a failed
        // reply posts an empty one too, so observers always get a value.
        val id = dramaId.toIntOrNull()
        if (id == null) {
            leaveInfoLiveData.value = DramaLeaveInfo()
            return leaveInfoLiveData
        }
        ApiManager.getDramaLeaveInfo(id, object : ResponseCallback<DramaLeaveInfo>() {
            override fun onResponse(rsp: DataResponse<DramaLeaveInfo>) {
                leaveInfoLiveData.value = if (rsp.isSuccessful) rsp.data ?: DramaLeaveInfo() else DramaLeaveInfo()
            }
        })
        return leaveInfoLiveData
    }

    /** Matches an episode id first, then an episode number; -1 when neither is found. */
    fun getEpisodePosition(id: String): Int {
        val index = episodeInfoList.indexOfFirst { it.id == id }
        // Example: the id "7" matches no episode id but matches episode number 7, giving that
        // episode's index.
        return if (index >= 0) index else episodeInfoList.indexOfFirst { it.episodeNo.toString() == id }
    }

    fun getEpisodePosition(info: EpisodeInfo): Int = getEpisodePosition(info.id)

    fun getEpisodeInfo(position: Int): EpisodeInfo? = episodeInfoList.getOrNull(position)

    /**
     * For the first episode, or an unknown one, this asks for position -1 or -2 and gets null.
     */
    fun getPreEpisodeInfo(info: EpisodeInfo): EpisodeInfo? = getEpisodeInfo(getEpisodePosition(info) - 1)

    /**
     * Out-of-range positions count as not locked.
     */
    fun isLocked(position: Int): Boolean = getEpisodeInfo(position)?.isLocked == true

    /** Spends coins through the server; when the server refuses (too few coins), asks for the unlock flow (reason 3). */
    fun unlock(position: Int) {
        // An unknown position sends nothing.
        val info = getEpisodeInfo(position) ?: return
        requestUnlock(info, Constants.UNLOCK_GOLD) {
            // Every refusal takes this path, whatever code the server sent.
            unlockLiveData.value = UnlockData(position, 3, info)
        }
    }

    fun adUnlock(info: EpisodeInfo) {
        // A refused ad unlock shows the server's msg instead of opening the unlock flow.
        requestUnlock(info, Constants.UNLOCK_AD) { rsp ->
            ToastUtils.show(App.application, rsp.msg)
        }
    }

    /**
     * On success the user info is refreshed and the episode is marked open; on failure only onFail
     * runs.
     */
    private fun requestUnlock(info: EpisodeInfo, chargeType: Int, onFail: (BasicResponse) -> Unit) {
        ApiManager.unlock(dramaId, info.id, chargeType, object : ResponseCallback<Int>() {
            override fun onResponse(rsp: DataResponse<Int>) {
                if (rsp.isSuccessful) {
                    AppUser.refreshUserInfo()
                    onUnlocked(info)
                } else {
                    onFail(rsp)
                }
            }
        })
    }

    private fun onUnlocked(info: EpisodeInfo) {
        // paid is set before the position is looked up and the lists are posted again, so
        // observers see the episode as paid.
        info.paid = "Y"
        val position = getEpisodePosition(info)
        (allEpisodeData.getOrNull(position) as? AUIEpisodeVideoInfo)?.isUnlocked = true
        // The same list is posted again so that observers redraw with the changed episode.
        episodeInfoListLiveData.value = episodeInfoList
        unlockLiveData.value = UnlockData(position, 1, info)
    }

    fun requestAdUnlockData(info: EpisodeInfo) {
        ApiManager.getRemainAds(info.id, object : ResponseCallback<AdUnlockData>() {
            override fun onResponse(rsp: DataResponse<AdUnlockData>) {
                if (rsp.isSuccessful && rsp.data != null) unlockCountLiveData.value = rsp.data
            }
        })
    }

    /**
     * The drama's flag and count change only after the server accepts, and only when a drama was
     * already loaded.
     */
    fun clickFavorite(isFavorite: Boolean) {
        val callback = object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                val drama = dramaLiveData.value ?: return
                if (!rsp.isSuccessful) return
                drama.favorited = if (isFavorite) "Y" else "N"
                // Example: 10 favorites become 11 on adding and 9 on removing.
                drama.favorites += if (isFavorite) 1 else -1
                dramaLiveData.value = drama
            }
        }
        if (isFavorite) ApiManager.addFavorite(dramaId, callback) else ApiManager.removeFavorite(dramaId, callback)
    }

    fun interactiveLike(isLike: Boolean) {
        ApiManager.like(dramaId, isLike, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                val drama = dramaLiveData.value ?: return
                if (!rsp.isSuccessful) return
                drama.liked = if (isLike) "Y" else "N"
                drama.likes += if (isLike) 1 else -1
                dramaLiveData.value = drama
            }
        })
    }

    fun findRewardCoin(cb: (Int?) -> Unit) {
        ApiManager.findRewardCoin(Constants.FIND_SHARE_REWARD_COIN, object : ResponseCallback<Int>() {
            override fun onResponse(rsp: DataResponse<Int>) {
                // cb gets null on a failed reply.
                cb(if (rsp.isSuccessful) rsp.data else null)
            }
        })
    }

    fun addHistory(position: Int) {
        val info = getEpisodeInfo(position) ?: return
        // Sent without a callback, so its result is not read.
        ApiManager.addHistory(dramaId, info.id)
    }

    /**
     * Credits a purchase only after the server verifies it. An episode purchase carries the episode
     * at position; the episodes the server then reports open are unlocked in order.
     */
    fun payEpisode(p: Purchase, position: Int, isVip: Boolean = false, host: BaseVBFragment<*>? = null, episodeNum: String? = null) {
        // Only the first product of the purchase is verified.
        val productId = p.products[0]
        val info = getEpisodeInfo(position)
        val callback = object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                host?.hideProgressDialog()
                if (!rsp.isSuccessful) {
                    // Kept so the order can be verified again later
                    MMKVUtils.saveString(AppUser.getUID(), productId, p.orderId.toString())
                    ToastUtils.show(activity ?: App.application, R.string.pay_failed)
                    return
                }
                // Success clears the stored order id, so the next GoogleBillingUtil history query
                // deletes the stored order instead of offering it again.
                MMKVUtils.remove(AppUser.getUID(), productId)
                AppUser.refreshUserInfo()
                if (dramaId.isNotEmpty()) refreshPaid(position)
            }
        }
        // A VIP purchase, or a position with no episode, is verified as a plain product; otherwise
        // the episode id and episodeNum are sent along.
        if (isVip || info == null) {
            ApiManager.payVerify(p.orderId, productId, p.purchaseToken, null, callback)
        } else {
            ApiManager.payVerifyEpisode(p.orderId, productId, p.purchaseToken, info.id, episodeNum, callback)
        }
    }

    /** Unlocks what the server now reports open; the coins just bought unlock position with auto-unlock on. */
    private fun refreshPaid(position: Int) {
        // The local list is not replaced; each locked episode that the fresh reply shows as open
        // goes through onUnlocked.
        ApiManager.getDramaDetail(dramaId, object : ResponseCallback<Drama>() {
            override fun onResponse(rsp: DataResponse<Drama>) {
                val fresh = rsp.data?.episodeList ?: return
                episodeInfoList.forEach { info ->
                    if (info.isLocked && fresh.any { it.id == info.id && !it.isLocked }) onUnlocked(info)
                }
                // Auto-unlock spends coins on position only when that position is still locked and
                // the one before it is open. Example: at position 0, isLocked(-1) is false, so the
                // first episode qualifies.
                if (isLocked(position) && !isLocked(position - 1) && App.isAutoUnlock) unlock(position)
            }
        })
    }

    fun getNextDrama(dramaId: Int) {
        ApiManager.getNextDrama(dramaId, object : ResponseCallback<Drama>() {
            override fun onResponse(rsp: DataResponse<Drama>) {
                // A failed reply leaves the previous next drama in place.
                if (rsp.isSuccessful && rsp.data != null) nextDramaLiveData.value = rsp.data
            }
        })
    }

    fun getNextDrama(): LiveData<Drama> = nextDramaLiveData

    override fun onCleared() {
        // Drops the activity reference, so the cleared model holds no screen.
        activity = null
    }
}

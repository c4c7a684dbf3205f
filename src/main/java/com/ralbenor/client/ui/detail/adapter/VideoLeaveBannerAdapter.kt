/*
 * Builds banner pages that each play a muted, looping video over a rounded cover image. Each bind
 * releases the player left in the texture view's tag by the previous binding and creates a new
 * one. It then requests play authorization from the server and, on success, sets the video source.
 * The texture view's surface listener connects its surface to that player. Once the player is
 * prepared, the cover is hidden and playback starts.
 */
package com.ralbenor.client.ui.detail.adapter

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.PlayAuthInfo
import com.aliyun.player.source.VidAuth
import com.blankj.utilcode.util.SizeUtils
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.AuthVideoUrlBO
import com.ralbenor.client.net.entity.DramaListBO
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.TextureVideoViewOutlineProvider
import com.ralbenor.client.utils.ImageLoader
import com.youth.banner.adapter.BannerAdapter

class VideoLeaveBannerAdapter(data: List<DramaListBO>) :
    BannerAdapter<DramaListBO, VideoLeaveBannerAdapter.BannerVideoViewHolder>(data) {

    /**
     * Each holder built by onCreateHolder is appended here, and nothing in this adapter removes
     * one.
     */
    var holderList: MutableList<BannerVideoViewHolder> = mutableListOf()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerVideoViewHolder {
        return BannerVideoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_leave_dialog, parent, false)
        ).apply { holderList.add(this) }
    }

    override fun onBindView(
        holder: BannerVideoViewHolder,
        data: DramaListBO?,
        position: Int,
        size: Int,
    ) {
        ImageLoader.loadRoundImage(holder.ivCover, data?.coverUrl ?: "", 6)

        // A rebound page lets go of the player of its previous binding.
        (holder.textureView.tag as? AliPlayer)?.release()
        val player = AliPlayerFactory.createAliPlayer(App.application)

        // The cover stays visible until the video is prepared, so a page whose source is never set
        // keeps showing the image.
        player.setOnPreparedListener {
            holder.ivCover.visibility = View.GONE
            player.start()
        }
        // On error the player only stops, and the cover stays as it was, since it is hidden only
        // in the prepared listener.
        player.setOnErrorListener { player.stop() }
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        player.setMute(true)
        player.isLoop = true
        holder.ivCover.tag = data?.dramaName
        // Missing ids fall back to empty strings. The callback runs only on a successful auth
        // response; otherwise no data source is set for this player.
        getVideoAuth(data?.dramaId ?: "", data?.episodeNo ?: "") {
            player.setDataSource(VidAuth().apply {
                vid = data?.videoId
                playAuth = it.playAuth
            })
        }

        // Rounds the video's corners by 6dp, matching the radius of 6 passed to loadRoundImage for
        // the cover.
        holder.textureView.outlineProvider = TextureVideoViewOutlineProvider(SizeUtils.dp2px(6f))
        holder.textureView.clipToOutline = true

        holder.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                player.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                player.surfaceChanged()
            }

            // Detaches the player before the surface goes away, so it does not keep drawing into a
            // destroyed texture.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player.setSurface(null)
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

        }

        // Lets callers reach the player bound to this page
        holder.textureView.tag = player
    }

    /**
     * Wraps only the playAuth field of the server response into a PlayAuthInfo; a successful
     * response with null data passes on a null playAuth.
     */
    private fun getVideoAuth(dramaId: String, episode: String, getAuth: (PlayAuthInfo) -> Unit) {
        ApiManager.getVideoAuth(dramaId, episode, object : ResponseCallback<AuthVideoUrlBO>() {
            override fun onResponse(rsp: DataResponse<AuthVideoUrlBO>) {
                if (rsp.isSuccessful()) {
                    getAuth(PlayAuthInfo().apply { playAuth = rsp.data?.playAuth })
                }
            }

        })
    }

    /**
     * Looks up the two views once per inflated item, so binds reuse them without further searches.
     */
    inner class BannerVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textureView: TextureView = itemView.findViewById(R.id.texture_view)
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)

    }
}

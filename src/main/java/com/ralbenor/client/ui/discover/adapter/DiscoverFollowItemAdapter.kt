/*
 * Binds a list of Drama entries into three kinds of rows, chosen by adapter position. The row at
 * position 1 is an ad row that opens RouterUtils.gotoSign. The last row is a go-to-top footer that
 * posts EVENT_DISCOVER_GO_TOP through EventBusUtils. Every other row is a drama cover card that
 * opens DetailViewPageActivity. Each branch sets the visibility of all three containers (llAd,
 * llImage, llTop), so a recycled holder never keeps the views of its previous mode, and the
 * entries at position 1 and at the last position are never drawn as dramas.
 */
package com.ralbenor.client.ui.discover.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.noober.background.drawable.DrawableCreator
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.databinding.ItemDiscoverFollowBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.ImageLoader
import com.ralbenor.client.utils.RouterUtils

class DiscoverFollowItemAdapter :
    BaseSuperAdapter<Drama, DiscoverFollowItemAdapter.DiscoverFollowItemViewHolder>() {

    /**
     * Height in pixels given to the footer on every bind; it defaults to 120dp converted by
     * SizeUtils and can be changed before the footer row is bound.
     */
    var goTopHeight = SizeUtils.dp2px(120F)

    class DiscoverFollowItemViewHolder(
        parent: ViewGroup,
        val binding: ItemDiscoverFollowBinding = ItemDiscoverFollowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DiscoverFollowItemViewHolder {
        return DiscoverFollowItemViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: DiscoverFollowItemViewHolder,
        position: Int,
        item: Drama?
    ) {

        // The mode comes from holder.layoutPosition, not the position argument, and the ad test
        // runs first: with 5 items, position 1 is the ad, 4 is the footer, and 0, 2 and 3 are
        // cards; with exactly 2 items, position 1 is both and shows the ad.
        if (holder.layoutPosition == 1) { // ad view
            holder.binding.llAd.visibility = View.VISIBLE;
            holder.binding.llImage.visibility = View.GONE;
            holder.binding.llTop.visibility = View.GONE;
            holder.binding.llAd.setNoDoubleClick {
                RouterUtils.gotoSign(context)
            }
        } else if (holder.layoutPosition == items.size - 1) { // go top mode
            holder.binding.llAd.visibility = View.GONE;
            holder.binding.llImage.visibility = View.GONE;
            holder.binding.llTop.visibility = View.VISIBLE;
            holder.binding.llTop.setNoDoubleClick {
                EventBusUtils.post(EventMessage(EventConfig.EVENT_DISCOVER_GO_TOP))
            }
           // The footer's layout params are rewritten on each bind, so its height follows
           // goTopHeight even if that value changed since the holder was last bound.
           val goTopParams =  holder.binding.llTop.layoutParams;
            goTopParams.height = goTopHeight
            holder.binding.llTop.layoutParams = goTopParams;
        } else { // normal item
            holder.binding.llAd.visibility = View.GONE;
            holder.binding.llImage.visibility = View.VISIBLE;
            holder.binding.llTop.visibility = View.GONE;

            // load the drama cover
            ImageLoader.loadRoundImage(holder.binding.ivCover, item?.coverUrl ?: "", 7)
            // display the episodes number
            holder.binding.tvEps.text = App.application.getString(R.string.all_episodes_text, item?.episodes)

            // A showMark equal to 1 also proves that item is non-null, which lets the branch read
            // markText and markColor without null checks.
            val isEpTag = item?.showMark == 1;
            if (isEpTag) {
                holder.binding.tvTag.visibility = View.VISIBLE
                holder.binding.tvTag.text = item.markText;
                // markColor must be a string that Color.parseColor accepts, otherwise it throws
                // IllegalArgumentException during bind; two of the four corners get an 8dp radius.
                val tagBackground = DrawableCreator.Builder()
                    .setCornersRadius(0f, SizeUtils.dp2px(8F).toFloat(), SizeUtils.dp2px(8F).toFloat(), 0f)
                    .setSolidColor(Color.parseColor(item.markColor))
                    .build()
                holder.binding.tvTag.background = tagBackground;
                holder.binding.tvCat.visibility = View.GONE;
            } else {
                holder.binding.tvCat.visibility = View.VISIBLE
                holder.binding.tvCat.text = item?.cat

                holder.binding.tvTag.visibility = View.GONE;
            }

            // item on-click mode
            holder.binding.llImage.setNoDoubleClick {
                // A null item yields an empty id and a null episode id.
                DetailViewPageActivity.launch(
                    context,
                    item?.id ?: "",
                    item?.episodeId,
                    true
                )
            }
        }
    }

}

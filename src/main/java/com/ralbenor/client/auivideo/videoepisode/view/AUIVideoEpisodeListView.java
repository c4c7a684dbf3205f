/*
 * Pages through one drama's episodes in a vertical RecyclerView, and each page holds a list player
 * from AliPlayerPool. Selecting a page stops the previous page's player and tells the page
 * listener. It then either has the progress listener show an unlock alert, or fetches a play auth
 * and binds it. onPrepared then starts the selected page unless the view is in background.
 * mSelectedPosition, inherited from the list base, gates every asynchronous callback, so late
 * replies for pages already scrolled past are dropped.
 */
package com.ralbenor.client.auivideo.videoepisode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.player.videolist.auivideolistcommon.AUIVideoListView;
import com.alivc.player.videolist.auivideolistcommon.AUIVideoListViewType;
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListAdapter;
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListDiffCallback;
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListLayoutManager;
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListViewHolder;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.ralbenor.client.auivideo.videofunctionlist.player.AliPlayerPool;
import com.ralbenor.client.config.EventConfig;
import com.ralbenor.client.auivideo.videofunctionlist.player.AliPlayerWrapper;
import com.ralbenor.client.databinding.IlrViewEpisodeItemBinding;
import com.ralbenor.client.net.ApiManager;
import com.ralbenor.client.net.callback.ResponseCallback;
import com.ralbenor.client.net.entity.AuthVideoUrlBO;
import com.ralbenor.client.net.response.DataResponse;
import com.ralbenor.client.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * The episodes of one drama, one page each: the playable ones and the first locked one. A page
 * from maxFreeVideoNum on plays only when the listener says it needs no unlock, else the listener
 * is asked to unlock it; what plays is what the server's play auth allows. An episode that ends
 * moves on to the next; the last one ends the drama. A long press plays at 1.5x, a tap pauses or
 * resumes.
 */
public class AUIVideoEpisodeListView extends AUIVideoListView {
    /**
     * Progress and prepared callbacks arrive only for the selected page. Loading callbacks are
     * passed on for any page.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(long currentPosition, long totalDuration);

        void onLoadingStart();

        void onLoadingEnd();

        void onPrepared();

        void lastFinish();

        /**
         * Asked only for positions at or above maxFreeVideoNum. True makes the page call showAlert
         * instead of playing.
         */
        boolean isShouldUnlock(int position);

        void showAlert(int position);
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    /** Remembers the page that was playing, which a newly selected page stops. */
    public static class Controller {
        /**
         * -1 means no page has been selected yet. The first onPageSelected never matches it and
         * finds no old player to stop.
         */
        private int mOldPosition = -1;

        /**
         * Setting this to the current page makes the next onPageSelected for that page return
         * early, so the page is not restarted.
         */
        public void setMOldPosition(int position) {
            mOldPosition = position;
        }
    }

    private final Controller mController = new Controller();
    private OnProgressChangedListener mOnProgressChangedListener;
    private OnPageSelectedListener mOnPageSelectedListener;
    /**
     * Pages below this index never ask about unlocking. With 0, every page goes through
     * isShouldUnlock.
     */
    private int mMaxFreeVideoNum;
    /**
     * True from a long press on a playing page until the finger lifts or the gesture is cancelled.
     */
    private boolean mIsSpeedPlay;

    public AUIVideoEpisodeListView(Context context) {
        this(context, null);
    }

    public AUIVideoEpisodeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pool keeps only the first context it gets, so a second view does not replace it.
        AliPlayerPool.init(context);
    }

    @Override
    protected AUIVideoListAdapter initAUIVideoListAdapter(Context context) {
        return new AUIVideoListAdapter(new AUIVideoListDiffCallback()) {
            @NonNull
            @Override
            public AUIVideoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                IlrViewEpisodeItemBinding binding =
                        IlrViewEpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Each new holder takes a pooled player and keeps it for as long as RecyclerView
                // reuses that holder.
                return new EpisodeViewHolder(binding, AliPlayerPool.obtain());
            }
        };
    }

    @Override
    protected AUIVideoListLayoutManager initLayoutManager() {
        AUIVideoListLayoutManager manager = new AUIVideoListLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        manager.setPreloadItemCount(1);
        return manager;
    }

    @Override
    public AUIVideoListViewType getViewType() {
        return AUIVideoListViewType.EPISODE;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mOnProgressChangedListener = listener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        mOnPageSelectedListener = listener;
    }

    public Controller getController() {
        return mController;
    }

    public int getMaxFreeVideoNum() {
        return mMaxFreeVideoNum;
    }

    public void setMaxFreeVideoNum(int maxFreeVideoNum) {
        mMaxFreeVideoNum = maxFreeVideoNum;
    }

    public void setSelectPosition(int position) {
        // Negative input is clamped to 0. This only records the selection; it does not scroll or
        // play.
        mSelectedPosition = Math.max(0, position);
    }

    /**
     * Only scrolls. Unlike the two-argument form, it never calls changePage.
     */
    public void MoveToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void MoveToPosition(int position, boolean select) {
        mRecyclerView.scrollToPosition(position);
        // With select true the page is also changed; onCompletion and unlockPosition rely on this.
        if (select) changePage(position);
    }

    @Override
    public void onPageSelected(int position) {
        // A repeated selection of the same page would stop the playing episode and fetch it again,
        // so it is ignored.
        if (position == mController.mOldPosition) return;
        // Stopped before the base handles the new page, so two pages do not play together. The old
        // holder may already be gone, which gives null.
        AliPlayerWrapper old = player(mController.mOldPosition);
        if (old != null) old.stop();
        super.onPageSelected(position);
        // Recorded before the unlock check, so a locked page also becomes the old page that the
        // next selection stops.
        mController.mOldPosition = position;
        if (mOnPageSelectedListener != null) mOnPageSelectedListener.onPageSelected(position);
        // Example: with maxFreeVideoNum 5, page 4 plays directly, while page 5 asks
        // isShouldUnlock. If that returns true, the alert shows and nothing is fetched.
        if (position >= mMaxFreeVideoNum && mOnProgressChangedListener != null
                && mOnProgressChangedListener.isShouldUnlock(position)) {
            mOnProgressChangedListener.showAlert(position);
            return;
        }
        play(position);
    }

    /** The episode at position was unlocked: it plays, or the list moves to it. */
    public void unlockPosition(int position, boolean isEpisodeShow) {
        // An unlocked episode that is already selected stopped at the alert, so here it is only
        // fetched and played.
        if (position == mSelectedPosition) {
            play(position);
        } else {
            // Otherwise the list scrolls to the episode and selects it, and onPageSelected plays
            // it unless isShouldUnlock still returns true.
            MoveToPosition(position, true);
        }
    }

    private void play(int position) {
        // Guards against a position beyond the loaded episodes.
        if (mDataList == null || position >= mDataList.size()) return;
        VideoInfo info = mDataList.get(position);
        // The auth is requested each time a page plays; nothing is cached here.
        ApiManager.getVideoAuth(info.dramaId, info.episode, new ResponseCallback<AuthVideoUrlBO>() {
            @Override
            public void onResponse(DataResponse<AuthVideoUrlBO> rsp) {
                AliPlayerWrapper player = player(position);
                // The reply is used only if the page is still selected and its holder still
                // exists, so an answer for a page scrolled away is dropped. A failed reply leaves
                // the page without a source.
                if (rsp.isSuccessful() && rsp.data != null && position == mSelectedPosition && player != null) {
                    player.bindUrl(rsp.data.playAuth, info.videoId);
                }
            }
        });
    }

    private AliPlayerWrapper player(int position) {
        AUIVideoListViewHolder holder = getViewHolderByPosition(position);
        // Null for a position with no bound holder, such as -1 or an off-screen page.
        return holder instanceof EpisodeViewHolder ? ((EpisodeViewHolder) holder).aliPlayer : null;
    }

    public void setOnBackground(boolean isOnBackground) {
        // The background state is stored first; then the selected page pauses or resumes.
        setBackground(isOnBackground);
        AliPlayerWrapper player = player(mSelectedPosition);
        if (player == null) return;
        if (isOnBackground) player.pause(); else player.start();
    }

    public void pauseLocalVideo(boolean pause) {
        // True pauses and false resumes, by the same path as background changes.
        setOnBackground(pause);
    }

    public void seekTimePlay(long time) {
        // Seeks the selected page, passing the time straight to the player's seekTo.
        onSeek(mSelectedPosition, time);
    }

    public void onSeek(int position, int seekPosition) {
        // Widens the int to a long. Nothing happens for a position with no holder.
        onSeek(position, (long) seekPosition);
    }

    @Override
    public void onSeek(int position, long seekPosition) {
        AliPlayerWrapper player = player(position);
        if (player != null) player.getAliPlayer().seekTo(seekPosition);
    }

    @Override
    protected void onPrepared(int position) {
        // A page selected away while it was preparing does not start.
        if (position != mSelectedPosition) return;
        if (mOnProgressChangedListener != null) mOnProgressChangedListener.onPrepared();
        AliPlayerWrapper player = player(position);
        // A page prepared while in background waits; setOnBackground(false) starts it later.
        if (!mIsBackground && player != null) player.start();
    }

    @Override
    protected void onInfo(int position, InfoBean infoBean) {
        AliPlayerWrapper player = player(position);
        if (position == mSelectedPosition && player != null && mOnProgressChangedListener != null
                && infoBean.getCode() == InfoCode.CurrentPosition) {
            // Only CurrentPosition info for the selected page is passed on. The position comes
            // from the info's extra value and the duration from the player.
            mOnProgressChangedListener.onProgressChanged(infoBean.getExtraValue(), player.getAliPlayer().getDuration());
        }
    }

    @Override
    protected void onPlayStateChanged(int position, boolean isPaused) {
        AliPlayerWrapper player = player(position);
        // isPlaying reads this cached state, so tap and long press follow the last reported state
        // rather than querying the player.
        if (player != null) player.setCurrentPlayerStateCallBackPaused(isPaused);
        AUIVideoListViewHolder holder = getViewHolderByPosition(position);
        if (holder != null) holder.showPlayIcon(isPaused);
    }

    @Override
    protected void onCompletion(int position) {
        if (position != mSelectedPosition) return;
        // Example: with 10 items, completion on page 8 moves to page 9, and completion on page 9
        // calls lastFinish. Ends reported by other pages are ignored.
        if (position < mAUIVideoListAdapter.getItemCount() - 1) {
            MoveToPosition(position + 1, true);
        } else if (mOnProgressChangedListener != null) {
            mOnProgressChangedListener.lastFinish();
        }
    }

    @Override
    protected void onLoadingStart() {
        // Passed on for any page; the position is not checked.
        if (mOnProgressChangedListener != null) mOnProgressChangedListener.onLoadingStart();
    }

    @Override
    protected void onLoadingEnd() {
        if (mOnProgressChangedListener != null) mOnProgressChangedListener.onLoadingEnd();
    }

    @Override
    protected GestureDetector getGesture() {
        return new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                AliPlayerWrapper player = player(mSelectedPosition);
                // Returns false when no holder is bound, so the tap is not consumed.
                if (player == null) return false;
                if (player.isPlaying()) player.pause(); else player.start();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                AliPlayerWrapper player = player(mSelectedPosition);
                // A long press on a paused page neither speeds up playback nor sets mIsSpeedPlay,
                // so the later finger lift changes nothing.
                if (player == null || !player.isPlaying()) return;
                mIsSpeedPlay = true;
                player.setSpeed(1.5f);
                // Posting true shows the speed notice; the touch listener posts false when the
                // press ends.
                EventBus.getDefault().post(new EventMessage(EventConfig.EVENT_SHOW_SPEED_DETAIL, true));
            }
        });
    }

    @Override
    protected OnTouchListener getTouch() {
        return (v, event) -> {
            int action = event.getActionMasked();
            // After a long press, a lift or cancel sets the speed back to 1. Returning false
            // leaves the event unconsumed for the view's own handling.
            if (mIsSpeedPlay && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                mIsSpeedPlay = false;
                AliPlayerWrapper player = player(mSelectedPosition);
                if (player != null) player.setSpeed(1f);
                EventBus.getDefault().post(new EventMessage(EventConfig.EVENT_SHOW_SPEED_DETAIL, false));
            }
            return false;
        };
    }

    static class EpisodeViewHolder extends AUIVideoListViewHolder {
        final AliPlayerWrapper aliPlayer;

        EpisodeViewHolder(IlrViewEpisodeItemBinding binding, AliPlayerWrapper aliPlayer) {
            super(binding.getRoot());
            this.aliPlayer = aliPlayer;
        }

        @Override
        public AliPlayer getPlayer() {
            return aliPlayer.getAliPlayer();
        }
    }
}

// Stand-in for the AUI video-list kit's AUIVideoListView (Aliyun AUI-Kit source module, not served): a
// vertical pager on a RecyclerView, one page per screen and one player per page. It tells subclasses
// when a page is selected, released or half hidden, feeds them the touches and the page players'
// events, and asks the OnLoadDataListener for more on the last page. It is its own LifecycleOwner,
// started while attached.
package com.alivc.player.videolist.auivideolistcommon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListAdapter;
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListLayoutManager;
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListViewHolder;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.alivc.player.videolist.auivideolistcommon.listener.OnLoadDataListener;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;

import java.util.ArrayList;
import java.util.List;

public abstract class AUIVideoListView extends FrameLayout implements LifecycleOwner {
    public interface OnPageChangedListener {
        void onPageSelected(int position);
    }

    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    protected RecyclerView mRecyclerView;
    protected AUIVideoListAdapter mAUIVideoListAdapter;
    protected AUIVideoListLayoutManager mLayoutManager;
    protected List<VideoInfo> mDataList;
    protected int mSelectedPosition;
    protected boolean mIsBackground;
    private OnLoadDataListener mOnLoadDataListener;
    private boolean mNoMoreData;
    private boolean mInitComplete;
    private boolean mHideHalf;
    private GestureDetector mRecycleTouch;
    private GestureDetector mGesture;
    private OnTouchListener mRecycleMove;
    private OnTouchListener mRecycleMoveTwo;
    private OnTouchListener mTouch;

    public AUIVideoListView(Context context) {
        this(context, null);
    }

    public AUIVideoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AUIVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLifecycle.setCurrentState(Lifecycle.State.CREATED);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLayoutManager = initLayoutManager();
        mLayoutManager.setOnLayoutCompleted(this::onLayoutCompleted);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAUIVideoListAdapter = initAUIVideoListAdapter(context);
        mRecyclerView.setAdapter(mAUIVideoListAdapter);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setRecyclerListener(holder -> onViewRecycled((AUIVideoListViewHolder) holder));
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                wirePlayer((AUIVideoListViewHolder) mRecyclerView.getChildViewHolder(view));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View snap = mSnapHelper.findSnapView(mLayoutManager);
                if (snap != null) changePage(mLayoutManager.getPosition(snap));
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                View page = mLayoutManager.findViewByPosition(mSelectedPosition);
                if (!mHideHalf && page != null && Math.abs(page.getTop()) > page.getHeight() / 2) {
                    mHideHalf = true;
                    onPageHideHalf(mSelectedPosition);
                }
            }
        });
        mRecycleTouch = onRecycleTouch();
        mGesture = getGesture();
        mRecycleMove = onRecycleMove();
        mRecycleMoveTwo = onRecycleMoveTwo();
        mTouch = getTouch();
    }

    protected abstract AUIVideoListAdapter initAUIVideoListAdapter(Context context);

    protected abstract AUIVideoListLayoutManager initLayoutManager();

    public abstract AUIVideoListViewType getViewType();

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public void loadSources(List<VideoInfo> videoBeanList) {
        mDataList = new ArrayList<>(videoBeanList);
        mAUIVideoListAdapter.submitList(mDataList);
        if (!mInitComplete) mRecyclerView.scrollToPosition(mSelectedPosition);
    }

    public void addSources(List<VideoInfo> videoBeanList) {
        if (mDataList == null) mDataList = new ArrayList<>();
        mDataList.addAll(videoBeanList);
        mAUIVideoListAdapter.submitList(mDataList);
    }

    public void setOnRefreshListener(OnLoadDataListener listener) {
        mOnLoadDataListener = listener;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void setBackground(boolean isBackground) {
        mIsBackground = isBackground;
    }

    public AUIVideoListViewHolder getViewHolderByPosition(int position) {
        return (AUIVideoListViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    public AUIVideoListViewHolder findRecyclerViewLastVisibleHolder() {
        return getViewHolderByPosition(mLayoutManager.findLastVisibleItemPosition());
    }

    public void hideCoverView() {
        AUIVideoListViewHolder holder = getViewHolderByPosition(mSelectedPosition);
        if (holder != null) holder.showCover(false);
    }

    protected void changePage(int position) {
        if (position == mSelectedPosition || position < 0) return;
        onPageRelease(mSelectedPosition);
        onPageSelected(position);
    }

    public void onPageSelected(int position) {
        mSelectedPosition = position;
        mHideHalf = false;
        if (mOnLoadDataListener != null && !mNoMoreData && position >= mAUIVideoListAdapter.getItemCount() - 1) {
            mOnLoadDataListener.onLoadMore();
        }
    }

    protected void onRenderingStart(int position, long duration) {
        if (position == mSelectedPosition) hideCoverView();
    }

    protected void onViewRecycled(AUIVideoListViewHolder holder) {
        AliPlayer player = holder.getPlayer();
        if (player != null) player.stop();
    }

    private void onLayoutCompleted() {
        if (mInitComplete || mLayoutManager.findViewByPosition(mSelectedPosition) == null) return;
        mInitComplete = true;
        post(() -> {
            onInitComplete();
            onPageSelected(mSelectedPosition);
        });
    }

    private void wirePlayer(AUIVideoListViewHolder holder) {
        AliPlayer player = holder.getPlayer();
        if (player == null) return;
        player.setOnPreparedListener(() -> onPrepared(holder.getBindingAdapterPosition()));
        player.setOnInfoListener(info -> onInfo(holder.getBindingAdapterPosition(), info));
        player.setOnStateChangedListener(state ->
                onPlayStateChanged(holder.getBindingAdapterPosition(), state != IPlayer.started));
        player.setOnRenderingStartListener(() ->
                onRenderingStart(holder.getBindingAdapterPosition(), player.getDuration()));
        player.setOnCompletionListener(() -> onCompletion(holder.getBindingAdapterPosition()));
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                onLoadingStart();
            }

            @Override
            public void onLoadingEnd() {
                AUIVideoListView.this.onLoadingEnd();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consumed = false;
        if (mRecycleTouch != null) consumed = mRecycleTouch.onTouchEvent(ev);
        if (mGesture != null) mGesture.onTouchEvent(ev);
        if (mRecycleMove != null) consumed |= mRecycleMove.onTouch(this, ev);
        if (mRecycleMoveTwo != null) mRecycleMoveTwo.onTouch(this, ev);
        if (mTouch != null) mTouch.onTouch(this, ev);
        int action = ev.getActionMasked();
        if (consumed && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) return true;
        return super.dispatchTouchEvent(ev) || consumed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    public void openLoopPlay(boolean openLoopPlay) {
    }

    public void autoPlayNext(boolean autoPlayNext) {
    }

    protected GestureDetector onRecycleTouch() {
        return null;
    }

    protected OnTouchListener onRecycleMove() {
        return null;
    }

    protected OnTouchListener onRecycleMoveTwo() {
        return null;
    }

    protected GestureDetector getGesture() {
        return null;
    }

    protected OnTouchListener getTouch() {
        return null;
    }

    protected void onItemClick(int position) {
    }

    public void onBackPress() {
    }

    protected void onInitComplete() {
    }

    protected void onPageRelease(int position) {
    }

    public int onSelectedPosition() {
        return mSelectedPosition;
    }

    protected void onPageHideHalf(int position) {
    }

    protected void onPrepared(int position) {
    }

    protected void onInfo(int position, InfoBean infoBean) {
    }

    protected void onPlayStateChanged(int position, boolean isPaused) {
    }

    protected void onCompletion(int position) {
    }

    protected void onLoadingStart() {
    }

    protected void onLoadingEnd() {
    }

    protected void onSeek(int position, long seekPosition) {
    }
}

/*
 * Subclasses build the popup through the abstract layout, view and data hooks, then show it
 * centred or at the bottom of the activity window. Showing lowers the window alpha and sets the
 * dim flag. Dismissing calls onRealDismiss, then restores alpha 1 and clears the flag. The
 * activity's destroy closes a popup that is still showing.
 */
package com.ralbenor.client.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Popup that dims its activity to mBgAlpha while it shows. It is Java so that subclasses can set the
 * dim level both as mBgAlpha and through setMBgAlpha. The constructor runs bindLayout, preSetting,
 * initSettings, initView and initData, before subclass fields are initialised. With
 * isOutsideCancel false, neither an outside tap nor the back key closes it.
 */
public abstract class BaseMaskPopupWindow<T extends ViewBinding> extends PopupWindow {
    /**
     * The activity whose window is dimmed; its window attributes are changed directly.
     */
    protected final Activity mContext;
    protected final boolean mIsOutsideCancel;
    /** 0-1: alpha of the activity behind the popup; 1 leaves it undimmed. */
    protected float mBgAlpha = 0.5f;
    protected T binding;
    protected View mRootView;

    public BaseMaskPopupWindow(Activity context, boolean isOutsideCancel) {
        mContext = context;
        mIsOutsideCancel = isOutsideCancel;
        // Only a LifecycleOwner activity gets the close-on-destroy observer; a plain Activity gets
        // none.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && isShowing()) dismiss();
            });
        }
        // binding and mRootView are set before the hooks run, so preSetting and the later steps
        // may use them.
        binding = bindLayout();
        mRootView = binding.getRoot();
        setContentView(mRootView);
        preSetting();
        initSettings();
        initView();
        initData();
    }

    protected abstract T bindLayout();

    protected abstract void initView();

    protected abstract void initData();

    public float getMBgAlpha() {
        return mBgAlpha;
    }

    public void setMBgAlpha(float bgAlpha) {
        mBgAlpha = bgAlpha;
    }

    protected void preSetting() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void initSettings() {
        setFocusable(true);
        setOutsideTouchable(mIsOutsideCancel);
        if (!mIsOutsideCancel) {
            // Consumes touches outside the content, so they never reach the default dismiss.
            setTouchInterceptor((v, event) -> {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Example: on a root 1080 wide and 600 high, a down at y 650 or y -5 is consumed,
                // while one at x 500, y 300 reaches the content.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < 0 || x >= mRootView.getWidth() || y < 0 || y >= mRootView.getHeight()));
            });
        }
        // Transparent, so only the content's own background shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showCenter() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void showBottom() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Showing from a finishing or destroyed activity is skipped, and the dim is left
        // unchanged.
        if (mContext.isFinishing() || mContext.isDestroyed()) return;
        super.showAtLocation(parent, gravity, x, y);
        // Alpha 1 is the undimmed state, so the window is left alone then.
        if (mBgAlpha != 1f) setBackgroundAlpha(mBgAlpha);
    }

    @Override
    public void dismiss() {
        if (!mIsOutsideCancel) {
            // A dismiss from the back key (dispatchKeyEvent among the first stack frames) is ignored.
            StackTraceElement[] stack = new Exception().getStackTrace();
            // Frames 0 to 10 are checked, starting with dismiss itself and moving to its callers.
            // A match anywhere among them returns without dismissing, so only paths without a key
            // event, such as a call from code, close the popup.
            for (int i = 0; i < stack.length && i <= 10; i++) {
                if ("dispatchKeyEvent".equals(stack[i].getMethodName())) return;
            }
        }
        super.dismiss();
        // Runs only on a real dismiss, after the popup is gone and before the dim is lifted.
        onRealDismiss();
        setBackgroundAlpha(1f);
    }

    protected void onRealDismiss() {
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // The activity window's own attributes are changed, not the popup's; at 0.5 the activity
        // window draws at half opacity.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are set back on the window.
        mContext.getWindow().setAttributes(lp);
    }
}

/*
 * Pull-to-refresh header view that inflates a layout holding a loading animation view and a tips
 * text, starts hidden, and reacts to the lifecycle calls of PullEventListener and RefreshObserver.
 * Each call records a RefreshHeaderState in state, and every call except onMove reports it to the
 * optional OnRefreshStateCallback. onMove switches the tip text when the drag distance y crosses
 * MAX_HEIGHT, drives the loading view's pull progress, and forwards the move to OnMoveListener.
 * isRelease and mStatus are shared between the calls: onPrepare must run before a drag to clear
 * mStatus, and onReset must run after onRelease to clear isRelease, or onMove keeps the tip and
 * progress frozen. Each method first asks PatchRedirectCenter for a redirector under class id
 * 16789 and its own index; if one exists, the call goes to it and the local body does not run.
 */
package com.tencent.videolite.android.ui.deepsight.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import app.pulltorefresh.listener.PullEventListener;
import app.pulltorefresh.listener.RefreshObserver;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepSightRefreshHeader extends ConstraintLayout implements PullEventListener, RefreshObserver {

    static {
        // Index 18 is the static initialiser's slot; when it is redirected, MAX_HEIGHT stays 0, so
        // onMove treats every y of 0 or more as past the threshold.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
            // A patched initialiser leaves the fields at their defaults.
            Companion = null;
            LAYOUT_RES = 0;
            MAX_HEIGHT = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.deep_sight_refresh_header;
            // This is the drag threshold used in onMove: a y at or above this value selects the
            // refresh_header_gt tip, and a smaller y selects refresh_header_less.
            MAX_HEIGHT = AppUIUtils.dip2px(93.0F);
        }
    }

    /**
     * These are the values held by mStatus: NONE after onPrepare, LESS or GT while dragging below
     * or at/above MAX_HEIGHT, and REFRESHING from construction and from onRefresh until the next
     * onPrepare.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_LESS = 0;
    public static final int STATUS_GT = 1;
    public static final int STATUS_REFRESHING = 2;

    @NotNull
    public static final Companion Companion;
    public static final int LAYOUT_RES;
    public static final int MAX_HEIGHT;

    /**
     * Holds the latest lifecycle step; it starts as RESET and each listener call overwrites it,
     * including MOVE from onMove, which is never reported to onRefreshStateCallback.
     */
    @NotNull
    public RefreshHeaderState state;
    /**
     * Set by onRelease and cleared only by onReset; while it is true, onMove stops changing the
     * tip text and the pull progress.
     */
    public boolean isRelease;
    @Nullable
    public OnMoveListener onMoveListener;
    public LoadingFlashView mPullLoadingView;
    public TextView tvTips;
    /**
     * Holds one of the STATUS_ constants; onMove compares against it so that the tip text is only
     * rewritten when the drag band changes.
     */
    public int mStatus;

    @Nullable
    public OnRefreshStateCallback onRefreshStateCallback;

    @Nullable
    public String msgTvColor;

    /**
     * Receives every onMove call with its arguments unchanged, even while isRelease is set or a
     * refresh is running.
     */
    public interface OnMoveListener {
        void onMove(int y, boolean isComplete, boolean automatic);
    }

    /**
     * 获取消息文字颜色
     *
     * @return color值
     */
    @Nullable
    public final String getMsgTvColor() {
        // Index 7; as in every method here, a registered redirector answers in place of the field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }

        return msgTvColor;
    }

    /**
     * 设置消息文字颜色
     *
     * @param msgTvColor color值
     */
    public final void setMsgTvColor(@Nullable String msgTvColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, msgTvColor);
            return;
        }

        this.msgTvColor = msgTvColor;
    }

    /**
     * 获取滑动监听
     */
    @Nullable
    public final OnMoveListener getOnMoveListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 3);
        if (redirector != null) {
            return (OnMoveListener) redirector.redirect((short) 3, this);
        }

        return onMoveListener;
    }

    /**
     * 设置滑动监听
     *
     * @param onMoveListener
     */
    public final void setOnMoveListener(@Nullable OnMoveListener onMoveListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, onMoveListener);
            return;
        }

        this.onMoveListener = onMoveListener;
    }

    /**
     * 获取刷新状态回调
     */
    @Nullable
    public final OnRefreshStateCallback getOnRefreshStateCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 5);
        if (redirector != null) {
            return (OnRefreshStateCallback) redirector.redirect((short) 5, this);
        }

        return onRefreshStateCallback;
    }

    /**
     * 设置刷新状态回调
     *
     * @param onRefreshStateCallback
     */
    public final void setOnRefreshStateCallback(@Nullable OnRefreshStateCallback onRefreshStateCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, onRefreshStateCallback);
            return;
        }

        this.onRefreshStateCallback = onRefreshStateCallback;
    }

    @Override
    public void onComplete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);

            return;
        }

        // The callback gets the COMPLETE value just stored; hiding is left to a completing onMove,
        // and stopping the animation is left to onReset.
        state = RefreshHeaderState.COMPLETE;
        OnRefreshStateCallback callback = onRefreshStateCallback;
        if (null != callback) {
            callback.onStateChanged(state);
        }

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11,
                    new Object[]{this, Integer.valueOf(y), Boolean.valueOf(isComplete), Boolean.valueOf(automatic)});

        } else {
            // Every move marks state as MOVE, but only onMoveListener is told about it.
            state = RefreshHeaderState.MOVE;
            if (isComplete) {
                // A completing move hides the header at once, and the rest of the method still
                // runs, so the listener still gets the final y.
                setVisibility(View.INVISIBLE);
            }

            if (!isRelease) {
                // While a refresh runs, the tip keeps the loading text; drags before the first
                // onPrepare are skipped the same way, because the constructor also sets
                // REFRESHING.
                if (mStatus != STATUS_REFRESHING) {
                    // Example: a y equal to MAX_HEIGHT gives STATUS_GT, and a y one less gives
                    // STATUS_LESS.
                    int status = y >= MAX_HEIGHT ? STATUS_GT : STATUS_LESS;
                    // Only a band change rewrites the text; because onPrepare sets NONE, the first
                    // move after it always writes one.
                    if (this.mStatus != status) {
                        this.mStatus = status;
                        if (status == STATUS_LESS) {
                            tvTips.setText(com.example.evvivo.R.string.refresh_header_less);
                        } else if (status == STATUS_GT) {
                            tvTips.setText(com.example.evvivo.R.string.refresh_header_gt);
                        }
                    }
                }

                // The progress is y divided by 80 with no clamping, so y = 40 gives 0.5 and y =
                // 160 gives 2.0; it keeps updating during a refresh, and only isRelease stops it.
                mPullLoadingView.setPullProgress(y / 80.0F);
            }

            OnMoveListener moveListener = onMoveListener;
            if (null != moveListener) {
                moveListener.onMove(y, isComplete, automatic);
            }
        }
    }

    @Override
    public void onPrepare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }

        state = RefreshHeaderState.PREPARE;
        // Shows the header that the constructor or a completing onMove left invisible.
        setVisibility(View.VISIBLE);
        // NONE matches neither drag band, which forces the next onMove to set the tip text.
        mStatus = STATUS_NONE;
        OnRefreshStateCallback callback = onRefreshStateCallback;
        if (null != callback) {
            callback.onStateChanged(RefreshHeaderState.PREPARE);
        }

    }

    @Override
    public void onRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);

        } else {
            // REFRESHING makes onMove skip tip changes until the next onPrepare; onReset does not
            // clear it.
            mStatus = STATUS_REFRESHING;
            state = RefreshHeaderState.REFRESHING;
            tvTips.setText("正在加载更多内容");
            mPullLoadingView.startAnimation(null);
            OnRefreshStateCallback callback = onRefreshStateCallback;
            if (null != callback) {
                callback.onStateChanged(RefreshHeaderState.REFRESHING);
            }

        }
    }

    @Override
    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        } else {
            state = RefreshHeaderState.RELEASE;
            // Blocks the tip and progress updates in onMove until onReset.
            isRelease = true;
            OnRefreshStateCallback callback = onRefreshStateCallback;
            if (null != callback) {
                callback.onStateChanged(state);
            }

        }
    }

    @Override
    public void onReset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        } else {
            state = RefreshHeaderState.RESET;
            // Clears the release block but leaves mStatus alone, so after a refresh the tip stays
            // frozen until onPrepare.
            isRelease = false;
            // Stops the animation started in onRefresh.
            mPullLoadingView.clearAnimation();
            OnRefreshStateCallback callback = onRefreshStateCallback;
            if (null != callback) {
                callback.onStateChanged(RefreshHeaderState.RESET);
            }

        }
    }

    // Applies the default arguments selected by the bit mask.
    public DeepSightRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
                                  DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, so mask 6 gives
        // (context, null, 0) and mask 4 gives (context, attrs, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        // This redirect runs only after the delegated constructor has fully built the view, so it
        // cannot skip that work.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr),
                    Integer.valueOf(defaultsMask), marker);
        }
    }

    @JvmOverloads
    public DeepSightRefreshHeader(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }

        mStatus = STATUS_REFRESHING;
        state = RefreshHeaderState.RESET;
        // The layout is inflated with this view as parent, so the ids below are found inside it;
        // the casts throw ClassCastException if the layout holds other view types.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        View pullView = this.findViewById(com.example.evvivo.R.id.pull_to_refresh_image);
        mPullLoadingView = (LoadingFlashView) pullView;
        View tipsView = this.findViewById(R.id.tv_tips);
        tvTips = (TextView) tipsView;
        // Lets children draw outside the header's bounds.
        setClipChildren(false);
        // The header stays hidden until onPrepare.
        setVisibility(View.INVISIBLE);
    }

    @JvmOverloads
    public DeepSightRefreshHeader(@NotNull Context context) {
        // Resolves to the three-argument constructor with null attrs and style 0.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, context);
        }

    }

    @JvmOverloads
    public DeepSightRefreshHeader(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Keeps attrs and sets only defStyleAttr to its default of 0.
        this(context, attrs, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, context, attrs);
        }

    }

    /**
     * Called with the new state by onPrepare, onRelease, onRefresh, onComplete and onReset, but
     * not by onMove.
     */
    public interface OnRefreshStateCallback {
        void onStateChanged(@NotNull RefreshHeaderState state);
    }

    /**
     * Has no members; its constructors only check for a redirector under class id 16787.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16787, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16787, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16789, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
        }
    }


}

/*
 * A full-screen overlay that switches between a loading layout (animation plus two tip views) and
 * an empty/error view with a back button. Callers use showLoading and hideLoading for the tips and
 * animation, and showErrorState to swap to the error view. showErrorState picks load-failed or
 * no-network content from mobile-data connectivity. Clicking the error view swaps back to loading
 * and then hands off to the ErrorViewListener held in clickListener, which also receives
 * back-button clicks.
 */
package com.tencent.videolite.android.business.evvivo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.business_evvivo.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.BaseLottieAnimationView;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

import refresh.ui.api.ClickListener;
import app.ui.util.ClickThrottle;
import evvivo.bundle.util.ViewLayoutHelper;
import app.channel.report.PageErrorReporter;
import app.net.util.NetworkUtil;

public class EvvivoErrorView extends FrameLayout {

    public LoadingFlashView loadingView;
    public CommunityEmptyView emptyView;
    public ViewGroup loadingLayout;
    public View loadingTipsFirst;
    public View loadingTipsSecond;

    public EvvivoErrorView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EvvivoErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvvivoErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.evvivo_error_view, this);
        ImageView backBtn = parentView.findViewById(R.id.back);
        loadingView = parentView.findViewById(R.id.loading_flash_view);
        emptyView = parentView.findViewById(R.id.error_view);
        loadingLayout = parentView.findViewById(R.id.loading_ll);
        loadingTipsFirst = parentView.findViewById(R.id.loading_tips_first);
        loadingTipsSecond = parentView.findViewById(R.id.loading_tips_second);

        // The load-failed content is filled in while the error view is then hidden, so the error
        // view already has content before any showErrorState call.
        showLoadFailedState();
        emptyView.setVisibility(View.GONE);
        emptyView.setButtonBackground(getResources().getDrawable(R.drawable.bg_radius6_grey));
        emptyView.setButtonTextColor(R.color.c2);
        ViewLayoutHelper.setLoadingViewLayout(loadingView);

        emptyView.setOnClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Rapid repeat taps are dropped here, so onRetry is not fired twice for one burst
                // of clicks.
                if (ClickThrottle.isRapidRepeat()) {
                    return;
                }
                PageErrorReporter.reportRetryEvent("");
                // The UI switches to loading before onRetry runs, so the listener starts from the
                // loading state. With no listener set, the view still switches to loading but
                // nothing retries.
                UIHelper.setViewVisibility(emptyView, View.GONE);
                UIHelper.setViewVisibility(loadingLayout, View.VISIBLE);
                if (clickListener != null) {
                    clickListener.onRetry();
                }
            }
        });

        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified first and the click is then recorded. Without a
                // listener, only the click is collected.
                if (clickListener != null) {
                    clickListener.onBackClick();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void showLoading() {
        if (loadingView != null) {
            ((BaseLottieAnimationView) loadingView).startAnimation(null);
        }
        UIHelper.setViewVisibility(loadingTipsFirst, View.VISIBLE);
        UIHelper.setViewVisibility(loadingTipsSecond, View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            ((BaseLottieAnimationView) loadingView).startAnimation(null);
        }
        // Only the two tip views are hidden; loadingLayout keeps its current visibility.
        UIHelper.setViewVisibility(loadingTipsFirst, View.GONE);
        UIHelper.setViewVisibility(loadingTipsSecond, View.GONE);
    }

    public void showErrorState() {
        // With a connection the page itself failed; otherwise show the no-network state
        if (NetworkUtil.isMobileDataConnected()) {
            showLoadFailedState();
        } else {
            showNoNetState();
        }
        // This is the reverse of the retry click: the loading layout is hidden and the error view
        // shown, which makes the retry tap reachable.
        UIHelper.setViewVisibility(loadingLayout, GONE);
        UIHelper.setViewVisibility(emptyView, VISIBLE);
        PageErrorReporter.reportRetryEvent("");
    }

    private void showNoNetState() {
        // The null guard covers an error view that was not found in the inflated layout; in that
        // case the content is left unchanged.
        if (emptyView != null) {
            emptyView.setIcon(getResources().getDrawable(R.drawable.no_net_white));
            emptyView.setText(" ", "", 2);
            emptyView.setButtonText("");
        }
    }

    private void showLoadFailedState() {
        if (emptyView != null) {
            emptyView.setIcon(getResources().getDrawable(R.drawable.empty_white));
            emptyView.setText(" ", "加载失败了请检查您的网络稍后再试", 2);
            emptyView.setButtonText("");
        }
    }

    /**
     * Callback contract: onRetry fires after a non-throttled tap on the error view, and
     * onBackClick fires on every tap of the back button.
     */
    public interface ErrorViewListener {

        void onRetry();

        void onBackClick();
    }

    /**
     * This may be null; both click handlers check it before calling.
     */
    public ErrorViewListener clickListener;

    public void setClickListener(ErrorViewListener clickListener) {
        this.clickListener = clickListener;
    }
}

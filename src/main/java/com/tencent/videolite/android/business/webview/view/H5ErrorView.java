/*
 * Full-page error view for an H5 page, built in code: a centered loading animation, a no-network
 * empty view with a retry button, and a back icon in the top-left corner. showError, showEmpty and
 * the empty view's click handler switch between the loading and empty states, and clicks are
 * reported to an ErrorClickListener set through setClickListener. Tapping the empty view hides it,
 * shows loading and calls onReload, while tapping the back icon calls onRetry. Each method hands
 * over to a PatchRedirectCenter redirector when one is returned and skips its own body.
 */
package com.tencent.videolite.android.business.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

import refresh.ui.api.ClickListener;
import app.ui.util.ClickThrottle;

/**
 * desc :错误页面View
 */
public class H5ErrorView extends FrameLayout {
    public LoadingFlashView loadingView;
    public CommunityEmptyView emptyView;
    /**
     * May be null; both click handlers check it before calling it.
     */
    public ErrorClickListener listener;

    public H5ErrorView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6355, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public H5ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6355, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public H5ErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6355, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6355, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // No field keeps the back icon, so it is reached only through the listener set below.
        ImageView backBtn = new ImageView(context);
        backBtn.setImageResource(R.drawable.icon_grey_back);

        loadingView = new LoadingFlashView(context);
        emptyView = new CommunityEmptyView(context);
        emptyView.setIcon(getResources().getDrawable(R.drawable.no_net_white));
        emptyView.setText(getResources().getString(R.string.no_net_title), getResources().getString(R.string.no_net_tips),
            2);
        emptyView.setButtonText("点击重试");
        // Starts hidden, so on creation only the loading view and the back icon show.
        emptyView.setVisibility(GONE);
        emptyView.setButtonBackground(getResources().getDrawable(R.drawable.bg_radius6_grey));
        // Passes the color resource id, not a resolved color value.
        emptyView.setButtonTextColor(R.color.c2);
        // Children are added in this order so the back icon, added last, is drawn above the other
        // two in the FrameLayout.
        addView(loadingView);
        addView(emptyView);
        addView(backBtn);
        UIHelper.setLayoutSize(backBtn, AppUIUtils.dip2px(28.0F), AppUIUtils.dip2px(28.0F));
        UIHelper.setMargins(backBtn, AppUIUtils.dip2px(20.0F), AppUIUtils.dip2px(20.0F), 0, 0);
        // The cast relies on addView having already run, which gives the child
        // FrameLayout.LayoutParams by default.
        LayoutParams layoutParams = (LayoutParams) loadingView.getLayoutParams();
        layoutParams.height = AppUIUtils.dip2px(20.0F);
        layoutParams.width = AppUIUtils.dip2px(40.0F);
        // Sizes the loading animation to 40 by 20 dp and centers it. The dp values become pixels
        // through AppUIUtils.dip2px.
        layoutParams.gravity = Gravity.CENTER;

        // Set again so the edited params take effect.
        loadingView.setLayoutParams(layoutParams);
        //点击重试
        emptyView.setOnClickListener(new ClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6352, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, H5ErrorView.this);
                }
            }

            @Override
            public void onClick() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6352, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Taps that ClickThrottle reports as rapid repeats are ignored, so they do not
                // start extra reloads.
                if (ClickThrottle.isRapidRepeat()) {
                    return;
                }
                // Loading is shown before onReload is called, so the view is already in its
                // loading state during the reload. showError or showEmpty later switches it back.
                UIHelper.setViewVisibility(emptyView, GONE);
                UIHelper.setViewVisibility(loadingView, VISIBLE);
                if (listener != null) {
                    listener.onReload();
                }
            }
        });

        //点击返回
        backBtn.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6353, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, H5ErrorView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6353, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The click is reported to EventCollector after onRetry, and it is reported even
                // when no listener is set.
                if (listener != null) {
                    listener.onRetry();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * 设置展示失败页面
     */
    public void showError() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6355, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (emptyView != null) {
            // Restores the retry label, since showEmpty may have cleared it.
            emptyView.setButtonText("点击重试");
        }
        UIHelper.setViewVisibility(loadingView, GONE);
        UIHelper.setViewVisibility(emptyView, VISIBLE);
    }

    /**
     * 设置展示空页面
     */
    public void showEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6355, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (emptyView != null) {
            // Clears the button label so the empty page shows no retry text. The whole empty view
            // still has its click listener, so tapping it still starts a reload.
            emptyView.setButtonText("");
        }
        UIHelper.setViewVisibility(loadingView, GONE);
        UIHelper.setViewVisibility(emptyView, VISIBLE);
    }

    public void startLoadingAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6355, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (loadingView != null) {
            // Starts the animation with a null argument. Nothing here changes visibility, so a
            // hidden loading view stays hidden.
            loadingView.startAnimation(null);
        }
    }

    /**
     * 设置点击事件监听
     */
    public void setClickListener(ErrorClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6355, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener);
            return;
        }
        // Replaces any earlier listener. Passing null turns the callbacks off, but the empty view
        // still switches to loading when tapped.
        this.listener = listener;
    }

    public interface ErrorClickListener {
        /**
         * 关闭按钮的点击事件
         */
        void onRetry();

        /**
         * 重新加载按钮的点击事件
         */
        void onReload();
    }

}

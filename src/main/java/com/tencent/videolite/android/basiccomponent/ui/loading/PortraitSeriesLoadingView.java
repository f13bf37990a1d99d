/*
 * A loading overlay that inflates the black_load_view layout into itself and serves as a
 * RefreshableView. When a refresh starts, it notifies the stored RefreshListener and then shows or
 * hides itself according to needShowLoading. When a refresh ends, it hides itself unless the
 * loading type is 1003. setOnRefreshListener must run before setRefreshing(true, ...), because
 * that path calls the listener directly. Most methods first ask PatchRedirectCenter for a
 * redirector; if one is returned, they pass it their arguments and skip their own body.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

import refresh.ui.api.RefreshableView;
import refresh.ui.api.RefreshListener;

public class PortraitSeriesLoadingView extends FrameLayout implements RefreshableView {

    /**
     * Starts true in the three-argument constructor and decides at each refresh start whether the
     * overlay becomes VISIBLE or GONE.
     */
    public boolean needShowLoading;
    public RefreshListener refreshListener;

    public PortraitSeriesLoadingView(@NonNull Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10121, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitSeriesLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10121, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * The one- and two-argument constructors chain here with null attrs and a 0 style. The default
     * flag and the layout inflation therefore happen only in this body, and only when no
     * redirector is returned.
     */
    public PortraitSeriesLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10121, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        needShowLoading = true;
        LayoutInflater.from(context).inflate(R.layout.black_load_view, this);
    }

    @Override
    public void setOnRefreshListener(RefreshListener refreshListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10121, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, refreshListener);
            return;
        }
        this.refreshListener = refreshListener;
    }

    @Override
    public void setRefreshing(boolean isRefreshing, int loadingType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10121, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Boolean.valueOf(isRefreshing), Integer.valueOf(loadingType)});
            return;
        }
        // Starting a refresh always reports 1003 to the listener, whatever loadingType was passed
        // in.
        if (isRefreshing) {
            refreshListener.onRefresh(1003);
            if (needShowLoading) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        } else {
            // Ending with loadingType 1003 leaves visibility as it is; any other type, e.g.
            // setRefreshing(false, 0), hides the overlay.
            if (loadingType != 1003) {
                setVisibility(GONE);
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10121, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, visible);
            return;
        }
        setVisibility(GONE);
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as not seen.
     */
    @Override
    public boolean canBeSeen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10121, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return getVisibility() == VISIBLE;
    }

    /**
     * Takes effect at the next setRefreshing(true, ...) call and does not change the current
     * visibility.
     */
    public void setNeedShowLoading(boolean needShowLoading) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10121, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, needShowLoading);
            return;
        }
        this.needShowLoading = needShowLoading;
    }
}

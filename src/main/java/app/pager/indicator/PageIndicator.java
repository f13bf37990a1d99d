/*
 * Contract for a pager indicator that also receives page-change callbacks, exposes its view and
 * config, and accepts progress as a total and a current value.
 */
package app.pager.indicator;

import android.view.ViewGroup;

import com.tencent.videolite.android.business.banner.config.IndicatorConfig;

import app.pager.listener.PageChangeListener;

import org.jetbrains.annotations.NotNull;

public interface PageIndicator extends PageChangeListener {
    @NotNull
    ViewGroup getIndicatorView();

    @NotNull
    IndicatorConfig getIndicatorConfig();

    void setPageProgress(int totalProgress, int currentProgress);
}

package app.pager.indicator;

import android.view.ViewGroup;

import com.tencent.videolite.android.business.banner.config.IndicatorConfig;

import app.pager.listener.PageChangeListener;

import x.f.a.c_2;

/**
 * Indicators get pager scroll callbacks through the inherited listener and also take explicit
 * progress values.
 */
public interface PageIndicator extends PageChangeListener {
    @c_2
    ViewGroup getIndicatorView();

    @c_2
    IndicatorConfig getIndicatorConfig();

    void setPageProgress(int totalProgress, int currentProgress);
}

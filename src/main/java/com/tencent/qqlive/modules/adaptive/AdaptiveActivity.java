/*
 * Activity base class that attaches an AdaptiveContainerHelper to the window's content view and
 * keeps its UISizeType current. The helper is created from onContentChanged, and again after the
 * window gains focus, because the content view may not be found on the first try. Once created,
 * the same helper is reused. Configuration changes recompute the type from the activity and pass
 * it, with a changed flag, to UISizeTypeChangeManager. Both finish and onDestroy detach the
 * helper's listeners.
 */
package com.tencent.qqlive.modules.adaptive;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.tencent.qqlive.utils.HandlerUtils;

/**
 * 异形屏适配的基类
 */
public class AdaptiveActivity extends Activity implements IAdaptiveContainer {

    /**
     * Null until the content view is found; while null, getUISizeType falls back to REGULAR.
     */
    public AdaptiveContainerHelper mAdaptiveContainerHelper = null;

    /**
     * Creates and attaches the helper at most once. If android.R.id.content is not yet available,
     * it returns, and a later call retries. Each successful call refreshes the size type from the
     * activity.
     */
    private void obtainContainerHelper() {
        if (mAdaptiveContainerHelper == null) {
            View contentView = findViewById(android.R.id.content);
            if (contentView == null) {
                return;
            }
            mAdaptiveContainerHelper = new AdaptiveContainerHelper(contentView);
            mAdaptiveContainerHelper.onAttach();
        }
        if (mAdaptiveContainerHelper != null) {
            mAdaptiveContainerHelper.updateUISizeType(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mAdaptiveContainerHelper != null) {
            mAdaptiveContainerHelper.onDetach();
        }
    }

    @Override
    public UISizeType getUISizeType() {
        return mAdaptiveContainerHelper != null ? mAdaptiveContainerHelper.getUISizeType() : UISizeType.REGULAR;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAdaptiveContainerHelper != null) {
            // changed is true only when the activity-derived type differs from the stored one, yet
            // notify is called in both cases.
            boolean changed = mAdaptiveContainerHelper.updateUISizeType(this);
            UISizeTypeChangeManager.getInstance().notify(this, mAdaptiveContainerHelper.getUISizeType(), changed);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        obtainContainerHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdaptiveContainerHelper != null) {
            mAdaptiveContainerHelper.onDetach();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Deferred through HandlerUtils.post instead of running inside the focus callback
            // itself.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    obtainContainerHelper();
                }
            });
        }
    }
}

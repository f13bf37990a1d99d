/*
 * AppCompatActivity base class that binds an AdaptiveContainerHelper to the content view and keeps
 * its UISizeType up to date. The helper is built on the first onContentChanged or post-focus
 * attempt that finds android.R.id.content, and is kept after that. On a configuration change, the
 * type is recomputed from the activity and broadcast through UISizeTypeChangeManager with a
 * changed flag. Listener registration is undone in both finish and onDestroy.
 */
package com.tencent.qqlive.modules.adaptive;

import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qqlive.utils.HandlerUtils;

/**
 * 异形屏适配的基类
 */
public class AdaptiveAppCompatActivity extends AppCompatActivity implements IAdaptiveContainer {

    /**
     * Stays null until the content view exists; getUISizeType then reports REGULAR.
     */
    public AdaptiveContainerHelper mAdaptiveContainerHelper = null;

    /**
     * Builds and attaches the helper only once and returns early if the content view cannot be
     * found yet. Every call that has a helper re-reads the type from the activity.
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
            // The flag reports whether the stored type actually changed; the manager is notified
            // either way.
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
            // Runs the lookup through HandlerUtils.post instead of directly in the focus callback.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    obtainContainerHelper();
                }
            });
        }
    }
}

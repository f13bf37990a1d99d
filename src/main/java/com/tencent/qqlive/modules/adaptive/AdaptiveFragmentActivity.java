/*
 * FragmentActivity base class that links an AdaptiveContainerHelper to the window content view and
 * keeps its UISizeType current. The helper is made lazily, on onContentChanged or after focus is
 * gained, once android.R.id.content can be found, and is then reused. Configuration changes
 * re-derive the type from the activity and report it to UISizeTypeChangeManager along with whether
 * it changed. The helper's listeners are released in both finish and onDestroy.
 */
package com.tencent.qqlive.modules.adaptive;

import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qqlive.utils.HandlerUtils;

/**
 * 异形屏适配的基类
 */
public class AdaptiveFragmentActivity extends FragmentActivity implements IAdaptiveContainer {

    /**
     * Null until the content view is available; during that time getUISizeType answers REGULAR.
     */
    public AdaptiveContainerHelper mAdaptiveContainerHelper = null;

    /**
     * Creates and attaches the helper only the first time the content view is found; a missing
     * view makes it return so a later call can retry. With a helper present, the type is refreshed
     * from the activity.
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
            // True only if the recomputed type differs from the stored one; the notify call below
            // happens regardless.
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
            // The helper lookup is handed to HandlerUtils.post instead of running inside this
            // callback.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    obtainContainerHelper();
                }
            });
        }
    }
}

/*
 * Inflates player layer views and looks up their children, with caching chosen once in the
 * constructor. With caching on, inflateWithAppContext keeps one view per LayerType and reuses it
 * under a new parent, and findSubView memoizes lookups by container class and id; with caching off
 * both go straight to LayoutInflater and findViewById. inflateWithHostContext never caches.
 */
package com.tencent.videolite.android.component.player.hierarchy.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;

public class DefaultLayerInflater implements LayerInflater {
    /**
     * One view per LayerType; exists only when caching is on.
     */
    public Map<LayerType, View> mCachedLayerViews;
    /**
     * Keys join the container's class simple name and the view id, so all containers of the same
     * class share entries.
     */
    public Map<String, View> mSubViewCache;
    public boolean mAllowCache;

    // Hotfix hook: when a patch is registered for a member, it replaces that member's body.
    public DefaultLayerInflater(boolean isUseCache) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7561, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isUseCache);
            return;
        }
        this.mAllowCache = isUseCache;
        // With caching off both maps stay null; the other methods check mAllowCache or the map
        // before touching them.
        if (isUseCache) {
            this.mCachedLayerViews = new HashMap<LayerType, View>();
            this.mSubViewCache = new HashMap<>();
        }
    }

    @Override
    public View inflateWithAppContext(LayerType layerType, @LayoutRes int layoutId, @Nullable ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7561, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, new Object[]{this, layerType, Integer.valueOf(layoutId), parent});
        }
        if (mAllowCache) {
            View layerView = mCachedLayerViews.get(layerType);
            if (layerView == null) {
                // With a non-null parent, LayoutInflater.inflate attaches the new views to parent
                // and returns parent itself, so that is the view cached for this type.
                layerView = LayoutInflater.from(AppContextHolder.getAppContext())
                        .inflate(layoutId, parent);
                mCachedLayerViews.put(layerType, layerView);
            } else {
                // A View can have only one parent, and addView throws if it already has one, so
                // the cached view is detached first; with a null parent it is returned where it
                // is.
                if (parent != null) {
                    ViewParent oldParent = layerView.getParent();
                    if (oldParent != null) {
                        ((ViewGroup) oldParent).removeView(layerView);
                    }
                    parent.addView(layerView);
                }
            }
            return layerView;
        } else {
            // No caching: each call inflates a fresh hierarchy.
            return LayoutInflater.from(AppContextHolder.getAppContext())
                    .inflate(layoutId, parent);
        }
    }

    @Override
    public View inflateWithHostContext(Context parent, LayerType layerType, int layoutId, @Nullable ViewGroup grandParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7561, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, parent, layerType, Integer.valueOf(layoutId), grandParent);
        }
        // Uses the supplied context instead of the application context; layerType is unused and
        // nothing is cached.
        return LayoutInflater.from(parent).inflate(layoutId, grandParent);
    }

    @Override
    public boolean hasLayerViewCache(LayerType layerType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7561, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, layerType);
        }
        // When support cache, It is always cached that LayerType is Player
        return mCachedLayerViews != null && (layerType == LayerType.PLAYER || mCachedLayerViews.containsKey(layerType));
    }

    @Override
    public <T extends View> T findSubView(View container, int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7561, (short) 4);
        if (redirector != null) {
            return (T) redirector.redirect((short) 4, this, container, id);
        }
        if (mAllowCache) {
            // For a FrameLayout container and id 5 the key is "FrameLayout5"; a null result is
            // stored too, so a missing id is searched again on every call.
            View view = mSubViewCache.get(container.getClass().getSimpleName() + id);
            if (view == null) {
                view = container.findViewById(id);
                mSubViewCache.put(container.getClass().getSimpleName() + id, view);
            }
            return (T) view;
        } else {
            return container.findViewById(id);
        }
    }
}

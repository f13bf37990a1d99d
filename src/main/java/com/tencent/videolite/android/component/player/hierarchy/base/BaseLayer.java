/*
 * Base for player layers that own an inflated view and a list of panels. The constructor inflates
 * the layout through the player context's LayerInflater, using either the host context or the app
 * context, and reads the initial showing state from the view's visibility. show, hide, setEnable,
 * reset and release update the layer's own state and then forward the same call to each attached
 * panel in attachment order. Panels are added through attachPanel or addPanel, which also tell the
 * panel which layer it belongs to. Each method first offers the call to a PatchRedirectCenter
 * redirector and skips its own body when one is returned.
 */
package com.tencent.videolite.android.component.player.hierarchy.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有层的基类
 * 此类为ui类，不提供业务逻辑方法
 */
public abstract class BaseLayer implements Layer {

    public static final String     TAG = "BaseLayer";
    /**
     * Inflated root view; null when the layout id is -1 and again after release.
     */
    public               View       mLayerView;
    public               LayerInflater layerInflater;
    /**
     * True only when the view was VISIBLE at inflation, then set by show and hide.
     */
    public               boolean    mIsShowing;
    /**
     * Recorded by setEnable; nothing in this class reads it back.
     */
    public               boolean    mEnable;
    public               boolean    mHasReleased;
    /**
     * Created only when a layout is inflated, which is why show, hide, setEnable, reset and
     * release check it for null.
     */
    public               List<Panel> mPanels;
    public               PlayerContext mPlayerContext;

    /**
     * getLayerType and inflateWithHostContext are called from this constructor, so subclass
     * overrides run before the subclass's own fields are initialised and must not depend on them.
     */
    public BaseLayer(PlayerContext playerContext, @LayoutRes int layoutId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) playerContext, layoutId);
            return;
        }
        this.mPlayerContext = playerContext;
        // -1 means the layer has no layout of its own
        if (layoutId != -1) {
            this.layerInflater = playerContext.getLayerInflater();
            // The host context variant is chosen only when a subclass overrides
            // inflateWithHostContext to return true; the default below returns false.
            if (inflateWithHostContext()) {
                this.mLayerView = this.layerInflater.inflateWithHostContext(this.mPlayerContext.getContext(), getLayerType(), layoutId, null);
            } else {
                this.mLayerView = this.layerInflater.inflateWithAppContext(getLayerType(), layoutId, null);
            }
            // 0 is View.VISIBLE, so a layout whose root is declared invisible or gone starts with
            // mIsShowing false.
            this.mIsShowing = this.mLayerView.getVisibility() == 0;
            this.mPanels = new ArrayList();
        }
    }

    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 11);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 11, (Object) this)).booleanValue() : false;
    }

    @Override
    public View getLayerView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 2);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 2, (Object) this) : this.mLayerView;
    }

    /**
     * Adds the panel to the list and then calls attachToLayer so the panel can reach this layer;
     * the same panel added twice is stored twice.
     */
    public BaseLayer attachPanel(Panel panel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 3);
        if (iPatchRedirector != null) {
            return (BaseLayer) iPatchRedirector.redirect((short) 3, (Object) this, (Object) panel);
        }
        this.mPanels.add(panel);
        panel.attachToLayer(this);
        return this;
    }

    @Override
    public <T extends View> T getPanelView(@IdRes int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 4);
        // The lookup goes through the inflater's findSubView on the root view rather than calling
        // findViewById directly.
        return iPatchRedirector != null ? (T) iPatchRedirector.redirect((short) 4, (Object) this, (Object) Integer.valueOf(i)) : this.layerInflater.findSubView(this.mLayerView, i);
    }

    /**
     * Returns the first attached panel, in attachment order, whose class is cls or a subclass of
     * it, or null when none matches.
     */
    @Override
    public <E extends BasePanel> E getPanel(Class<E> cls) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 5);
        if (iPatchRedirector != null) {
            return (E) iPatchRedirector.redirect((short) 5, (Object) this, (Object) cls);
        }
        for (Panel panel : this.mPanels) {
            if (cls.isAssignableFrom(panel.getClass())) {
                return (E) panel;
            }
        }
        return null;
    }

    @Override
    public void show() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
            return;
        }
        LogTools.logInfo2(TAG, "BaseLayer show: " + this);
        // 0 is View.VISIBLE; the flag is set after the view changes and the panels are shown last.
        UIHelper.setViewVisibility(this.mLayerView, 0);
        this.mIsShowing = true;
        List<Panel> list = this.mPanels;
        if (list != null) {
            for (Panel panel : list) {
                panel.show();
            }
        }
    }

    @Override
    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
            return;
        }
        LogTools.logInfo2(TAG, "BaseLayer hide: " + this);
        // 4 is View.INVISIBLE, so the layer keeps its place in the layout while hidden.
        UIHelper.setViewVisibility(this.mLayerView, 4);
        this.mIsShowing = false;
        List<Panel> list = this.mPanels;
        if (list != null) {
            for (Panel panel : list) {
                panel.hide();
            }
        }
    }

    @Override
    public boolean isShowing() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 10);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 10, (Object) this)).booleanValue() : this.mIsShowing;
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) Boolean.valueOf(enable));
            return;
        }
        this.mEnable = enable;
        List<Panel> list = this.mPanels;
        if (list != null) {
            for (Panel panel : list) {
                panel.setEnable(enable);
            }
        }
    }

    /**
     * Releases each panel, empties the list and drops the view reference; hasReleased then reports
     * true.
     */
    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, (Object) this);
            return;
        }
        List<Panel> list = this.mPanels;
        if (list != null) {
            for (Panel panel : list) {
                panel.release();
            }
            this.mPanels.clear();
        }
        this.mLayerView = null;
        this.mHasReleased = true;
    }

    /**
     * Only the panels are reset; the layer's visibility and flags are left as they are.
     */
    @Override
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this);
            return;
        }
        List<Panel> list = this.mPanels;
        if (list != null) {
            for (Panel panel : list) {
                panel.reset();
            }
        }
    }

    @Override
    public boolean hasReleased() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 13);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 13, (Object) this)).booleanValue() : this.mHasReleased;
    }

    /**
     * Interface form of attachPanel, returning this layer for chaining.
     */
    @Override
    public Layer addPanel(Panel panel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7553, (short) 14);
        return iPatchRedirector != null ? (Layer) iPatchRedirector.redirect((short) 14, (Object) this, (Object) panel) : attachPanel(panel);
    }
}

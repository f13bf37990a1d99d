/*
 * Base for overlay layers that fade in and out over the player and can be dismissed by clicking
 * them. Like BaseLayer it inflates its layout through the player context's LayerInflater and keeps
 * a list of panels that receive show, hide, setEnable and release in attachment order. Its show
 * and hide are animated through PlayerAnimUtils, passing the click animation time read from the
 * player info. Showing sets the flag and shows panels at once, before the fade-in runs, while
 * hiding waits for the fade-out to end before clearing the flag and hiding panels. A click on the
 * root view does not hide the overlay itself but posts an OverlayVisibilityEvent asking for it to
 * be hidden. Each method first offers the call to a PatchRedirectCenter redirector and skips its
 * own body when one is returned.
 */
package com.tencent.videolite.android.component.player.hierarchy.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.hierarchy.meta.OverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有覆盖层的基类
 * 此类为ui类，不提供业务逻辑方法
 */
public abstract class BaseOverlayLayer implements OverlayLayer {
    /**
     * Inflated root view; unlike BaseLayer, release keeps this reference.
     */
    public View       mLayerView;
    public LayerInflater layerInflater;
    /**
     * Set by show before its fade-in starts and cleared only in hide's fade-out end callback.
     */
    public boolean    mIsShowing;
    public boolean    mEnable;
    public boolean    mHasReleased;
    /**
     * Null when the layout id is -1, which is why the forwarding methods check it.
     */
    public List<Panel> mPanels;
    public PlayerContext mPlayerContext;
    /**
     * Read once in the constructor and passed to every fade-in and fade-out; stays 0 when no
     * layout was inflated.
     */
    public int         mAnimTime;

    /**
     * getLayerType and inflateWithHostContext run inside this constructor, before subclass fields
     * are initialised, so their overrides must not depend on those fields.
     */
    public BaseOverlayLayer(PlayerContext playerContext, @LayoutRes int layoutId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) playerContext, layoutId);
            return;
        }
        this.mPlayerContext = playerContext;
        // -1 means the layer has no layout of its own
        if (layoutId != -1) {
            this.layerInflater = playerContext.getLayerInflater();
            if (inflateWithHostContext()) {
                this.mLayerView = this.layerInflater.inflateWithHostContext(this.mPlayerContext.getContext(), getLayerType(), layoutId, null);
            } else {
                this.mLayerView = this.layerInflater.inflateWithAppContext(getLayerType(), layoutId, null);
            }
            // 0 is View.VISIBLE, so a layout whose root starts invisible makes the first show call
            // run its fade-in.
            this.mIsShowing = this.mLayerView.getVisibility() == 0;
            // clicking the overlay itself asks for it to be hidden
            this.mLayerView.setOnClickListener(new View.OnClickListener() {
                {
                    // Anonymous class initialiser: it only consults the redirector, passing the
                    // enclosing layer, and sets no state.
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7554, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this, (Object) BaseOverlayLayer.this);
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7554, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
                        return;
                    }
                    // The event carries this overlay's layer type and false, and the click is then
                    // reported to the EventCollector singleton.
                    BaseOverlayLayer.this.mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(BaseOverlayLayer.this.getLayerType(), false));
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
            this.mPanels = new ArrayList();
            this.mAnimTime = this.mPlayerContext.getPlayerInfo().getClickAnimTime();
        }
    }

    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 11);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 11, (Object) this)).booleanValue() : false;
    }

    @Override
    public View getLayerView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 2);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 2, (Object) this) : this.mLayerView;
    }

    /**
     * Appends the panel and calls attachToLayer so the panel knows its owning overlay; a panel
     * added twice is stored twice.
     */
    public BaseOverlayLayer attachPanel(Panel panel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 3);
        if (iPatchRedirector != null) {
            return (BaseOverlayLayer) iPatchRedirector.redirect((short) 3, (Object) this, (Object) panel);
        }
        this.mPanels.add(panel);
        panel.attachToLayer(this);
        return this;
    }

    @Override
    public <T extends View> T getPanelView(@IdRes int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 4);
        // Unlike BaseLayer, this searches the root view with findViewById instead of going through
        // the inflater.
        return iPatchRedirector != null ? (T) iPatchRedirector.redirect((short) 4, (Object) this, (Object) Integer.valueOf(i)) : this.mLayerView.findViewById(i);
    }

    /**
     * Returns the first attached panel, in attachment order, whose class is cls or a subclass of
     * it, or null when none matches.
     */
    @Override
    public <E extends BasePanel> E getPanel(Class<E> cls) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 5);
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
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
            return;
        }
        // Repeated show calls while showing do nothing, so panels are not shown twice and no
        // second fade-in starts.
        if (this.mIsShowing) {
            return;
        }
        // The flag and panels change before the fade-in starts, so isShowing reports true for the
        // whole animation.
        this.mIsShowing = true;
        List<Panel> list = this.mPanels;
        if (list != null) {
            for (Panel panel : list) {
                panel.show();
            }
        }
        PlayerAnimUtils.alphaIn(this.mLayerView, new AnimatorListenerAdapter() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7556, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, (Object) this, (Object) BaseOverlayLayer.this);
                }
            }

            // The end callback does no work of its own beyond the redirector check.
            @Override
            public void onAnimationEnd(Animator animator) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7556, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) animator);
                }
            }
        }, this.mAnimTime);
    }

    /**
     * Only acts while the overlay is flagged as showing; a call on a hidden overlay does nothing.
     */
    @Override
    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
        } else if (this.mIsShowing) {
            // panels are hidden only once the fade-out has finished
            PlayerAnimUtils.alphaOut(this.mLayerView, new AnimatorListenerAdapter() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7555, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this, (Object) BaseOverlayLayer.this);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7555, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, (Object) this, (Object) animator);
                        return;
                    }
                    // The flag turns false here, not when hide is called, so isShowing reads true
                    // for the whole fade-out.
                    BaseOverlayLayer.this.mIsShowing = false;
                    if (BaseOverlayLayer.this.mPanels != null) {
                        for (Panel panel : BaseOverlayLayer.this.mPanels) {
                            panel.hide();
                        }
                    }
                }
            }, this.mAnimTime);
        }
    }

    @Override
    public boolean isShowing() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 10);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 10, (Object) this)).booleanValue() : this.mIsShowing;
    }

    /**
     * Stores the flag and forwards it to each panel; the flag itself is not read in this class.
     */
    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 8);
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
     * Releases and removes every panel and sets mHasReleased; the view and the animation time are
     * left untouched.
     */
    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 12);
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
        this.mHasReleased = true;
    }

    /**
     * Resetting an overlay means hiding it with the usual fade-out; an overlay already hidden is
     * left as it is.
     */
    @Override
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this);
        } else {
            hide();
        }
    }

    @Override
    public boolean hasReleased() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 13);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 13, (Object) this)).booleanValue() : this.mHasReleased;
    }

    /**
     * Interface form of attachPanel, returning this overlay for chaining.
     */
    @Override
    public Layer addPanel(Panel panel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7557, (short) 14);
        return iPatchRedirector != null ? (Layer) iPatchRedirector.redirect((short) 14, (Object) this, (Object) panel) : attachPanel(panel);
    }
}

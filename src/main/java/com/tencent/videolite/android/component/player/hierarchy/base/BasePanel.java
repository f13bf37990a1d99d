package com.tencent.videolite.android.component.player.hierarchy.base;

import android.os.Looper;
import android.view.View;

import com.tencent.qqlive.utils.TaskUtils;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerHost;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.hierarchy.meta.ViewFinder;
import app.player.core.PlayerConfig;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePanel implements Panel {
    public enum OperableScreenStatus {
        PORTRAIT_SW,
        PORTRAIT_LW,
        LANDSCAPE_LW,
        ANY
    }

    protected PlayerContext playerContext;
    protected View panelView;
    protected boolean visible;
    protected boolean hidden;

    protected final List<BaseUnit> children;
    protected final LayerHost layerHost;
    private ViewFinder viewFinder;
    private boolean destroyed;
    /**
     * Set by a field initializer, so this runs before any subclass constructor body; an override
     * of getDefaultScreenStatus must not read subclass fields.
     */
    protected OperableScreenStatus operableScreenStatus = getDefaultScreenStatus();

    public BasePanel(PlayerContext playerContext, int panelViewId, LayerHost parentHost) {
        this.playerContext = playerContext;
        this.panelView = parentHost.findView(panelViewId);
        this.layerHost = parentHost;
        // The view id must resolve in parentHost: a null view throws here. The flag starts from
        // the view's current visibility.
        this.visible = panelView.getVisibility() == View.VISIBLE;
        this.children = new ArrayList<>();

        this.viewFinder = playerContext.getViewFinder();
    }

    @Override
    public <T extends View> T findView(int id) {
        return viewFinder.findView(panelView, id);
    }

    @Override
    public <T extends View> T getPanelView() {
        return (T) panelView;
    }

    @Override
    public final BasePanel addChild(BaseUnit controller) {
        children.add(controller);
        controller.attach(this);
        return this;
    }

    /**
     * Units are not destroyed here; destroy() does that first and then calls this.
     */
    public void removeAllChildren() {
        for (BaseUnit unit : children) {
            getEventBus().unregister(unit);
        }
        children.clear();
    }

    /**
     * Returns the first child whose class is clazz or a subclass, or null when none matches.
     */
    public <E extends BaseUnit> E findChild(Class<E> clazz) {
        for (BaseUnit c : children) {
            if (clazz.isAssignableFrom(c.getClass())) {
                return (E) c;
            }
        }
        return null;
    }

    @Override
    public void hide() {
        // hide() and show() only change the flag, never the view; syncVisibility() later resets
        // the flag from the view.
        visible = false;
    }

    @Override
    public void show() {
        visible = true;
    }

    /**
     * Children are synced first, then this panel's flag is reread from the view. After destroy()
     * the view is null, so this must not be called.
     */
    @Override
    public void syncVisibility() {
        if (children != null) {
            for (BaseUnit child : children) {
                if (child != null) {
                    child.syncVisibility();
                }
            }
        }
        visible = (panelView.getVisibility() == View.VISIBLE);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setHidden(boolean isHidden) {
        // The value is passed to every non-null child as well.
        this.hidden = isHidden;
        if (children != null) {
            for (BaseUnit child : children) {
                if (child != null) {
                    child.setHidden(isHidden);
                }
            }
        }
    }

    @Override
    public void onHostAttached(LayerHost host) {

    }

    @Override
    public void destroy() {
        // Children are destroyed before they are removed, and the view reference is dropped last.
        if (children != null) {
            for (BaseUnit child : children) {
                if (child != null) {
                    child.destroy();
                }
            }
            removeAllChildren();
        }

        this.panelView = null;
        this.destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public OperableScreenStatus getDefaultScreenStatus() {
        return OperableScreenStatus.ANY;
    }

    @Override
    public boolean isScreenMatched() {
        PlayerScreenStyle screenStyle = playerContext.getPlayerConfig().getScreenStyle();
        // ANY, the default, matches every screen style.
        if (operableScreenStatus == OperableScreenStatus.PORTRAIT_SW) {
            return screenStyle == PlayerScreenStyle.PORTRAIT_SW;
        } else if (operableScreenStatus == OperableScreenStatus.PORTRAIT_LW) {
            return screenStyle == PlayerScreenStyle.PORTRAIT_LW;
        } else if (operableScreenStatus == OperableScreenStatus.LANDSCAPE_LW) {
            return screenStyle == PlayerScreenStyle.LANDSCAPE_LW;
        } else {
            // All
            return true;
        }
    }

    protected void runOnMainThread(Runnable runnable) {
        // A null runnable is ignored.
        if (runnable == null) {
            return;
        }
        // On the main looper the runnable runs before this returns. Otherwise it is handed to
        // TaskUtils.postTask.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            TaskUtils.postTask(runnable);
        } else {
            runnable.run();
        }
    }

    protected PlayerConfig getPlayerConfig() {
        return playerContext.getPlayerConfig();
    }

    protected EventBus getEventBus() {
        return playerContext.getEventBus();
    }
}

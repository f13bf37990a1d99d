/*
 * A base for player panels: it holds one view taken from the parent layer when it is built, the
 * units attached to that view, a showing flag and an enable flag. addUnit stores a unit and
 * attaches it back to this panel, and reset, setEnable and release then walk the units in the
 * order they were added. release() releases each unit, unregisters the units from the player-wide
 * event bus and drops the view, after which hasReleased() is true. curPlayerScreenStyleOperable
 * compares the player's current screen style with the style this panel declared through
 * defOperablePlayerScreenStyle.
 */
package com.tencent.videolite.android.component.player.hierarchy.base;

import android.os.Looper;
import android.view.View;

import com.tencent.qqlive.utils.TaskUtils;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePanel implements Panel {
    /**
     * Screen styles a panel can declare; curPlayerScreenStyleOperable matches the first three
     * against the PlayerScreenStyle constants of the same name, and ANY accepts every style.
     */
    public enum OperableScreenStatus {
        PORTRAIT_SW,
        PORTRAIT_LW,
        LANDSCAPE_LW,
        ANY
    }

    protected PlayerContext mPlayerContext;
    protected View mPanelView;
    /**
     * Only a flag: show() and hide() change it without touching the view, and syncVisibility()
     * reloads it from the view.
     */
    public boolean mIsShowing;
    public boolean mEnable = true;
    protected boolean hidden;

    protected final List<BaseUnit> mUnits;
    protected final Layer mParentPanel;
    /**
     * Taken from the player context in the constructor; getUnitView searches through it with
     * mPanelView as the root.
     */
    private LayerInflater viewFinder;
    private boolean destroyed;
    /**
     * Set by a field initializer, so this runs before any subclass constructor body; an override
     * of defOperablePlayerScreenStyle must not read subclass fields.
     */
    protected OperableScreenStatus operableScreenStatus = defOperablePlayerScreenStyle();

    /**
     * parentHost must return a non-null view for panelViewId, because that view's visibility is
     * read at once to set the first value of mIsShowing.
     */
    public BasePanel(PlayerContext playerContext, int panelViewId, Layer parentHost) {
        this.mPlayerContext = playerContext;
        this.mPanelView = parentHost.getPanelView(panelViewId);
        this.mParentPanel = parentHost;
        this.mIsShowing = mPanelView.getVisibility() == View.VISIBLE;
        this.mUnits = new ArrayList<>();

        this.viewFinder = mPlayerContext.getLayerInflater();
    }

    @Override
    public <T extends View> T getUnitView(int id) {
        return viewFinder.findSubView(mPanelView, id);
    }

    @Override
    public <T extends View> T getPanelView() {
        return (T) mPanelView;
    }

    @Override
    public final BasePanel addUnit(BaseUnit controller) {
        mUnits.add(controller);
        controller.attachToPanel(this);
        return this;
    }

    /**
     * Units are not released here; release() does that first and then calls this.
     */
    public void clearUnits() {
        for (BaseUnit unit : mUnits) {
            getEventBus().unregister(unit);
        }
        mUnits.clear();
    }

    /**
     * Returns the first unit in the order added whose class is clazz or a subclass of it, or null
     * if there is none. For example, asking for BaseUnit.class returns the first unit added.
     */
    public <E extends BaseUnit> E getUnit(Class<E> clazz) {
        for (BaseUnit c : mUnits) {
            if (clazz.isAssignableFrom(c.getClass())) {
                return (E) c;
            }
        }
        return null;
    }

    @Override
    public void hide() {
        mIsShowing = false;
    }

    @Override
    public void show() {
        mIsShowing = true;
    }

    /**
     * This panel's flag is reread from the view. After release() the view is null, so this must
     * not be called.
     */
    public void syncVisibility() {
        mIsShowing = (mPanelView.getVisibility() == View.VISIBLE);
    }

    @Override
    public boolean isShowing() {
        return mIsShowing;
    }

    public void setHidden(boolean isHidden) {
        this.hidden = isHidden;
    }

    @Override
    public void attachToLayer(Layer host) {

    }

    @Override
    public void removeUnit(BaseUnit unit) {
        mUnits.remove(unit);
    }

    /**
     * Only the units are reset, as BaseLayer.reset() does for its panels.
     */
    @Override
    public void reset() {
        for (BaseUnit unit : mUnits) {
            unit.reset();
        }
    }

    /**
     * Stored here and forwarded to the units, as BaseLayer.setEnable() does for its panels.
     */
    @Override
    public void setEnable(boolean enable) {
        this.mEnable = enable;
        for (BaseUnit unit : mUnits) {
            unit.setEnable(enable);
        }
    }

    @Override
    public void release() {
        // Units are released before they are removed, and the view reference is dropped last.
        if (mUnits != null) {
            for (BaseUnit child : mUnits) {
                if (child != null) {
                    child.release();
                }
            }
            clearUnits();
        }

        this.mPanelView = null;
        this.destroyed = true;
    }

    public boolean hasReleased() {
        return destroyed;
    }

    /**
     * With the default ANY, curPlayerScreenStyleOperable is true for every style. A subclass
     * overrides this to limit the panel to one style.
     */
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        return OperableScreenStatus.ANY;
    }

    @Override
    public boolean curPlayerScreenStyleOperable() {
        // Example: with operableScreenStatus PORTRAIT_LW and the player in LANDSCAPE_LW, the
        // PORTRAIT_LW branch is taken and the result is false.
        PlayerScreenStyle screenStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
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

    /**
     * A null runnable is ignored. On the main looper the runnable runs at once, before this
     * returns; on any other thread it is handed to TaskUtils.postTask and is not run here.
     */
    protected void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            TaskUtils.postTask(runnable);
        } else {
            runnable.run();
        }
    }

    public Layer getParentPanel() {
        return mParentPanel;
    }

    public PlayerInfo getPlayerInfo() {
        return mPlayerContext.getPlayerInfo();
    }

    public boolean isInPip() {
        return mPlayerContext.getPlayerInfo().isInPip();
    }

    /**
     * Returns the same PlayerInfo as getPlayerInfo().
     */
    protected PlayerInfo getPlayerConfig() {
        return mPlayerContext.getPlayerInfo();
    }

    /**
     * clearUnits unregisters the units from this same bus.
     */
    protected EventBus getEventBus() {
        return mPlayerContext.getGlobalEventBus();
    }
}

/*
 * Combines a lock button (LockView) with a panel that swallows touches while locked. lock() and
 * unlock() set the flag and switch the icon together. While the flag is set, dispatchTouchEvent
 * consumes every event, and an ACTION_UP that no child handled goes to the listener stored by
 * setOnClickListener. setLockListener wires the button itself, separately from that panel
 * listener.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.videolite.android.basiccomponent.ui.EasyConstraintLayout;
import com.tencent.videolite.android.component.player.PlayerResources;

public class LockPanelView extends EasyConstraintLayout {

    private LockView lockView;

    public LockPanelView(Context context) {
        this(context, null);
    }

    public LockPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_lock_view, this);
        // The lookup must follow the inflate. setLockListener, lock, unlock and getLockView all
        // dereference lockView without a null check.
        lockView = findViewById(PlayerResources.IdRes.lock_view);
    }

    public void setLockListener(OnClickListener listener) {
        lockView.setOnClickListener(listener);
    }

    private boolean locked;
    /**
     * This is only invoked from dispatchTouchEvent while locked, so it never fires when the panel
     * is unlocked.
     */
    OnClickListener clickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored without calling super, so the view's own click handling never
        // receives it.
        this.clickListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (locked) {
            // Children still get the event first. If the lock button handles the touch, super
            // returns true and the panel listener is skipped.
            if (!super.dispatchTouchEvent(ev)) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                }
            }
            // Returning true marks every locked event as handled, so the parent treats the panel
            // as the consumer of the whole gesture.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void lock() {
        locked = true;
        lockView.showLockIcon();
    }

    public void unlock() {
        locked = false;
        lockView.showUnlockIcon();
    }

    public View getLockView() {
        return lockView;
    }
}

/*
 * Hosts a LockView and a LockCenterView from an inflated layout and, while locked, swallows every
 * touch that reaches it. lock and unlock keep isLocked, the LockView and the center button's icon
 * and label in step, so state changes should go through them rather than by writing isLocked.
 * dispatchTouchEvent routes touches. When unlocked, it uses normal dispatch. When locked, children
 * still get first chance, and an ACTION_UP that nothing consumed is reported to the listener
 * stored by setOnClickListener. The two children get their own click listeners through
 * setLockListener and setLockCenterViewListener.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyConstraintLayout;

public class LockPanelView extends EasyConstraintLayout {
    public LockView mLockView;
    public LockCenterView mLockCenterView;
    /**
     * Stored by the overridden setOnClickListener and called only from the locked branch of
     * dispatchTouchEvent, not by the framework's click handling.
     */
    public View.OnClickListener mOnClickListener;
    /**
     * Defaults to false and is written only by lock and unlock in this class. Because it is
     * public, other code can change it without updating the child views.
     */
    public boolean isLocked;

    public LockPanelView(@NonNull Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LockPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LockPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_lock_view, this);
        mLockView = findViewById(R.id.lock_view);
        mLockCenterView = findViewById(R.id.lock_center_button);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, ev);
        }
        // Example while locked: a tap on an empty area sends ACTION_DOWN, which nothing takes, yet
        // true is returned, so the rest of the gesture keeps arriving here. The ACTION_UP also
        // goes unhandled and fires mOnClickListener. A tap on the lock icon, once setLockListener
        // has given it a listener, is consumed by that child, so the panel listener is not called.
        if (isLocked) {
            boolean outHandle = super.dispatchTouchEvent(ev);
            if (!outHandle) {
                if (ev.getAction() == MotionEvent.ACTION_UP && mOnClickListener != null) {
                    mOnClickListener.onClick(this);
                }
            }
            // Returning true claims every event of the gesture for this panel even when nothing
            // handled it, so views behind the panel get no touches while it is locked.
            return true;
        }

        // When unlocked, dispatch is unchanged and the stored listener is never called.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The parameter shares the field's name but goes only to mLockView; the panel's own
     * mOnClickListener is left unchanged. mLockView must already have been set by initView.
     */
    public void setLockListener(OnClickListener mOnClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, mOnClickListener);
            return;
        }
        mLockView.setOnClickListener(mOnClickListener);
    }

    public void setLockCenterViewListener(OnClickListener mOnClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, mOnClickListener);
            return;
        }
        mLockCenterView.setOnClickListener(mOnClickListener);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onClickListener);
            return;
        }
        this.mOnClickListener = onClickListener;
    }

    public void lock() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Sets the flag read by dispatchTouchEvent, then brings both children to the locked look;
        // unlock reverses all three in the same order.
        isLocked = true;
        mLockView.lock();
        mLockCenterView.switchToLock();
    }

    public void unlock() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        isLocked = false;
        mLockView.unlock();
        mLockCenterView.switchToUnlock();
    }

    /**
     * Returns the same instance held in mLockView, typed as View.
     */
    public View getLockView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7389, (short) 11);
        if (redirector != null) {
            return (View) redirector.redirect((short) 11, this);
        }
        return mLockView;
    }
}

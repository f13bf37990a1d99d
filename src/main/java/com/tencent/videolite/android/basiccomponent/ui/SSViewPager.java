/*
 * ViewPager that can be made untouchable, reports each touch to an optional listener, and holds
 * back from intercepting while TouchState is active so inner layouts keep their drags. Every
 * method first asks PatchRedirectCenter for a redirector under key 10057 and its own method index.
 * If one is returned, the call and its result go to it and the body below is skipped. Exceptions
 * from ViewPager's own touch handling are printed and replaced by a fixed result.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.touch2.TouchState;

import java.lang.reflect.Field;

public class SSViewPager extends ViewPager {
    public boolean mTouchable;

    public TouchListener ssViewPagerTouchListener;

    public SSViewPager(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
            return;
        }
        // Set only when no redirector takes the constructor; a redirected constructor leaves it
        // false unless the redirector sets it.
        mTouchable = true;
    }

    public SSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) context, (Object) attrs);
            return;
        }
        mTouchable = true;
    }

    public boolean getTouchable() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 4);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 4, (Object) this)).booleanValue();
        }
        return this.mTouchable;
    }

    /**
     * Writes ViewPager's private mCurItem by reflection, changing the current index without
     * scrolling or calling page listeners. Any reflection error is printed and ignored.
     */
    public void modifyCurItem(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, i);
            return;
        }
        try {
            Field declaredField = ViewPager.class.getDeclaredField("mCurItem");
            declaredField.setAccessible(true);
            declaredField.set(this, Integer.valueOf(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7, (Object) this, (Object) motionEvent)).booleanValue();
        }
        // When untouchable, nothing is intercepted and onTouchEvent also refuses events, so the
        // pager never pages by touch.
        if (!this.mTouchable) {
            return false;
        }
        // Action codes 1, 2 and 3 are ACTION_UP, ACTION_MOVE and ACTION_CANCEL. Up and cancel
        // release TouchState, and a move while it is active is left to the child instead of being
        // intercepted.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action != 1) {
            if (action != 2) {
                if (action == 3) {
                    TouchState.releasePressed();
                }
            } else if (TouchState.isActive()) {
                return false;
            }
        } else {
            TouchState.releasePressed();
        }
        try {
            // An error in ViewPager's interception is printed and treated as not intercepting.
            return super.onInterceptTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, (Object) this, (Object) motionEvent)).booleanValue();
        }
        if (!this.mTouchable) {
            return false;
        }
        // The listener hears about every event that reaches here, before ViewPager handles it.
        TouchListener touchListener = this.ssViewPagerTouchListener;
        if (touchListener != null) {
            touchListener.onTouch();
        }
        // A failure in ViewPager's handling still reports the event as consumed.
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public void setSsViewPagerTouchListener(TouchListener touchListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) touchListener);
        } else {
            this.ssViewPagerTouchListener = touchListener;
        }
    }

    public void setTouchable(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, z);
        } else {
            this.mTouchable = z;
        }
    }

    public interface TouchListener {
        void onTouch();
    }

    /**
     * Without a redirector, every key event is reported as unhandled and is not passed to
     * ViewPager.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10057, (short) 6);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 6, (Object) this, (Object) keyEvent)).booleanValue() : false;
    }
}

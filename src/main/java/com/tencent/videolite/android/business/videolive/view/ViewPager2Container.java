/*
 * Wraps a ViewPager2 so that a mostly vertical drag inside it does not turn into a page swipe.
 * onFinishInflate finds the first direct child that is a ViewPager2 and keeps it.
 * dispatchTouchEvent then inspects every touch before passing it on: it records the down position,
 * turns off the pager's user input once a move travels farther vertically than horizontally, and
 * turns input back on at up or cancel. Each method first checks PatchRedirectCenter and skips its
 * body when a redirector is returned.
 */
package com.tencent.videolite.android.business.videolive.view;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewPager2Container extends RelativeLayout {
    /**
     * Down position in view pixels, truncated to int. It is reset to 0 on up but left unchanged on
     * cancel.
     */
    public int startX;
    public int startY;
    @Nullable
    public ViewPager2 viewPager2;

    /**
     * Default-arguments bridge: bit 2 of defaultsMask replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0.
     */
    public ViewPager2Container(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defaultsMask), defaultConstructorMarker);
        }
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(@Nullable MotionEvent motionEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, (Object) this, (Object) motionEvent)).booleanValue();
        }
        // Action codes are 0 for down, 2 for move, 1 for up and 3 for cancel. A null event skips
        // every branch and still reaches super.
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (action != null && action.intValue() == 0) {
            this.startX = (int) motionEvent.getX();
            this.startY = (int) motionEvent.getY();
        } else if (action == null || action.intValue() != 2) {
            if (action != null && action.intValue() == 1) {
                this.startY = 0;
                this.startX = 0;
                ViewPager2 pager = this.viewPager2;
                if (pager != null) {
                    pager.setUserInputEnabled(true);
                }
            } else if (action != null && action.intValue() == 3) {
                ViewPager2 pager = this.viewPager2;
                if (pager != null) {
                    pager.setUserInputEnabled(true);
                }
            }
        } else {
            // Compares the distance from the down point. From (100,100), a move to (110,140) gives
            // 10 < 40, so paging is disabled, while an equal distance does not disable it. Once
            // off, paging stays off for the rest of the gesture, even if later moves turn
            // horizontal, until up or cancel turns it back on.
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // 纵向滑动为主时禁止 ViewPager2 横向滑动
            if (Math.abs(x - this.startX) < Math.abs(y - this.startY)) {
                ViewPager2 pager = this.viewPager2;
                if (pager != null) {
                    pager.setUserInputEnabled(false);
                }
            }
        }
        // Every event is forwarded, so the container never consumes touches itself; it only
        // toggles the pager.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public void onFinishInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        super.onFinishInflate();
        // Stops at the first ViewPager2 among the direct children and does not search nested
        // views. Without one, inflation fails with IllegalStateException.
        int childCount = getChildCount();
        int index = 0;
        while (true) {
            if (index >= childCount) {
                break;
            }
            int next = index + 1;
            View childAt = getChildAt(index);
            if (childAt instanceof ViewPager2) {
                this.viewPager2 = (ViewPager2) childAt;
                break;
            }
            index = next;
        }
        if (this.viewPager2 == null) {
            throw new IllegalStateException("ViewPager2Container must contain a ViewPager2 as its direct child.");
        }
    }

    @JvmOverloads
    public ViewPager2Container(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
        }
    }

    @JvmOverloads
    public ViewPager2Container(@NotNull Context context) {
        // Mask 6 defaults both attributeSet and defStyleAttr.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context);
        }
    }

    @JvmOverloads
    public ViewPager2Container(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, attributeSet);
        }
    }
}

/*
 * A RecyclerView subclass whose three constructors first build the normal list view and then offer
 * the call to a redirector fetched from PatchRedirectCenter. Touch dispatch goes to that
 * redirector when one is returned, and otherwise to the standard RecyclerView handling.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ScrollRecyclerView extends RecyclerView {
    public ScrollRecyclerView(@NonNull Context context) {
        super(context);
        // The redirector is looked up by a fixed id and constructor index; when present it gets
        // this view and the constructor arguments, but the super call has already run either way.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11310, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public ScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11310, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) context, (Object) attributeSet);
        }
    }

    public ScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11310, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // When a redirector exists, its Boolean result decides whether the event is consumed, and
        // super.dispatchTouchEvent is not called at all; only when none is returned does normal
        // RecyclerView touch handling run.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11310, (short) 4);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 4, (Object) this, (Object) motionEvent)).booleanValue() : super.dispatchTouchEvent(motionEvent);
    }
}

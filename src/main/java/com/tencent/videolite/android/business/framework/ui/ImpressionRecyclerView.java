/*
 * Extends SuperRecyclerView with a visibility flag that callers set through setIsVisibility and
 * that nothing in this class reads. Each constructor runs the superclass constructor and then
 * init(), which here only calls the superclass init(). Each method first asks PatchRedirectCenter
 * for a redirector and passes its arguments there when one is returned; all of them except
 * onVisibilityChanged then return without running their own body.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SuperRecyclerView;

public class ImpressionRecyclerView extends SuperRecyclerView {

    public static final String TAG = "SuperRecyclerView";
    /**
     * Set only through setIsVisibility; not read in this class.
     */
    public boolean mIsVisibility;

    @Override
    public void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3954, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.init();
    }

    public void setIsVisibility(boolean isVisibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3954, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, isVisibility);
            return;
        }
        mIsVisibility = isVisibility;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3954, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, changedView, visibility);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3954, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, visibility);
            return;
        }
        super.onWindowVisibilityChanged(visibility);

    }

    /**
     * When a redirector is returned, the constructor returns before init(); otherwise init() runs
     * once the superclass is constructed, and the other two constructors follow the same order.
     */
    public ImpressionRecyclerView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3954, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init();
    }

    public ImpressionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3954, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init();
    }

    public ImpressionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3954, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init();
    }
}

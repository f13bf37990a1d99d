/*
 * Serves as a base for views that inflate a layout chosen by a subclass into themselves and then
 * bind its children. Each constructor calls initView, which inflates getLayoutId() with this view
 * as the parent, stores the result in inflatedView, makes the view visible and then calls
 * bindViews. Because this runs inside the superclass constructor, a subclass's getLayoutId and
 * bindViews run before that subclass's own field initializers and constructor body. In debug
 * builds, metric and event logs bracket the inflation.
 */
package com.tencent.videolite.android.basiccomponent.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;

public abstract class SimpleEmptyView extends LinearLayout {
    /**
     * Holds the value inflate returns with attachToRoot set to true, which is this view itself
     * rather than the root of the layout.
     */
    public View inflatedView;

    /**
     * Called once from initView after inflation, so lookups of child views can already find them.
     */
    public abstract void bindViews();

    public abstract int getLayoutId();

    public SimpleEmptyView(@NonNull Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9987, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
            return;
        }
        initView(context);
    }

    public SimpleEmptyView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9987, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) context, (Object) attributeSet);
            return;
        }
        initView(context);
    }

    public SimpleEmptyView(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i) {
        super(context, attributeSet, i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9987, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attributeSet, Integer.valueOf(i));
        } else {
            initView(context);
        }
    }

    public void initView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9987, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) context);
            return;
        }
        // Both log calls run only when isDebug() is true, one before the inflate and one after
        // bindViews.
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_inflate", getClass().getSimpleName() + ".initUploadLog()", "initUploadLog()");
        }
        this.inflatedView = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // A value of 0 is View.VISIBLE, so the view is shown after every construction that is not
        // redirected.
        setVisibility(0);
        bindViews();
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_inflate", getClass().getSimpleName() + ".initUploadLog()", "initUploadLog()");
        }
    }
}

/*
 * Adapts HostTopView to the portrait live page by supplying its own layout and its own up and down
 * drawables, and by letting a click anywhere on the view toggle the expanded state. setData lets
 * the base class apply the data first and then installs the click listener, which also forwards
 * the click to EventCollector. Each member checks PatchRedirectCenter under class id 4788 and,
 * when a redirector is returned, hands the call to it and uses its result.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.datamodel.cctvjce.HostInfo;

public class PortraitLiveHostTopView extends HostTopView {
    public PortraitLiveHostTopView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4788, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveHostTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4788, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLiveHostTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4788, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void setData(HostInfo hostInfo, LoadStateListener loadStateListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4788, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, hostInfo, loadStateListener);
            return;
        }
        // The base class applies the host data before the click listener is set.
        super.setData(hostInfo, loadStateListener);
        // A View holds one OnClickListener, so setting it on every setData call replaces the
        // previous one; repeated calls leave a single listener.
        setOnClickListener(v -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(4788, (short) 8);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 8, this, v);
                return;
            }
            // The expanded state is toggled before the click is passed to EventCollector.
            toggleExpand();
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    @Override
    public int getLayoutResId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4788, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Gives the base class the portrait live layout instead of its own.
        return R.layout.portrait_live_host_top_layout;
    }

    @Override
    @DrawableRes
    public int getDownIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4788, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // The portrait live drawables returned here and by getUpIcon replace the base class's
        // icons for the two expand states.
        return R.drawable.portrait_live_host_top_down;
    }

    @Override
    @DrawableRes
    public int getUpIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4788, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return R.drawable.portrait_live_host_top_up;
    }
}

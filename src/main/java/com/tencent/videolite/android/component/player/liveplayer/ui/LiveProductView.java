/*
 * Fills this FrameLayout with the landscape product layout and holds no state or methods beyond
 * its constructors. The one- and two-argument constructors chain into the three-argument one,
 * which alone calls initView. Every constructor and initView first hands the call to a
 * PatchRedirectCenter redirector when one exists for its index.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 直播电商弹层
 */
public class LiveProductView extends FrameLayout {

    public LiveProductView(@NonNull Context context) {
        // This chains down first, so the layout is already inflated by the time this redirector
        // check runs.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7722, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LiveProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7722, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LiveProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7722, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7722, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // No full-screen adjustment is made here, so the overlay keeps the layout's own
        // positioning.
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_landscape_lw_product_view, this, true);
    }
}

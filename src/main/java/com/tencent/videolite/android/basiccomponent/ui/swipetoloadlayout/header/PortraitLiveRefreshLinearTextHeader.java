/*
 * A text refresh header that uses the portrait live layout. When given a positive content width,
 * it places its content at that width, 50 dp high and centred, instead of filling the header.
 * RefreshLinearTextHeader's constructor stores contentWidth and then calls initView, which
 * inflates getLayoutResId and calls addContentView. Both overrides here therefore run while the
 * superclass is still being constructed. Each method first checks for a redirector under key
 * 10134.
 */
package com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.R;

public class PortraitLiveRefreshLinearTextHeader extends RefreshLinearTextHeader {

    public PortraitLiveRefreshLinearTextHeader(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10134, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveRefreshLinearTextHeader(Context context, int contentWidth) {
        super(context, contentWidth);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10134, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, contentWidth);
        }
    }

    public PortraitLiveRefreshLinearTextHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10134, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
        }
    }

    public PortraitLiveRefreshLinearTextHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10134, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void addContentView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10134, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // contentWidth is nonzero only through the (Context, int) constructor, which assigns it
        // before initView. The other constructors leave it 0 and fall through to the superclass's
        // full-size placement. For example, contentWidth 300 gives content 300 px wide and
        // dip2px(50) high, while 0 or a negative value fills the header.
        if (contentWidth > 0) {
            // LayoutParams here is LinearLayout.LayoutParams, whose gravity field centres the
            // fixed-size content inside the header.
            LayoutParams params = new LayoutParams(contentWidth, AppUIUtils.dip2px(50));
            params.gravity = Gravity.CENTER;
            addView(contentView, params);
        } else {
            super.addContentView();
        }
    }

    @Override
    public int getLayoutResId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10134, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return R.layout.portrait_live_refresh_text_view;
    }
}

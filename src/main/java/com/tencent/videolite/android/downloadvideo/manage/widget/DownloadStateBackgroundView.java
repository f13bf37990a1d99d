/*
 * Shows one image inside a RelativeLayout inflated from a layout resource, and lets callers change
 * that image by resource id. The one- and two-argument constructors chain into the three-argument
 * one, which inflates the layout and stores the image view. setData then writes to that stored
 * view. Every method first asks PatchRedirectCenter for a redirector under this class's key and
 * its own index. When one comes back, the call is handed to it, and in all but the two chaining
 * constructors the body below is then skipped.
 */
package com.tencent.videolite.android.downloadvideo.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import androidx.annotation.Nullable;

public class DownloadStateBackgroundView extends RelativeLayout {
    public ImageView stateImage;

    public DownloadStateBackgroundView(Context context) {
        // The chained constructor runs first, so inflation is already done by the time this
        // redirector lookup happens.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8724, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public DownloadStateBackgroundView(Context context, @Nullable AttributeSet attrs) {
        this(context,
                attrs,
                0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8724, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public DownloadStateBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8724, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        // Reached only when no redirector took the three-argument call; otherwise stateImage stays
        // unset.
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8724, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_download_state_background, this);
        stateImage = findViewById(R.id.iv_download_state);
    }

    public void setData(int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8724, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, resId);
            return;
        }
        // Relies on initView having run, since stateImage is assigned only there.
        stateImage.setImageResource(resId);
    }
}

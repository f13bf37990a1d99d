/*
 * Base activity that pins the font scale of its resources to 1.0 and sets
 * ForegroundTracker.isReported when created. getResources rewrites the configuration on every
 * call, so text sizes ignore the system font setting.
 */
package com.tencent.videolite.android.reportapi;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import n.z.h0.a.v2.report.ForegroundTracker;

public class FontLockActivity extends FragmentActivity {
    public static final String TAG = "FontLockActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10852, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the flag changes once the framework has created the
        // activity; it is a static field, shared across all instances.
        ForegroundTracker.isReported = true;
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10852, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onResume();
    }

    /**
     * 固定字体缩放比例，不跟随系统字体大小
     */
    @Override
    public Resources getResources() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10852, (short) 4);
        if (redirector != null) {
            return (Resources) redirector.redirect((short) 4, this);
        }
        Resources resources = super.getResources();
        try {
            // A fresh Configuration is applied on each call, since nothing caches the result. For
            // example, with the system scale at 1.3, text still renders at 1.0.
            Configuration configuration = new Configuration();
            configuration.fontScale = 1.0f;
            //设置字体成默认大小
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            // On failure only the message is logged, and the resources are returned with whatever
            // scale they already had.
            LogTools.logVerbose2(TAG, e.getMessage());
        }
        return resources;
    }

    public FontLockActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10852, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

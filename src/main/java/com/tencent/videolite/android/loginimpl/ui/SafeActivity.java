/*
 * Activity that adds the secure window flag before the usual CommonActivity setup; each method
 * first hands off to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

public class SafeActivity extends CommonActivity {
    public SafeActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9320, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9320, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        // FLAG_SECURE: keeps the window out of screenshots and recordings
        getWindow().addFlags(8192);
        // The flag is added before super.onCreate, so it is already on the window before the
        // superclass sets anything up.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9320, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else {
            super.onStop();
        }
    }
}

/*
 * Shows a fixed feedback-and-help screen: onCreate only sets layout_feedback_and_help as the
 * content, with no views looked up and no listeners wired. Both members first consult
 * PatchRedirectCenter under group 196; for onCreate, a returned redirector replaces the whole
 * body, including the super.onCreate call.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.personalcenter.R;

public class FeedbackAndHelpActivity extends Activity {

    /**
     * Unlike onCreate, this does not return after redirecting, since it has no local body to skip.
     */
    public FeedbackAndHelpActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(196, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(196, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback_and_help);
    }
}

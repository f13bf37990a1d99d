/*
 * Shows a full-screen news page in a transparent status-bar layout by placing one
 * TwentyFourSevenNewsFragment in the container. onCreate creates the fragment, gives it the
 * launching intent's extras as its arguments, and only then commits it. Each method first gives a
 * patch redirector the chance to take over.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.ui.fragment.TwentyFourSevenNewsFragment;

import app.home.cache.FullScreenHelper;

public class TwentyFourSevenNewsActivity extends CommonActivity {
    public static final String TAG = "TwentyFourSevenNewsActivity";
    public TwentyFourSevenNewsFragment twentyFourSevenNewsFragment;

    public TwentyFourSevenNewsActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15383, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15383, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The status bar is set before the layout is inflated, so the content is laid out under
        // the transparent bar from the start.
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
        setContentView(R.layout.activity_247news);
        twentyFourSevenNewsFragment = new TwentyFourSevenNewsFragment();
        // This must follow the fragment's creation, or the null check skips the arguments, and it
        // must come before the commit, because a fragment's arguments cannot be replaced once its
        // state is saved.
        transIntent(getIntent());
        // commitNow adds the fragment synchronously, so it is in the manager by the time onCreate
        // returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(com.tencent.est.R.id.container, twentyFourSevenNewsFragment)
                .commitNow();
    }

    private void transIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15383, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, intent);
            return;
        }
        if (intent != null) {
            if (twentyFourSevenNewsFragment != null) {
                // The extras are handed over without being copied, and a null result leaves the
                // fragment with no arguments.
                twentyFourSevenNewsFragment.setArguments(intent.getExtras());
            }
        }
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15383, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }

        // Fixed page id used to tell this news page apart in reporting.
        return "page_7x24";
    }
}

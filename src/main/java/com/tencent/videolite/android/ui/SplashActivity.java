/*
 * Acts as a launch step that opens HomeActivity and closes itself at once. The exception is a
 * launcher start that lands in a task which already has other activities: then it finishes without
 * opening anything.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.util.FullScreens;

public class SplashActivity extends Activity {

    public static final String TAG = "SplashActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If PatchRedirectCenter returns a redirector for this method, the whole call goes to it
        // and none of the code below runs.
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15349, (short) 2);

        if (redirector != null) {
            redirector.redirect(
                    (short) 2,
                    this, savedInstanceState);
            return;
        }

        super.onCreate(savedInstanceState);
        boolean isTask = isTaskRoot();
        boolean hasCategory = getIntent().hasCategory(Intent.CATEGORY_LAUNCHER);
        // The null check covers intents that carry no action, which would otherwise throw on
        // equals.
        boolean isMain =
                (getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN));
        // A launcher intent (ACTION_MAIN plus CATEGORY_LAUNCHER) on an activity that is not the
        // task root means the task already holds other activities, so this finishes without
        // starting a second HomeActivity.
        if (!isTask && hasCategory && isMain) {
            LogTools.dispatchAction("SimpleTracer", TAG, "", "home activity is not task root");
            finish();
            return;
        }

        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("ImUrFather", true);
        startActivity(intent);
        FullScreens.setLightFullScreenMode(this);
        finish();
    }

    public SplashActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15349, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}

/*
 * Resets screen brightness whenever the system brightness setting changes. onChange sets the
 * foreground activity's brightness to -1.0f and also stores -1.0f as the saved custom value, so
 * the next activity resume applies -1.0f too. Like each class in these files, every member first
 * asks PatchRedirectCenter for a redirector under its class id and method index. When one exists,
 * it handles the call and the normal body is skipped.
 */
package app.brightness;

import android.database.ContentObserver;
import android.os.Handler;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.activity.util.ActivityMonitor;
import app.config.flags.KvConfig;

public final class BrightnessContentObserver extends ContentObserver {
    public BrightnessContentObserver(Handler handler) {
        super(handler);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16575, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, handler);
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16575, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Boolean.valueOf(selfChange));
            return;
        }
        UIHelper.setScreenBrightness(ActivityMonitor.getTopActivity(), -1.0f);
        KvConfig.customBrightness.set(-1.0f);
    }
}

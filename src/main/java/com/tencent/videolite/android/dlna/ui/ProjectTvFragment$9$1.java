/*
 * Delayed check posted five seconds after a retry click by ProjectTvFragment$9. If the phone is on
 * a mobile network, or no network is ready, it hides the searching view. It then sets the
 * no-device text to R.string.dlna_ensure_phone_use_wifi and shows the no-device layout.
 */
package com.tencent.videolite.android.dlna.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.dlna.R;

import app.net.util.NetworkUtil;

public class ProjectTvFragment$9$1 implements Runnable {
    public final ProjectTvFragment$9 callback;

    public ProjectTvFragment$9$1(ProjectTvFragment$9 this$1) {
        this.callback = this$1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(884, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.callback);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(884, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        // Either condition switches the screen to the no-device state. On a non-mobile network
        // that is ready, nothing changes and the searching view stays visible.
        if (NetworkUtil.isMobileNetworkType(this.callback.fragment.getContext().getApplicationContext()) || !NetworkUtil.isNetworkReady()) {
            LogTools.logVerbose2("ProjectTvFragment", "\u5f53\u524d\u4e3a\u65e0\u7f51\u6216\u8005\u79fb\u52a8\u7f51\u7edc\uff0c\u70b9\u51fb\u91cd\u8bd5 5\u79d2\u52a8\u753b\u6d88\u5931");
            // 8 is View.GONE and 0 is View.VISIBLE, so these lines swap the searching view for the
            // no-device layout.
            this.callback.fragment.mLayoutSearchDeviceView.setVisibility(8);
            this.callback.fragment.tvNoDeviceDetected.setText(R.string.dlna_ensure_phone_use_wifi);
            this.callback.fragment.mLayoutNoDeviceDetected.setVisibility(0);
        }
    }
}

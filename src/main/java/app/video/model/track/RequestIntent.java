/*
 * Pairs an int request code with an Android Intent so the two can be passed around as one value.
 */
package app.video.model.track;

import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * @description: requestCode和intent对
 */

public class RequestIntent {
    public int requestCode;
    public Intent intent;

    /**
     * Copies both arguments into the public fields unless a redirector for class id 5885 takes the
     * call.
     */
    public RequestIntent(int requestCode, Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5885, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, requestCode, intent);
            return;
        }
        this.requestCode = requestCode;
        this.intent = intent;
    }
}

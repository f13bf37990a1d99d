/*
 * Wraps one MotionEvent in a public field; the constructor stores the event unless a redirector
 * takes the call, in which case the field stays null.
 */
package projection.ui;

import android.view.MotionEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TouchEventHolder {
    public MotionEvent event;

    public TouchEventHolder(MotionEvent event){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(832, (short) 1);
        if (redirector != null){
            redirector.redirect((short) 1, this, event);
        } else {
            this.event = event;
        }
    }
}

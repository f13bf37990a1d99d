/*
 * Declares how receivers are registered and unregistered for message actions named by strings. It
 * provides three Android system broadcast action names as constants and a base receiver class that
 * subclasses implement with onReceive.
 */
package pelmelix.common.gourd.vine;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public interface IMessageCenter {
    public static final String MSG_SYS_CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String MSG_SYS_NETWORK_STATE_CHANGED_ACTION = "android.net.wifi.STATE_CHANGE";
    public static final String MSG_SYS_WIFI_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_STATE_CHANGED";

    void unRegMsg(AbsMessageReceiver receiver);

    void unRegMsg(String action, AbsMessageReceiver receiver);

    boolean regMsg(String action, AbsMessageReceiver receiver);

    public static abstract class AbsMessageReceiver {
        public abstract void onReceive(Context context, String action, Intent intent);

        public AbsMessageReceiver() {
            // The nested class has its own redirector id, 14389, separate from those of the
            // utility classes.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14389, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        /**
         * Without a redirector this returns false and ignores context and action. A redirector at
         * index 2 supplies the result instead; it is unboxed from Boolean, so a null result would
         * throw NullPointerException.
         */
        public boolean postInMainThread(Context context, String action) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14389, (short) 2);
            if (iPatchRedirector != null) {
                return ((Boolean) iPatchRedirector.redirect((short) 2, this, context, action)).booleanValue();
            }
            return false;
        }
    }
}

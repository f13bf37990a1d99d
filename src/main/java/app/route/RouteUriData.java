/*
 * Holds the pieces of a parsed route URI: the Uri itself, its scheme and host, and the route name
 * that RouterConfig's table maps to an activity class. The constructor only stores its arguments,
 * unless a redirector under id 10554 takes the call.
 */
package app.route;

import android.net.Uri;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class RouteUriData {
    public String scheme;
    public String host;
    public String activityName;
    public Uri uri;

    public RouteUriData(Uri uri, String scheme, String host, String activityName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, uri, scheme, host, activityName);
            return;
        }
        this.uri = uri;
        this.scheme = scheme;
        this.host = host;
        this.activityName = activityName;
    }
}

/*
 * Plain value holder for a named point of interest with an address and a latitude and longitude
 * pair, set once through the constructor unless a patch redirector takes over.
 */
package app.location;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PoiInfo {

    public String name;

    public String address;

    public double latitude;

    public double longitude;

    public PoiInfo(String name, String address, double latitude, double longitude) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9124, (short) 1);
        if (redirector != null) {
            // The two doubles are boxed into Double objects because the redirector takes its
            // arguments as objects.
            redirector.redirect((short) 1, this, name, address, Double.valueOf(latitude), Double.valueOf(longitude));
            return;
        }
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

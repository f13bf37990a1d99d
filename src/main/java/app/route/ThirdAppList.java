/*
 * Gson wrapper for a JSON object whose data array holds ThirdAppItem entries. getItems returns the
 * list as parsed, unless a redirector under id 10553 answers; the list stays null when the data
 * key is absent, since the constructor never sets it.
 */
package app.route;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class ThirdAppList {
    @SerializedName("data")
    public List<ThirdAppItem> items;

    public ThirdAppList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10553, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public List<ThirdAppItem> getItems() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10553, (short) 2);
        if (redirector != null) {
            return (List<ThirdAppItem>) redirector.redirect((short) 2, this);
        }
        return items;
    }
}

/*
 * Data holder for one third-party app entry, filled by Gson. The third_app, package and app_name
 * JSON keys map to the fields declared below them, while title and url keep their own names. The
 * getters return the fields directly unless a redirector under id 10551 answers instead; appName
 * and title have no getter.
 */
package app.route;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ThirdAppItem {
    /**
     * Renaming a field leaves its JSON key unchanged, while editing the annotation changes which
     * key is read.
     */
    @SerializedName("third_app")
    public String thirdApp;
    @SerializedName("package")
    public String packageName;
    @SerializedName("app_name")
    public String appName;
    public String title;
    public String url;

    public ThirdAppItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10551, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public String getThirdApp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10551, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.thirdApp;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10551, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.url;
    }

    public String getPackageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10551, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.packageName;
    }
}

package app.image.request;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Wraps one url string with a getter and a setter, each first handing the call to a redirector
 * from PatchRedirectCenter when one is returned; otherwise url is read or written directly and
 * starts as null.
 */
public class ImageSource2 {
    public String url;

    public ImageSource2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10206, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10206, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return url;
    }

    /**
     * No check is made, so null or empty strings are stored as given.
     */
    public void setUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10206, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, url);
            return;
        }
        this.url = url;
    }

}

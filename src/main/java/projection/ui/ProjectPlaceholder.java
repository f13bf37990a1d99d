/*
 * Holds no state; its constructor only hands the new instance to a redirector when getRedirector
 * returns one.
 */
package projection.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ProjectPlaceholder {
    public ProjectPlaceholder(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(858, (short) 1);
        if (redirector != null){
            redirector.redirect((short) 1, this);
        }
    }
}

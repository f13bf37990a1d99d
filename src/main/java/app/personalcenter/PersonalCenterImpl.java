/*
 * Implements SimpleCallback, but onComplete has no local body: any completion work happens only
 * through a redirector returned for class id 151, index 2, and the constructor likewise only
 * offers itself to a redirector.
 */
package app.personalcenter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.dlna.SimpleCallback;

/**
 * 个人中心实现
 */
public class PersonalCenterImpl implements SimpleCallback {

    public static final String TAG = "PersonalCenterImpl";
    
    public PersonalCenterImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(151, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
    
    @Override
    public void onComplete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(151, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        }
    }
    
}

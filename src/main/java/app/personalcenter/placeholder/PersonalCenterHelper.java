/*
 * Has no fields or methods besides a constructor, which only offers the new instance to a
 * redirector for class id 160.
 */
package app.personalcenter.placeholder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 个人中心辅助类
 */
public class PersonalCenterHelper {

    public PersonalCenterHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(160, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
    
}

/*
 * Holds one boolean in a public field, which any caller sharing the object reference can read and
 * overwrite.
 */
package app.welsaren;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 持有boolean变量。
 */
public class FlagHolder {

    public boolean flag;

    public FlagHolder(boolean flag) {
        // 存在补丁时由补丁接管构造
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9692, (short) 1);
        // With a non-null redirector the argument goes to it instead, so the else assignment runs
        // only when none is returned.
        if (temp != null) {
            temp.redirect((short) 0x01, this, flag);
            return;
        } else {
            this.flag = flag;
        }
    }
}

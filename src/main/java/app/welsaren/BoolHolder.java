/*
 * Keeps one mutable boolean in a public field, so several callers holding the same object can read
 * and change one value.
 */
package app.welsaren;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 持有boolean变量。
 */
public class BoolHolder {
    public boolean flag;

    public BoolHolder(boolean flag) {
        // 存在补丁时由补丁接管构造
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9695, (short) 1);
        // When a redirector is returned, the field is not assigned here and keeps false unless the
        // redirected code sets it.
        if (temp != null) {
            temp.redirect((short) 0x01, this, flag);
            return;
        }
        this.flag = flag;
    }
}

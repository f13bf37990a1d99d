/*
 * An object with no state; its constructor only hands itself to a redirector when
 * PatchRedirectCenter returns one.
 */
package app.welsaren;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 无字段的空类。
 */
public class Placeholder {
    public Placeholder() {
        // 存在补丁时由补丁接管构造
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9693, (short) 1);
        if (temp != null) {
            temp.redirect((short) 0x01, this);
        }
    }
}

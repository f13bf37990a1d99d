/*
 * Carries two ints as public fields, which the constructor sets together unless a redirector takes
 * over construction.
 */
package app.welsaren;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * int数值对。
 */
public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        // 存在补丁时由补丁接管构造
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9694, (short) 1);
        // When a redirector is returned, both arguments go to it and neither field is written
        // here, so each stays 0 unless the redirected code sets it.
        if (temp != null) {
            temp.redirect((short) 0x01, this, first, second);
            return;
        } else {
            this.first = first;
            this.second = second;
        }
    }
}

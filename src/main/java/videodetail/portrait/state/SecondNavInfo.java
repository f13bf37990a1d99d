package videodetail.portrait.state;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import s.m2.w.f0;

import x.f.a.c_2;
import x.f.a.d;

/**
 * Pair of navigation names. Only belongSecondNav goes through the argument check.
 */
public final class SecondNavInfo {

    @d
    public String belongFirstNav;

    @c_2
    public String belongSecondNav;

    public SecondNavInfo(@d String belongFirstNav, @c_2 String belongSecondNav) {
        // This check runs before the redirector lookup, so it applies even when construction is
        // redirected and both fields stay unset.
        f0.p(belongSecondNav, "belongSecondNav");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5641, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, belongFirstNav, belongSecondNav);
            return;
        }
        this.belongFirstNav = belongFirstNav;
        this.belongSecondNav = belongSecondNav;
    }

    @d
    public final String getBelongFirstNav() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5641, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.belongFirstNav;
    }

    @c_2
    public final String getBelongSecondNav() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5641, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.belongSecondNav;
    }
}

/*
 * Pairs the name of a first-level navigation entry, which may be null, with a second-level one,
 * which the constructor requires to be non-null. Both getters return the public fields as they
 * currently stand.
 */
package videodetail.portrait.state;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecondNavInfo {

    @Nullable
    public String belongFirstNav;

    @NotNull
    public String belongSecondNav;

    public SecondNavInfo(@Nullable String belongFirstNav, @NotNull String belongSecondNav) {
        // This check runs before the redirector lookup, so a null belongSecondNav throws even when
        // a patch would otherwise handle the call.
        Intrinsics.checkNotNullParameter(belongSecondNav, "belongSecondNav");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5641, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, belongFirstNav, belongSecondNav);
            return;
        }
        this.belongFirstNav = belongFirstNav;
        this.belongSecondNav = belongSecondNav;
    }

    @Nullable
    public final String getBelongFirstNav() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5641, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Returns the field as it stands, null included.
        return this.belongFirstNav;
    }

    @NotNull
    public final String getBelongSecondNav() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5641, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.belongSecondNav;
    }
}

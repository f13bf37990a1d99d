/*
 * Sends the rank-info click report through PageReporter2, using one shared instance created when
 * the class is initialised, and defines the report key strings.
 */
package app.topic.rank.style;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ai.digest.markdown.PageReporter2;

import org.jetbrains.annotations.NotNull;

public final class RankReporter {

    @NotNull
    public static RankReporter instance;

    /**
     * Key strings for rank page reporting. reportRankInfo passes the literal "rank_info", which
     * equals rankInfoKey, rather than the constant itself.
     */
    @NotNull
    public static final String loginBarKey = "login_bar";

    @NotNull
    public static final String rankInfoKey = "rank_info";

    @NotNull
    public static final String userAccountKey = "user_account";

    static {
        // with a hot patch installed, the patch creates the instance instead
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16838, (short) 3);
        // When a patch runs this setup, instance stays null unless the patch assigns it.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3);
        } else {
            instance = new RankReporter();
        }
    }

    public RankReporter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16838, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    public final void reportRankInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16838, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else {
            // Reports a default click with only the key string. Each call sends one report, and
            // nothing here suppresses repeats.
            PageReporter2.reportDefaultClick("rank_info");
        }
    }
}

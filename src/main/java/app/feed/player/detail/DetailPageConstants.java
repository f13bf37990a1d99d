/*
 * Holds static constants for detail pages: two page-type codes (float 1, portrait 2), a float and
 * a portrait pair of fragment tag strings, each with a first-fragment variant, and a feed timeout
 * value whose name gives it in milliseconds.
 */
package app.feed.player.detail;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DetailPageConstants {
    public static final int TYPE_FLOAT = 1;
    public static final int TYPE_PORTRAIT = 2;

    public static final String FLOAT_DETAIL_FRAGMENT = "FLOAT_DETAIL_FRAGMENT";
    public static final String FLOAT_DETAIL_FIRST_FRAGMENT = "FLOAT_DETAIL_FIRST_FRAGMENT";

    public static final String PORTRAIT_DETAIL_FRAGMENT = "PORTRAIT_DETAIL_FRAGMENT";
    public static final String PORTRAIT_DETAIL_FIRST_FRAGMENT = "PORTRAIT_DETAIL_FIRST_FRAGMENT";

    public static final long FEED_TIMEOUT_MS = 300L;

    public DetailPageConstants() {
        // Only offers the new instance to a registered patch redirector; instances carry no state.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8776, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

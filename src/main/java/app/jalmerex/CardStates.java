/*
 * Defines the integer card-type codes that TrafficToastHelper.getCardType returns, grouped under a
 * source-retention annotation so they are dropped from the compiled class; the constructor only
 * consults the patch redirector.
 */
package app.jalmerex;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CardStates {
    public CardStates() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9001, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CardType {
        public static final int NONE = 0;
        public static final int UNICOM = 2;
    }
}

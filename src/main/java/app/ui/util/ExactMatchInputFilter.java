/*
 * Implements an Android InputFilter that rejects an edit when the inserted text equals one of the
 * strings given to the constructor. filter delegates to isBlocked and, following the InputFilter
 * contract, returns "" to drop the insertion or null to accept it unchanged.
 */
package app.ui.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ExactMatchInputFilter implements InputFilter {
    public String[] blockedStrings;

    public ExactMatchInputFilter(String... strings) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11694, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) strings);
        } else {
            // The varargs array is stored as passed; with no arguments it is empty and nothing is
            // ever blocked.
            this.blockedStrings = strings;
        }
    }

    private boolean isBlocked(CharSequence charSequence) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11694, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, (Object) this, (Object) charSequence)).booleanValue();
        }
        if (charSequence == null) {
            return false;
        }
        // The match is exact and case-sensitive against the whole source text; a null source is
        // never blocked.
        for (String str : this.blockedStrings) {
            if (charSequence.toString().contentEquals(str)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11694, (short) 2);
        // Only the inserted source is checked, not the resulting field content; the range and
        // destination arguments play no part.
        return iPatchRedirector != null ? (CharSequence) iPatchRedirector.redirect((short) 2, this, charSequence, Integer.valueOf(start), Integer.valueOf(end), spanned, Integer.valueOf(dstart), Integer.valueOf(dend)) : isBlocked(charSequence) ? "" : null;
    }
}

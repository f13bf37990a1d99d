/*
 * Bundles the inputs for one login attempt into a mutable holder that is passed to
 * LoginHandler.login. Five constructors fill different subsets of the public fields. Any field a
 * constructor does not set keeps its Java default: false for booleans and null for strings. Every
 * method first asks PatchRedirectCenter for a redirector. When one is returned, the call goes to
 * it with the same arguments and the local body is skipped, so in the constructors none of the
 * fields are assigned.
 */
package app.login.action;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DoLoginParams {

    /**
     * Typed as Activity, so the constructors taking a FragmentActivity can store into it as well.
     */
    public Activity activity;

    public boolean isMainAccount;

    public int from;

    /**
     * cellphoneNum and authCode are set only by the five- and eight-argument constructors; the
     * others leave them null.
     */
    public String cellphoneNum;
    public String authCode;

    /**
     * Set only by the eight-argument constructor; otherwise false.
     */
    public boolean isRemember;

    /**
     * Set by the eight-argument constructor and the five-argument FragmentActivity constructor;
     * otherwise false.
     */
    public boolean isSilent;

    /**
     * Set only by the eight-argument constructor; otherwise null.
     */
    public String source;

    /**
     * Set only by the two FragmentActivity constructors; otherwise false.
     */
    public boolean isFullScreen;


    /**
     * The text covers activity, isMainAccount, from, cellphoneNum and authCode, with the two
     * strings wrapped in single quotes. isRemember, isSilent, source and isFullScreen are not
     * included. A null string prints inside the quotes, for example cellphoneNum='null'.
     */
    @Override
    public String toString() {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6502, (short) 6);
        if ($redirector_ != null) {
            return (java.lang.String) $redirector_.redirect((short) 6, (java.lang.Object) this);
        }
        return "DoLoginParams{" + "activity=" + activity + ", isMainAccount=" + isMainAccount + ", from=" + from + ", cellphoneNum='" + cellphoneNum + '\'' + ", authCode='" + authCode + '\'' + '}';
    }

    /**
     * Shortest form: cellphoneNum, authCode and source stay null, and all four flags stay false.
     */
    public DoLoginParams(Activity activity, boolean isMainAccount, int from) {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6502, (short) 1);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 1, (java.lang.Object) this, (java.lang.Object) activity, (java.lang.Object) java.lang.Boolean.valueOf(isMainAccount), (java.lang.Object) java.lang.Integer.valueOf(from));
            return;
        }
        this.activity = activity;
        this.isMainAccount = isMainAccount;
        this.from = from;
    }

    public DoLoginParams(Activity activity, boolean isMainAccount, int from, String cellphoneNum, String authCode) {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6502, (short) 2);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 2, (java.lang.Object) this, (java.lang.Object) activity, (java.lang.Object) java.lang.Boolean.valueOf(isMainAccount), (java.lang.Object) java.lang.Integer.valueOf(from), (java.lang.Object) cellphoneNum, (java.lang.Object) authCode);
            return;
        }
        this.activity = activity;
        this.isMainAccount = isMainAccount;
        this.from = from;
        this.cellphoneNum = cellphoneNum;
        this.authCode = authCode;
    }

    public DoLoginParams(Activity activity, boolean isMainAccount, int from, String cellphoneNum, String authCode, boolean isRemember, boolean isSilent, String source) {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6502, (short) 3);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 3, (java.lang.Object) this, (java.lang.Object) activity, (java.lang.Object) java.lang.Boolean.valueOf(isMainAccount), (java.lang.Object) java.lang.Integer.valueOf(from), (java.lang.Object) cellphoneNum, (java.lang.Object) authCode, (java.lang.Object) java.lang.Boolean.valueOf(isRemember), (java.lang.Object) java.lang.Boolean.valueOf(isSilent), (java.lang.Object) source);
            return;
        }
        this.activity = activity;
        this.isMainAccount = isMainAccount;
        this.from = from;
        this.cellphoneNum = cellphoneNum;
        this.authCode = authCode;
        this.isRemember = isRemember;
        this.isSilent = isSilent;
        this.source = source;
    }

    /**
     * The FragmentActivity argument is stored in the Activity-typed field; credentials and source
     * stay null, and isRemember and isSilent stay false.
     */
    public DoLoginParams(FragmentActivity activity, boolean isMainAccount, int from, boolean isFullScreen) {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6502, (short) 4);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 4, (java.lang.Object) this, (java.lang.Object) activity, (java.lang.Object) java.lang.Boolean.valueOf(isMainAccount), (java.lang.Object) java.lang.Integer.valueOf(from), (java.lang.Object) java.lang.Boolean.valueOf(isFullScreen));
            return;
        }
        this.activity = activity;
        this.isMainAccount = isMainAccount;
        this.from = from;
        this.isFullScreen = isFullScreen;
    }

    public DoLoginParams(FragmentActivity activity, boolean isMainAccount, int from, boolean isFullScreen,boolean isSilent) {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6502, (short) 5);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 5, (java.lang.Object) this, (java.lang.Object) activity, (java.lang.Object) java.lang.Boolean.valueOf(isMainAccount), (java.lang.Object) java.lang.Integer.valueOf(from), (java.lang.Object) java.lang.Boolean.valueOf(isFullScreen),(java.lang.Object) java.lang.Boolean.valueOf(isSilent));
            return;
        }
        this.activity = activity;
        this.isMainAccount = isMainAccount;
        this.from = from;
        this.isFullScreen = isFullScreen;
        this.isSilent = isSilent;
    }
}

/*
 * Base class for presenters, with onEnter and onExit hooks that do nothing except consult the
 * redirector. Subclasses override them to act when the presenter is entered or left.
 */
package app.videodetail.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class AbstractVideoPresenter {

    public AbstractVideoPresenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5234, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void onExit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5234, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    /**
     * A subclass override replaces this redirector check unless it calls super.onEnter().
     */
    public void onEnter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5234, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        }
    }

}

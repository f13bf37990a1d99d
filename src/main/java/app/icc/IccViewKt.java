/*
 * Static helpers that take a view and pass each call to the IccProvider singleton: direct lookup
 * of a service, a binder for receiving one later, and registration of a service under an event
 * service class.
 */
package app.icc;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.elvomex.icc.event.EventIccService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.icc.binding.PayloadMarker;
import app.icc.binding.ObserverBinder;

/**
 * View extension helpers for looking up, awaiting and registering Icc services.
 */
public final class IccViewKt {

    @Nullable
    static public <T extends PayloadMarker> T findIccService(@NotNull View view, @NotNull Class<T> clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12697, (short) 1);
        if (redirector != null) {
            return (T) redirector.redirect((short)1, view, clazz);
        }
        // Returns null when the provider finds no service of this class for the view.
        return IccProvider.getInstance().findEvent(view, clazz);
    }

    @NotNull
    static public <T extends PayloadMarker> ObserverBinder<T> getIccPromise2(@NotNull View view, @NotNull Class<T> clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12697, (short) 2);
        if (redirector != null) {
            return (ObserverBinder)redirector.redirect((short)2, view, clazz);
        }
        // Returns the provider's binder as it is; nothing here sets its callbacks or starts it.
        ObserverBinder observerBinder = IccProvider.getInstance().binderFor(view, clazz);
        return observerBinder;
    }

    static public <T extends PayloadMarker, E extends EventIccService> void registerIcc(@NotNull View view, @NotNull Class<E> e, @NotNull T icc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12697, (short) 3);
        if (redirector != null) {
            redirector.redirect((short)3, (Object)view, e, icc);
            return;
        }
        // Registration is left entirely to the provider's bindViewEvent.
        IccProvider.getInstance().bindViewEvent(view, e, icc);
    }
}

/*
 * Loads a provider class by name through reflection in the static initializer, creates one
 * instance with its no-argument constructor, and looks up three getters that each take a Context.
 * Each step has its own try, so a failure is logged and leaves only that field null. The method
 * lookups are skipped while the class is null. The native availability, invoke and query methods
 * then work from these static fields.
 */
package com.bun.miitmdid.identifier.reflect;

import android.content.Context;

import androidx.annotation.Keep;

import com.bun.lib.Logger2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Method;

@Keep
public class ReflectIdProvider {

    @Keep
    public static Class<?> reflectClass;
    @Keep
    public static Method getOaidMethod;
    @Keep
    public static Method getVaidMethod;
    @Keep
    public static Method getAaidMethod;
    @Keep
    public static Object provider;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15080, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1);
        } else {
            try {
                // If the class is absent, the exception lands in the catch, reflectClass stays
                // null, and all three lookups below do nothing.
                reflectClass = Class.forName("com.android.id.impl.IdProviderImpl");
                // If instantiation throws, reflectClass is already set but provider stays null, so
                // the three methods are still looked up.
                provider = reflectClass.newInstance();
            } catch (Exception e) {
                Logger2.log("IdentifierManager", "reflect exception!", e);
            }

            try {
                // Each lookup re-checks the class so that a failed load skips it quietly instead
                // of throwing into its catch.
                if (reflectClass != null) {
                    getOaidMethod = reflectClass.getMethod("getOAID", Context.class);
                }
            } catch (Exception e) {
                Logger2.log("IdentifierManager", "reflect exception!", e);
            }

            try {
                if (reflectClass != null) {
                    getVaidMethod = reflectClass.getMethod("getVAID", Context.class);
                }
            } catch (Exception e) {
                Logger2.log("IdentifierManager", "reflect exception!", e);
            }

            try {
                if (reflectClass != null) {
                    getAaidMethod = reflectClass.getMethod("getAAID", Context.class);
                }
            } catch (Exception e) {
                Logger2.log("IdentifierManager", "reflect exception!", e);
            }
        }
    }

    @Keep
    public static native boolean isAvailable();

    @Keep
    public static native String invoke(Context context, Method method);

    @Keep
    public static native String queryOaid(Context context);

    @Keep
    public static native String queryVaid(Context context);

    @Keep
    public static native String queryAaid(Context context);
}

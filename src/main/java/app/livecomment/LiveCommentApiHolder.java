/*
 * Supplies the live-comment API through a statically held provider. The static block installs an
 * ApiProviderFactory as apiProvider. getApiProvider asks that SingletonFactory for its product;
 * create passes the call to createProvider, which builds an ApiProviderImpl, and that provider's
 * getApi returns a LiveCommentImpl. Every member first asks PatchRedirectCenter for a redirector
 * and, when one is returned, hands the call to it and skips its own body.
 */
package app.livecomment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.livecomment.LiveCommentApi;
import com.tencent.videolite.android.livecommentimpl.LiveCommentImpl;

import app.eventbus.index.SingletonFactory;

public class LiveCommentApiHolder {

    public interface ApiProvider {

        LiveCommentApi getApi();
    }
    /**
     * Public and mutable, so other code can swap the provider; this class assigns it only in the
     * static block's non-redirected branch.
     */
    public static SingletonFactory<ApiProvider> apiProvider;
    static {
        // Hotfix hook: an installed patch may take over this code
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9092, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            apiProvider = new ApiProviderFactory();
        }
    }

    public static ApiProvider getApiProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9092, (short) 2);
        if (redirector != null) {
            return (ApiProvider) redirector.redirect((short) 2);
        }
        // Depends on the static block having assigned apiProvider; get is inherited from
        // SingletonFactory, and create below builds its product.
        return apiProvider.get();
    }

    public LiveCommentApiHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9092, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Extends the raw SingletonFactory, so create works on Object and the cast to ApiProvider
     * happens in getApiProvider.
     */
    public static final class ApiProviderFactory extends SingletonFactory {

        /**
         * An inner, non-static class, so each instance is tied to the factory that made it; that
         * is why its constructor passes ApiProviderFactory.this to the redirector.
         */
        public class ApiProviderImpl implements ApiProvider {

            @Override
            public LiveCommentApi getApi() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9089, (short) 2);
                if (redirector != null) {
                    return (LiveCommentApi) redirector.redirect((short) 2,
                            (Object) this);
                }
                // Without a redirector, each call builds a fresh LiveCommentImpl rather than
                // reusing one.
                return new LiveCommentImpl();
            }

            public ApiProviderImpl() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9089, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, (Object) this, ApiProviderFactory.this);
                }
            }
        }

        public ApiProvider createProvider(Object... args) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9090, (short) 2);
            if (redirector != null) {
                return (ApiProvider) redirector.redirect((short) 2,
                        (Object) this, args);
            }
            return new ApiProviderImpl();
        }

        @Override
        public Object create(Object[] args) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9090, (short) 3);
            if (redirector != null) {
                return redirector.redirect((short) 3, this, args);
            }
            // The args are passed through, but createProvider does not use them.
            return createProvider(args);
        }

        public ApiProviderFactory() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9090, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
